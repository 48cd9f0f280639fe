package com.cts.oct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Base for the pager screen layout. It holds the header views and the ViewPager, with a click
 * listener as its only variable.
 */
public abstract class PagerBinding extends ViewDataBinding  {


    // variables
    protected View.OnClickListener mClickListener;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView share;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View line;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameter order must match the subclass's call. The title view is not kept as a field.
     */
    protected PagerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView back
        , @NonNull ImageView share
        , @NonNull TextView title
        , @NonNull TextView tvTitle
        , @NonNull View line
        , @NonNull ViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.share = share;
        this.tvTitle = tvTitle;
        this.line = line;
        this.viewPager = viewPager;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

}
