/*
 * Activity base for pull-to-refresh lists. initSwipeRefresh must be given the layout's
 * SwipeRefreshLayout before startRefresh or stopRefresh do anything, and both a user swipe and
 * startRefresh end in the subclass's onRefresh.
 */
package com.cts.oct.base;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class BaseListActivity<T extends ViewDataBinding> extends BaseBindingActivity<T> {
    protected SwipeRefreshLayout swipeRefreshLayout;

    public void initSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        this.swipeRefreshLayout.setOnRefreshListener(()->onRefresh());
    }

    public abstract void onRefresh();

    public void startRefresh() {
        if(swipeRefreshLayout == null) return;
        // Posting defers the spinner and onRefresh to the view's message queue, so they run after
        // the current pass, for example after onCreate returns.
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
}
