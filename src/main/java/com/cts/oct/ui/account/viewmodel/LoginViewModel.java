/*
 * Logs in with the bound email and password. The request runs on the RxUtils schedulers and is
 * unwrapped by handleResponse, and a present LoginInfoBean is saved to UserPrefs before
 * loginSuccess fires. Loading state and errors go through CommonSubscriber.
 */
package com.cts.oct.ui.account.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.cts.oct.base.BaseViewModel;
import com.cts.oct.base.SingleLiveEvent;
import com.cts.oct.model.DataManager;
import com.cts.oct.model.bean.LoginInfoBean;
import com.cts.oct.network.CommonSubscriber;
import com.cts.oct.util.RequestBodyUtils;
import com.cts.oct.util.RxUtils;
import com.cts.oct.util.UserPrefs;

import io.reactivex.Flowable;

import com.cts.oct.model.http.response.ApiResult;

import okhttp3.RequestBody;

public class LoginViewModel extends BaseViewModel {
    public final ObservableField<String> email = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();
    public final SingleLiveEvent<Boolean> loginSuccess;


    public LoginViewModel(Application application) {
        super(application);
        loginSuccess = new SingleLiveEvent<Boolean>();


    }

    public SingleLiveEvent<Boolean> getLoginSuccess() {
        return loginSuccess;
    }

    public void login() {


        // Both fields are read when login is called; nothing here checks them for emptiness.
        RequestBody body = RequestBodyUtils.createJsonRequestBody("{ \"useremail\": \"%s\", \"loginpwd\": \"%s\" }", email.get(), password.get());

        Flowable upstream =
                DataManager.service.login(body)
                        .compose(RxUtils.applySchedulers())
                        .compose(RxUtils.handleResponse());


        CommonSubscriber<ApiResult<LoginInfoBean>> subscriber = new CommonSubscriber<ApiResult<LoginInfoBean>>(loadingState) {
            @Override
            public void onNext(ApiResult<LoginInfoBean> resp) {
                // A result with no payload leaves the stored login and loginSuccess untouched, so
                // the screen gets no event. Saving before signalling lets observers read the new
                // login info right away.
                if(resp.isPresent()){
                    UserPrefs.saveLoginInfo(resp.get());
                    loginSuccess.setValue(true);
                }
            }
        };
        upstream.subscribeWith(subscriber);
        addDisposable(subscriber);
    }
}
