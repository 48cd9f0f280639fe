/*
 * Base subscriber for Rx network calls. It drives an optional loading flag and turns failures into
 * session events and toasts. onStart raises the flag, onComplete and onError lower it, and
 * subclasses override onNext to receive results. On error, server status codes go through
 * handleHttpStatus, which subclasses may override, before a message is shown; JSON parse errors
 * and other errors are only logged.
 */
package com.cts.oct.network;

import android.text.TextUtils;
import android.util.Log;

import com.cts.oct.base.SingleLiveEvent;
import com.cts.oct.model.bean.AccountNoRegisterEvent;
import com.cts.oct.model.event.ActivityEvent;
import com.cts.oct.model.event.InvalidTokenEvent;
import com.cts.oct.model.http.exception.ApiException;
import com.cts.oct.model.http.response.HttpResponse;
import com.cts.oct.util.RxBus;
import com.cts.oct.util.ToastUtils;
import com.cts.oct.util.UserPrefs;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class CommonSubscriber<T> extends io.reactivex.subscribers.DisposableSubscriber<T> {

    /**
     * Null when the no-argument constructor is used; then loading state is never touched.
     */
    private SingleLiveEvent<Boolean> loadingListener;

    public CommonSubscriber(SingleLiveEvent<Boolean> loadingListener) {
        this.loadingListener = loadingListener;
    }

    public CommonSubscriber() {
    }

    // Called when the subscription starts
    @Override
    protected void onStart() {
        if (null != loadingListener) {
            loadingListener.setValue(true);
        }
        // DisposableSubscriber.onStart requests unbounded items; an override that skipped this
        // call would receive nothing.
        super.onStart();
    }

    // Result delivery: subclasses override onNext
    @Override
    public void onNext(T t) {
    }

    /**
     * For 401 the saved user is cleared before the expired-token event is posted, so listeners
     * already see no user. Codes other than 401, 404 and 406 post nothing.
     */
    public void handleHttpStatus(int code ){
        switch (code){
            case 401: //登录过期
                UserPrefs.clearUser();
                RxBus.getInstance().post(new InvalidTokenEvent());
                break;
            case 404:
                RxBus.getInstance().post(new AccountNoRegisterEvent());
                break;
            case 406:
                RxBus.getInstance().post(new ActivityEvent());
                break;
        }
    }

    @Override
    public void onComplete() {
        if (null != loadingListener) {
            loadingListener.setValue(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Lowered first so the loading indicator clears on every error path, including the early
        // return below.
        if (null != loadingListener) {
            loadingListener.setValue(false);
        }
        if (e instanceof ApiException) {
            handleHttpStatus(((ApiException)e).getCode());
            ToastUtils.showToast(e.toString());
        } else if (e instanceof HttpException) {
            Response response = null;
            try {
                response = ((HttpException) e).response();

                // Reading the error body consumes it. A null response or body throws here and ends
                // in the catch, which toasts the exception message.
                String errorBody = ((HttpException) e).response().errorBody().string();
                Log.d("CommonSubscriber", "errorBody：" + errorBody);

                String message;
                // The body is parsed as an HttpResponse only for codes 300 to 500 with a non-empty
                // body, e.g. a 401 with JSON. A 501 or an empty body toasts the exception message
                // instead.
                if (!TextUtils.isEmpty(errorBody) && response != null && response.code() >= 300 && response.code() <= 500) {
                    handleHttpStatus(response.code());
                    HttpResponse httpResponse = new Gson().fromJson(errorBody, HttpResponse.class);
                    // If parsing yields null, the method returns without a toast, although the
                    // status handler has already run.
                    if(null == httpResponse){
                        return;
                    }
                    message = httpResponse.getMessage();
                } else {
                    message = e.getMessage();
                }
                ToastUtils.showToast(message);

            } catch (Exception ex) {
                ex.printStackTrace();
                ToastUtils.showToast(e.getMessage());
            }

        } else if (e instanceof JsonParseException){
            // Malformed response JSON is only logged, and no toast is shown.
            Log.d("CommonSubscriber", String.valueOf(e.getMessage()));
        } else {
            Log.d("CommonSubscriber", String.valueOf(e.getMessage()));
        }

    }
}
