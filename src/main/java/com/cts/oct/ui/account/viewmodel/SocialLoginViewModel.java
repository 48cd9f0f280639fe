/*
 * Handles sign-in and sign-up through a social account identified by provider name, uid and email.
 * socialLogin saves the returned login info and fires loginSuccess, or fires accountNotRegistered
 * when the server answers 404. socialRegister creates the account and, on success, calls
 * socialLogin with the same values so the user ends up signed in.
 */
package com.cts.oct.ui.account.viewmodel;

import android.app.Application;

import com.cts.oct.base.BaseViewModel;
import com.cts.oct.base.SingleLiveEvent;
import com.cts.oct.model.DataManager;
import com.cts.oct.model.bean.LoginInfoBean;
import com.cts.oct.model.http.response.HttpResponse;
import com.cts.oct.network.CommonSubscriber;
import com.cts.oct.util.RequestBodyUtils;
import com.cts.oct.util.RxUtils;
import com.cts.oct.util.ToastUtils;
import com.cts.oct.util.UserPrefs;

import io.reactivex.Flowable;

import com.cts.oct.model.http.response.ApiResult;

import okhttp3.RequestBody;

public class SocialLoginViewModel extends BaseViewModel {

    public final SingleLiveEvent<Boolean> loginSuccess;
    public final SingleLiveEvent<Boolean> accountNotRegistered;

    public SocialLoginViewModel(Application application) {
        super(application);
        loginSuccess = new SingleLiveEvent<>();
        accountNotRegistered = new SingleLiveEvent<>();

    }

    public void socialLogin(String socialMedia, String uid, String email){
        RequestBody body = RequestBodyUtils.createJsonRequestBody("{ \"social_media\": \"%s\", \"uid\": \"%s\",\"useremail\": \"%s\" }", socialMedia,uid,email);
        Flowable upstream =
                DataManager.service.thirdLogin(body)
                        .compose(RxUtils.applySchedulers())
                        .compose(RxUtils.handleResponse());

        CommonSubscriber<ApiResult<LoginInfoBean>> subscriber = new CommonSubscriber<ApiResult<LoginInfoBean>>(loadingState){
            // Replaces the base handler completely, so 401, 404 and 406 no longer clear the user
            // or post RxBus events here, and only 404 has an effect. The error toast in onError
            // still runs after this.
            @Override
            public void handleHttpStatus(int code) {
                if (code == 404){
                    accountNotRegistered.setValue(true);
                }
            }

            @Override
            public void onNext(ApiResult<LoginInfoBean> resp) {

                // A result without a payload produces neither event.
                if(resp.isPresent()){
                    UserPrefs.saveLoginInfo(resp.get());
                    loginSuccess.setValue(true);
                }
            }
        };
        upstream.subscribeWith(subscriber);
        addDisposable(subscriber);
    }

    public void socialRegister(String socialMedia, String uid, String email, String firstName, String lastName){
        RequestBody body = RequestBodyUtils.createJsonRequestBody("{ \"social_media\": \"%s\", \"uid\": \"%s\",\"useremail\": \"%s\", \"firstName\": \"%s\",\"lastName\": \"%s\"}",
                socialMedia,uid,email, firstName,lastName);

        // There is no handleResponse here, so the raw HttpResponse reaches onNext, which checks
        // its success flag.
        Flowable upstream =
                DataManager.service.thirdRegister(body)
                        .compose(RxUtils.applySchedulers());

        CommonSubscriber<HttpResponse> subscriber = new CommonSubscriber<HttpResponse>(loadingState){

            @Override
            public void onNext(HttpResponse resp) {
                if (resp.isSuccess()) {
                    // Chains a second request; its loading state and errors are handled by the new
                    // subscriber that socialLogin creates.
                    socialLogin( socialMedia, uid, email);
                } else {
                    // A failed response shows the server's message instead of firing an event.
                    ToastUtils.showToast(resp.getMessage());
                }
            }
        };
        upstream.subscribeWith(subscriber);
        addDisposable(subscriber);
    }

    public SingleLiveEvent<Boolean> getLoginSuccess() {
        return loginSuccess;
    }
    public SingleLiveEvent<Boolean> getAccountNotRegistered() {
        return accountNotRegistered;
    }
}
