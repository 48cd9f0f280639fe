package com.cts.oct.image;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cts.oct.R;
import com.cts.oct.app.GlideApp;
import com.cts.oct.util.DensityUtils;
import com.cts.oct.widget.CircleProgressView;

/**
 * Static Glide helpers, each started through GlideApp.with on the view's context.
 * loadImage takes radius in dp and skips RoundedCorners when it is zero or less, a value Glide
 * rejects. loadAvatar shows the avatar placeholder whether or not it circle-crops.
 */
public class ImageUtils {

    /**
     * 加载图片
     */
    public static void loadImage(ImageView imageView, int resId, int radius) {
        (radius > 0 ? GlideApp.with(imageView.getContext()).load(resId).transform(new RoundedCorners(DensityUtils.dp2px(radius)))
                : GlideApp.with(imageView.getContext()).load(resId)).into(imageView);
    }

    /**
     * 加载头像
     */
    public static void loadAvatar(ImageView imageView, String url, boolean circle) {
        (circle ? GlideApp.with(imageView.getContext()).load(url).placeholder(R.mipmap.icon_avatar).circleCrop() : GlideApp.with(imageView.getContext()).load(url).placeholder(R.mipmap.icon_avatar)).into(imageView);
    }

    /**
     * 绑定 CircleProgressView
     */
    public static void bindProgressView(CircleProgressView progressView, String centerText, String secondText, float readyTime, float remainingTime) {
        progressView.setCenterText(centerText);
        progressView.setSecondText(secondText);
        progressView.setReadyTime(readyTime);
        progressView.setRemainingTime(remainingTime);
    }

}
