/*
 * Abstract base for a layout with a search field over a list. It holds the ClearEditText and
 * RecyclerView passed in by a subclass constructor, plus the click listener that the subclass's
 * setClickListener writes and its executeBindings reads.
 */
package com.cts.oct.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cts.oct.widget.ClearEditText;

/**
 * Base for a search box above a list. mClickListener stays null until a subclass's
 * setClickListener assigns it.
 */
public abstract class SearchBaseBinding extends ViewDataBinding {

    protected View.OnClickListener mClickListener;

    public final ClearEditText clearEditText;

    public final RecyclerView recyclerView;

    protected SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ClearEditText clearEditText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearEditText = clearEditText;
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations store the listener in mClickListener and schedule a rebind.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
