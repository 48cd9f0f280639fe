/*
 * Abstract binding base for a refreshable list. It exposes the included empty-view binding, the
 * recycler view and the swipe refresh layout, and declares the view-model setter.
 */
package com.cts.oct.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cts.oct.viewmodel.MessageViewModel;

public abstract class RefreshListBase extends ViewDataBinding {

    public final ViewListEmptyBinding emptyView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    protected MessageViewModel viewModel;

    protected RefreshListBase(Object bindingComponent, View root, int localFieldCount
            , ViewListEmptyBinding EmptyView
            , RecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = EmptyView;
        // Registers the included binding as contained in this one, so this binding drives its
        // rebinding.
        setContainedBinding(this.emptyView);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(MessageViewModel viewModel);
}
