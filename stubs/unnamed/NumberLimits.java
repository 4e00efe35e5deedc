// Stands for Gson's NumberLimits check (private checkNumberStringLength): a number text longer than
// 10000 characters is refused before it is parsed.
package unnamed;

public final class NumberLimits {
    public static void checkNumberStringLength(String text) {
        if (text.length() > 10000) {
            throw new NumberFormatException("Number string too large: " + text.substring(0, 30) + "...");
        }
    }
}
