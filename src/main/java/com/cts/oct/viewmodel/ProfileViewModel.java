/*
 * Backs the profile screen: it loads account, enrolment and test-record data, uploads an avatar,
 * saves profile edits, verifies email, logs out and refreshes the token. Each action builds a
 * request on DataManager.service and composes RxUtils.applySchedulers, plus RxUtils.handleResponse
 * for calls that return ApiResult. A CommonSubscriber then writes observable fields or fires
 * single-shot events and is passed to addDisposable. loadEnrolmentInfo and loadTestRecord both
 * recompute showEnrolmentEntry from isTested and enrolledNotStarted, and verifyEmail calls
 * loadProfile once verification succeeds. The student id, token and email are read from
 * PreferenceUtils, and profile data is saved through UserPrefs.
 */
package com.cts.oct.viewmodel;

import android.app.Application;
import android.graphics.BitmapFactory;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.cts.oct.R;
import com.cts.oct.app.OCTApplication;
import com.cts.oct.base.BaseViewModel;
import com.cts.oct.base.SingleLiveEvent;
import com.cts.oct.model.DataManager;
import com.cts.oct.model.bean.ActivityCodeBean;
import com.cts.oct.model.bean.EnrolmentBean;
import com.cts.oct.model.bean.EnrolmentInformationBean;
import com.cts.oct.model.bean.ImageBean;
import com.cts.oct.model.bean.ProfileInfoBean;
import com.cts.oct.model.bean.TestRecordBean;
import com.cts.oct.model.bean.TokenBean;
import com.cts.oct.model.http.response.HttpResponse;
import com.cts.oct.network.CommonSubscriber;
import com.cts.oct.util.Base64Util;
import com.cts.oct.util.PreferenceUtils;
import com.cts.oct.util.RequestBodyUtils;
import com.cts.oct.util.RxUtils;
import com.cts.oct.util.UserPrefs;

import com.cts.oct.model.http.response.ApiResult;

import okhttp3.RequestBody;

public class ProfileViewModel extends BaseViewModel {


    //current user name showed in profile page
    public ObservableField<String> userName = new ObservableField<>();

    /**
     * Null until loadProfile answers, then false for a guest and true once account info arrives.
     */
    public final ObservableField<Boolean> loggedIn = new ObservableField<>();
    /**
     * Set only by loadEnrolmentInfo. Both loaders read it when they compute showEnrolmentEntry.
     */
    public final ObservableField<Boolean> enrolledNotStarted = new ObservableField<>();
    /**
     * True only when neither isTested nor enrolledNotStarted is true. It stays null until the
     * first of the two loaders finishes.
     */
    public final ObservableField<Boolean> showEnrolmentEntry = new ObservableField<>();
    /**
     * Set only by loadTestRecord, and read by both loaders for showEnrolmentEntry.
     */
    public final ObservableField<Boolean> isTested = new ObservableField<>();
    public final SingleLiveEvent<ProfileInfoBean> profile = new SingleLiveEvent<>();

    private SingleLiveEvent<Boolean> userNotVerify = new SingleLiveEvent<>();
    public final SingleLiveEvent<EnrolmentInformationBean> enrolmentInfo = new SingleLiveEvent<>();
    /**
     * Posted only when the record says the student has been tested. A later untested answer leaves
     * the earlier record in place.
     */
    public final MutableLiveData<TestRecordBean> testRecord = new MutableLiveData<>();
    public final SingleLiveEvent<Boolean> logoutDone = new SingleLiveEvent<>();
    public final SingleLiveEvent<ImageBean> avatarImage = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> profileUpdated = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> activateCode = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> emailVerified = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> tokenRefreshed = new SingleLiveEvent<>();

    public ProfileViewModel(Application application) {
        super(application);
        // Starts as the guest label; loadProfile puts it back whenever isEmpty() is true.
        userName.set(application.getResources().getString(R.string.guest));
    }

