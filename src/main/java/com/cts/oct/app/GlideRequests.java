package com.cts.oct.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.k_2;
import com.bumptech.glide.n.h_2;
import com.bumptech.glide.n.m_2;

// 使用 GlideRequestOptions 和 GlideRequestBuilder 可以事链式调用
public class GlideRequests extends k_2 {

    public GlideRequests(@NonNull com.bumptech.glide.c_2 glide, @NonNull h_2 lifecycle, @NonNull m_2 treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void a(@NonNull com.bumptech.glide.q.f_2 toSet) {
        com.bumptech.glide.q.f_2 requestOptions = toSet;
        // Plain options are copied into a new GlideRequestOptions before being stored, so code
        // that casts the stored options to GlideRequestOptions does not fail.
        if (!(toSet instanceof GlideRequestOptions)) {
            requestOptions = new GlideRequestOptions()
                    .a(toSet);
        }
        super.a(requestOptions);
    }

    @CheckResult
    @Override
    public GlideRequestBuilder<Bitmap> d() {
        return (GlideRequestBuilder<Bitmap>) super.d();
    }

    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> e() {
        return (GlideRequestBuilder<Drawable>) super.e();
    }

    /**
     * Named entry points that return GlideRequestBuilder, so callers need no cast.
     */
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadFromString(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.a(string);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadFromResource(@Nullable @DrawableRes Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.a(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType extends Object> GlideRequestBuilder<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        // Every typed builder is created here as a GlideRequestBuilder. The casts in d(), e() and
        // the load methods rely on this.
        return new GlideRequestBuilder<ResourceType>(a, this, resourceClass, b);
    }
}
