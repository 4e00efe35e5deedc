// Stands for R8's outlined throw (no1.m): throws UnsupportedOperationException with the message.
package unnamed;

public final class no1 {
    public static void m(String message) {
        throw new UnsupportedOperationException(message);
    }
}
