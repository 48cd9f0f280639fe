/*
 * Abstract binding for a grid of four image views, exposed as public fields, with a click listener
 * that subclasses store through setClickListener.
 */
package com.cts.oct.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageGridBinding extends ViewDataBinding {

    /**
     * Set by subclass implementations of setClickListener; not read in this class.
     */
    protected android.view.View.OnClickListener mClickListener;
    public final android.widget.ImageView aboutCertImage;
    public final android.widget.ImageView aboutLevelImage;
    public final android.widget.ImageView infoMiddleImage;
    public final android.widget.ImageView infoTopImage;

    /**
     * Each image view is stored in the field named after its view id.
     */
    protected ImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView aboutCertImage, android.widget.ImageView aboutLevelImage,
        android.widget.ImageView infoMiddleImage, android.widget.ImageView infoTopImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutCertImage = aboutCertImage;
        this.aboutLevelImage = aboutLevelImage;
        this.infoMiddleImage = infoMiddleImage;
        this.infoTopImage = infoTopImage;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
}
