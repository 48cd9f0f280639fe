/*
 * Declares the abstract data binding for a camera screen layout. The constructor receives each
 * view already looked up and stores it in a public final field, and a concrete subclass supplies
 * setClickHandler to wire the click listener. Callers reach the views through these fields instead
 * of finding them by id.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wonderkiln.camerakit.CameraView;

public abstract class CameraBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final android.widget.LinearLayout statusLayout;
    public final FrameLayout cameraContainer;
    public final CameraView cameraView;
    public final TextView statusText;
    public final ImageView checkedImage;
    public final ImageView lineImage;
    public final TextView nextText;
    public final ImageView photoImage;
    public final TextView takePhotoText;
    public final ImageView statusImage;
    public final TextView helpText;

    /**
     * Protected so that a concrete subclass can keep the listener passed to setClickHandler.
     */
    protected View.OnClickListener clickHandler;

    // dividerTop is part of the layout but is not kept in a field
    protected CameraBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , ImageView backButton
        , FrameLayout cameraContainer
        , CameraView cameraView
        , ImageView checkedImage
        , ImageView dividerTop
        , TextView statusText
        , ImageView lineImage
        , TextView nextText
        , ImageView photoImage
        , ImageView statusImage
        , android.widget.LinearLayout statusLayout
        , TextView takePhotoText
        , TextView helpText
    ) {
        // The views arrive in a positional order that differs from the field order below, so a
        // subclass must pass them in the order of the parameter list, not the field list.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.statusLayout = statusLayout;
        this.cameraContainer = cameraContainer;
        this.cameraView = cameraView;
        this.statusText = statusText;
        this.checkedImage = checkedImage;
        this.lineImage = lineImage;
        this.nextText = nextText;
        this.photoImage = photoImage;
        this.takePhotoText = takePhotoText;
        this.statusImage = statusImage;
        this.helpText = helpText;
    }

    /**
     * Implemented by a concrete binding; this class itself never reads clickHandler.
     */
    public abstract void setClickHandler(android.view.View.OnClickListener clickHandler);
}
