/*
 * Snapshots a view into a bitmap.
 */
package com.cts.oct.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class BitmapHelper {

    /**
     * Draws the view, at its laid-out size, into a new bitmap.
     */
    public static Bitmap viewToBitmap(View view) {
        // A view not yet laid out has width or height 0, and createBitmap throws for a zero size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
