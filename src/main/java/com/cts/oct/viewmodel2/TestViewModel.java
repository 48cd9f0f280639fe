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

import f.a.e_2;

import g.a.b;

import j.e0;
import j.g0;

import java.util.ArrayList;
import java.util.List;

/**
 * Each request publishes its outcome into one SingleLiveEvent. Most requests publish only on
 * success and leave the event untouched otherwise. Face matching and answer upload also publish on
 * failure.
 */
public class TestViewModel extends BaseViewModel {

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
        e_2 upstream = DataManager.service
                .getEnrolment()
                .a(RxUtils.applySchedulers())
                .a(RxUtils.handleResponse());
        // This callback is handed loadingState. loadTestSubjects, matchFaceNoLifecycle,
        // uploadAnswers, endTest and downloadFile build theirs without it.
        CommonSubscriber<b<EnrolmentListBean>> callback = new CommonSubscriber<b<EnrolmentListBean>>(loadingState) {
            @Override
            public void b(b<EnrolmentListBean> t) {
                // Only a true t.c() publishes. Otherwise enrolments keeps its previous value and
                // observers receive nothing.
                if (t.c()) {
                    enrolments.setValue(t.a().getTest_and_enrolment_information());
                }
            }
        };
        upstream.c(callback);
        // Registering the callback with addDisposable tracks it alongside the view model's other
        // requests.
        addDisposable(callback);
    }

    public SingleLiveEvent<EnrollInfoBean> getEnrollInfo() {
        return enrollInfo;
    }

    public void enroll(int level, int ver) {
        // studentId is read as an int and placed unquoted, so it is sent as a JSON number. For
        // example, level 2, stored studentId 15 and ver 1 give {"level":2,"studentid":15,"ver":1}.
        e0 body = RequestBodyUtils.createJsonRequestBody("{\"level\":%d,\"studentid\":%s,\"ver\":%d}", level,
                PreferenceUtils.getInt(c(), "studentId"), ver);
        e_2 upstream = DataManager.service
                .enroll(body)
                .a(RxUtils.applySchedulers())
                .a(RxUtils.handleResponse());
        CommonSubscriber<b<EnrollInfoBean>> callback = new CommonSubscriber<b<EnrollInfoBean>>(loadingState) {
            @Override
            public void b(b<EnrollInfoBean> t) {
                if (t.c()) {
                    enrollInfo.setValue(t.a());
                }
            }
        };
        upstream.c(callback);
        addDisposable(callback);
    }

    public SingleLiveEvent<TestStatusBean> getTestStatus() {
        return testStatus;
    }

    public void loadTestStatus(int testId) {
        // Here test_id goes as a number. interruptTest sends it as a quoted string.
        e0 body = RequestBodyUtils.createJsonRequestBody("{\"test_id\":%d}", testId);
        e_2 upstream = DataManager.service
                .getTestStatus(body)
                .a(RxUtils.applySchedulers())
                .a(RxUtils.handleResponse());
        CommonSubscriber<b<TestStatusBean>> callback = new CommonSubscriber<b<TestStatusBean>>(loadingState) {
            @Override
            public void b(b<TestStatusBean> t) {
                if (t.c()) {
                    testStatus.setValue(t.a());
                }
            }
        };
        upstream.c(callback);
        addDisposable(callback);
    }

    public SingleLiveEvent<FaceMatchBean> getFaceMatch() {
        return faceMatch;
    }

    public void matchFace(String imagePath) {
        // The emitted path only starts the chain. The lambda ignores t and decodes imagePath
        // directly. The bitmap becomes a single-line Base64 JPEG, which is sent as the "image"
        // string.
        e_2 upstream = e_2.d(imagePath)
                .a(f.a.z.b.b())
                .b(t -> Base64Util.encodeBitmap(BitmapFactory.decodeFile(imagePath)))
                .a((f.a.u.e_2<String, e_2>) t -> DataManager.service
                        .faceMatch(RequestBodyUtils.createJsonRequestBody("{\"image\": \"%s\"}", t)))
                .a(RxUtils.applySchedulers())
                .a(RxUtils.handleResponse());
        CommonSubscriber<b<FaceMatchBean>> callback = new CommonSubscriber<b<FaceMatchBean>>(loadingState) {
            @Override
            public void b(b<FaceMatchBean> t) {
                if (t.c()) {
                    faceMatch.setValue(t.a());
                } else {
                    // A non-success result and an error both publish FaceMatchBean(0, false).
                    // Every outcome that reaches this callback therefore produces a value.
                    faceMatch.setValue(new FaceMatchBean(0, false));
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                faceMatch.setValue(new FaceMatchBean(0, false));
            }
        };
        upstream.c(callback);
        addDisposable(callback);
    }

    /**
     * Same pipeline and result handling as matchFace, but the callback is built without
     * loadingState.
     */
    public void matchFaceNoLifecycle(String imagePath) {
        e_2 upstream = e_2.d(imagePath)
                .a(f.a.z.b.b())
                .b(t -> Base64Util.encodeBitmap(BitmapFactory.decodeFile(imagePath)))
                .a((f.a.u.e_2<String, e_2>) t -> DataManager.service
                        .faceMatch(RequestBodyUtils.createJsonRequestBody("{\"image\": \"%s\"}", t)))
                .a(RxUtils.applySchedulers())
                .a(RxUtils.handleResponse());
        CommonSubscriber<b<FaceMatchBean>> callback = new CommonSubscriber<b<FaceMatchBean>>() {
            @Override
            public void b(b<FaceMatchBean> t) {
                if (t.c()) {
                    faceMatch.setValue(t.a());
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
        upstream.c(callback);
        addDisposable(callback);
    }

    public SingleLiveEvent<ArrayList<TestSubjectBean>> getTestSubjects() {
        return testSubjects;
    }

    public void loadTestSubjects() {
        // levelId and ver come from the same preference keys that startTest uses.
        e_2 upstream = DataManager.service
                .getTestSubject(PreferenceUtils.getInt(c(), "levelId"), PreferenceUtils.getInt(c(), "ver"))
                .a(RxUtils.applySchedulers())
                .a(RxUtils.handleResponse());
        CommonSubscriber<b<ArrayList<TestSubjectBean>>> callback = new CommonSubscriber<b<ArrayList<TestSubjectBean>>>() {
            @Override
            public void b(b<ArrayList<TestSubjectBean>> t) {
                if (t.c()) {
                    testSubjects.setValue(t.a());
                }
            }
        };
        upstream.c(callback);
        addDisposable(callback);
    }

    public SingleLiveEvent<List<Integer>> getQuestionIds() {
        return questionIds;
    }

    public void uploadAnswers(List<AnswerBean> answers) {
        // The serialized list is embedded unquoted, giving {"answer": [...]}.
        e0 body = RequestBodyUtils.createJsonRequestBody("{\"answer\": %s}", JsonSerializer.toJson(answers));
        f.a.s.b disposable = DataManager.service
                .uploadTestAnswer(body)
                .a(RxUtils.applySchedulers())
                .a(RxUtils.handleResponse())
                .c(new CommonSubscriber<b<UploadAnswerResultBean>>() {
                    @Override
                    public void b(b<UploadAnswerResultBean> t) {
                        if (t.c()) {
                            List<Integer> ids = t.a().getQustionIDs();
                            // A null or empty ID list publishes nothing. Only a non-empty list
                            // reaches observers.
                            if (ids != null && ids.size() > 0) {
                                questionIds.setValue(ids);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An error publishes null before the base handling runs, so observers must
                        // treat null as a failed upload.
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
        e0 body = RequestBodyUtils.createJsonRequestBody("{\"levelID\": %d, \"ver\": %d}",
                PreferenceUtils.getInt(c(), "levelId"), PreferenceUtils.getInt(c(), "ver"));
        e_2 upstream = DataManager.service
                .startTest(body)
                .a(RxUtils.applySchedulers())
                .a(RxUtils.handleResponse());
        CommonSubscriber<b<TestIdBean>> callback = new CommonSubscriber<b<TestIdBean>>(loadingState) {
            @Override
            public void b(b<TestIdBean> t) {
                if (t.c()) {
                    // Publishes the id string from the response, not the whole bean.
                    testId.setValue(t.a().getTestid());
                }
            }
        };
        upstream.c(callback);
        addDisposable(callback);
    }

    public void downloadFile(String url) {
        // No handleResponse step here. The raw body is wrapped with its url, and errors and
        // completion are ignored, so a failed download publishes nothing.
        e_2 upstream = DataManager.service
                .download(url)
                .a(RxUtils.applySchedulers());
        f.a.a0.a<g0> callback = new f.a.a0.a<g0>() {
            @Override
            public void b(g0 body) {
                DownloadBean downloadBean = new DownloadBean(body, url);
                download.setValue(downloadBean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        upstream.c(callback);
        addDisposable(callback);
    }

    public void endTest(String testId) {
        // The response is checked with isSuccess directly. Only true is ever published to
        // endTestDone.
        f.a.s.b d = DataManager.service
                .endTest(testId)
                .a(RxUtils.applySchedulers())
                .c(new CommonSubscriber<HttpResponse>() {
                    @Override
                    public void b(HttpResponse t) {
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
        // The id is sent as a quoted JSON string here, unlike the numeric test_id in
        // loadTestStatus.
        e0 body = RequestBodyUtils.createJsonRequestBody("{\"test_id\": \"%s\"}", testId);
        e_2 upstream = DataManager.service
                .interruptTest(body)
                .a(RxUtils.applySchedulers());
        CommonSubscriber<HttpResponse> callback = new CommonSubscriber<HttpResponse>(loadingState) {
            @Override
            public void b(HttpResponse t) {
                if (t.isSuccess()) {
                    // On success this chains into endTest. endTestDone therefore fires only after
                    // both requests succeed.
                    endTest(testId);
                }
            }
        };
        upstream.c(callback);
        addDisposable(callback);
    }

    public SingleLiveEvent<Boolean> getFeedbackSent() {
        return feedbackSent;
    }

    public void sendFeedback(FeedbackBean feedbackBean) {
        // The "%s" template passes the serialized bean through unchanged as the whole body.
        e0 body = RequestBodyUtils.createJsonRequestBody("%s", JsonSerializer.toJson(feedbackBean));
        e_2 upstream = DataManager.service
                .feedback(body)
                .a(RxUtils.applySchedulers());
        CommonSubscriber<HttpResponse> callback = new CommonSubscriber<HttpResponse>(loadingState) {
            @Override
            public void b(HttpResponse response) {
                if (response.isSuccess()) {
                    feedbackSent.setValue(true);
                }
            }
        };
        upstream.c(callback);
        addDisposable(callback);
    }
}
