/*
 * Wires a camera screen layout to one click listener. The constructor collects fourteen views,
 * five by binding tag and nine by id. It passes them to CameraBinding and calls invalidateAll so
 * the first pass binds everything. setClickHandler marks bit 0 and requests a rebind.
 * executeBindings reads and clears mDirtyFlags under the binding's lock. When bit 0 or bit 1 is
 * set, it attaches one reused CameraClickDelegate to the back button and the help, next and
 * take-photo texts, or null when no handler is set. mDirtyFlags is the state that the setter,
 * invalidateAll, hasPendingBindings and executeBindings share.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.wonderkiln.camerakit.CameraView;

/**
 * Binding for the camera item. Its only variable is a click handler shared by the back button,
 * title text, hint text and status text.
 */
public class CameraItemBindingImpl extends CameraBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are looked up by id and stored at the given slot (5 to 13). Slots 0 to 4
     * are filled from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_top_v, 5);
        sViewsWithIds.put(R.id.bg_fl, 6);
        sViewsWithIds.put(R.id.camera, 7);
        sViewsWithIds.put(R.id.line_iv, 8);
        sViewsWithIds.put(R.id.photo_iv, 9);
        sViewsWithIds.put(R.id.status_ll, 10);
        sViewsWithIds.put(R.id.status_iv, 11);
        sViewsWithIds.put(R.id.status_tv, 12);
        sViewsWithIds.put(R.id.checked_iv, 13);
    }

    private final LinearLayout rootLayout;

    private CameraClickDelegate clickDelegate;

    /**
     * Bit 0 means the handler was replaced and bit 1 means a full invalidate. The all-ones
     * starting value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public CameraItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 14 must exceed the highest slot used, 13 for checked_iv, or mapBindings
        // cannot store it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CameraItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, so onFieldChange never has work to do. Each
        // cast must match the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[6]
                , (CameraView) bindings[7]
                , (ImageView) bindings[13]
                , (ImageView) bindings[5]
                , (TextView) bindings[12]
                , (ImageView) bindings[8]
                , (TextView) bindings[4]
                , (ImageView) bindings[9]
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.backButton.setTag(null);
        this.statusLayout.setTag(null);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        this.nextText.setTag(null);
        this.takePhotoText.setTag(null);

        setRootTag(root);
        // A fresh binding has pushed nothing to its views yet, so every branch must run on the
        // first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock. A setter that runs during this pass
        // sets new bits, and its rebind request leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CameraClickDelegate clickHandlerDelegate = null;

        View.OnClickListener clickHandler = this.clickHandler;

        // Example: right after construction the flags are 2, and 2 & 3 is nonzero, so listeners
        // are set on the first pass even if no handler was ever given.
        if ((dirtyFlags & ((1L << 1) | (1L << 0))) != 0) {
            // With a null handler the delegate stays null, and the four views below get a null
            // listener, replacing any earlier one.
            if (clickHandler != null) {

                // One delegate per binding is created lazily and then re-pointed, so the views
                // keep the same listener object across rebinds.
                if (clickDelegate == null) {
                    clickDelegate = new CameraClickDelegate();
                }
                clickHandlerDelegate = clickDelegate.setListener(clickHandler);
            }
        }

        if ((dirtyFlags & ((1L << 1) | (1L << 0))) != 0) {
            this.backButton.setOnClickListener(clickHandlerDelegate);
            this.helpText.setOnClickListener(clickHandlerDelegate);
            this.nextText.setOnClickListener(clickHandlerDelegate);
            this.takePhotoText.setOnClickListener(clickHandlerDelegate);
        }

    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= (1L << 0);
        }
        // The BR id sent is clickListener, the same id setVariable maps to this setter.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is bit 1 alone, which the listener mask in executeBindings includes, so a full
            // invalidate reattaches the listener.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public static class CameraClickDelegate implements View.OnClickListener {

        private View.OnClickListener clickListener;

        public CameraClickDelegate setListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            // Null maps to null, so the caller can pass the result straight to setOnClickListener.
            return (clickListener == null) ? null : this;
        }

        @Override
        public void onClick(View v) {
            this.clickListener.onClick(v);
        }
    }

}
