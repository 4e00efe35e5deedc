/*
 * Supplies the composition local's default value; every invoke returns the same boxed long.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The default of a composition local; the only one made (24) is the player theme's accent colour. */
public final class DefaultFactory implements Function0 {
    private final int variant;

    public DefaultFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        return 0xFF2196F3L;
    }
}
