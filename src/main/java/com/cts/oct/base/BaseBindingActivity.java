/*
 * Activity base that inflates a data-binding layout in onCreate and then lets the subclass set up
 * its views through the binding.
 */
package com.cts.oct.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBindingActivity<T extends ViewDataBinding> extends BaseActivity {
    public T binding;
    protected abstract int getLayoutId();
    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent onCreate runs first, so the loading dialog exists. initViews runs after
        // binding is set, so it can use binding.
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, getLayoutId());
        // With this activity as lifecycle owner, LiveData used in the layout's expressions is
        // observed while the activity is active.
        binding.setLifecycleOwner(this);
        initViews();
    }
}
