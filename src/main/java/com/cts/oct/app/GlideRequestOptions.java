package com.cts.oct.app;

import android.graphics.Bitmap;

import com.bumptech.glide.h_2;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.m_2;
import com.bumptech.glide.load.o.j_2;
import com.bumptech.glide.q.f_2;

/**
 * Every override delegates to the parent and casts the result back, so chained calls keep the
 * GlideRequestOptions type. Each cast holds only if the parent returns this object or another
 * GlideRequestOptions.
 */
public final class GlideRequestOptions extends f_2 implements Cloneable {

    @Override
    public GlideRequestOptions a() {
        return (GlideRequestOptions) super.a();
    }

    @Override
    public GlideRequestOptions a(float sizeMultiplier) {
        return (GlideRequestOptions) super.a(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions a(int value) {
        return (GlideRequestOptions) super.a(value);
    }

    @Override
    public GlideRequestOptions a(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @Override
    public GlideRequestOptions a(h_2 priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @Override
    public GlideRequestOptions a(g_2 bitmapTransformation) {
        return (GlideRequestOptions) super.a(bitmapTransformation);
    }

    @Override
    public <T> GlideRequestOptions a(com.bumptech.glide.load.h_2<T> option, T value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @Override
    public GlideRequestOptions a(m_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    @Override
    public GlideRequestOptions a(j_2 strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.q.d.m_2 o) {
        return (GlideRequestOptions) super.a(o);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.q.a<?> request) {
        return (GlideRequestOptions) super.a(request);
    }

    @Override
    public GlideRequestOptions a(Class<?> clazz) {
        return (GlideRequestOptions) super.a(clazz);
    }

    @Override
    public GlideRequestOptions a(boolean flag) {
        return (GlideRequestOptions) super.a(flag);
    }

    @Override
    public GlideRequestOptions b(boolean flag) {
        return (GlideRequestOptions) super.b(flag);
    }

    /**
     * Copies keep the subclass type, so a cloned options object can be chained like the original.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    /**
     * Returns this rather than the parent's result, so the chain always continues on this same
     * instance.
     */
    @Override
    public GlideRequestOptions L() {
        super.L();
        return this;
    }

    @Override
    public GlideRequestOptions M() {
        return (GlideRequestOptions) super.M();
    }

    @Override
    public GlideRequestOptions N() {
        return (GlideRequestOptions) super.N();
    }

    @Override
    public GlideRequestOptions O() {
        return (GlideRequestOptions) super.O();
    }

}
