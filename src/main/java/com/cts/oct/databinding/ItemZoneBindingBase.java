/*
 * Abstract base for the zone row; its constructor forwards the component, root and local field
 * count to ViewDataBinding.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base with no variables and no view fields.
 */
public abstract class ItemZoneBindingBase extends ViewDataBinding {
  protected ItemZoneBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
