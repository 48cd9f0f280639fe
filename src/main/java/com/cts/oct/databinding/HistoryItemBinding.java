/*
 * Shows the group label of one HistoryReportBean.HistoryBean in a list row's text view. setHistory
 * registers the bean as watched local field 0 before storing it. Because of that registration, a
 * later whole-object notice from the bean comes back through onFieldChange and sets bit 0x1 again.
 * executeBindings takes and clears the bits under the lock and, on 0x1 or 0x2, writes
 * getLevel_group() into the text. A null bean writes null text.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cts.oct.BR;
import com.cts.oct.model.bean.HistoryReportBean;

/**
 * Group header row of the history list: its one text shows history.getLevel_group(). Dirty bits:
 * 0x1 means history changed, 0x2 a full rebind.
 */
public class HistoryItemBinding extends HistoryBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are looked up by id. The root is slot 0 and the group text slot 1.
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private long mDirtyFlags = -1L;

    public HistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root at 0 and the text at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local observable field, id 0, which is the history item.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            // The bean arrives under the bean variable id; any other id is refused with false.
            setHistory((HistoryReportBean.HistoryBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHistory(HistoryReportBean.HistoryBean History) {
        // The registration moves the watch off the old bean, so a replaced bean no longer marks
        // this row; passing null drops the watch.
        updateRegistration(0, History);
        this.history = History;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHistory((HistoryReportBean.HistoryBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHistory(HistoryReportBean.HistoryBean History, int fieldId) {
        // Only BR._all marks the row; a notice for a single property returns false and leaves the
        // text unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryReportBean.HistoryBean history = this.history;
        String historyLevelGroup = null;

        // 0x3 covers a new or changed bean (0x1) and a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (history != null) {
                historyLevelGroup = history.getLevel_group();
            }
            // The text is written on every matching pass, even when the label is the same as
            // before.
            TextViewBindingAdapter.setText(this.mboundView1, historyLevelGroup);
        }
    }
}
