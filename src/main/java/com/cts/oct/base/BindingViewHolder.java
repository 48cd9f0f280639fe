/*
 * ViewHolder that keeps its row's data binding; bind sets the layout's bean and clickListener
 * variables and applies them at once, so the row shows current data before it is drawn.
 */
package com.cts.oct.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cts.oct.BR;

public class BindingViewHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding binding;
    public BindingViewHolder(ViewDataBinding binding){
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Object obj, View.OnClickListener listener){
        binding.setVariable(BR.bean, obj); // BR variable ids
        binding.setVariable(BR.clickListener, listener);
        binding.executePendingBindings();
    }
}
