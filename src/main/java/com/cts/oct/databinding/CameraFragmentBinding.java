/*
 * Binds a layout holding a camera preview and a time text view, and it has no variables to bind.
 * The constructor maps views into slots and invalidates. executeBindings only clears the dirty
 * flag, so hasPendingBindings turns false after one pass.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.R;
import com.wonderkiln.camerakit.CameraView;

public class CameraFragmentBinding extends CameraPreviewBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root container. This table places the camera view in slot 1 and the time text
     * view in slot 2, matching the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.camera, 1);
        sViewsWithIds.put(R.id.time_tv, 2);
    }

    public CameraFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CameraFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CameraView)bindings[1], (LinearLayout)bindings[0], (TextView)bindings[2]);
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough here because the only thing tracked is whether a pass is pending.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
