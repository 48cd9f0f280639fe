/*
 * Abstract binding base that only adds a protected Integer field, mIconRes, for subclasses to use.
 */
package com.cts.oct.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseValueBinding extends ViewDataBinding {
    protected Integer mIconRes;

    protected BaseValueBinding(Object bindingComponent, View root, int p) {
        super(bindingComponent, root, p);

    }
}
