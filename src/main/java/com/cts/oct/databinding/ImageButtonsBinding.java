/*
 * Binds four images in a LinearLayout so that all of them share one click listener. Bit 0x1 is set
 * when the listener changes, and bit 0x2 is set by invalidateAll. executeBindings clears the bits
 * under the lock and applies the same reused OnClickListenerImpl wrapper to every image. The
 * handler tells the images apart only by the View passed to onClick.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;

/**
 * Every bound view is found through its binding tag, since sViewsWithIds is null and no view is
 * mapped by id alone.
 */
public class ImageButtonsBinding extends com.cts.oct.databinding.ImageGridBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private OnClickListenerImpl mClickListenerAndroidViewViewOnClickListener;
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;

    public ImageButtonsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots are mapped: the root LinearLayout at 0 and the four images at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImageButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The images are passed in reverse slot order, 4 down to 1, to match the parameter order
        // of the superclass constructor.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        // Each image and the root had a layout tag only so it could be found, so all five tags are
        // cleared here.
        this.aboutCertImage.setTag(null);
        this.aboutLevelImage.setTag(null);
        this.infoMiddleImage.setTag(null);
        this.infoTopImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with the full-rebind bit, which the 0x3 mask in executeBindings
            // matches.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, and a value of the wrong type fails the cast.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@androidx.annotation.Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Listener bit 0x1 is ORed so that a pending full rebind is not dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-reset under the lock, so changes made during binding are handled on the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl clickListenerImpl = null;
        View.OnClickListener clickListener = mClickListener;

        // A null listener skips the wrapper, and all four images then get a null click listener.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
            if (mClickListenerAndroidViewViewOnClickListener == null) {
                mClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            clickListenerImpl = mClickListenerAndroidViewViewOnClickListener.setValue(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four images get the same wrapper instance, so one listener handles every image
            // click.
            this.aboutCertImage.setOnClickListener(clickListenerImpl);
            this.aboutLevelImage.setOnClickListener(clickListenerImpl);
            this.infoMiddleImage.setOnClickListener(clickListenerImpl);
            this.infoTopImage.setOnClickListener(clickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // A null value yields null, so no wrapper forwarding to nothing is ever installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Safe to dereference here, since the wrapper is only installed after setValue
            // received a non-null listener.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
