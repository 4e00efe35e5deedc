/*
 * Holds one stateless instance, so every user shares it instead of allocating a new lambda.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Capture-less lambdas shared by the screens. ignoreKeys is the overlay root's key handler: it
 * leaves every key to the focused control.
 */
public final class SharedLambdas {
    public static final Function1 ignoreKeys = event -> Boolean.FALSE;

    private SharedLambdas() {
    }
}
