/*
 * A Robolectric shadow that the take-test tests register through Config. It replaces
 * GifImageView.setImageResource, loading the resource with the context's getDrawable and setting
 * it on the real view, so the GIF decoder is never called.
 */
package com.cts.oct.taketest;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

import pl.droidsonroids.gif.GifImageView;

/**
 * The GIF view's native decoder is not built for the test host; a resource is shown as a plain image
 * (what the view does on a device when the resource is not a GIF, as the intro pictures are).
 */
@Implements(GifImageView.class)
public class ShadowGifImageView extends ShadowView {
    /**
     * The GifImageView this shadow is attached to, typed as its ImageView superclass.
     */
    @RealObject
    private ImageView realView;

    @Implementation
    protected void setImageResource(int resId) {
        realView.setImageDrawable(realView.getContext().getDrawable(resId));
    }
}
