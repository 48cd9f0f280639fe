/*
 * Abstract data-binding holder for a device-check layout. It exposes the clickable images, their
 * status icons and the help and next texts as final fields. It declares setters for a
 * StatusViewModel and one shared click listener, which a concrete subclass implements.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.viewmodel2.StatusViewModel;

public abstract class DeviceCheckBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final ImageView cameraImage;
    public final ImageView cameraStatusIcon;
    public final TextView helpText;
    public final ImageView micImage;
    public final ImageView micStatusIcon;
    public final TextView nextText;

    /**
     * Holds the listener last passed to setClickListener, which the subclass reads when it rebinds
     * the views.
     */
    protected View.OnClickListener mClickListener;

    /**
     * descTv, titleTv and topFl are accepted so the argument list matches the subclass call, but
     * they are not kept in fields.
     */
    protected DeviceCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, ImageView cameraImage, ImageView cameraStatusIcon, TextView descTv, TextView helpText, ImageView micImage, ImageView micStatusIcon, TextView nextText, TextView titleTv, FrameLayout topFl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.cameraImage = cameraImage;
        this.cameraStatusIcon = cameraStatusIcon;
        this.helpText = helpText;
        this.micImage = micImage;
        this.micStatusIcon = micStatusIcon;
        this.nextText = nextText;
    }

    public abstract void setDevice(StatusViewModel device);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
