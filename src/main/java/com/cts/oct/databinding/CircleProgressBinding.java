package com.cts.oct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cts.oct.widget.CircleProgressView;

/**
 * Base of fragment_test_subject_one. It has the same views and click listener as
 * CircleProgressBinding2, so it only passes its views on.
 */
public abstract class CircleProgressBinding extends CircleProgressBinding2 {

    protected CircleProgressBinding(Object bindingComponent, View root, int p, CircleProgressView circleProgress, RecyclerView recyclerView, TextView titleView, TextView subtitleView, ImageView imageView) {
        super(bindingComponent, root, p, circleProgress, recyclerView, titleView, subtitleView, imageView);
    }
}
