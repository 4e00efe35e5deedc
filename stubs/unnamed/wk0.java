// Stands for Gson's NumberLimits check (R8 name wk0.l): a number text longer than 10000 characters
// is refused before it is parsed.
package unnamed;

public final class wk0 {
    public static void l(String text) {
        if (text.length() > 10000) {
            throw new NumberFormatException("Number string too large: " + text.substring(0, 30) + "...");
        }
    }
}
