/*
 * Gson adapter that reads any numeric JSON value, or a numeric string, as an int, so values such
 * as 97.000 arrive as 97. Nulls, booleans and unparseable strings become null, and arrays or
 * objects raise JsonParseException.
 */
package com.cts.oct.model.http;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.google.gson.JsonParseException;

import java.io.IOException;

/**
 * Description: Gson转换float类型int97.000转化为int
 */
public class NumberTypeAdapter extends TypeAdapter<Number> {
    @Override
    public Number read(JsonReader in) throws IOException {
        JsonToken type = in.peek();
        switch (type) {
            case NUMBER:
            case STRING:
                // nextString accepts both number and string tokens, so "5" and 5 follow the same
                // path.
                String result = in.nextString();
                try {
                    // Plain integer text is tried first, so "42" returns 42 with no floating-point
                    // step.
                    return Integer.parseInt(result);
                } catch (NumberFormatException ignored) {
                }
                try {
                    // Decimals are truncated toward zero: "97.000" gives 97, "3.9" gives 3, "-2.5"
                    // gives -2; out-of-range values saturate, so "3000000000" gives 2147483647.
                    return (int) Double.parseDouble(result);
                } catch (NumberFormatException ignored) {
                }
                // Text that is neither an integer nor a double, such as "abc", gives null.
                return null;
            case NULL:
                in.nextNull();
                return null;
            case BOOLEAN:
                // The boolean is consumed to keep the reader positioned at the next token, but
                // true and false both map to null.
                in.nextBoolean();
                return null;
            default:
                throw new JsonParseException("Expecting number, got: " + type);
        }
    }

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        // Writing passes the Number through unchanged, so a read followed by a write can differ,
        // for example 97.5 becomes 97.
        out.value(value);
    }
}