    /**
     * Asks the server to send an activation code for the given student and email. The code
     * returned in the response is posted to activateCode for the screen to use in verifyEmail.
     */
    public void requestVerifyCode(int studentId, String userEmail) {
        // studentId sits inside quotes, so it goes out as a JSON string: 42 becomes "studentid":
        // "42".
        RequestBody body = RequestBody.create(String.format("{ \"studentid\": \"%d\"," +
                        "\"useremail\": \"%s\" }",
                studentId, userEmail), jsonMediaType);

        CommonSubscriber<ApiResult<ActivityCodeBean>> subscriber = new CommonSubscriber<ApiResult<ActivityCodeBean>>(loadingState) {
            @Override
            public void onNext(ApiResult<ActivityCodeBean> apiResult) {
                // When isPresent() is false no code is posted, and observers of activateCode get nothing
                // for this request.
                if (apiResult.isPresent()) {
                    ActivityCodeBean codeBean = apiResult.get();
                    // Only the code string is posted; the rest of the ActivityCodeBean is dropped.
                    activateCode.setValue(codeBean.getActivate_code());
                }
            }
        };
        DataManager.service.getVerifyCode(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribeWith(subscriber);
        addDisposable(subscriber);



    }

    /**
     * Serializes the whole bean with gson and sends it as the request body. profileUpdated then
     * tells the screen the call came back.
     */
    public void updateProfile(ProfileInfoBean profileInfoBean){
        String profileJSON = gson.toJson(profileInfoBean);
        // This chain has no handleResponse step, so onNext gets the HttpResponse as is and
        // profileUpdated fires for any response that reaches it.
        CommonSubscriber<HttpResponse> subscriber = new CommonSubscriber<HttpResponse>(loadingState) {
            @Override
            public void onNext(HttpResponse response) {

                profileUpdated.setValue(true);

            }
        };
        // The JSON is passed as the argument to a "%s" pattern rather than used as the pattern
        // itself, so any % characters inside profile text are not read as placeholders.
        DataManager.service.updateProfile(RequestBodyUtils.createJsonRequestBody("%s", profileJSON))
                .compose(RxUtils.applySchedulers())
                .subscribeWith(subscriber);
        addDisposable(subscriber);

    }

    /**
     * Sends the activation code together with the code the user typed from the mail, both as JSON
     * strings.
     */
    public void verifyEmail(String activeCode, String mailCode){
        RequestBody body = RequestBody.create(String.format("{\"activecode\": \"%s\", \"activecode_sms\": \"%s\" }",
                activeCode, mailCode), jsonMediaType);

        CommonSubscriber<HttpResponse> subscriber = new CommonSubscriber<HttpResponse>(loadingState) {
            @Override
            public void onNext(HttpResponse response) {

                    // emailVerified fires before loadProfile starts, so observers learn of the
                    // verification first. userName, loggedIn and profile then update when the
                    // reloaded account arrives.
                    emailVerified.setValue(true);
                    loadProfile();

            }
        };
        DataManager.service.verifyEmail(body)
                .compose(RxUtils.applySchedulers())
                .subscribeWith(subscriber);
        addDisposable(subscriber);
    }

    /**
     * Reads the image at imagePath, turns it into Base64 and uploads it. The ImageBean from the
     * response is posted to avatarImage.
     */
    public void uploadAvatar(String imagePath){

        CommonSubscriber<ApiResult<ImageBean>> subscriber = new CommonSubscriber<ApiResult<ImageBean>>(loadingState) {
            @Override
            public void onNext(ApiResult<ImageBean> apiResult) {

                if (apiResult.isPresent()){
                    ImageBean image = apiResult.get();
                    avatarImage.setValue(image);
                }
            }
        };
        // Flowable.just emits on the subscribing thread, so observeOn(Schedulers.io()) is what
        // moves the file decode and Base64 encoding off the caller's thread.
        io.reactivex.Flowable.just(imagePath)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(path -> Base64Util.encodeBitmap(BitmapFactory.decodeFile(path)))
                .flatMap(base64 -> DataManager.service.imageUpload(RequestBodyUtils
                        .createJsonRequestBody("{\"imageDate\": \"data:image/jpeg;base64,%s\"}", base64)))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribeWith(subscriber);
        addDisposable(subscriber);

    }

    public SingleLiveEvent<String> getActivateCode() {
        return activateCode;
    }

    /**
     * Fetches the account behind the current session. An empty result resets the screen to the
     * guest state, and a present one fills in the user and stores it.
     */
    public void loadProfile() {
        CommonSubscriber<ApiResult<ProfileInfoBean>> subscriber = new CommonSubscriber<ApiResult<ProfileInfoBean>>() {
            @Override
            public void onNext(ApiResult<ProfileInfoBean> apiResult) {

                if (apiResult.isEmpty()) {// not logged in
                    userName.set(getApplication().getResources().getString(R.string.guest));
                    // Posting null tells profile observers there is no account, instead of leaving
                    // the last profile shown.
                    profile.setValue(null);
                    loggedIn.set(false);

                } else {// got account info

                    ProfileInfoBean profileInfoBean = apiResult.get();
                    // Only the first name is shown as userName.
                    userName.set(profileInfoBean.getFirstName());
                    profile.setValue(profileInfoBean);
                    //维护当前的用户信息
                    UserPrefs.saveProfileInfo(profileInfoBean);
                    loggedIn.set(true);

                }
            }
        };
        DataManager.service.getBaseInfo()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribeWith(subscriber);
        addDisposable(subscriber);
    }

    public SingleLiveEvent<ProfileInfoBean> getProfile() {
        return profile;
    }

    /**
     * Requests only the latest enrolment (get_latest 1). enrolmentInfo is posted only when the
     * student is enrolled but has not started.
     */
    public void loadEnrolmentInfo() {
        CommonSubscriber<ApiResult<EnrolmentBean>> subscriber = new CommonSubscriber<ApiResult<EnrolmentBean>>() {
            @Override
            public void onNext(ApiResult<EnrolmentBean> resultBean) {

                if (resultBean.isPresent()) {// got enrolment info

                    EnrolmentBean enrolmentBean = resultBean.get();
                    EnrolmentInformationBean enrolmentInformationBean = enrolmentBean.getTest_and_enrolment_information();
                    // A missing information block, or one with enrolled-but-not-started false,
                    // sets enrolledNotStarted to false and posts nothing to enrolmentInfo.
                    if (enrolmentInformationBean!=null && enrolmentInformationBean.isIs_enrolled_but_not_started()){
                        enrolmentInfo.setValue(enrolmentInformationBean);
                        enrolledNotStarted.set(true);
                    }else {
                        enrolledNotStarted.set(false);
                    }

                } else {
                    enrolledNotStarted.set(false);
                }
                // loadTestRecord computes the same value. Each loader recomputes it from both
                // flags, so the one that finishes last sets the final state. For example, isTested
                // false and enrolledNotStarted false show the entry; a flag not loaded yet counts
                // as false.
                showEnrolmentEntry.set(!Boolean.TRUE.equals(isTested.get())&&!Boolean.TRUE.equals(enrolledNotStarted.get()));

            }
        };
        DataManager.service.getEnrolment(RequestBodyUtils.createJsonRequestBody("{\"get_latest\": %d}", 1))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribeWith(subscriber);
        addDisposable(subscriber);
    }

    public SingleLiveEvent<EnrolmentInformationBean> getEnrolmentInfo() {
        return enrolmentInfo;
    }

    public SingleLiveEvent<ImageBean> getAvatarImage() {
        return avatarImage;
    }

    public SingleLiveEvent<Boolean> getLogoutDone() {
        return logoutDone;
    }

    public SingleLiveEvent<Boolean> getTokenRefreshed() {
        return tokenRefreshed;
    }

    /**
     * Loads the student's test record. It sets isTested, posts the record when the student has
     * been tested, and recomputes showEnrolmentEntry.
     */
    public void loadTestRecord() {
        CommonSubscriber<ApiResult<TestRecordBean>> subscriber = new CommonSubscriber<ApiResult<TestRecordBean>>() {
            @Override
            public void onNext(ApiResult<TestRecordBean> resultBean) {
                if (resultBean.isPresent()) {// got test record
                    if (resultBean.get().isIs_tested()){
                        isTested.set(true);
                        testRecord.setValue(resultBean.get());
                    }else {
                        isTested.set(false);
                    }
                } else {
                    isTested.set(false);
                }
                // Same rule as in loadEnrolmentInfo. For example, isTested true hides the entry
                // whatever enrolledNotStarted holds.
                showEnrolmentEntry.set(!Boolean.TRUE.equals(isTested.get())&&!Boolean.TRUE.equals(enrolledNotStarted.get()));
            }
        };
        // The student id is read from preferences under "studentId" each time this runs, not
        // passed in by the caller.
        DataManager.service.getTestRecord(RequestBodyUtils.createJsonRequestBody("{\"student_id\": %d}", PreferenceUtils.getInt(getApplication(), "studentId")))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribeWith(subscriber);
        addDisposable(subscriber);
    }

    public MutableLiveData<TestRecordBean> getTestRecord() {
        return testRecord;
    }

    public SingleLiveEvent<Boolean> getProfileUpdated() {
        return profileUpdated;
    }


    /**
     * Calls the logout endpoint. logoutDone fires from both onNext and onError, so a failed
     * request still lets observers carry on leaving the signed-in state.
     */
    public void logout() {
        CommonSubscriber<HttpResponse> subscriber = new CommonSubscriber<HttpResponse>(loadingState) {
            @Override
            public void onNext(HttpResponse httpResponse) {
                logoutDone.setValue(true);
            }

            @Override
            public void onError(Throwable t) {
                // Overriding onError this way turns a failed logout into the same signal as a
                // successful one.
                logoutDone.setValue(true);
            }
        };
        DataManager.service.logout()
                .compose(RxUtils.applySchedulers())
                .subscribeWith(subscriber);
        addDisposable(subscriber);
    }

    /**
     * Sends the stored token and email to get a new token. On success it saves the new jwt and its
     * exp and fires tokenRefreshed. With no result present, nothing is saved and no event fires.
     */
    public void refreshToken(){
        CommonSubscriber<ApiResult<TokenBean>> subscriber = new CommonSubscriber<ApiResult<TokenBean>>(){
            @Override
            public void onNext(ApiResult<TokenBean> tokenBeanApiResult) {
                if (tokenBeanApiResult.isPresent()){
                    TokenBean tokenBean = tokenBeanApiResult.get();
                    PreferenceUtils.putString(OCTApplication.getInstance(),"token",tokenBean.getJwt());
                    // exp is stored as text through string concatenation, so 3600 becomes "3600".
                    // Readers of "token_exp" get a string and must convert it themselves.
                    PreferenceUtils.putString(OCTApplication.getInstance(),"token_exp",tokenBean.getExp()+"");
                    tokenRefreshed.setValue(true);
                }
            }
        };
        // The current token and email are read from preferences at call time, so this must run
        // while both are still stored.
        DataManager.service.refreshToken(RequestBodyUtils.createJsonRequestBody("{ \"jwt\": \"%s\", \"useremail\": \"%s\"}",PreferenceUtils.getString(getApplication(), "token"),PreferenceUtils.getString(getApplication(), "email")))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribeWith(subscriber);
        addDisposable(subscriber);

    }
}
