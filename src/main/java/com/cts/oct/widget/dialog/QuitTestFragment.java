/*
 * A yes/no dialog before leaving a test. newInstance keeps only the callback. The data-bound
 * layout sends every button tap to one handler, which always dismisses and calls onQuit only for
 * confirm_btn.
 */
package com.cts.oct.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.cts.oct.R;
import com.cts.oct.databinding.BaseReminderBinding;

/**
 * Asks whether to quit the test. Confirm closes the dialog and runs the callback; cancel only
 * closes it.
 */
public class QuitTestFragment extends DialogFragment {
    /**
     * Set only through newInstance and not saved in the arguments; null means confirm just closes.
     */
    private QuitListener listener;

    public interface QuitListener {
        void onQuit();
    }

    public static QuitTestFragment newInstance(QuitListener listener) {
        QuitTestFragment fragment = new QuitTestFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseReminderBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_quit_test, container, false);
        // Dismisses before deciding, so every button closes the dialog; only the confirm_btn id
        // reaches onQuit.
        binding.setClickListener(v -> {
            dismiss();
            if (v.getId() == R.id.confirm_btn && listener != null) {
                listener.onQuit();
            }
        });
        return binding.getRoot();
    }
}
