// Stands for an outlined string concatenation: a StringBuilder started with three parts.
package unnamed;

public final class StringBuilders {
    public static StringBuilder of(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
