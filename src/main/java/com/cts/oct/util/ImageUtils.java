/*
 * Loads an image path into an ImageView through the app's generated GlideApp, showing errorResId
 * if loading fails; loadCroppedImage also clips the picture to a circle.
 */
package com.cts.oct.util;

import android.widget.ImageView;

import com.cts.oct.app.GlideApp;

public class ImageUtils {
    public static void loadCroppedImage(ImageView imageView, String imagePath, int errorResId) {
        GlideApp.with(imageView.getContext())
                .load(imagePath)
                .circleCrop()
                .error(errorResId)
                .into(imageView);
    }

    public static void loadImage(ImageView imageView, String imagePath, int errorResId) {
        GlideApp.with(imageView.getContext())
                .load(imagePath)
                .error(errorResId)
                .into(imageView);
    }
}
