/*
 * Abstract binding for a layout with a single icon ImageView, holding the click listener that a
 * subclass applies through setClickListener.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonBinding extends ViewDataBinding {
    public final ImageView icon;

    /**
     * The subclass reads this field when it rebinds.
     */
    protected View.OnClickListener mClickListener;

    protected ImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
