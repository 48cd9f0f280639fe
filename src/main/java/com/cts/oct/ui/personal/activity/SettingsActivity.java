/*
 * Shows the settings screen from the activity_settings layout and handles clicks on it, where only
 * the back button reacts, by closing the screen.
 */
package com.cts.oct.ui.personal.activity;

import android.view.View;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.NotificationSettingsBinding;

public class SettingsActivity extends BaseBindingActivity<NotificationSettingsBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initViews() {
        binding.setClickListener(this::onClick);
    }

    /**
     * Any other clicked id falls through with no effect.
     */
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_iv) {
            finish();
        }
    }
}
