package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Supplier of a float fixed when it was built (0: the buffered ratio of the progress bar).
 */
public final class ConstantFloatLambda implements Function0 {
    public final int id;
    public final float value;

    public ConstantFloatLambda(int id, float value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
