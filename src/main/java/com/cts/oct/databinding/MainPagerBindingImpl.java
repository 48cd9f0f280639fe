/*
 * Binds the pager layout. The constructor maps ten slots, hands slots 2 to 9 to the base and keeps
 * the root and the slot-1 icon itself. setClickListener only stores the listener, sets a bit and
 * requests a rebind. executeBindings then attaches one shared wrapper, or null, to the three
 * clickable views. No field is observed, so a pass follows only from the setter or invalidateAll.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cts.oct.BR;
import com.cts.oct.R;

/**
 * Binds the click listener onto the back icon (slot 1), the next control (nextText) and the
 * start button (startLayout). Dirty bits: 0x1 means the listener changed, 0x2 a full rebind.
 */
public class MainPagerBindingImpl extends MainPagerBinding {

    /**
     * No included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 4 to 9 are matched by id; slots 0 to 3 are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp, 4);
        sViewsWithIds.put(R.id.dot_1_v, 5);
        sViewsWithIds.put(R.id.dot_2_v, 6);
        sViewsWithIds.put(R.id.dot_3_v, 7);
        sViewsWithIds.put(R.id.start_iv, 8);
        sViewsWithIds.put(R.id.time_tv, 9);
    }

    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    /**
     * Created on the first pass with a non-null listener and reused after that.
     */
    private MainPagerBindingImpl.OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;
    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x2.
     */
    private long mDirtyFlags = -1L;

    public MainPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots, indices 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MainPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because this binding observes nothing.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (FrameLayout) bindings[3]
                , (ViewPager) bindings[4]
                , (View) bindings[5]
                , (View) bindings[6]
                , (View) bindings[7]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // The tagged views are held now, so their tags are cleared.
        this.nextText.setTag(null);
        this.startLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone hits mask 0x3, so the listener is re-attached on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from setClickListener or invalidateAll until the next pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // Bit 0x1 marks a listener change.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a concurrent setter sets fresh bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        MainPagerBindingImpl.OnClickListenerImpl clickListenerOnClick = null;

        // Both a listener change (0x1) and a full rebind (0x2) reach this block.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickListener != null) {
                if (mClickListenerOnClickAndroidViewViewOnClickListener == null) {
                    mClickListenerOnClickAndroidViewViewOnClickListener = new MainPagerBindingImpl.OnClickListenerImpl();
                }
                clickListenerOnClick = mClickListenerOnClickAndroidViewViewOnClickListener.setValue(clickListener);
            }
            // A null listener leaves clickListenerOnClick null, which removes the handler from all
            // three views.
            this.mboundView1.setOnClickListener(clickListenerOnClick);
            this.nextText.setOnClickListener(clickListenerOnClick);
            this.startLayout.setOnClickListener(clickListenerOnClick);
        }
    }

    /**
     * Forwards each click to the stored listener. setValue returns null for a null listener, so
     * the wrapper is never attached without a target.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;
        public MainPagerBindingImpl.OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
