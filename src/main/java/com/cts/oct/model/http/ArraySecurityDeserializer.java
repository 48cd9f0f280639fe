/*
 * Gson deserializer for list types that accepts only JSON arrays and turns any other JSON value
 * into an empty list instead of a parse error.
 */
package com.cts.oct.model.http;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class ArraySecurityDeserializer implements JsonDeserializer<List<?>> {

    @Override
    public List<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json.isJsonArray()) {
            // A fresh default Gson parses the elements, so adapters registered on the calling
            // Gson, including this deserializer, do not apply inside the array.
            return new Gson().fromJson(json, typeOfT);
        } else {
            // 其他情况返回空集合，防止解析崩溃
            return Collections.emptyList();
        }
    }
}
