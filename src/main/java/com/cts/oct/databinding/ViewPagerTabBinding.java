/*
 * Binds a layout holding an image, a TabLayout and a ViewPager, and wires only the image to a
 * click listener. The public constructor maps four slots and passes them to TabPagerBinding.
 * setClickListener marks bit 0x1 and requests a rebind. executeBindings then wraps the listener in
 * a reused TabClickListener and sets it, or null, on the image.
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
import androidx.viewpager.widget.ViewPager;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.google.android.material.tabs.TabLayout;

public class ViewPagerTabBinding extends TabPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tl and vp are located by id in slots 2 and 3. The image in slot 1 is found by its tag
        // and is the only view given a listener.
        sViewsWithIds.put(R.id.tl, 2);
        sViewsWithIds.put(R.id.vp, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private TabClickListener mClickListenerClickListener;

    public ViewPagerTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPagerTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no fields are observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TabLayout) bindings[2]
                , (ViewPager) bindings[3]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the first pass through the 0x3 mask, which applies the current
                // listener or clears it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, signalling that the layout has no such variable.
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
        // mClickListener is inherited, and the image is updated only on the next executeBindings
        // pass.
        this.mClickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
            // Taking a snapshot and clearing it under the lock means a setter racing with this
            // pass marks a bit for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.cts.oct.databinding.ViewPagerTabBinding.TabClickListener tabClickListenerClickListener = null;

        // A null listener leaves the wrapper null, which removes the image's click listener.
        if ((dirtyFlags & 0x3L) != 0) {
                    // The wrapper is allocated once and then reused with a new delegate on later
                    // passes.
                    if (clickListener != null) {
                            // read mClickListener::onClick
                        tabClickListenerClickListener = (((mClickListenerClickListener == null) ? (mClickListenerClickListener = new TabClickListener()) : mClickListenerClickListener).setValue(clickListener));
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setOnClickListener(tabClickListenerClickListener);
        }
    }
    // callback impls
    public static class TabClickListener implements android.view.View.OnClickListener{
        private View.OnClickListener value;
        public TabClickListener setValue(View.OnClickListener value) {
            this.value = value;
            // Returns null for a null delegate so that no empty wrapper is installed. In this
            // class it is only called with a non-null listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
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
