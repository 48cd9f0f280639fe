/*
 * Request options that keep the app's own options type through fluent chains. Each setter hands
 * the work to RequestOptions and narrows the returned object, so calls such as
 * override(...).priority(...) chain without losing GlideOptions. All state lives in the parent,
 * and this class adds none.
 */
package com.cts.oct.app;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Every override delegates to the parent and casts the result back, so chained calls keep the
 * GlideOptions type. Each cast holds only if the parent returns this object or another
 * GlideOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * The parent decides whether later changes go to this object or to a copy. Either way, the
     * cast assumes a GlideOptions comes back.
     */
    @Override
    public GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    @Override
    public GlideOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideOptions encodeQuality(int value) {
        return (GlideOptions) super.encodeQuality(value);
    }

    /**
     * Width and height go to the parent unchanged, and this override adds no range check of its
     * own.
     */
    @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public GlideOptions signature(Key bitmapTransformation) {
        return (GlideOptions) super.signature(bitmapTransformation);
    }

    /**
     * T ties the value's type to the Option's type, so a mismatched value fails at compile time.
     */
    @Override
    public <T> GlideOptions set(com.bumptech.glide.load.Option<T> option, T value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public GlideOptions transform(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy o) {
        return (GlideOptions) super.downsample(o);
    }

    /**
     * Merges another options object into this one through the parent. The argument may be any
     * BaseRequestOptions, but the result is narrowed back to GlideOptions.
     */
    @Override
    public GlideOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> request) {
        return (GlideOptions) super.apply(request);
    }

    /**
     * The class argument passes to the parent as is, and only the returned type is narrowed.
     */
    @Override
    public GlideOptions decode(Class<?> clazz) {
        return (GlideOptions) super.decode(clazz);
    }

    @Override
    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean flag) {
        return (GlideOptions) super.skipMemoryCache(flag);
    }

    /**
     * Copies keep the subclass type, so a cloned options object can be chained like the original.
     */
    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    /**
     * Returns this rather than the parent's result, so the chain always continues on this same
     * instance.
     */
    @Override
    public GlideOptions lock() {
        super.lock();
        return this;
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

}
