/*
 * Counts down on a TestFaceFailedActivity: each Long tick rewrites its resume tip with 4 minus the
 * tick highlighted, and tick 4 clears OCTApplication.inForeground and finishes the activity.
 */
package com.cts.oct.ui.test.activity;

import com.cts.oct.R;
import com.cts.oct.app.OCTApplication;
import com.cts.oct.network.CommonSubscriber;
import com.cts.oct.util.SpanUtils;

class FaceFailedCountdownObserver extends CommonSubscriber<Long> {
    final TestFaceFailedActivity activity;

    FaceFailedCountdownObserver(TestFaceFailedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Long tick) {
        // Tick 4 ends the countdown; earlier ticks such as 1 show 4 - 1 = 3 in the tip.
        if (tick == 4) {
            OCTApplication.inForeground = false;
            activity.finish();
        } else {
            activity.binding.resumeTipText.setText(SpanUtils.highlightText(String.format(activity.getStringById(R.string.resuming_test_tip), String.valueOf(4 - tick)),
                    String.valueOf(4 - tick),
                    activity.getColorCompat(R.color.color_F4C50C),
                    16));
        }
    }
}
