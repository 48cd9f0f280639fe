/*
 * Binds a FrameLayout holding a SwipeRefreshLayout, a RecyclerView and an included empty-state
 * layout, and shows or hides that include from the view model's emptyState. setViewModel, or a
 * change to emptyState or to the include, ORs a dirty bit and requests a rebind. executeBindings
 * then reads emptyState, re-registers it as local field 1, sets the include root's visibility and
 * finally runs the include's own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all reach into the include as well, which keeps it in step with this binding.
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

/**
 * Binds a swipe-refresh list whose included "view_list_empty" layout is shown or hidden from
 * MessageViewModel.emptyState. Dirty bits: 0x1 means the include changed, 0x2 means emptyState
 * changed, 0x4 means the viewModel was replaced, and 0x8 means a full rebind.
 */
public class SystemMessageListBinding extends RefreshListBase {

    /**
     * Four bound views: slot 0 is the root, 1 the included empty view, 2 the refresh layout and 3
     * the list. The private constructor casts by these slot numbers.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The include sits inside the root (slot 0) and its binding lands in slot 1 of the mapped
        // array.
        INCLUDES.setIncludes(
                0,
                new String[]{"view_list_empty"},
                new int[]{1},
                new int[]{R.layout.view_list_empty});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.srl, 2);
        // The refresh layout fills slot 2 and the list slot 3. Slot 1 is filled from INCLUDES, not
        // from this table.
        VIEWS_WITH_IDS.put(R.id.rv, 3);
    }

    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    public SystemMessageListBinding(DataBindingComponent bindingComponent, View view) {
        // 4 matches the slot count given to INCLUDES.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES,
                VIEWS_WITH_IDS));
    }

    private SystemMessageListBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // There are two local fields: 0 is the included binding and 1 is viewModel.emptyState.
        // onFieldChange matches these numbers.
        super(bindingComponent, view, 2, (ViewListEmptyBinding) objects[1],
                (RecyclerView) objects[3], (SwipeRefreshLayout) objects[2]
        );
        this.rootLayout = (FrameLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // emptyView must already be assigned by the super constructor, because invalidateAll
        // dereferences it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any earlier bits are replaced. 0x8 alone makes
            // every 0xe-masked step run. The include is invalidated as well because it keeps its
            // own flags.
            mDirtyFlags = 0x8L;
        }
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
        // Pending work in the include counts here, because executeBindings runs it.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its own observers follow this screen's lifecycle.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 10 is the id of the viewModel variable. Any other id returns false and leaves this
        // binding untouched.
        if (BR.listViewModel == variableId) {
            // A variable that is not a MessageViewModel fails here with a ClassCastException.
            setViewModel((MessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MessageViewModel ViewModel) {
        // Only the reference changes here. Registration of the new model's emptyState happens in
        // the next pass, triggered by bit 0x4.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listViewModel);
        // notifyPropertyChanged lets observers of this binding see the new view model before the
        // pass is scheduled.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // A true result from either helper makes the framework schedule a rebind. false
                // means the change is ignored.
                return onChangeEmptyView((ViewListEmptyBinding) object, fieldId);
            case 1:
                return onChangeViewModelIsEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyView(ViewListEmptyBinding emptyView, int fieldId) {
        // Only a whole-object notification (BR._all) marks bit 0x1. Any other field id returns
        // false and leaves the flags as they were.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEmpty(ObservableBoolean viewModelIsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 falls inside the 0xe mask, so the next pass recomputes the empty view's
                // visibility. For example, emptyState set to true leads to GONE.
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
        ObservableBoolean viewModelIsEmpty = null;
        // The field is copied once, so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        MessageViewModel viewModel = this.viewModel;
        int viewModelIsEmptyVisibilityEmptyViewIconDrawableViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty = false;

        // 0xe covers an emptyState change, a new viewModel and a full rebind. An include change on
        // its own (0x1) skips this block and only re-runs the include at the end.
        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
                // read viewModel.emptyState
                viewModelIsEmpty = viewModel.emptyState;
            }
            // This registers even when the value is null, so a field from a previous viewModel
            // stops triggering rebinds.
            updateRegistration(1, viewModelIsEmpty);

            // A null viewModel or a null emptyState reads as false, so the empty view ends up
            // VISIBLE.
            if (viewModelIsEmpty != null) {
                // read viewModel.emptyState.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty = viewModelIsEmpty.get();
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // the empty view is hidden while the list is flagged empty
            viewModelIsEmptyVisibilityEmptyViewIconDrawableViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // The visibility goes on the include's root view. The refresh layout and the list are
            // never changed by this binding.
            emptyView.getRoot().setVisibility(viewModelIsEmptyVisibilityEmptyViewIconDrawableViewVISIBLEViewGONE);
        }
        // This runs on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(emptyView);
    }
}
