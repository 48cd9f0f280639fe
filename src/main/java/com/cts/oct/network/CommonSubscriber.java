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

import e.e.b.f_2;
import e.e.b.t;

import m.h_2;
import m.r;

public abstract class CommonSubscriber<T> extends f.a.a0.a<T> {

    private SingleLiveEvent<Boolean> loadingListener;

    public CommonSubscriber(SingleLiveEvent<Boolean> loadingListener) {
        this.loadingListener = loadingListener;
    }

    public CommonSubscriber() {
    }

    // Called when the subscription starts
    @Override
    protected void a() {
        if (null != loadingListener) {
            loadingListener.setValue(true);
        }
        super.a();
    }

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
        if (null != loadingListener) {
            loadingListener.setValue(false);
        }
        if (e instanceof ApiException) {
            handleHttpStatus(((ApiException)e).getCode());
            ToastUtils.showToast(e.toString());
        } else if (e instanceof h_2) {
            r response = null;
            try {
                response = ((h_2) e).a();

                String errorBody = ((h_2) e).a().c().m();
                Log.d("CommonSubscriber", "errorBody：" + errorBody);

                String message;
                if (!TextUtils.isEmpty(errorBody) && response != null && response.b() >= 300 && response.b() <= 500) {
                    handleHttpStatus(response.b());
                    HttpResponse httpResponse = new f_2().a(errorBody, HttpResponse.class);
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
            }

        } else if (e instanceof t){
            Log.d("CommonSubscriber", String.valueOf(e.getMessage()));
        } else {
            Log.d("CommonSubscriber", String.valueOf(e.getMessage()));
        }

    }
}
