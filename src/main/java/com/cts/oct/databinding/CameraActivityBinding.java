package com.cts.oct.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the camera screen layout. It exposes the CameraView, one image and four text
 * views, and leaves click binding to subclasses.
 */
public abstract class CameraActivityBinding extends ViewDataBinding {

    protected android.view.View.OnClickListener mClickListener;
    public final android.widget.ImageView imageView;
    public final com.wonderkiln.camerakit.CameraView cameraView;
    public final android.widget.TextView firstTextView;
    public final android.widget.TextView secondTextView;
    public final android.widget.TextView thirdTextView;
    public final android.widget.TextView fourthTextView;

    /**
     * The views are stored in the order given, so subclasses must pass them in exactly this order.
     */
    protected CameraActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView imageView, com.wonderkiln.camerakit.CameraView cameraView,
        android.widget.TextView firstTextView, android.widget.TextView secondTextView,
        android.widget.TextView thirdTextView, android.widget.TextView fourthTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.cameraView = cameraView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
}
