/*
 * Constant supplier: the fraction is fixed at construction and returned unchanged on every call,
 * so showing a new value takes a new instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Progress supplier: returns the captured fraction (subscription card: days left; player overlay: buffered ratio). */
public final class ProgressLambda implements Function0<Float> {
    public final int variant;
    public final float value;

    public ProgressLambda(int variant, float value) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public Float invoke() {
        return value;
    }
}
