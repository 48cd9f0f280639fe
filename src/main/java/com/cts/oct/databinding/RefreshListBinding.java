/*
 * Abstract base binding for a list screen that combines a swipe-to-refresh container, a
 * RecyclerView and an included empty-state layout, with a MessageViewModel as its single variable
 * whose setter a subclass implements.
 */
package com.cts.oct.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cts.oct.viewmodel.MessageViewModel;

public abstract class RefreshListBinding extends ViewDataBinding  {


    // variables
    protected MessageViewModel listViewModel;

    /**
     * Binding of the included empty-state layout, not a plain view, so its own views are reached
     * through it.
     */
    @NonNull
    public final ViewListEmptyBinding emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    protected RefreshListBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , ViewListEmptyBinding emptyState
        , @NonNull RecyclerView recyclerView
        , @NonNull SwipeRefreshLayout refreshLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyState;
        // Links the nested binding to this one, so its rebind requests are carried out as part of
        // this binding's passes.
        setContainedBinding(this.emptyView);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    /**
     * Entry point for the view model variable; the setter body lives in a subclass.
     */
    public abstract void setListViewModel(@Nullable MessageViewModel ListViewModel);

}
