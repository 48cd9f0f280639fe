/*
 * Abstract data-binding base that holds a progress screen's views: an image, an icon, a title
 * text, a progress bar and two nested bindings for included layouts. Subclasses supply the click
 * listener through setClickListener.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseProgressBinding extends ViewDataBinding {

    protected android.view.View.OnClickListener clickListener;
    public final ImageView imageView;
    public final CameraPreviewBaseBinding innerLayout;
    public final ProgressBar progressBar;
    public final ImageView iconView;
    public final TextView titleView;
    public final ProgressBinding contentLayout;

    protected BaseProgressBinding(Object obj, View view, int i, ImageView imageView,
                                  FrameLayout frameLayout, CameraPreviewBaseBinding cameraPreviewBaseBinding,
                                  ProgressBar progressBar, ImageView iconView, TextView textView, ProgressBinding cpb) {
        super(obj, view, i);
        this.imageView = imageView;
        this.innerLayout = cameraPreviewBaseBinding;
        // Registering each included binding as contained ties it to this one, so rebind requests
        // raised by the inner layout are routed to this parent binding and run with it.
        setContainedBinding(this.innerLayout);
        this.progressBar = progressBar;
        this.iconView = iconView;
        this.titleView = textView;
        this.contentLayout = cpb;
        setContainedBinding(this.contentLayout);
    }

    public abstract void setClickListener(android.view.View.OnClickListener onclicklistener);
}
