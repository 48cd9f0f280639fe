/*
 * Abstract binding for an order list item that exposes its icon and name views and holds a click
 * listener and an OrderBean, which subclasses set through setClickListener and setOrder.
 */
package com.cts.oct.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OrderItemBinding extends ViewDataBinding {

    protected android.view.View.OnClickListener mClickListener;
    protected com.cts.oct.model.bean.OrderListBean.OrderBean mOrder;
    public final android.widget.ImageView orderIconView;
    public final android.widget.TextView orderNameView;

    /**
     * iconView is stored as orderIconView and nameView as orderNameView.
     */
    protected OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView iconView, android.widget.TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderIconView = iconView;
        this.orderNameView = nameView;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    public abstract void setOrder(@Nullable com.cts.oct.model.bean.OrderListBean.OrderBean Order);
}
