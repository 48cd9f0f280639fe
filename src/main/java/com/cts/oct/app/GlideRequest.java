/*
 * Typed request builder for the app's Glide requests. GlideRequests creates one per transcode
 * type, and callers chain options and a source onto it. Every override passes the work to
 * RequestBuilder and returns a GlideRequest, so the chain keeps this type. Most overrides cast the
 * parent's result. listener and the Object and String load overloads return this instead, which
 * keeps the chain on this builder whatever the parent returns. The class keeps no state of its
 * own.
 */
package com.cts.oct.app;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;

/**
 * Narrows every chained call's return type to GlideRequest. The constructor is
 * package-private, so instances come from this package, as GlideRequests.as(Class) does.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * All four arguments go straight to RequestBuilder. transcodeClass fixes the type the loaded
     * resource is turned into, which is TranscodeType.
     */
    GlideRequest(@NonNull com.bumptech.glide.Glide glide, @NonNull RequestManager requestManager,
                        @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Exposes the parent's clone() under a readable name. The cast assumes the parent returns a
     * GlideRequest.
     */
    public GlideRequest<TranscodeType> cloneBuilder() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    /**
     * This override follows the same pattern as every cast override below: the parent applies the
     * option, and the cast holds only if the parent returns this builder or another GlideRequest.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeQuality(int value) {
        return (GlideRequest<TranscodeType>) super.encodeQuality(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull Key bitmapTransformation) {
        return (GlideRequest<TranscodeType>) super.signature(bitmapTransformation);
    }

    /**
     * T ties the value's type to the option's type, so a mismatched value fails at compile time
     * rather than at load time.
     */
    @NonNull
    @CheckResult
    @Override
    public <T> GlideRequest<TranscodeType> set(@NonNull com.bumptech.glide.load.Option<T> option, @NonNull T value) {
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    /**
     * This overload accepts only Bitmap transformations, which are passed to the parent unchanged.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy o) {
        return (GlideRequest<TranscodeType>) super.downsample(o);
    }

    /**
     * Copies options from any BaseRequestOptions, such as a GlideOptions, into this request.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> request) {
        return (GlideRequest<TranscodeType>) super.apply(request);
    }

    /**
     * Ignores the parent's return value and returns this, so the chain stays on this builder.
     */
    @Override
    public GlideRequest<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> request) {
        super.listener(request);
        return this;
    }

    /**
     * The class argument goes to the parent unchanged, and only the result type is narrowed.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Integer resourceId) {
        // resourceId may be null and is passed through unchanged.
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object obj) {
        // Returns this rather than the parent's result, like the other load overloads.
        super.load(obj);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        // A null string is passed through, and the chain continues on this builder.
        super.load(string);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean flag) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        // The copy must also be a GlideRequest, or chaining after clone breaks the casts.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    /**
     * The optional crops are applied through the parent like the other options, and the cast again
     * assumes a GlideRequest comes back.
     */
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>)super.optionalCenterCrop();
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>)super.optionalCenterInside();
    }

    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>)super.optionalFitCenter();
    }
}
