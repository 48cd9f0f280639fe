package com.cts.oct.base;

import android.app.Application;

import androidx.lifecycle.a;

import f.a.s.b;

import e.e.b.f_2;

import j.y;

public class BaseViewModel extends a {
    protected final SingleLiveEvent<Boolean> loadingState = new SingleLiveEvent<>();
    protected f_2 gson = new f_2();
    /**
     * Media type for JSON request bodies built with gson.
     */
    protected y jsonMediaType = y.b("application/json"); // toJson body

    protected f.a.s.a compositeDisposable;

    public BaseViewModel(Application application) {
        super(application);
    }

    protected void addDisposable(b subscription) {
        if (compositeDisposable == null) {
            compositeDisposable = new f.a.s.a();
        }
        compositeDisposable.c(subscription);
    }

    /**
     * Subscriptions added through addDisposable end when b() runs.
     */
    @Override
    protected void b() {
        super.b();
        clearDisposables();
    }

    public SingleLiveEvent<Boolean> getLoadingState() {
        return loadingState;
    }

    protected void clearDisposables() {
        if (compositeDisposable != null) {
            compositeDisposable.a();
        }
    }
}
