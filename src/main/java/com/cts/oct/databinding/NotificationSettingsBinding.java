/*
 * Abstract base for the settings layout; it stores only the click listener for its subclass to
 * apply.
 */
package com.cts.oct.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the settings screen. It keeps no views, only the click listener.
 */
public abstract class NotificationSettingsBinding extends ViewDataBinding {

    /**
     * Null until the subclass's setter assigns it.
     */
    protected View.OnClickListener mClickListener;

    protected NotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
