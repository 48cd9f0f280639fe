/*
 * Fragment version of BaseListActivity with the same swipe-refresh helpers; initSwipeRefresh must
 * run before startRefresh and stopRefresh have any effect.
 */
package com.cts.oct.base;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class BaseListFragment<T extends ViewDataBinding> extends BaseFragment<T> {
    protected SwipeRefreshLayout swipeRefreshLayout;

    public abstract void onRefresh();

    public void startRefresh() {
        if(swipeRefreshLayout == null) return;
        // Deferred with post so setRefreshing(true) and onRefresh run after the current UI pass; a
        // manual swipe sets the spinner itself and then calls onRefresh.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    public void stopRefresh(){
        if( swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void initSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The qualified call is needed because a plain onRefresh() here would call this
                // listener method itself and recurse.
                BaseListFragment.this.onRefresh();
            }
        });
    }
}
