/*
 * Abstract base binding for one industry entry: it holds title, description and enrolment text
 * views, a status image, and two layout variables, a click listener and an IndustryBean.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.model.bean.IndustryBean;

public abstract class IndustryBinding extends ViewDataBinding  {


    // variables
    protected View.OnClickListener clickListener;
    /**
     * Storage for the bean variable; nothing in this class assigns or reads it, so any binding
     * logic belongs to a subclass.
     */
    protected IndustryBean industry;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView enrollText;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView titleText;

    /**
     * A subclass passes the four views in this order; localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected IndustryBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView descText
        , @NonNull TextView enrollText
        , @NonNull ImageView statusImage
        , @NonNull TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.descText = descText;
        this.enrollText = enrollText;
        this.statusImage = statusImage;
        this.titleText = titleText;
    }

}
