/*
 * Loads a Typeface from a font file whose path is given relative to the app's assets folder.
 */
package com.cts.oct.util;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceUtils {
    public static Typeface createTypeface(Context context, String fontPath) {
        return Typeface.createFromAsset(context.getAssets(), fontPath);
    }
}
