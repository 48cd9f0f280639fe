/*
 * Replaces Glide's URL-to-stream loader with an OkHttp loader built on RetrofitClient's
 * OkHttpClient, so image downloads go through that same client.
 */
package com.cts.oct.app;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.cts.oct.model.http.RetrofitClient;

import java.io.InputStream;

public class OkHttpAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class,
                new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(RetrofitClient.getInstance().getOkHttpClient()));
    }
}
