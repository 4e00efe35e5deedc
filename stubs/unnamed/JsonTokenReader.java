// Stands for Gson's JsonReader under the names the adapters call. An IOException (e.g. malformed
// JSON) surfaces as JsonSyntaxException, as Gson.fromJson reports it.
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

public final class JsonTokenReader {
    private final JsonReader reader;

    public JsonTokenReader(JsonReader reader) {
        this.reader = reader;
    }

    /** The next token as a number: Gson's JsonToken ordinal + 1, so 9 is NULL. */
    public int peekToken() {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public void consumeNull() {
        try {
            reader.nextNull();
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public String readString() {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        }
    }

    /** The JSON path; with usePreviousPath, that of the value just read. */
    public String getPath(boolean usePreviousPath) {
        return usePreviousPath ? reader.getPreviousPath() : reader.getPath();
    }
}
