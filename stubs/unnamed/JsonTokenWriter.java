// Stands for Gson's JsonWriter under the names the adapters call; null writes JSON null. An
// IOException surfaces as JsonIOException, as Gson.toJson reports it.
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class JsonTokenWriter {
    private final JsonWriter writer;

    public JsonTokenWriter(JsonWriter writer) {
        this.writer = writer;
    }

    public void writeString(String value) {
        try {
            writer.value(value);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public void value(Number value) {
        try {
            writer.value(value);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
