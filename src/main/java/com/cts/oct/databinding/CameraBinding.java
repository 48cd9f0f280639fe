package com.cts.oct.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wonderkiln.camerakit.CameraView;

/**
 * Holds the camera layout's views as final fields. Subclasses supply setClickHandler, the only
 * abstract member.
 */
public abstract class CameraBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final android.widget.LinearLayout bottomBar;
    public final FrameLayout cameraContainer;
    public final CameraView cameraView;
    public final TextView countText;
    public final ImageView flashButton;
    public final ImageView galleryButton;
    public final TextView hintText;
    public final ImageView shutterButton;
    public final TextView statusText;
    public final ImageView switchCameraButton;
    public final TextView titleText;

    protected View.OnClickListener clickHandler;

    // unusedImage is part of the layout but is not kept in a field
    protected CameraBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , ImageView backButton
        , FrameLayout cameraContainer
        , CameraView cameraView
        , ImageView flashButton
        , ImageView unusedImage
        , TextView countText
        , ImageView galleryButton
        , TextView hintText
        , ImageView shutterButton
        , ImageView switchCameraButton
        , android.widget.LinearLayout bottomBar
        , TextView statusText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor parameters come in a different order from these fields, and each one is
        // assigned by name. Callers must follow the parameter order, not the field order.
        this.backButton = backButton;
        this.bottomBar = bottomBar;
        this.cameraContainer = cameraContainer;
        this.cameraView = cameraView;
        this.countText = countText;
        this.flashButton = flashButton;
        this.galleryButton = galleryButton;
        this.hintText = hintText;
        this.shutterButton = shutterButton;
        this.statusText = statusText;
        this.switchCameraButton = switchCameraButton;
        this.titleText = titleText;
    }

    public abstract void setClickHandler(android.view.View.OnClickListener clickHandler);
}
