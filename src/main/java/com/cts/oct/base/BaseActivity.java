/*
 * Base activity whose onCreate locks portrait orientation, creates the loading dialog, registers
 * with OCTApplication and applies the status-bar style. Rx subscriptions, added directly or made
 * through RxBus event subscriptions, collect in one lazily created CompositeDisposable. onDestroy
 * clears it, unregisters from the application and drops the dialog. showLoading works only between
 * super.onCreate and onDestroy, the span in which progressDialog is non-null.
 */
package com.cts.oct.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.ColorRes;

import com.cts.oct.R;
import com.cts.oct.app.OCTApplication;
import com.cts.oct.util.RxBus;
import com.cts.oct.widget.dialog.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
    protected io.reactivex.disposables.CompositeDisposable compositeDisposable;
    protected LoadingDialog progressDialog;

    public void addDisposable(Disposable subscription) {
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        compositeDisposable.add(subscription);
    }

    /**
     * The RxBus subscription is kept in the shared container, so it ends when onDestroy clears it.
     */
    protected <U> void subscribeEvent(Class<U> eventType, io.reactivex.functions.Consumer<U> onNext) {
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        compositeDisposable.add(RxBus.getInstance().subscribe(eventType, onNext));
    }

    protected void showLoading(boolean isShow) {
        if(progressDialog == null){
            throw new NullPointerException("not init");
        }
        // Showing needs a non-finishing activity and a hidden dialog; hiding skips the finishing
        // check, so a visible dialog can still be dismissed while the activity closes.
        if(!isFinishing() && isShow && !progressDialog.isShowing()){
            progressDialog.show();
        }else if(!isShow && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    public int getColorCompat(@ColorRes int color) {
        return androidx.core.content.ContextCompat.getColor(this, color);
    }

    public String getStringById(int stringId) {
        return getResources().getString(stringId);
    }


    protected void initImmersionBar() {
        ImmersionBar instance = ImmersionBar.with(this);
        instance.statusBarColor(R.color.colorPrimary);
        instance.statusBarDarkFont(true);
        instance.fitsSystemWindows(true);
        instance.init();
    }

    protected void clearDisposables() {
        if (compositeDisposable != null) {
            // clear() disposes every held subscription but leaves the container usable for later
            // additions.
            compositeDisposable.clear();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        progressDialog = new LoadingDialog(this);
        OCTApplication.getInstance().addActivity(this);
        initImmersionBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OCTApplication.getInstance().removeActivity(this);
        clearDisposables();
        if (progressDialog != null) {
            progressDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A visible dialog is dismissed when the activity pauses, so a screen still loading after
        // resume must call showLoading(true) again.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
