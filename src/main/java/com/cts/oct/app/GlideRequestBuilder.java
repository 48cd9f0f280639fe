package com.cts.oct.app;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.h_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.k_2;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.m_2;

/**
 * Narrows every chained call's return type to GlideRequestBuilder. The constructor is
 * package-private, so instances come from this package, as GlideRequests.a(Class) does.
 */
public class GlideRequestBuilder<TranscodeType> extends j_2<TranscodeType> implements Cloneable {

    GlideRequestBuilder(@NonNull com.bumptech.glide.c_2 glide, @NonNull k_2 requestManager,
                        @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Exposes the parent's b() under a readable name. The cast assumes the parent returns a
     * GlideRequestBuilder.
     */
    public GlideRequestBuilder<TranscodeType> cloneBuilder() {
        return (GlideRequestBuilder<TranscodeType>) super.b();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(int value) {
        return (GlideRequestBuilder<TranscodeType>) super.a(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.a(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(@NonNull h_2 priority) {
        return (GlideRequestBuilder<TranscodeType>) super.a(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(@NonNull g_2 bitmapTransformation) {
        return (GlideRequestBuilder<TranscodeType>) super.a(bitmapTransformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <T> GlideRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.load.h_2<T> option, @NonNull T value) {
        return (GlideRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(@NonNull m_2<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.a(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.load.o.j_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.load.q.d.m_2 o) {
        return (GlideRequestBuilder<TranscodeType>) super.a(o);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.q.a<?> request) {
        return (GlideRequestBuilder<TranscodeType>) super.a(request);
    }

    /**
     * Ignores the parent's return value and returns this, so the chain stays on this builder.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.q.e_2<TranscodeType> request) {
        super.a(request);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(@NonNull Class<?> clazz) {
        return (GlideRequestBuilder<TranscodeType>) super.a(clazz);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(@Nullable Integer resourceId) {
        // resourceId may be null and is passed through unchanged.
        return (GlideRequestBuilder<TranscodeType>) super.a(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(@Nullable Object obj) {
        // Returns this rather than the parent's result, like the other load overloads.
        super.a(obj);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(@Nullable String string) {
        // A null string is passed through, and the chain continues on this builder.
        super.a(string);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.a(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> b(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.b(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The copy must also be a GlideRequestBuilder, or chaining after clone breaks the casts.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> M() {
        return (GlideRequestBuilder<TranscodeType>)super.M();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> N() {
        return (GlideRequestBuilder<TranscodeType>)super.N();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> O() {
        return (GlideRequestBuilder<TranscodeType>)super.O();
    }
}
