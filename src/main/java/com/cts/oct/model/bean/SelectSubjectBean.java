/*
 * The option text is fixed at construction; setChecked stores the flag and notifies BR.checked so
 * views bound to isChecked refresh.
 */
package com.cts.oct.model.bean;

import androidx.databinding.BaseObservable;

import com.cts.oct.BR;

/**
 * One selectable option of a question: its text and whether it is checked.
 */
public class SelectSubjectBean extends BaseObservable {

    private String content;
    /**
     * Starts false until setChecked is called.
     */
    private boolean checked;

    public SelectSubjectBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(BR.checked);
    }
}
