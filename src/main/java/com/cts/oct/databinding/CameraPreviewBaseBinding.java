/*
 * Abstract binding base that exposes a camera view, its container layout and a text view as public
 * final fields, each set once from the constructor. The timeView argument is stored as
 * firstTextView.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wonderkiln.camerakit.CameraView;

public abstract class CameraPreviewBaseBinding extends ViewDataBinding {
    public final CameraView cameraView;
    public final LinearLayout container;
    public final TextView firstTextView;

    protected CameraPreviewBaseBinding(Object bindingComponent, View root, int p, CameraView cameraView, LinearLayout container, TextView timeView) {
        super(bindingComponent, root, p);

        this.cameraView = cameraView;
        this.container = container;
        this.firstTextView = timeView;
    }
}
