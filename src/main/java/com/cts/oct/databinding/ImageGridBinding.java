package com.cts.oct.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for a four-image grid. It holds the views and a click listener that subclasses attach
 * through setClickListener.
 */
public abstract class ImageGridBinding extends ViewDataBinding {

    protected android.view.View.OnClickListener mClickListener;
    public final android.widget.ImageView firstImageView;
    public final android.widget.ImageView secondImageView;
    public final android.widget.ImageView thirdImageView;
    public final android.widget.ImageView fourthImageView;

    /**
     * Each image view is stored in the field with the matching position name.
     */
    protected ImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView firstImageView, android.widget.ImageView secondImageView,
        android.widget.ImageView thirdImageView, android.widget.ImageView fourthImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
}
