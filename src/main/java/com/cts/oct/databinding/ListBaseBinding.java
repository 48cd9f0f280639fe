/*
 * Abstract base that holds a RecyclerView handed in by a subclass constructor and leaves applying
 * the click listener to that subclass.
 */
package com.cts.oct.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a screen with one list and a back icon. mClickListener stays null until a subclass's
 * setClickListener assigns it.
 */
public abstract class ListBaseBinding extends ViewDataBinding {

    /**
     * Read by the subclass when it attaches click handlers.
     */
    protected View.OnClickListener mClickListener;

    /**
     * Assigned once in the constructor.
     */
    public final RecyclerView recyclerView;

    protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
