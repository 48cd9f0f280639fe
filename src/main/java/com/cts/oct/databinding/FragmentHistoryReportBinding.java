/*
 * Drives the history list screen. The back icon gets the click listener, and the included
 * empty-state layout is shown or hidden from presenter.hasData. Bits are set along two paths: the
 * setters (setPresenter sets 0x4, setClickListener 0x8) and field callbacks, where onFieldChange
 * sends local field 0 to the include and local field 1 to the watched hasData. executeBindings
 * reads the bits once, moves the hasData watch, applies the listener and the visibility, then runs
 * the include's own bindings. invalidateAll and setLifecycleOwner pass through to the include, so
 * the two stay in step.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.cts.oct.ui.report.viewmodel.ReportViewModel;

/**
 * History list with an included empty-state layout. The back icon gets the click listener, and
 * the empty view shows while presenter.hasData is false. Dirty bits: 0x1 means the include
 * changed, 0x2 hasData changed, 0x4 a new presenter, 0x8 a new listener, 0x10 a full rebind.
 */
public class FragmentHistoryReportBinding extends EmptyListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root, 1 the back icon (by tag), 2 the included
        // view_history_report_empty, 3 srl and 4 rv.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under root slot 0, and its binding takes slot 2, built from
        // R.layout.view_history_report_empty.
        sIncludes.setIncludes(0, new String[]{"view_history_report_empty"}, new int[]{2}, new int[]{R.layout.view_history_report_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }

    private final FrameLayout mboundView0;
    private FragmentHistoryReportBinding.OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentHistoryReportBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots, indexes 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentHistoryReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 watches emptyView and 1 watches presenter.hasData.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , (TextItemBinding) bindings[2]
                , (RecyclerView) bindings[4]
                , (SwipeRefreshLayout) bindings[3]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The include is invalidated as well, since its bindings run from this class's
        // executeBindings.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so flushing this binding also
        // flushes the include.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The presenter is stored under the viewModel variable id; a value of another type throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setPresenter((ReportViewModel) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(ReportViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // 0x4 is inside the 0x16 mask, so a new presenter makes the next pass re-read hasData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the include follows the same lifecycle owner as this binding.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids other than 0 and 1 are ignored and return false.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyView((TextItemBinding) object, fieldId);
            case 1:
                return onChangePresenterHasData((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyView(TextItemBinding EmptyView, int fieldId) {
        // Only a whole-object notice (BR._all) marks the include; any other field id returns false
        // and leaves the bits alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterHasData(ObservableBoolean PresenterHasData, int fieldId) {
        // ObservableBoolean.set reports its change as BR._all, so a new hasData value arrives here
        // and sets 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportViewModel presenter = mPresenter;
        ObservableBoolean presenterHasData = null;
        int emptyViewVisibility = 0;
        View.OnClickListener clickListener = mClickListener;
        FragmentHistoryReportBinding.OnClickListenerImpl clickListenerOnClick = null;

        // 0x16 is 0x10 (full rebind), 0x4 (new presenter) and 0x2 (hasData changed); 0x8 alone
        // skips this block.
        if ((dirtyFlags & 0x16L) != 0) {
            if (presenter != null) {
                presenterHasData = presenter.hasData;
            }
            // A new presenter moves the watch to its hasData, and a null one drops it.
            updateRegistration(1, presenterHasData);

            // A null presenter or a null hasData counts as no data. For example, hasData true
            // gives GONE, while false or missing gives VISIBLE.
            boolean hasData = false;
            if (presenterHasData != null) {
                hasData = presenterHasData.get();
            }
            emptyViewVisibility = hasData ? View.GONE : View.VISIBLE;
        }
        // 0x18 is a full rebind or a new listener.
        if ((dirtyFlags & 0x18L) != 0) {
            if (clickListener != null) {
                if (mClickListenerOnClickAndroidViewViewOnClickListener == null) {
                    mClickListenerOnClickAndroidViewViewOnClickListener = new FragmentHistoryReportBinding.OnClickListenerImpl();
                }
                clickListenerOnClick = mClickListenerOnClickAndroidViewViewOnClickListener.setValue(clickListener);
            }
            this.imageView.setOnClickListener(clickListenerOnClick);
        }
        // Same mask as the first block, so emptyViewVisibility is always worked out before it is
        // applied here.
        if ((dirtyFlags & 0x16L) != 0) {
            this.emptyView.getRoot().setVisibility(emptyViewVisibility);
        }
        // Runs on every pass, whatever the bits, so the include's pending work is flushed along
        // with this binding's.
        executeBindingsOn(emptyView);
    }

    /**
     * Forwards the back icon's clicks to the current delegate; one instance is kept and refilled
     * through setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;
        public FragmentHistoryReportBinding.OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Null in gives null out, so the icon never holds a wrapper that has no delegate.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
