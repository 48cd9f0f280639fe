/*
 * Runs the test flow against DataManager.service: listing enrolments, enrolling, test status, face
 * matching, subjects, starting, answering, ending or interrupting a test, downloading and sending
 * feedback. Each request method builds a Flowable, places it on threads with
 * RxUtils.applySchedulers, usually unwraps it with RxUtils.handleResponse, subscribes a subscriber
 * and registers it with the inherited addDisposable. Results reach observers only through
 * SingleLiveEvent fields returned by matching getters. Some subscribers receive loadingState and
 * others are built without it, and level and version are read from preferences written elsewhere.
 */
package com.cts.oct.viewmodel2;

import android.app.Application;
import android.graphics.BitmapFactory;

import com.cts.oct.base.BaseViewModel;
import com.cts.oct.base.SingleLiveEvent;
import com.cts.oct.model.DataManager;
import com.cts.oct.model.bean.AnswerBean;
import com.cts.oct.model.bean.DownloadBean;
import com.cts.oct.model.bean.EnrollInfoBean;
import com.cts.oct.model.bean.EnrolmentInformationBean;
import com.cts.oct.model.bean.EnrolmentListBean;
import com.cts.oct.model.bean.FaceMatchBean;
import com.cts.oct.model.bean.FeedbackBean;
import com.cts.oct.model.bean.TestIdBean;
import com.cts.oct.model.bean.TestStatusBean;
import com.cts.oct.model.bean.TestSubjectBean;
import com.cts.oct.model.bean.UploadAnswerResultBean;
import com.cts.oct.model.http.response.HttpResponse;
import com.cts.oct.network.CommonSubscriber;
import com.cts.oct.util.Base64Util;
import com.cts.oct.util.PreferenceUtils;
import com.cts.oct.util.RequestBodyUtils;
import com.cts.oct.util.RxUtils;

import io.reactivex.Flowable;

import com.cts.oct.model.http.response.ApiResult;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.List;

public class TestViewModel extends BaseViewModel {

    /**
     * Each field receives the result of one request and is written only inside that request's
     * subscriber.
     */
    private SingleLiveEvent<List<EnrolmentInformationBean>> enrolments = new SingleLiveEvent<>();
    private SingleLiveEvent<EnrollInfoBean> enrollInfo = new SingleLiveEvent<>();
    private SingleLiveEvent<TestStatusBean> testStatus = new SingleLiveEvent<>();
    private SingleLiveEvent<FaceMatchBean> faceMatch = new SingleLiveEvent<>();
    private SingleLiveEvent<DownloadBean> download = new SingleLiveEvent<>();
    private SingleLiveEvent<ArrayList<TestSubjectBean>> testSubjects = new SingleLiveEvent<>();
    private SingleLiveEvent<String> testId = new SingleLiveEvent<>();
    private SingleLiveEvent<Boolean> endTestDone = new SingleLiveEvent<>();
    private SingleLiveEvent<List<Integer>> questionIds = new SingleLiveEvent<>();
    private SingleLiveEvent<Boolean> feedbackSent = new SingleLiveEvent<>();

    public TestViewModel(Application application) {
        super(application);
    }

    public SingleLiveEvent<List<EnrolmentInformationBean>> getEnrolments() {
        return enrolments;
    }

