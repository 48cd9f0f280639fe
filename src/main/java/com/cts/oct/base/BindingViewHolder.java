package com.cts.oct.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.d0 {
    private final ViewDataBinding binding;
    public BindingViewHolder(ViewDataBinding binding){
        super(binding.c());
        this.binding = binding;
    }

    public void bind(Object obj, View.OnClickListener listener){
        // Both ids are fixed, so every item layout used with this holder must declare both
        // variables.
        binding.a(14, obj); // BR variable ids
        binding.a(46, listener);
        binding.b();
    }
}
