/*
 * Finds the web layout's views and binds a caller's click listener onto the back icon.
 * setClickListener stores the listener and sets a dirty bit; executeBindings later reads it and
 * attaches a reusable wrapper, or clears the icon's listener when none is set. Construction
 * schedules a full rebind, so the icon is set up even if no listener is ever given.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;
import com.cts.oct.R;

/**
 * Binds the click listener onto the back icon (slot 1). Dirty bits: 0x1 means the listener
 * changed, 0x2 a full rebind.
 */
public class WebPageBinding extends WebBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb, 2);
        // Slot 0 is the root and slot 1 the back icon; only the bar and the web view are matched
        // by id.
        sViewsWithIds.put(R.id.wv, 3);
    }

    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    /**
     * Created lazily on the first non-null listener and reused on later rebinds, with only its
     * target swapped.
     */
    private WebPageBinding.OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[2]
                , (WebView) bindings[3]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            // A value of another type fails this cast with a ClassCastException.
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // ORed, not assigned, so a pending full-rebind bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        // Schedules executeBindings instead of touching the view now; several calls before it runs
        // end in one update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        WebPageBinding.OnClickListenerImpl clickListenerOnClick = null;

        // Either bit is enough: 0x1 after setClickListener, 0x2 after invalidateAll, such as the
        // one in the constructor.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickListener != null) {
                if (mClickListenerOnClickAndroidViewViewOnClickListener == null) {
                    mClickListenerOnClickAndroidViewViewOnClickListener = new WebPageBinding.OnClickListenerImpl();
                }
                clickListenerOnClick = mClickListenerOnClickAndroidViewViewOnClickListener.setValue(clickListener);
            }
            // clickListenerOnClick stays null when no listener is set, so the icon's previous
            // listener is removed.
            this.mboundView1.setOnClickListener(clickListenerOnClick);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;
        public WebPageBinding.OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target leaves the view with no listener rather than a
            // wrapper whose onClick would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
