/*
 * Binds the camera screen layout. The constructor finds the views, hands them to
 * CameraActivityBinding and schedules a full rebind, and setClickListener stores a listener and
 * marks it dirty. executeBindings later copies the dirty bits and applies only the parts they
 * name. One reusable OnClickListenerImpl carries the listener to the two text views, and the
 * take-photo text is formatted from a string resource. The dirty bits are read and written only
 * inside synchronized(this).
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.wonderkiln.camerakit.CameraView;

/**
 * Camera screen binding with one variable, the click listener. Bit 0x1 is the listener and 0x2 a
 * full rebind.
 */
public class CameraActivityBindingImpl extends com.cts.oct.databinding.CameraActivityBinding {

    /**
     * No included layouts.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views have ids but no bound expressions. They take slots 3 to 6, after the bound
        // slots 0 to 2, and mapBindings needs all 7.
        sViewsWithIds.put(R.id.camera, 3);
        sViewsWithIds.put(R.id.auth_status_iv, 4);
        sViewsWithIds.put(R.id.tip_tv, 5);
        sViewsWithIds.put(R.id.remain_tv, 6);
    }
    // listeners
    private OnClickListenerImpl mTakePhotoBtnAndroidViewViewOnClickListener;
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;

    public CameraActivityBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills an array of 7 views, with slot 0 as the root. The casts in the next
        // constructor depend on each slot holding the expected widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CameraActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means nothing is observed. Slots are passed in the parent's parameter order, not in
        // index order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (CameraView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        // Clears the tags that mapBindings matched on, so these views end up with no tag.
        this.resumeTipText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.takePhotoText.setTag(null);
        // setRootTag marks the root, so DataBindingUtil can find this binding from the view later.
        setRootTag(root);
        // The constructor ends by scheduling a full rebind, so the take-photo text is written even
        // if no listener is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit that writes takePhotoText's text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns false for any variable id other than clickListener, which tells the caller the
        // layout has no such variable.
        boolean variableSet = true;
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
            // Only bit 0x1 is set here, and OR-ing it in keeps a pending full rebind (0x2) from
            // being lost.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding. requestRebind then schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no property change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so changes made during binding are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl clickListenerImpl = null;
        View.OnClickListener clickListener = mClickListener;

        // 0x3 means a listener change or a full rebind. The wrapper is created once and reused.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
            if (mTakePhotoBtnAndroidViewViewOnClickListener == null) {
                mTakePhotoBtnAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the wrapper itself for a non-null listener, and clickListener was
            // checked just above, so clickListenerImpl is non-null here.
            clickListenerImpl = mTakePhotoBtnAndroidViewViewOnClickListener.setValue(clickListener);
        }
        // Example: after construction the flags are 0x2, and a setClickListener makes them 0x3, so
        // one pass both wires the listener and writes the text. A later setClickListener alone
        // gives 0x1, which rewires the listener but skips the text.
        if ((dirtyFlags & 0x3L) != 0) {
            // Both text views share one wrapper, so the listener has to tell them apart by the
            // view it receives. A null listener clears both.
            this.resumeTipText.setOnClickListener(clickListenerImpl);
            this.takePhotoText.setOnClickListener(clickListenerImpl);
        }
        // The format argument is a constant, so this text is written only on a full rebind and
        // never on a listener change.
        if ((dirtyFlags & 0x2L) != 0) {
            TextView takePhotoText = this.takePhotoText;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(takePhotoText,
                    takePhotoText.getResources().getString(R.string.take_photo_remain2, Integer.valueOf(60)));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null listener, so callers set no listener at all instead of a wrapper
         * whose onClick would call through null.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the most recently set listener. Because one wrapper is reused, a later
            // setValue also changes what views wired earlier will call.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
