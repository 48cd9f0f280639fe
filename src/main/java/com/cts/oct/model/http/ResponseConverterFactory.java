/*
 * Retrofit converter factory that routes every response type through GsonResponseBodyConverter, so
 * all responses get the success-flag check before Gson parsing.
 */
package com.cts.oct.model.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ResponseConverterFactory extends Converter.Factory {
    private Gson gson;

    /**
     * A null Gson is rejected here, so every converter built from this factory has a Gson to use.
     */
    private ResponseConverterFactory(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson is null");
        }
        this.gson = gson;
    }

    public static ResponseConverterFactory create() {
        // The default Gson registers no custom adapters, so NumberTypeAdapter and
        // ArraySecurityDeserializer are not applied through this overload.
        return create(new GsonBuilder().create());
    }

    public static ResponseConverterFactory create(Gson gson) {
        return new ResponseConverterFactory(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter<>(gson, type);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returned for every type, so this factory claims all response bodies; any converter
        // factory added after it is never consulted for responses.
        return new GsonResponseBodyConverter<>(gson, type);
    }
}
