package com.cts.oct.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * One picture answer in the three-column grid: bound as the two-column one is.
 */
public class ImageButtonBindingImpl2 extends ImageButtonAltBindingImpl {

    public ImageButtonBindingImpl2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
