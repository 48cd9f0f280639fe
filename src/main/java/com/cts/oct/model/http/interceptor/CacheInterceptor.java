package com.cts.oct.model.http.interceptor;

import com.cts.oct.util.NetworkUtils;

import j.CacheControl;
import j.Interceptor;
import j.Request;
import j.Response;

public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) {
        Request request = chain.request();
        if (!NetworkUtils.isConnected()) {
            Request.Builder builder = request.newBuilder();
            builder.cacheControl(CacheControl.n);
            request = builder.build();
        }
        Response response = chain.proceed(request);
        // Connectivity is checked again after the call, so the headers written follow the state at
        // that moment, not the earlier check.
        if (NetworkUtils.isConnected()) {
            int maxAge = 0;
            // 有网络时 设置缓存超时时间0个小时
            response = response.newBuilder()
                    .b("Cache-Control", "public, max-age=" + maxAge)
                    .b("Pragma")
                    .build();
        } else {
            // 无网络时，设置超时为4周
            int maxStale = 60 * 60 * 24 * 28;
            // 60 * 60 * 24 * 28 = 2,419,200 seconds.
            response = response.newBuilder()
                    .b("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .b("Pragma")
                    .build();
        }
        return response;
    }

}
