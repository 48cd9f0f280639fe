/*
 * Puts one click listener on both the close image and the zoomable SubsamplingScaleImageView of
 * the photo viewer. setClickListener stores the listener in the parent's mClickListener, sets bit
 * 0x1 and asks for a rebind. executeBindings, run later, swaps out the bit field under the lock
 * and, on bit 0x1 or 0x2, wraps the listener and installs it on both views. The bit field starts
 * all ones, the constructor's invalidateAll cuts it to 0x2, and setClickListener only adds bits.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import com.cts.oct.BR;

/**
 * Binds one click listener to both the image view and the scale image view. No view is found only
 * by id, so sViewsWithIds is null.
 */
public class ImageViewerBindingImpl extends ImageViewerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private ImageClickListener mClickListenerClickListener;

    public ImageViewerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all found by tag: the root at 0, the image view at 1 and the scale view at
        // 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (SubsamplingScaleImageView) bindings[2]
        );
        // The tags used to find the views are cleared once the views are mapped.
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scaleImageView.setTag(null);
        setRootTag(root);
        // Starts with only the full-rebind bit 0x2, so the first pass installs or clears both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full rebind; 0x1 marks a listener change.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even the all-ones start value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the clickListener id is handled; a value of another type throws ClassCastException
        // at the cast.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Written outside the lock; only the bit update is synchronized.
        this.mClickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells this binding's observers about the change, while
        // requestRebind schedules executeBindings instead of running it at once.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are watched, so there is nothing to mark.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped under the lock, so a setter running during this pass sets a
            // bit that is kept.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so a whole pass works from one listener value.
        android.view.View.OnClickListener clickListener = mClickListener;
        com.cts.oct.databinding.ImageViewerBindingImpl.ImageClickListener imageClickListenerClickListener = null;

        // 0x3 matches a listener change or a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
                    // The wrapper is created once and reused. A null listener leaves both views
                    // without a listener.
                    if (clickListener != null) {
                            // read mClickListener::onClick
                        imageClickListenerClickListener = (((mClickListenerClickListener == null) ? (mClickListenerClickListener = new ImageClickListener()) : mClickListenerClickListener).setValue(clickListener));
                    }
        }
        // Same mask as the block above, so the wrapper or the null it chose is what both views
        // get.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setOnClickListener(imageClickListenerClickListener);
            // Both views share one wrapper, so the delegate must tell them apart by the view
            // passed to onClick.
            this.scaleImageView.setOnClickListener(imageClickListenerClickListener);
        }
    }
    // callback impls
    public static class ImageClickListener implements android.view.View.OnClickListener{
        /**
         * The delegate that clicks are forwarded to, replaced on each setValue call.
         */
        private View.OnClickListener value;
        public ImageClickListener setValue(View.OnClickListener value) {
            this.value = value;
            // Null in gives null out, so neither view ever holds a wrapper that has no delegate.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This only runs while the wrapper is attached, which requires a non-null value.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
