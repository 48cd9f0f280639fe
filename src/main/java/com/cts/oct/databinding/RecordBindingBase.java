package com.cts.oct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the record screen binding. It exposes the views that the implementation wires to one
 * click listener.
 */
public abstract class RecordBindingBase extends ViewDataBinding {

    public final ImageView closeIv;
    public final TextView startTv;
    public final TextView nextTv;
    public final TextView againTv;
    public final ImageView recordIv;
    public final ProgressBar progress;
    public final TextView progressBar;
    protected View.OnClickListener clickListener;

    /**
     * Views arrive in the order the implementation reads them from its slot array. dividerTopV is
     * taken but not kept in a field.
     */
    protected RecordBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView closeIv
            , ImageView dividerTopV
            , TextView startTv
            , TextView stopTv
            , TextView timeTv
            , ImageView micIv
            , ProgressBar recordPb
            , TextView recordingTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeIv = closeIv;
        this.startTv = startTv;
        this.nextTv = stopTv;
        this.againTv = timeTv;
        this.recordIv = micIv;
        this.progress = recordPb;
        this.progressBar = recordingTv;
    }

    /**
     * Implementations mark the listener dirty and request a rebind.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
