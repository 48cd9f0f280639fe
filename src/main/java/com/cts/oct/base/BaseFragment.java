package com.cts.oct.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.cts.oct.util.RxBus;
import com.cts.oct.widget.dialog.LoadingDialog;

import f.a.s.a;
import f.a.s.b;

/**
 * Fragment base. It inflates the binding from getLayoutId and creates its loading dialog per view,
 * in onCreateView.
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    public T binding;
    protected Activity activity;
    protected a compositeDisposable;
    private LoadingDialog progressDialog;

    protected abstract int getLayoutId();
    protected abstract void initViews();

    protected void clearDisposables() {
        if (compositeDisposable != null) {
            compositeDisposable.a();
        }
    }

    public void addDisposable(b subscription) {
        if (compositeDisposable == null) {
            compositeDisposable = new a();
        }
        compositeDisposable.c(subscription);
    }

    protected <U> void subscribeEvent(Class<U> eventType, f.a.u.d_2<U> onNext) {
        if (compositeDisposable == null) {
            compositeDisposable = new a();
        }
        compositeDisposable.c(RxBus.getInstance().subscribe(eventType, onNext));
    }

    public String getStringById(int stringId) {
        return getResources().getString(stringId);
    }

    public void showLoading(boolean isShow) {
        if(progressDialog == null){
            throw new NullPointerException("not init");
        }
        // getActivity() is dereferenced, so this may be called only while the fragment is
        // attached.
        if(!getActivity().isFinishing() && isShow && !progressDialog.isShowing()){
            progressDialog.show();
        }else if(!isShow && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The host context is cast to Activity. It is stored before super.onAttach runs.
        this.activity = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.g_2.a(inflater, getLayoutId(), container,false);
        binding.a(this);
        // Relies on activity having been set in onAttach, which precedes onCreateView.
        progressDialog = new LoadingDialog(this.activity);
        return binding.c();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subscriptions are cleared with the view, so they follow the view's lifetime rather than
        // the fragment's.
        clearDisposables();
        if (progressDialog != null) {
            progressDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs after onCreateView, so binding and progressDialog are already set.
        initViews();
    }
}
