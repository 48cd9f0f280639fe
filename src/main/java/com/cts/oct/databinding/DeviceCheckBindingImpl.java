/*
 * Wires one click listener onto the five clickable views of the device-check layout.
 * setClickListener stores the listener, sets a dirty bit and requests a rebind. executeBindings
 * later copies and clears the bits under the object's lock. If the listener bit or the
 * full-invalidate bit is set, it installs a reused forwarding wrapper, or null, on each clickable
 * view. setDevice accepts the view model but binds nothing.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.cts.oct.viewmodel2.StatusViewModel;

public class DeviceCheckBindingImpl extends DeviceCheckBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * Created on the first bind with a non-null listener and reused afterwards, so a rebind only
     * swaps its delegate.
     */
    private DeviceCheckBindingImpl.OnClickListenerImpl mAndroidViewViewOnClickListener;
    
    /**
     * Starts with every bit set, so bindings count as pending until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots 6 to 10 in the 11-slot
        // array that mapBindings fills. Slots 0 to 5 are the root and the views found through
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_fl, 6);
        sViewsWithIds.put(R.id.camera_status_iv, 7);
        sViewsWithIds.put(R.id.mic_status_iv, 8);
        sViewsWithIds.put(R.id.title_tv, 9);
        sViewsWithIds.put(R.id.desc_tv, 10);
    }

    public DeviceCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DeviceCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must match sViewsWithIds and the tagged views; for example, slot 7 becomes
        // cameraStatusIcon and slot 10 becomes descTv.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.backImage.setTag(null);
        this.cameraImage.setTag(null);
        this.helpText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.micImage.setTag(null);
        this.nextText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, and executeBindings treats it like a listener
                // change through its 0x6 mask.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is routed to setDevice, which ignores the value, yet the call still returns
        // true. A value of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setDevice((StatusViewModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(StatusViewModel Device) {
        // The device variable is not bound to any view.
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 marks the listener as changed; this class never sets bit 0x1.
            mDirtyFlags |= 0x2L;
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
            // Because the flags are copied and cleared under the same lock the setters use, a
            // setter that runs during binding leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        DeviceCheckBindingImpl.OnClickListenerImpl clickListenerOnClickAndroidViewViewOnClickListener = null;

        // 0x6 is 0x2 | 0x4; after only setClickListener the flags are 0x2, so the views are
        // rebound.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null listener this block is skipped and every view gets null, which removes
            // any earlier handler.
            if (clickListener != null) {
                DeviceCheckBindingImpl.OnClickListenerImpl listenerImpl = mAndroidViewViewOnClickListener;
                if (listenerImpl == null) {
                    listenerImpl = new DeviceCheckBindingImpl.OnClickListenerImpl();
                    mAndroidViewViewOnClickListener = listenerImpl;
                }
                clickListenerOnClickAndroidViewViewOnClickListener = listenerImpl.setValue(clickListener);
            }
            backImage.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            cameraImage.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            helpText.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            micImage.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            nextText.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards each click to the listener it holds, so onClick depends on setValue having received
     * a non-null value.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
