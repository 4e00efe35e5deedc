// Stands for Gson's TypeAdapter as the adapters here are written: read/write over JsonTokenReader and
// JsonTokenWriter, which hand each call on to Gson's JsonReader/JsonWriter.
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public abstract class JsonValueAdapter extends TypeAdapter<Object> {
    public abstract Object read(JsonTokenReader reader);

    public abstract void write(JsonTokenWriter writer, Object value);

    /**
     * Errors leave here as Gson's unchecked exceptions rather than as the IOException that
     * TypeAdapter.read declares.
     */
    @Override
    public final Object read(JsonReader in) {
        return read(new JsonTokenReader(in));
    }

    @Override
    public final void write(JsonWriter out, Object value) {
        write(new JsonTokenWriter(out), value);
    }
}
