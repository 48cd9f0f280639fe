/*
 * Abstract binding for a camera screen that exposes its status image, CameraView and four text
 * views as public fields and leaves storing the click listener to a subclass through
 * setClickListener.
 */
package com.cts.oct.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CameraActivityBinding extends ViewDataBinding {

    /**
     * Written by subclass setClickListener implementations; nothing in this class reads it.
     */
    protected android.view.View.OnClickListener mClickListener;
    public final android.widget.ImageView authStatusImage;
    public final com.wonderkiln.camerakit.CameraView cameraView;
    public final android.widget.TextView resumeTipText;
    public final android.widget.TextView remainText;
    public final android.widget.TextView takePhotoText;
    public final android.widget.TextView tipText;

    protected CameraActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView authStatusImage, com.wonderkiln.camerakit.CameraView cameraView,
        android.widget.TextView resumeTipText, android.widget.TextView remainText,
        android.widget.TextView takePhotoText, android.widget.TextView tipText) {
        // _localFieldCount is passed on unchanged and sizes the observable registrations
        // ViewDataBinding keeps for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.authStatusImage = authStatusImage;
        this.cameraView = cameraView;
        this.resumeTipText = resumeTipText;
        this.remainText = remainText;
        this.takePhotoText = takePhotoText;
        this.tipText = tipText;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
}
