/*
 * Base fragment generic over its data-binding class. onCreateView inflates getLayoutId() into
 * binding, makes the fragment the binding's lifecycle owner and creates the loading dialog;
 * onViewCreated then calls initViews, so subclasses can use binding there. Rx subscriptions gather
 * in one CompositeDisposable that is cleared in onDestroyView rather than onDestroy, so they last
 * as long as the view, and subscriptions must be made again when the view is rebuilt. showLoading
 * is valid only between onCreateView and onDestroyView, while progressDialog is non-null.
 */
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

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    public T binding;
    protected Activity activity;
    protected CompositeDisposable compositeDisposable;
    private LoadingDialog progressDialog;

    protected abstract int getLayoutId();
    protected abstract void initViews();

    protected void clearDisposables() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    public void addDisposable(Disposable subscription) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(subscription);
    }

    /**
     * The subscription is stored with the others, so it ends in onDestroyView together with the
     * view.
     */
    protected <U> void subscribeEvent(Class<U> eventType, io.reactivex.functions.Consumer<U> onNext) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(RxBus.getInstance().subscribe(eventType, onNext));
    }

    public String getStringById(int stringId) {
        return getResources().getString(stringId);
    }

    public void showLoading(boolean isShow) {
        if(progressDialog == null){
            throw new NullPointerException("not init");
        }
        // Same rule as in BaseActivity: showing needs a non-finishing host activity and a hidden
        // dialog, while hiding needs only a visible dialog.
        if(!getActivity().isFinishing() && isShow && !progressDialog.isShowing()){
            progressDialog.show();
        }else if(!isShow && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The context is cast to Activity; attaching to a context that is not an Activity throws
        // ClassCastException.
        this.activity = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, getLayoutId(), container,false);
        binding.setLifecycleOwner(this);
        progressDialog = new LoadingDialog(this.activity);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
        // Runs after binding is assigned and again each time the view is recreated, for example on
        // return from the back stack.
        initViews();
    }
}
