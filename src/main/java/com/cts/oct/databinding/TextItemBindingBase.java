/*
 * Abstract binding base for a text list item. It exposes the name, description, remain, second and
 * action text views and holds the click listener that TextItemBindingImpl attaches to three of
 * them.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBindingBase extends ViewDataBinding {

    public final TextView nameTv;
    public final TextView descTv;
    public final TextView remainTv;
    public final TextView secondTv;
    public final TextView actionTv;
    protected View.OnClickListener clickListener;

    protected TextItemBindingBase(Object bindingComponent, View root, int localFieldCount
            , TextView nameTv
            , TextView descTv
            , ImageView iconIv
            , TextView remainTv
            , TextView secondTv
            , TextView actionTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameTv = nameTv;
        this.descTv = descTv;
        this.remainTv = remainTv;
        this.secondTv = secondTv;
        this.actionTv = actionTv;
    }

    /**
     * In TextItemBindingImpl this only marks bit 0 dirty and requests a rebind. Listeners reach
     * the views later, in executeBindings.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
