/*
 * Abstract binding for a text item that exposes startText and holds a click listener field,
 * leaving setClickListener to subclasses.
 */
package com.cts.oct.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {

    /**
     * Protected for subclasses; nothing in this class reads it.
     */
    protected android.view.View.OnClickListener mClickListener;
    public final android.widget.TextView startText;

    /**
     * Only startText is stored as a field. It is the fourth view argument.
     */
    protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView emptyContentText, android.widget.ImageView emptyImage,
        android.widget.TextView emptyTipText, android.widget.TextView startText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startText = startText;
    }
    /**
     * Declared without a body; each subclass decides how the listener is stored and applied.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
}
