/*
 * Converts JSON values to and from BigInteger. read turns a null token into null and turns the
 * text of any other value into a BigInteger, and write emits the given BigInteger.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.math.BigInteger;

public class BigIntegerAdapter
     extends JsonValueAdapter {
    @Override
    public final Object read(JsonTokenReader reader) {
        // For token value 9, reader.consumeNull is called and null is returned without reading any text.
        int token = reader.peekToken();
        if (token == 9) {
            reader.consumeNull();
            return null;
        }
        String text = reader.readString();
        try {
            // BigInteger(String) accepts only an optional sign followed by decimal digits, so text
            // such as "1.5" or "1e3" fails here. The failure is reported below together with the
            // reader's path.
            NumberLimits.checkNumberStringLength( text );
            return new BigInteger( text );
        }
        catch (NumberFormatException numberFormatException) {
            StringBuilder stringBuilder = StringBuilders.of( "Failed parsing '", text, "' as BigInteger; at path " );
            stringBuilder.append( reader.getPath( true ) );
            throw new JsonSyntaxException( stringBuilder.toString(), numberFormatException );
        }
    }
    @Override
    public final void write(JsonTokenWriter writer,
            Object object) {
        // The cast means any argument that is not a BigInteger raises ClassCastException.
        writer.value( (BigInteger)object );
    }
}
