/*
 * Contract for converting one Java type to and from JSON streams: read consumes one value from a
 * JsonReader, and write emits one to a JsonWriter.
 */
package json.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class TypeAdapter<T> {
    public abstract T read(JsonReader reader) throws IOException;

    public abstract void write(JsonWriter writer, T t) throws IOException;
}
