/*
 * Abstract binding base for the record screen. It exposes typed references to the back, help,
 * next, again and record controls, the progress bar and the recording text. It also holds the
 * shared click listener that RecordBindingImpl sets through setClickListener and reads in
 * executeBindings.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RecordBindingBase extends ViewDataBinding {

    public final ImageView backIv;
    public final TextView helpTv;
    public final TextView nextTv;
    public final TextView againTv;
    public final ImageView recordIv;
    public final ProgressBar progress;
    public final TextView recordingTv;
    protected View.OnClickListener clickListener;

    protected RecordBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView backIv
            , ImageView dividerTopV
            , TextView helpTv
            , TextView nextTv
            , TextView againTv
            , ImageView recordIv
            , ProgressBar recordPb
            , TextView recordingTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backIv = backIv;
        this.helpTv = helpTv;
        this.nextTv = nextTv;
        this.againTv = againTv;
        this.recordIv = recordIv;
        // The progress bar arrives as recordPb and is exposed under the name progress.
        this.progress = recordPb;
        this.recordingTv = recordingTv;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
