package com.cts.oct.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

// 使用 GlideRequestOptions 和 GlideRequestBuilder 可以事链式调用
public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull com.bumptech.glide.Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions toSet) {
        com.bumptech.glide.request.RequestOptions requestOptions = toSet;
        // Plain options are copied into a new GlideRequestOptions before being stored, so code
        // that casts the stored options to GlideRequestOptions does not fail.
        if (!(toSet instanceof GlideRequestOptions)) {
            requestOptions = new GlideRequestOptions()
                    .apply(toSet);
        }
        super.setRequestOptions(requestOptions);
    }

    @CheckResult
    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    /**
     * Named entry points that return GlideRequestBuilder, so callers need no cast.
     */
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadFromString(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadFromResource(@Nullable @DrawableRes Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType extends Object> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every typed builder is created here as a GlideRequestBuilder. The casts in asBitmap(), asDrawable() and
        // the load methods rely on this.
        return new GlideRequestBuilder<ResourceType>(glide, this, resourceClass, context);
    }
}
