// Stands for an outlined data-class hash step: adds a field's hash, then multiplies.
package unnamed;

public final class HashSupport {
    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
