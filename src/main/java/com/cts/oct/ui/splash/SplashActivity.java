/*
 * Opens the main screen as soon as it is created, and finishes itself once hidden so that Back
 * from the main screen does not return here.
 */
package com.cts.oct.ui.splash;

import android.os.Bundle;

import com.cts.oct.base.BaseActivity;
import com.cts.oct.ui.main.activity.MainActivity;
import com.cts.oct.util.IntentUtils;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentUtils.startActivity(this, MainActivity.class);
    }

    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }
}
