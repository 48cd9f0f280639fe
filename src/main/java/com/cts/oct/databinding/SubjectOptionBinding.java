/*
 * Binds a single RadioButton, the layout root, to a SelectSubjectBean: its checked state and its
 * trimmed content text. The bean is observed in slot 0, so a property change on it marks one dirty
 * bit and schedules a rebind. setSubject marks the bit that stands for the whole bean.
 * executeBindings then re-applies only the outputs whose bits are set.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;
import com.cts.oct.model.bean.SelectSubjectBean;

public class SubjectOptionBinding extends SubjectSelectBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; the only slot is the root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RadioButton mboundView0;

    public SubjectOptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SubjectOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                );
        this.mboundView0 = (RadioButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setSubject((SelectSubjectBean) variable);
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

    public void setSubject(@Nullable SelectSubjectBean subject) {
        // Registering first moves observation from any previous bean to the new one, or drops it
        // when subject is null.
        updateRegistration(0, subject);
        this.mSubject = subject;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubject((SelectSubjectBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubject(SelectSubjectBean Subject, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole bean changed and uses the same bit as setSubject. The
            // checked and content properties each get their own bit, so only the matching output
            // is refreshed.
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.checked: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.content: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Other property ids are ignored, and no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean subjectChecked = false;
        SelectSubjectBean subject = mSubject;
        java.lang.String subjectContentTrim = null;
        java.lang.String subjectContent = null;

        // 0xf matches any bit at all, and the inner masks then choose the outputs. 0xb covers the
        // bean, its checked state or full invalidation, and 0xd covers the bean, its content or
        // full invalidation.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xbL) != 0) {
                    if (subject != null) {
                        // read subject.checked
                        subjectChecked = subject.isChecked();
                    }
                }
                // Example: a content change sets 0x4, which matches 0xd but not 0xb, so only the
                // text is re-read and reset.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (subject != null) {
                        // read subject.content
                        subjectContent = subject.getContent();
                    }


                    // trim strips surrounding whitespace, so content "  Math " shows as "Math". A
                    // null bean or null content leaves the text null.
                    if (subjectContent != null) {
                        // read subject.content.trim()
                        subjectContentTrim = subjectContent.trim();
                    }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With a null bean the button is set unchecked, because subjectChecked keeps its false
            // default.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView0, subjectChecked);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, subjectContentTrim);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subject
        flag 1 (0x2L): subject.checked
        flag 2 (0x4L): subject.content
        flag 3 (0x8L): null
    flag mapping end*/
}
