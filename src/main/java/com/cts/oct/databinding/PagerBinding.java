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
    public final ImageView backImage;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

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
        this.backImage = back;
        this.shareImage = share;
        this.titleText = tvTitle;
        this.divider = line;
        this.viewPager = viewPager;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

}
