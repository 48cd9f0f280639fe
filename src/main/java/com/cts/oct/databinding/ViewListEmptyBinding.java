/*
 * Base binding for the empty-list layout; a subclass resolves the text view from the root and
 * hands it to this constructor, which keeps it as emptyTv.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the included empty-list view. The host sets the text of emptyTv.
 */
public abstract class ViewListEmptyBinding extends ViewDataBinding {

    public final TextView emptyTv;

    protected ViewListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyTv = emptyTv;
    }
}
