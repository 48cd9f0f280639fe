/*
 * Abstract binding for a progress screen. It holds the views found by the subclass constructor and
 * the current click listener, while the subclass decides when and where that listener is applied.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cts.oct.widget.CircleProgressView;

/**
 * Base for layouts with a CircleProgressView, a list, a title and an image. Subclasses own the
 * dirty flags and choose which views get the click listener.
 */
public abstract class CircleProgressBinding extends ViewDataBinding {
    /**
     * The subclass setter writes this field and executeBindings reads it, so it holds the latest
     * listener even before a rebind has run.
     */
    protected View.OnClickListener mClickListener;

    public final CircleProgressView circleProgress;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final ImageView imageView;

    /**
     * p is passed to ViewDataBinding as the count of locally observed fields.
     */
    protected CircleProgressBinding(Object bindingComponent, View root, int p, CircleProgressView circleProgress, RecyclerView recyclerView, TextView titleView, TextView subtitleView, ImageView imageView) {
        super(bindingComponent, root, p);

        this.circleProgress = circleProgress;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.imageView = imageView;
    }

    /**
     * Implementations store the listener and schedule a rebind. Views receive it on the next
     * executeBindings pass, not at once.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
