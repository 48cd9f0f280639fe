/*
 * Binds a refreshable list screen whose only variable is a MessageViewModel, and shows or hides an
 * included empty-view binding from the model's emptyState flag. setListViewModel marks bit 2.
 * executeBindings reads the model's ObservableBoolean and registers it as observed field 1, so
 * later flips reach onChangeLoadingState, then sets the empty view's root visibility. The included
 * binding is driven from here: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all forward to emptyView. The swipe layout and recycler view are only exposed,
 * never bound here.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.cts.oct.viewmodel.MessageViewModel;

public class RefreshListBindingImpl extends RefreshListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root at index 0 contains one include, the view_list_empty layout, whose binding is
        // placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"view_list_empty"}, new int[]{1}, new int[]{R.layout.view_list_empty});
        // The swipe layout and recycler view are found by id, at slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }

    private final FrameLayout rootLayout;

    /**
     * Bit 0 means the empty-view binding changed, 1 the emptyState flag changed, 2 the view model
     * was replaced, and 3 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public RefreshListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for the included binding and slot 1 for the emptyState
        // ObservableBoolean.
        super(bindingComponent, root, 2
                , (ViewListEmptyBinding) bindings[1]
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
        );

        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visibility = 0;
        MessageViewModel listViewModel = this.listViewModel;
        ObservableBoolean loadingState = null;

        // Only bits 1 to 3 are tested. Bit 0 from the included binding never reaches this block
        // and only leads to executeBindingsOn below.
        if ((dirtyFlags & ((1L << 1) | (1L << 2) | (1L << 3))) != 0) {
            if (listViewModel != null) {
                loadingState = listViewModel.emptyState;
            }
            // Called even with a null flag, so a previous model's ObservableBoolean stops
            // notifying this binding once the model is swapped or cleared.
            updateRegistration(1, loadingState);

            boolean isEmptyState = false;

            if (loadingState != null) {
                isEmptyState = loadingState.get();
            }

            if ((dirtyFlags & ((1L << 1) | (1L << 2) | (1L << 3))) != 0) {
                if (isEmptyState) {
                    dirtyFlags |= (1L << 5);
                } else {
                    dirtyFlags |= (1L << 4);
                }
            }

            // 8 is View.GONE: a true flag hides the empty view, and a false or missing flag leaves
            // 0, View.VISIBLE. Example: setting a model whose emptyState is true gives flags 4, 4
            // & 14 is nonzero, and the empty view's root becomes GONE.
            if (isEmptyState) {
                visibility = 8;
            }
        }
        if ((dirtyFlags & ((1L << 1) | (1L << 2) | (1L << 3))) != 0) {
            this.emptyView.getRoot().setVisibility(visibility);
        }

        // The included binding keeps its own dirty state, so its pending work is run after this
        // binding's own.
        executeBindingsOn(emptyView);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes with the same lifecycle.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setListViewModel(MessageViewModel listViewModel) {
        this.listViewModel = listViewModel;
        synchronized (this) {
            mDirtyFlags |= (1L << 2);
        }
        notifyPropertyChanged(BR.listViewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.listViewModel == variableId) {
            setListViewModel((MessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyView((ViewListEmptyBinding) object, fieldId);
            case 1:
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only full-change notifications from the included binding count. Bit 0 then makes this
     * binding rebind, and that pass runs executeBindingsOn.
     */
    private boolean onChangeEmptyView(ViewListEmptyBinding EmptyView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= (1L << 0);
            }
            return true;
        }
        return false;
    }

    /**
     * ObservableBoolean reports its changes with BR._all, so every flip of emptyState sets bit 1
     * and reruns the visibility step.
     */
    private boolean onChangeLoadingState(ObservableBoolean loadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= (1L << 1);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is bit 3. The included binding is invalidated too, so both rebind fully.
            mDirtyFlags = 8L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }
}
