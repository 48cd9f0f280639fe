/*
 * Abstract binding exposing two text views of an order row and holding an OrderBean for
 * subclasses; no setter for it is declared here.
 */
package com.cts.oct.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OrderTextBinding extends ViewDataBinding {

    protected com.cts.oct.model.bean.OrderListBean.OrderBean mOrder;
    public final android.widget.TextView orderNumberView;
    public final android.widget.TextView orderTestIdView;

    /**
     * The first text view becomes orderNumberView and the second orderTestIdView, so the argument
     * order matters.
     */
    protected OrderTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView firstTextView, android.widget.TextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderNumberView = firstTextView;
        this.orderTestIdView = secondTextView;
    }
}
