/*
 * Shows one test level's details. newInstance parcels the level bean into the arguments and keeps
 * the listener in a field. onCreateView fills the text views from the bean and picks between the
 * start and enrol buttons. A shared click handler dismisses the dialog and then sends the button's
 * id to start or onEnroll.
 */
package com.cts.oct.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.cts.oct.R;
import com.cts.oct.databinding.ResultBinding;
import com.cts.oct.model.bean.EnrolmentInformationBean;
import com.cts.oct.util.TimeUtils;

/**
 * Details of one test level. A level that is enrolled but not started offers start and shows the
 * time left; any other level offers enrol. Each button closes the dialog before the listener is
 * told.
 */
public class TestDetailFragment extends DialogFragment {
    private TestDetailListener listener;

    public interface TestDetailListener {
        void start();

        void onEnroll();
    }

    public static TestDetailFragment newInstance(EnrolmentInformationBean bean, TestDetailListener listener) {
        TestDetailFragment fragment = new TestDetailFragment();
        Bundle args = new Bundle();
        // Stored under "item", which onCreateView reads back with getParcelable.
        args.putParcelable("item", bean);
        fragment.setArguments(args);
        // The listener is held in a field only, not in the arguments.
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ResultBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_test_detail, container, false);
        EnrolmentInformationBean bean = getArguments().getParcelable("item");
        binding.levelText.setText(bean.getName());
        binding.groupText.setText(bean.getGroup());
        // The vocabularies string resource is used as a format pattern, with the count filled in.
        binding.vocabulariesText.setText(String.format(getString(R.string.vocabularies), bean.getNo_of_basic_vocabularies()));
        binding.descText.setText(bean.getDescription());
        // The number of times from the bean is shown as minutes, and the number of questions on
        // the next line as questions.
        binding.minuteText.setText(bean.getNo_of_times() + " minutes");
        binding.questionText.setText(bean.getNo_of_questions() + " questions");
        // Exactly one of enrollButton and startButton is visible; enrolledLayout appears only
        // along with start.
        if (bean.isIs_enrolled_but_not_started()) {
            binding.enrolledLayout.setVisibility(View.VISIBLE);
            // The time left comes from TimeUtils.formatCountdown applied to the bean's expiration
            // with a days/hours/minutes pattern. It is appended directly after the time_remaining
            // label.
            binding.timeRemainingText.setText(getString(R.string.time_remaining) + TimeUtils.formatCountdown(bean.getTime_expiration(), "%dDays %dHours %dMinutes"));
            binding.enrollButton.setVisibility(View.GONE);
            binding.startButton.setVisibility(View.VISIBLE);
        } else {
            binding.enrolledLayout.setVisibility(View.GONE);
            // The cut-off is 6. Level 6 shows enroll_now and level 7 shows select_a_test; both
            // call onEnroll when tapped.
            binding.enrollButton.setText(bean.getLevel() <= 6 ? getString(R.string.enroll_now) : getString(R.string.select_a_test));
            binding.enrollButton.setVisibility(View.VISIBLE);
            binding.startButton.setVisibility(View.GONE);
        }
        binding.setClickListener(v -> {
            // Dismissing comes first, so with a null listener every button simply closes the
            // dialog.
            dismiss();
            if (listener == null) {
                return;
            }
            // Any id other than enroll_btn or start_btn, such as a close button, only dismisses.
            switch (v.getId()) {
                case R.id.enroll_btn:
                    listener.onEnroll();
                    break;
                case R.id.start_btn:
                    listener.start();
                    break;
            }
        });
        return binding.getRoot();
    }
}
