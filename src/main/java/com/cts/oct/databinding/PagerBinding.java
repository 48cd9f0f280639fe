/*
 * Abstract base binding for a paged screen with a back image, a background image, a title, a
 * divider and a ViewPager, plus a click listener variable whose setter a subclass must implement.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerBinding extends ViewDataBinding  {


    // variables
    protected View.OnClickListener mClickListener;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameter order must match the subclass's call. flagStageText is not kept as a field.
     */
    protected PagerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView back
        , @NonNull ImageView bgImage
        , @NonNull TextView flagStageText
        , @NonNull TextView titleText
        , @NonNull View line
        , @NonNull ViewPager viewPager
        ) {
        // localFieldCount is forwarded unchanged as the number of observer slots.
        super(bindingComponent, root, localFieldCount);
        this.backImage = back;
        this.bgImage = bgImage;
        this.titleText = titleText;
        // The divider arrives under the parameter name line and is typed only as View.
        this.divider = line;
        this.viewPager = viewPager;
    }
    /**
     * The concrete subclass decides how the listener is stored and when the views receive it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

}
