package com.cts.oct.app;

import android.content.Context;

import com.bumptech.glide.i_2;
import com.bumptech.glide.load.p.g_2;
import com.cts.oct.model.http.RetrofitClient;

import java.io.InputStream;

public class OkHttpAppGlideModule extends com.bumptech.glide.o.a {
    @Override
    public void registerComponents(Context context, com.bumptech.glide.c_2 glide, i_2 registry) {
        // Image streams are fetched with RetrofitClient's OkHttp client, so image loads share its
        // configuration.
        registry.b(g_2.class, InputStream.class,
                new com.bumptech.glide.integration.okhttp3.c_2.a(RetrofitClient.getInstance().getOkHttpClient()));
    }
}
