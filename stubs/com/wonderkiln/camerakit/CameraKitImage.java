// Stand-in for CameraKit (com.wonderkiln.camerakit): a plain device stand-in, not the real library.
package com.wonderkiln.camerakit;

import android.graphics.Bitmap;

/**
 * The picture a capture delivers.
 */
public class CameraKitImage {

    private final Bitmap bitmap;

    public CameraKitImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
