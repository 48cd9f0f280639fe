/*
 * Abstract base for history bindings that holds the bound history bean for subclasses to read when
 * they bind it.
 */
package com.cts.oct.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.model.bean.HistoryReportBean;

public abstract class HistoryBindingBase extends ViewDataBinding {

    protected HistoryReportBean.HistoryBean history;

    protected HistoryBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
