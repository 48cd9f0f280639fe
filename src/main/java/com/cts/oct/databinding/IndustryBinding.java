package com.cts.oct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.model.bean.IndustryBean;

/**
 * Base for an industry item layout, holding its four views and the industry and click listener
 * variables.
 */
public abstract class IndustryBinding extends ViewDataBinding  {


    // variables
    protected View.OnClickListener mClickListener;
    protected IndustryBean mIndustry;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView status;

    /**
     * Parameter order must match the subclass's call.
     */
    protected IndustryBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView description
        , @NonNull TextView name
        , @NonNull ImageView icon
        , @NonNull TextView status
        ) {
        super(bindingComponent, root, localFieldCount);
        this.description = description;
        this.name = name;
        this.icon = icon;
        this.status = status;
    }

}
