// Stands for outlined throws: an UnsupportedOperationException with the message, and a plain
// IllegalStateException (moved out of Media3's HlsChunkSource).
package unnamed;

public final class Exceptions {
    public static void throwUnsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }
}
