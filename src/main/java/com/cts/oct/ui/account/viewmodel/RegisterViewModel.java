/*
 * Drives registration and activation. register posts the sign-up form and then either publishes an
 * activation code or reports success. verifyActivationCode exchanges the email and codes for login
 * info, which is saved to UserPrefs, and resendCode requests a new code. startCountdown runs a
 * 180-second timer that updates countdownSeconds each second and resends the code every time it
 * ends. onCleared cancels the timer.
 */
package com.cts.oct.ui.account.viewmodel;

import android.app.Application;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.cts.oct.base.BaseViewModel;
import com.cts.oct.base.SingleLiveEvent;
import com.cts.oct.model.DataManager;
import com.cts.oct.model.bean.ActivityCodeBean;
import com.cts.oct.model.bean.LoginInfoBean;
import com.cts.oct.model.request.RegisterRequest;
import com.cts.oct.network.CommonSubscriber;
import com.cts.oct.util.RxUtils;
import com.cts.oct.util.StringValidator;
import com.cts.oct.util.UserPrefs;

import io.reactivex.Flowable;

import com.cts.oct.model.http.response.ApiResult;

import okhttp3.RequestBody;

public class RegisterViewModel extends BaseViewModel {

    public final ObservableField<String> firstName = new ObservableField<>();
    public final ObservableField<String> lastName = new ObservableField<>();
    public final ObservableField<String> email = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableField<Boolean> lengthValid = new ObservableField<>();
    public final ObservableField<Boolean> letterValid = new ObservableField<>();
    public final ObservableField<Boolean> digitValid = new ObservableField<>();
    public final SingleLiveEvent<Boolean> registerSuccess = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> activationCode = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> verifySuccess = new SingleLiveEvent<>();
    /**
     * Seconds left on the resend timer, counting down from 180.
     */
    public final ObservableField<Long> countdownSeconds = new ObservableField<>();


    /**
     * Holds the timer from the latest startCountdown call; onCleared cancels only this one.
     */
    private CountDownTimer countDownTimer;


    public RegisterViewModel(Application application) {
        super(application);

    }

    public void verifyActivationCode(String email, String code, String smsCode){
        // Takes email as a parameter instead of reading the bound field, and sends both the
        // activation code and the SMS code.
        RequestBody body = RequestBody.create(String.format("{ \"useremail\": \"%s\", \"activecode\": \"%s\", \"activecode_sms\": \"%s\" }", email,code,smsCode), jsonMediaType);
        Flowable upstream =
                DataManager.service.verify(body)
                        .compose(RxUtils.applySchedulers())
                        .compose(RxUtils.handleResponse());


        CommonSubscriber<ApiResult<LoginInfoBean>> subscriber = new CommonSubscriber<ApiResult<LoginInfoBean>>(loadingState){
            @Override
            public void onNext(ApiResult<LoginInfoBean> resp) {
                // When a payload is present, the login info is stored before verifySuccess fires,
                // so observers can read it at once.
                if(resp.isPresent()){
                    UserPrefs.saveLoginInfo(resp.get());
                    verifySuccess.setValue(true);
                }

            }
        };
        upstream.subscribeWith(subscriber);
        addDisposable(subscriber);
    }

    public boolean isFormValid(String firstName, String lastName, String email, String password){

        if(!TextUtils.isEmpty(password)){
            lengthValid.set( password.length() >=8 );
            letterValid.set( StringValidator.containsLetter(password));
            digitValid.set( StringValidator.containsDigit(password) );
        } else {
            lengthValid.set( false );
            letterValid.set( false );
            digitValid.set( false );
        }

        // Needs at least 8 characters with a letter and a digit, plus a non-empty first name, last
        // name and email. For example, 'pass1234' with every name filled passes, while 'pass123'
        // fails on length.
        return lengthValid.get() && digitValid.get() && letterValid.get() && !TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName) && !TextUtils.isEmpty(email);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Stops pending ticks and further automatic resends once the view model is gone.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void resendCode(String email){

        RequestBody body = RequestBody.create(String.format("{ \"useremail\": \"%s\" }", email), jsonMediaType);
        Flowable upstream =
                DataManager.service.resend(body)
                        .compose(RxUtils.applySchedulers())
                        .compose(RxUtils.handleResponse());


        // Built without loadingState, so a resend shows no loading indicator.
        CommonSubscriber<ApiResult<ActivityCodeBean>> subscriber = new CommonSubscriber<ApiResult<ActivityCodeBean>>(){
            @Override
            public void onNext(ApiResult<ActivityCodeBean> resp) {
                if(resp.isPresent()){
                    activationCode.setValue(resp.get().getActivate_code());
                }

            }
        };
        upstream.subscribeWith(subscriber);
        addDisposable(subscriber);

    }

    public SingleLiveEvent<String> getActivationCode() {
        return activationCode;
    }

    public SingleLiveEvent<Boolean> getRegisterSuccess() {
        return registerSuccess;
    }

    public SingleLiveEvent<Boolean> getVerifySuccess() {
        return verifySuccess;
    }

    public void register(){
        // Reads all four bound fields at the moment register is called.
        RegisterRequest req = new RegisterRequest(email.get(), password.get(), firstName.get(), lastName.get());

        RequestBody body = RequestBody.create(gson.toJson(req), jsonMediaType);
        Flowable upstream =
                DataManager.service.register(body)
                        .compose(RxUtils.applySchedulers())
                        .compose(RxUtils.handleResponse());

        CommonSubscriber<ApiResult<ActivityCodeBean>> subscriber = new CommonSubscriber<ApiResult<ActivityCodeBean>>(loadingState){


            @Override
            public void onNext(ApiResult<ActivityCodeBean> resp) {
                // A returned code means the account still needs activation, so the code is
                // published; an empty result counts as registration complete.
                if(resp.isPresent()){
                    activationCode.setValue(resp.get().getActivate_code());
                }else{
                    registerSuccess.setValue(true);
                }
            }
        };
        upstream.subscribeWith(subscriber);
        addDisposable(subscriber);
    }

    public void startCountdown() {
        // Set right away, so the value is 180 even before the first onTick runs.
        countdownSeconds.set(180L);
        // 180,000 ms in total, with a tick every 1,000 ms.
        countDownTimer = new CountDownTimer(180 * 1000, 1000) {
            public void onFinish() {
                // Restarting from onFinish makes the timer loop: every 180 seconds it starts again
                // and requests a new code for the email currently bound.
                countDownTimer.cancel();
                countDownTimer.start();
                resendCode(email.get());

            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, e.g. 179,400 ms left shows 179 seconds.
                countdownSeconds.set(millisUntilFinished/1000);
            }

        };

        countDownTimer.start();
    }




}
