// Stands for an outlined throw: throws UnsupportedOperationException with the message.
package unnamed;

public final class Exceptions {
    public static void throwUnsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }
}
