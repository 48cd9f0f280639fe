package com.cts.oct.ui.account.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.cts.oct.base.BaseViewModel;
import com.cts.oct.base.SingleLiveEvent;
import com.cts.oct.model.DataManager;
import com.cts.oct.model.bean.LoginInfoBean;
import com.cts.oct.model.http.response.HttpResponse;
import com.cts.oct.network.CommonSubscriber;
import com.cts.oct.util.RequestBodyUtils;
import com.cts.oct.util.RxUtils;
import com.cts.oct.util.UserPrefs;

import f.a.e_2;

import g.a.b;

import j.e0;

public class SocialLoginViewModel extends BaseViewModel {

    public final SingleLiveEvent<Boolean> loginSuccess;
    public final SingleLiveEvent<Boolean> accountNotRegistered;

    public SocialLoginViewModel(Application application) {
        super(application);
        new ObservableField<>();
        loginSuccess = new SingleLiveEvent<>();
        accountNotRegistered = new SingleLiveEvent<>();

    }

    public void socialLogin(String socialMedia, String uid, String email){
        e0 body = RequestBodyUtils.createJsonRequestBody("{ \"social_media\": \"%s\", \"uid\": \"%s\",\"useremail\": \"%s\" }", socialMedia,uid,email);
        e_2 upstream =
                DataManager.service.thirdLogin(body)
                        .a(RxUtils.applySchedulers())
                        .a(RxUtils.handleResponse());

        CommonSubscriber<b<LoginInfoBean>> subscriber = new CommonSubscriber<b<LoginInfoBean>>(loadingState){
            @Override
            public void handleHttpStatus(int code) {
                if (code == 404){
                    accountNotRegistered.setValue(true);
                }
            }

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

    public void socialRegister(String socialMedia, String uid, String email, String firstName, String lastName){
        e0 body = RequestBodyUtils.createJsonRequestBody("{ \"social_media\": \"%s\", \"uid\": \"%s\",\"useremail\": \"%s\", \"firstName\": \"%s\",\"lastName\": \"%s\"}",
                socialMedia,uid,email, firstName,lastName);

        e_2 upstream =
                DataManager.service.thirdRegister(body)
                        .a(RxUtils.applySchedulers());

        CommonSubscriber<HttpResponse> subscriber = new CommonSubscriber<HttpResponse>(loadingState){

            @Override
            public void b(HttpResponse resp) {
                socialLogin( socialMedia, uid, email);
            }
        };
        upstream.c(subscriber);
        addDisposable(subscriber);
    }

    public SingleLiveEvent<Boolean> getLoginSuccess() {
        return loginSuccess;
    }
    public SingleLiveEvent<Boolean> getAccountNotRegistered() {
        return accountNotRegistered;
    }
}
