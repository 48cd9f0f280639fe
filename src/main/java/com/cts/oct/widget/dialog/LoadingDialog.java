/*
 * A plain dialog whose whole content is one ProgressBar, set in the constructor; it keeps no other
 * state.
 */
package com.cts.oct.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * Dialog showing a spinning progress bar while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity) {
        super(activity);
        setContentView(new ProgressBar(activity));
    }
}
