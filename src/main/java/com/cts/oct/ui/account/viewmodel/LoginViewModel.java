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

import f.a.e_2;

import g.a.b;

import j.e0;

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


        e0 body = RequestBodyUtils.createJsonRequestBody("{ \"useremail\": \"%s\", \"loginpwd\": \"%s\" }", email.get(), password.get());

        e_2 upstream =
                DataManager.service.login(body)
                        .a(RxUtils.applySchedulers())
                        .a(RxUtils.handleResponse());


        CommonSubscriber<b<LoginInfoBean>> subscriber = new CommonSubscriber<b<LoginInfoBean>>(loadingState) {
            @Override
            public void b(b<LoginInfoBean> resp) {
                if(resp.c()){
                    UserPrefs.saveLoginInfo(resp.a());
                    loginSuccess.setValue(true);
                }
            }
        };
        upstream.c(subscriber);
        addDisposable(subscriber);
    }
}
