/*
 * A confirmation dialog for enrolling. newInstance builds the fragment and keeps only the
 * callback. onCreateView inflates the dialog_exam_reminder layout and gives it a single click
 * handler that every button shares. That handler tells confirm apart from the other buttons by
 * view id.
 */
package com.cts.oct.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.cts.oct.R;
import com.cts.oct.databinding.ButtonBindingBase;
import com.cts.oct.model.bean.EnrolmentInformationBean;
import com.cts.oct.model.bean.IndustryBean;

/**
 * Reminder shown before enrolling in a level when this level or a higher one is already passed.
 * Confirm closes the dialog and runs the callback, which enrols; close only closes it.
 */
public class EnrolmentReminderFragment extends DialogFragment {
    /**
     * Set only by newInstance and never put into the arguments; when it is null, confirm only
     * closes the dialog.
     */
    private ReminderListener listener;

    public interface ReminderListener {
        void onConfirm();
    }

    /**
     * The dialog shows neither bean nor industryBean (null for levels that have no industry choice).
     */
    public static EnrolmentReminderFragment newInstance(EnrolmentInformationBean bean, IndustryBean industryBean, ReminderListener listener) {
        EnrolmentReminderFragment fragment = new EnrolmentReminderFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding's listener variable receives the clicks of all buttons in the layout, so one
        // lambda decides what each tap does.
        ButtonBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.dialog_exam_reminder, container, false);
        binding.setListener(v -> {
            // Every tap dismisses first, so the dialog is already closing when onConfirm runs; any
            // id other than confirm_btn stops there.
            dismiss();
            if (v.getId() == R.id.confirm_btn && listener != null) {
                listener.onConfirm();
            }
        });
        return binding.getRoot();
    }
}
