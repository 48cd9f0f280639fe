/*
 * Abstract binding base for a progress layout that keeps only its container, as the public
 * rootLayout field assigned once in the constructor.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    protected ProgressBinding(Object bindingComponent, View root, int p, ProgressBar progress, LinearLayout container) {
        super(bindingComponent, root, p);

        this.rootLayout = container;
    }
}
