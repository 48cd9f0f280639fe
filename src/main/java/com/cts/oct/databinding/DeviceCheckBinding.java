package com.cts.oct.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.viewmodel2.StatusViewModel;

/**
 * Base binding for the device check layout. DeviceCheckBindingImpl fills these view fields and
 * implements the two variable setters.
 */
public abstract class DeviceCheckBinding extends ViewDataBinding {
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final ImageView cameraStatusIcon;
    public final TextView label;
    public final ImageView icon;
    public final ImageView micStatusIcon;
    public final TextView descText;

    /**
     * Set through setClickListener. A single listener serves every clickable view in the layout.
     */
    protected View.OnClickListener mClickListener;

    /**
     * Parameter order must match what the generated subclass passes. Only the seven views declared
     * above are kept.
     */
    protected DeviceCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconLeft, ImageView iconRight, ImageView cameraStatusIcon, TextView descTv, TextView label, ImageView icon, ImageView micStatusIcon, TextView descText, TextView titleTv, FrameLayout topFl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.cameraStatusIcon = cameraStatusIcon;
        this.label = label;
        this.icon = icon;
        this.micStatusIcon = micStatusIcon;
        this.descText = descText;
    }

    public abstract void setDevice(StatusViewModel device);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
