/*
 * Backs a change-password screen. Bound fields hold the three passwords. isFormValid updates
 * per-rule flags the layout can show and returns whether the form may be submitted, and
 * changePassword posts the current and new passwords. Success is signalled once through
 * changeSuccess, while loading and errors go through CommonSubscriber with the shared
 * loadingState.
 */
package com.cts.oct.ui.account.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.cts.oct.base.BaseViewModel;
import com.cts.oct.base.SingleLiveEvent;
import com.cts.oct.model.DataManager;
import com.cts.oct.model.http.response.HttpResponse;
import com.cts.oct.network.CommonSubscriber;
import com.cts.oct.util.RequestBodyUtils;
import com.cts.oct.util.RxUtils;
import com.cts.oct.util.StringValidator;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

public class ChangePasswordViewModel extends BaseViewModel {


    public final ObservableField<String> currentPassword = new ObservableField<>();
    public final ObservableField<String> newPassword = new ObservableField<>();
    public final ObservableField<String> confirmPassword = new ObservableField<>();
    /**
     * The rule flags stay null until isFormValid runs for the first time.
     */
    public final ObservableField<Boolean> lengthValid = new ObservableField<>();
    public final ObservableField<Boolean> letterValid = new ObservableField<>();
    public final ObservableField<Boolean> digitValid = new ObservableField<>();
    public final SingleLiveEvent<Boolean> changeSuccess = new SingleLiveEvent<>();

    public ChangePasswordViewModel(Application application) {
        super(application);

    }

    /**
     * Validates the strings passed in, not the bound password fields; those fields receive only
     * the rule flags.
     */
    public boolean isFormValid(String oldPwd, String newPwd, String confirmPwd){

        if(!TextUtils.isEmpty(newPwd)){
            lengthValid.set( newPwd.length() >=8 );
            letterValid.set( StringValidator.containsLetter(newPwd));
            digitValid.set( StringValidator.containsDigit(newPwd) );
        } else {
            lengthValid.set( false );
            letterValid.set( false );
            digitValid.set( false );
        }

        // Example: a new password of 'abcd1234', a matching confirmation and any non-empty old
        // password pass, while 'abcdefgh' fails the digit rule. Because of short-circuiting,
        // newPwd.equals is reached only after the length check passed, so newPwd is non-null
        // there.
        return lengthValid.get() && digitValid.get() && letterValid.get() && !TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(confirmPwd) && newPwd.equals(confirmPwd);

    }

    public void changePassword(){
        // Reads the bound fields when the method is called, so they must already hold the
        // submitted values; confirmPassword is not sent.
        RequestBody body = RequestBodyUtils.createJsonRequestBody("{\"currentpassword\": \"%s\",\"newpassword\": \"%s\"}", currentPassword.get(), newPassword.get());

        Flowable upstream =
                DataManager.service.changePassword(body)
                        .compose(RxUtils.applySchedulers());

        CommonSubscriber<HttpResponse> subscriber = new CommonSubscriber<HttpResponse>(loadingState){
            @Override
            public void onNext(HttpResponse resp) {
                // There is no handleResponse step, so a response whose success flag is false gives
                // no signal and no toast.
                if(resp.isSuccess()){
                    changeSuccess.setValue(true);
                }
            }
        };
        upstream.subscribeWith(subscriber);
        addDisposable(subscriber);
    }

    public SingleLiveEvent<Boolean> getChangeSuccess() {
        return changeSuccess;
    }
}
