/*
 * Sends a password-reset request for the bound email address and fires resetSuccess once the
 * response passes RxUtils.handleResponse. Failures reach CommonSubscriber.onError, which clears
 * loadingState and reports them.
 */
package com.cts.oct.ui.account.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.cts.oct.base.BaseViewModel;
import com.cts.oct.base.SingleLiveEvent;
import com.cts.oct.model.DataManager;
import com.cts.oct.model.bean.ResetPwdBean;
import com.cts.oct.network.CommonSubscriber;
import com.cts.oct.util.RequestBodyUtils;
import com.cts.oct.util.RxUtils;

import io.reactivex.Flowable;

import com.cts.oct.model.http.response.ApiResult;

import okhttp3.RequestBody;

public class ForgotPasswordViewModel extends BaseViewModel {

    public final ObservableField<String> email = new ObservableField<String>();
    public final SingleLiveEvent<Boolean> resetSuccess;

    public ForgotPasswordViewModel(Application application) {
        super(application);
        resetSuccess = new SingleLiveEvent<Boolean>();
    }


    public void requestReset() {
        // The email field is read when the request is built, so it must be set before this is
        // called.
        RequestBody body = RequestBodyUtils.createJsonRequestBody("{ \"useremail\": \"%s\"}", email.get());

        Flowable upstream =
                DataManager.service.forgot(body)
                        .compose(RxUtils.applySchedulers())
                        .compose(RxUtils.handleResponse());

        CommonSubscriber<ApiResult<ResetPwdBean>> subscriber = new CommonSubscriber<ApiResult<ResetPwdBean>>(loadingState) {
            @Override
            public void onNext(ApiResult<ResetPwdBean> resp) {
                // Any item that passes handleResponse counts as success; the ResetPwdBean payload
                // is not inspected.
                resetSuccess.setValue(true);
            }
        };
        upstream.subscribeWith(subscriber);
        addDisposable(subscriber);
    }

    public SingleLiveEvent<Boolean> getResetSuccess() {
        return resetSuccess;
    }
}
