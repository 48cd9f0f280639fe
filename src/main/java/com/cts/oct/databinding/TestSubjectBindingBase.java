/*
 * Base for a binding that exposes a LinearLayout root and two text views as public fields. It also
 * holds a TestSubjectBean and a click listener for subclasses, but unlike the other bases it
 * declares no setters for them.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.model.bean.TestSubjectBean;

public abstract class TestSubjectBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    protected TestSubjectBean bean;
    protected View.OnClickListener clickListener;
    protected TestSubjectBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull LinearLayout rootLayout
        , @NonNull TextView titleText
        , @NonNull TextView contentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentText = contentText;
    }
}
