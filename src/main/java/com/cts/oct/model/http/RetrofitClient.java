/*
 * Process-wide Retrofit setup built around one shared OkHttpClient that sends the JWT header,
 * applies CacheInterceptor and uses a disk cache. The base URL comes from a system property with a
 * built-in default. Every getService call builds a new Retrofit on that same client with the
 * success-checking converter and RxJava2 call adapters, so cancelAll stops requests from every
 * service built here.
 */
package com.cts.oct.model.http;

import android.text.TextUtils;
import android.util.Log;

import com.cts.oct.app.AppPaths;
import com.cts.oct.model.http.api.ApiService;
import com.cts.oct.model.http.interceptor.CacheInterceptor;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitClient {

    private static final int DEFAULT_TIMEOUT = 20;
    private static final int CACHE_SIZE = 10 * 1024 * 1024;
    /**
     * Read once, when the singleton is created, so setting the property later does not change it.
     */
    private String baseUrl = System.getProperty("oct.api.baseUrl", " https://exam-api.example:8085/");
    /**
     * The holder class is initialised on the first getInstance call, which gives lazy, thread-safe
     * creation of the single instance.
     */
    private static class SingletonHolder{
        private static RetrofitClient retrofitClient = new RetrofitClient();
    }
    
    private OkHttpClient okHttpClient;
    private File cacheFile;
    private Cache cache;
    /**
     * Built once here; all Retrofit instances share this client, its cache and its interceptors.
     */
    private RetrofitClient() {
        okHttpClient = getOkHttpClient();
    }

    private Retrofit createRetrofit(String url) {
        // A null or empty url falls back to the configured base URL.
        String baseUrlToUse = TextUtils.isEmpty(url) ? baseUrl : url;
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrlToUse);
        builder.client(okHttpClient);
        builder.addConverterFactory(ResponseConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }


    public static RetrofitClient getInstance() {
        return SingletonHolder.retrofitClient;
    }

    /**
     * Cancels both queued and running calls on the shared client's dispatcher.
     */
    public void cancelAll() {
        if (okHttpClient != null) {
            okHttpClient.dispatcher().cancelAll();
        }
    }

    /**
     * Each call builds a new client, but the cache directory and Cache object are created only
     * once and reused by every client built afterwards.
     */
    public OkHttpClient getOkHttpClient() {
        if (this.cacheFile == null) {
            cacheFile = new File(AppPaths.NET_CACHE_DIR);
        }
        try {
            if (this.cache == null) {
                cache = new Cache(this.cacheFile, CACHE_SIZE);
            }
        } catch (Exception e) {
            // If the Cache cannot be created, cache stays null and the client below runs without a
            // disk cache.
            Log.d("cache", e.getMessage());
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so CacheInterceptor already
        // sees the JWT header.
        builder.addInterceptor(new CommonParamsInterceptor());
        builder.addInterceptor(new CacheInterceptor());
        builder.cache(this.cache);
        // Connect and read each time out after 20 seconds.
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * Uses the configured base URL; the url overload takes a different host per call.
     */
    public ApiService getService() {
        return getService(baseUrl);
    }

    public ApiService getService(String url) {
        return createRetrofit(url).create(ApiService.class);
    }



}
