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
    protected View.OnClickListener clickListener;
    protected IndustryBean industry;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView statusText;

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
        this.nameText = description;
        this.descriptionText = name;
        this.iconImage = icon;
        this.statusText = status;
    }

}
