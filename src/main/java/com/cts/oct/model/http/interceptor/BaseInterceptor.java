/*
 * Adds the fixed header set, given once to the constructor, to every request that passes through
 * this OkHttp interceptor, then forwards the rebuilt request down the chain.
 */
package com.cts.oct.model.http.interceptor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

public class BaseInterceptor implements Interceptor {

    private Map<String, String> headers;

    public BaseInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
        if (headers != null && headers.size() > 0) {
            Set<String> keys = headers.keySet();
            for (String headerKey : keys) {
                // addHeader appends rather than replaces, so a header the request already carries
                // ends up with a second value.
                builder.addHeader(headerKey, headers.get(headerKey));
            }
        }
        Request request = builder.build();
        return chain.proceed(request);
    }

}
