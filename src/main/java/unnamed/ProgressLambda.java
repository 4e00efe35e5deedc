package unnamed;

import kotlin.jvm.functions.Function0;

/** Progress supplier of the subscription card: returns the captured fraction. */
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
