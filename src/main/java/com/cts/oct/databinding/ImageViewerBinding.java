/*
 * Holds the two view references and the click listener field for the photo viewer. A concrete
 * subclass implements setClickListener to store the listener and schedule the rebind that applies
 * it.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Base for the photo viewer: a close image and a zoomable image.
 */
public abstract class ImageViewerBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final SubsamplingScaleImageView scaleImageView;

    protected View.OnClickListener mClickListener;

    protected ImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, SubsamplingScaleImageView scaleImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.scaleImageView = scaleImageView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
