/*
 * OkHttp interceptor that adds the stored token to each outgoing request as a JWT header.
 */
package com.cts.oct.model.http;

import android.text.TextUtils;

import com.cts.oct.app.OCTApplication;
import com.cts.oct.util.PreferenceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为请求添加保存的JWT请求头
 */
public class CommonParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The token is read from preferences on every request, so a newly saved or cleared token
        // takes effect on the next call without rebuilding the client.
        String token = PreferenceUtils.getString(OCTApplication.getInstance(), "token");
        Request.Builder requestBuilder = chain.request().newBuilder();
        // With no stored token, null or empty, the request goes out unchanged.
        if (!TextUtils.isEmpty(token)) {
            // addHeader appends, so a JWT header already present on the request is kept alongside
            // this one.
            requestBuilder.addHeader("JWT", token);

        }
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

}
