/*
 * Retrofit response converter that reads the body as text, checks an optional success flag and
 * only then lets Gson map the text to the target type. When success is false, the server's message
 * is raised as an IOException, so the call fails and the message reaches the caller's error
 * handling.
 */
package com.cts.oct.model.http;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Converter;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads the whole body at once and consumes it, so the same text is reused for
        // both the flag check and the Gson parse.
        String response = value.string();
        try {
            JSONObject object = new JSONObject(response);
            //这里对Json进行了拦截,提前进行过滤,只对success进行判断,只有true的时候才进行解析,false的时候,直接提取message,直接回调
            if (object.has("success")) {
                boolean success = object.optBoolean("success");
                String message = object.optString("message");
                if (!success) {
                    // Example: {"success":false,"message":"expired"} fails the call with an
                    // IOException whose message is "expired"; no Gson parse happens.
                    throw new IOException(message);
                }
                return this.gson.fromJson(response, type);
            } else {
                // Bodies without a success key are parsed directly and treated as successful.
                return this.gson.fromJson(response, type);
            }
        } catch (JSONException e) {
            //不是json类型,不用转换,直接返回
            e.printStackTrace();
        }
        // Reached only when the text is not a JSON object, which includes a top-level array; the
        // converter then yields null.
        return null;
    }
}
