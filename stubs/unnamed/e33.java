// Stands for R8's outlined string concatenation (e33.p): a StringBuilder started with three parts.
package unnamed;

public final class e33 {
    public static StringBuilder p(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
