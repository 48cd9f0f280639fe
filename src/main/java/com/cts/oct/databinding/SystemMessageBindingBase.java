/*
 * Abstract binding base that exposes the title and content text views of a system message layout
 * and holds a protected SystemMessageBean for subclasses.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.model.bean.SystemMessageBean;

public abstract class SystemMessageBindingBase extends ViewDataBinding {

    public final TextView titleTv;
    public final TextView contentTv;
    protected SystemMessageBean mMessage;

    protected SystemMessageBindingBase(Object bindingComponent, View root, int localFieldCount
            , TextView titleTv
            , TextView contentTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleTv = titleTv;
        this.contentTv = contentTv;
    }
}
