package com.cts.oct.util;

import com.cts.oct.model.http.response.HttpResponse;

import f.a.a;
import f.a.e_2;
import f.a.i_2;

import g.a.b;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxUtils {
    /**
     * Emits apiResult only when it is non-null, then completes. An exception during emission is
     * sent as an error instead.
     */
    public static <T> e_2<b<T>> createObservable(b<T> apiResult) {
        return e_2.a(emitter -> {
            try {
                if (apiResult != null) {
                    emitter.b(apiResult);
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }, a.BUFFER);
    }

    /**
     * Successful responses are converted and emitted. Failures become an ApiException carrying the
     * server code and message.
     */
    public static <T> i_2<HttpResponse<T>, b<T>> handleResponse() {
        return upstream -> upstream.a(response -> {
            if (response.isSuccess()) {
                return createObservable(response.transform());
            } else {
                return e_2.a(
                        new com.cts.oct.model.http.exception.ApiException(response.getCode(), response.getMessage()));
            }
        });
    }

    /**
     * Upstream work runs off the main thread, and results are delivered on the Android main
     * thread.
     */
    public static <T> i_2<T, T> applySchedulers() {
        return upstream -> upstream
                .b(f.a.z.b.b())
                .a(AndroidSchedulers.mainThread());
    }
}
