/*
 * Switches OkHttp requests to cache-only when no network is available, and rewrites each
 * response's Cache-Control so that online responses are stale at once while offline ones may be
 * served from cache up to four weeks old.
 */
package com.cts.oct.model.http.interceptor;

import com.cts.oct.util.DensityUtils;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!DensityUtils.isNetworkAvailable()) {
            Request.Builder builder = request.newBuilder();
            builder.cacheControl(CacheControl.FORCE_CACHE);
            request = builder.build();
        }
        Response response = chain.proceed(request);
        // The network is checked again after proceed, so this branch follows the state at response
        // time, which can differ from the check made before the request.
        if (DensityUtils.isNetworkAvailable()) {
            int maxAge = 0;
            // 有网络时 设置缓存超时时间0个小时
            response = response.newBuilder()
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .removeHeader("Pragma")
                    .build();
        } else {
            // 无网络时，设置超时为4周
            int maxStale = 60 * 60 * 24 * 28;
            response = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma")
                    .build();
        }
        return response;
    }

}
