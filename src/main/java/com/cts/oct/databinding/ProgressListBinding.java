/*
 * Abstract binding base that keeps public handles to a question page's progress circle, image,
 * option list and title, so subclasses and callers reach those views directly instead of looking
 * them up.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cts.oct.widget.CircleProgressView;

/**
 * Base for a question page with a CircleProgressView, a title and a list of options.
 */
public abstract class ProgressListBinding extends ViewDataBinding {
    public final CircleProgressView circleProgress;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    protected ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView answerView, TextView titleView, CircleProgressView circleProgress, RelativeLayout layout, RecyclerView recyclerView, ImageView imageView) {
        // The superclass call must come first; it records the root view and how many observable
        // slots subclasses may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.circleProgress = circleProgress;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
