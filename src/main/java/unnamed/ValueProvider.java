/*
 * Single-method interface that yields an untyped value when called.
 */
package unnamed;

public interface ValueProvider {
    Object provide();
}
