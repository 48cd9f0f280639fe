/*
 * Abstract base for one answer option row. It holds the SelectSubjectBean that a subclass's
 * setSubject stores and its binding pass reads.
 */
package com.cts.oct.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.model.bean.SelectSubjectBean;

/**
 * Base for one answer option row; the root is the option's radio button.
 */
public abstract class SubjectSelectBinding extends ViewDataBinding {
    protected SelectSubjectBean mSubject;

    protected SubjectSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the bean in mSubject and schedule a rebind.
     */
    public abstract void setSubject(SelectSubjectBean subject);
}
