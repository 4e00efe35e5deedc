/*
 * Plain JUnit tests of BigIntegerAdapter and LocaleTypeAdapter registered on one Gson. They cover
 * round trips through typed lists that contain null, and one parse failure.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class GsonAdaptersTest {
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(BigInteger.class, new BigIntegerAdapter())
            .registerTypeAdapter(Locale.class, new LocaleTypeAdapter())
            .create();

    @Test
    public void bigIntegersRoundTripWithNulls() {
        Type type = new TypeToken<List<BigInteger>>() {}.getType();
        // 12345678901234567890 is above the long maximum of about 9.22 × 10^18, so the round trip
        // shows the value was not narrowed.
        String json = "[12345678901234567890,null]";
        List<BigInteger> values = gson.fromJson(json, type);
        assertEquals(Arrays.asList(new BigInteger("12345678901234567890"), null), values);
        assertEquals(json, gson.toJson(values, type));
    }

    @Test
    public void badBigIntegerFailsWithTextAndPath() {
        JsonSyntaxException e = assertThrows(JsonSyntaxException.class, () -> gson.fromJson("[1,\"x1\"]", BigInteger[].class));
        // The message carries the bad text and the JSON path of the second array element.
        assertEquals("Failed parsing 'x1' as BigInteger; at path $[1]", e.getMessage());
        assertTrue(e.getCause() instanceof NumberFormatException);
    }

    @Test
    public void localesRoundTripWithNulls() {
        Type type = new TypeToken<List<Locale>>() {}.getType();
        // Covers language, language_country, language_country_variant and an empty string, which
        // reads as Locale.ROOT. Each one writes back as the same text.
        String json = "[\"de\",\"en_US\",\"de_DE_POSIX\",\"\",null]";
        List<Locale> locales = gson.fromJson(json, type);
        assertEquals(Arrays.asList(new Locale("de"), Locale.US, new Locale("de", "DE", "POSIX"), Locale.ROOT, null), locales);
        assertEquals(json, gson.toJson(locales, type));
    }
}