    public void loadEnrolments() {
        Flowable upstream = DataManager.service
                .getEnrolment()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse());
        // loadingState is handed to CommonSubscriber here, unlike the subscribers built with no
        // arguments further down.
        CommonSubscriber<ApiResult<EnrolmentListBean>> callback = new CommonSubscriber<ApiResult<EnrolmentListBean>>(loadingState) {
            @Override
            public void onNext(ApiResult<EnrolmentListBean> t) {
                // Only a true t.isPresent() publishes. Otherwise enrolments keeps its previous value and
                // observers receive nothing.
                if (t.isPresent()) {
                    // The list inside the wrapper bean is published, not the EnrolmentListBean
                    // itself.
                    enrolments.setValue(t.get().getTest_and_enrolment_information());
                }
            }
        };
        upstream.subscribeWith(callback);
        // subscribeWith returns the same subscriber, so registering it after subscribing still
        // lets the base class cancel the request.
        addDisposable(callback);
    }

    public SingleLiveEvent<EnrollInfoBean> getEnrollInfo() {
        return enrollInfo;
    }

    public void enroll(int level, int ver) {
        // studentid is filled through %s, so the stored int appears as a bare JSON number; level
        // 2, student 57 and ver 1 give {"level":2,"studentid":57,"ver":1}.
        RequestBody body = RequestBodyUtils.createJsonRequestBody("{\"level\":%d,\"studentid\":%s,\"ver\":%d}", level,
                PreferenceUtils.getInt(getApplication(), "studentId"), ver);
        Flowable upstream = DataManager.service
                .enroll(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse());
        CommonSubscriber<ApiResult<EnrollInfoBean>> callback = new CommonSubscriber<ApiResult<EnrollInfoBean>>(loadingState) {
            @Override
            public void onNext(ApiResult<EnrollInfoBean> t) {
                // An absent payload leaves enrollInfo untouched and observers receive nothing.
                if (t.isPresent()) {
                    enrollInfo.setValue(t.get());
                }
            }
        };
        upstream.subscribeWith(callback);
        addDisposable(callback);
    }

    public SingleLiveEvent<TestStatusBean> getTestStatus() {
        return testStatus;
    }

    public void loadTestStatus(int testId) {
        // The id goes in as a JSON number, so test 12 gives {"test_id":12}.
        RequestBody body = RequestBodyUtils.createJsonRequestBody("{\"test_id\":%d}", testId);
        Flowable upstream = DataManager.service
                .getTestStatus(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse());
        CommonSubscriber<ApiResult<TestStatusBean>> callback = new CommonSubscriber<ApiResult<TestStatusBean>>(loadingState) {
            @Override
            public void onNext(ApiResult<TestStatusBean> t) {
                if (t.isPresent()) {
                    testStatus.setValue(t.get());
                }
            }
        };
        upstream.subscribeWith(callback);
        addDisposable(callback);
    }

    public SingleLiveEvent<FaceMatchBean> getFaceMatch() {
        return faceMatch;
    }

    public void matchFace(String imagePath) {
        // observeOn(io) before map moves the bitmap decoding and Base64 encoding off the caller's
        // thread, and the encoded JPEG is sent as the image string in the JSON body. If
        // BitmapFactory.decodeFile returns null for an unreadable file, encodeBitmap returns null,
        // and because map may not emit null the chain fails and onError runs.
        Flowable upstream = Flowable.just(imagePath)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(t -> Base64Util.encodeBitmap(BitmapFactory.decodeFile(imagePath)))
                .flatMap(t -> DataManager.service
                        .faceMatch(RequestBodyUtils.createJsonRequestBody("{\"image\": \"%s\"}", t)))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse());
        CommonSubscriber<ApiResult<FaceMatchBean>> callback = new CommonSubscriber<ApiResult<FaceMatchBean>>(loadingState) {
            @Override
            public void onNext(ApiResult<FaceMatchBean> t) {
                if (t.isPresent()) {
                    faceMatch.setValue(t.get());
                } else {
                    // An absent payload and any error both publish FaceMatchBean(0, false), so
                    // observers get a negative result instead of silence.
                    faceMatch.setValue(new FaceMatchBean(0, false));
                }
            }

            @Override
            public void onError(Throwable t) {
                // The base error handling runs first and only then is the fallback published.
                super.onError(t);
                faceMatch.setValue(new FaceMatchBean(0, false));
            }
        };
        upstream.subscribeWith(callback);
        addDisposable(callback);
    }

    public void matchFaceNoLifecycle(String imagePath) {
        // Same pipeline and outcomes as matchFace, but the CommonSubscriber is built without
        // loadingState.
        Flowable upstream = Flowable.just(imagePath)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(t -> Base64Util.encodeBitmap(BitmapFactory.decodeFile(imagePath)))
                .flatMap(t -> DataManager.service
                        .faceMatch(RequestBodyUtils.createJsonRequestBody("{\"image\": \"%s\"}", t)))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse());
        CommonSubscriber<ApiResult<FaceMatchBean>> callback = new CommonSubscriber<ApiResult<FaceMatchBean>>() {
            @Override
            public void onNext(ApiResult<FaceMatchBean> t) {
                if (t.isPresent()) {
                    faceMatch.setValue(t.get());
                } else {
                    faceMatch.setValue(new FaceMatchBean(0, false));
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                faceMatch.setValue(new FaceMatchBean(0, false));
            }
        };
        upstream.subscribeWith(callback);
        addDisposable(callback);
    }

    public SingleLiveEvent<ArrayList<TestSubjectBean>> getTestSubjects() {
        return testSubjects;
    }

    public void loadTestSubjects() {
        // levelId and ver are read from preferences at call time, so they must already be stored;
        // this request does not pass loadingState.
        Flowable upstream = DataManager.service
                .getTestSubject(PreferenceUtils.getInt(getApplication(), "levelId"), PreferenceUtils.getInt(getApplication(), "ver"))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse());
        CommonSubscriber<ApiResult<ArrayList<TestSubjectBean>>> callback = new CommonSubscriber<ApiResult<ArrayList<TestSubjectBean>>>() {
            @Override
            public void onNext(ApiResult<ArrayList<TestSubjectBean>> t) {
                if (t.isPresent()) {
                    testSubjects.setValue(t.get());
                }
            }
        };
        upstream.subscribeWith(callback);
        addDisposable(callback);
    }

    public SingleLiveEvent<List<Integer>> getQuestionIds() {
        return questionIds;
    }

    public void uploadAnswers(List<AnswerBean> answers) {
        // The inherited gson serializes the answers, giving a body of the form {"answer": [...]}.
        RequestBody body = RequestBodyUtils.createJsonRequestBody("{\"answer\": %s}", gson.toJson(answers));
        io.reactivex.disposables.Disposable disposable = DataManager.service
                .uploadTestAnswer(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribeWith(new CommonSubscriber<ApiResult<UploadAnswerResultBean>>() {
                    @Override
                    public void onNext(ApiResult<UploadAnswerResultBean> t) {
                        if (t.isPresent()) {
                            List<Integer> ids = t.get().getQustionIDs();
                            // A null or empty id list publishes nothing, while an error publishes
                            // null before the base onError runs, so observers must accept a null
                            // value.
                            if (ids != null && ids.size() > 0) {
                                questionIds.setValue(ids);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        questionIds.setValue(null);
                        super.onError(t);
                    }
                });
        addDisposable(disposable);
    }

    public SingleLiveEvent<String> getTestId() {
        return testId;
    }

    public void startTest() {
        // Uses the same stored levelId and ver as loadTestSubjects, sent under the JSON keys
        // levelID and ver.
        RequestBody body = RequestBodyUtils.createJsonRequestBody("{\"levelID\": %d, \"ver\": %d}",
                PreferenceUtils.getInt(getApplication(), "levelId"), PreferenceUtils.getInt(getApplication(), "ver"));
        Flowable upstream = DataManager.service
                .startTest(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse());
        CommonSubscriber<ApiResult<TestIdBean>> callback = new CommonSubscriber<ApiResult<TestIdBean>>(loadingState) {
            @Override
            public void onNext(ApiResult<TestIdBean> t) {
                if (t.isPresent()) {
                    // testId receives the server-issued id from getTestid().
                    testId.setValue(t.get().getTestid());
                }
            }
        };
        upstream.subscribeWith(callback);
        addDisposable(callback);
    }

    public void downloadFile(String url) {
        // No handleResponse here: the raw ResponseBody is paired with its url in a DownloadBean
        // and published.
        Flowable upstream = DataManager.service
                .download(url)
                .compose(RxUtils.applySchedulers());
        io.reactivex.subscribers.DisposableSubscriber<ResponseBody> callback = new io.reactivex.subscribers.DisposableSubscriber<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                DownloadBean downloadBean = new DownloadBean(body, url);
                download.setValue(downloadBean);
            }

            // Errors are dropped, so a failed download publishes nothing and observers of download
            // wait without a result.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        upstream.subscribeWith(callback);
        addDisposable(callback);
    }

    public SingleLiveEvent<DownloadBean> getDownload() {
        return download;
    }

    public void endTest(String testId) {
        // No handleResponse and no loadingState; success comes from HttpResponse.isSuccess and
        // only then is true published, so a failure leaves endTestDone silent.
        io.reactivex.disposables.Disposable d = DataManager.service
                .endTest(testId)
                .compose(RxUtils.applySchedulers())
                .subscribeWith(new CommonSubscriber<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse t) {
                        if (t.isSuccess()) {
                            endTestDone.setValue(true);
                        }
                    }
                });
        addDisposable(d);
    }

    public SingleLiveEvent<Boolean> getEndTestDone() {
        return endTestDone;
    }

    public void interruptTest(String testId) {
        // The id is quoted with %s, so it is sent as a JSON string, for example {"test_id": "42"}.
        RequestBody body = RequestBodyUtils.createJsonRequestBody("{\"test_id\": \"%s\"}", testId);
        Flowable upstream = DataManager.service
                .interruptTest(body)
                .compose(RxUtils.applySchedulers());
        CommonSubscriber<HttpResponse> callback = new CommonSubscriber<HttpResponse>(loadingState) {
            @Override
            public void onNext(HttpResponse t) {
                if (t.isSuccess()) {
                    // A successful interrupt immediately ends the test with the same id, so
                    // completion is reported through endTestDone rather than a separate event.
                    endTest(testId);
                }
            }
        };
        upstream.subscribeWith(callback);
        addDisposable(callback);
    }

    public SingleLiveEvent<Boolean> getFeedbackSent() {
        return feedbackSent;
    }

    public void sendFeedback(FeedbackBean feedbackBean) {
        // The "%s" template makes the body exactly the gson JSON of feedbackBean, with no wrapper
        // object.
        RequestBody body = RequestBodyUtils.createJsonRequestBody("%s", gson.toJson(feedbackBean));
        Flowable upstream = DataManager.service
                .feedback(body)
                .compose(RxUtils.applySchedulers());
        CommonSubscriber<HttpResponse> callback = new CommonSubscriber<HttpResponse>(loadingState) {
            @Override
            public void onNext(HttpResponse response) {
                if (response.isSuccess()) {
                    // Only a successful response publishes true; a failed one leaves feedbackSent
                    // silent.
                    feedbackSent.setValue(true);
                }
            }
        };
        upstream.subscribeWith(callback);
        addDisposable(callback);
    }
}
