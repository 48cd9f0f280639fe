/*
 * Reactive helpers for the HTTP layer: handleResponse turns each HttpResponse into a stream of its
 * ApiResult, or into an ApiException carrying the response's code and message, and applySchedulers
 * runs upstream work on the IO pool and delivers results on the Android main thread.
 */
package com.cts.oct.util;

import com.cts.oct.model.http.response.HttpResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import com.cts.oct.model.http.response.ApiResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxUtils {
    /**
     * Emits the result once and then completes; a null result gives a stream that only completes,
     * so subscribers get no onNext and no error.
     */
    public static <T> Flowable<ApiResult<T>> createObservable(ApiResult<T> apiResult) {
        return Flowable.create(emitter -> {
            try {
                if (apiResult != null) {
                    emitter.onNext(apiResult);
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }, BackpressureStrategy.BUFFER);
    }

    public static <T> FlowableTransformer<HttpResponse<T>, ApiResult<T>> handleResponse() {
        // flatMap swaps each response for its own one-item, empty or failing stream, so a failed
        // response ends the whole chain with onError.
        return upstream -> upstream.flatMap(response -> {
            if (response.isSuccess()) {
                return createObservable(response.transform());
            } else {
                return Flowable.error(
                        new com.cts.oct.model.http.exception.ApiException(response.getCode(), response.getMessage()));
            }
        });
    }

    public static <T> FlowableTransformer<T, T> applySchedulers() {
        return upstream -> upstream
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
