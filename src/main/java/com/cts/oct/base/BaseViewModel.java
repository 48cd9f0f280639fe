/*
 * Base AndroidViewModel that gives subclasses a shared Gson, a JSON MediaType for request bodies,
 * and a loading-state event for the view to observe. Its lazily created CompositeDisposable is
 * cleared when the ViewModel is cleared.
 */
package com.cts.oct.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.Disposable;

import com.google.gson.Gson;

import okhttp3.MediaType;

public class BaseViewModel extends AndroidViewModel {
    /**
     * SingleLiveEvent only forwards a value that was set while pending, so an observer that
     * re-registers after rotation does not receive an old loading state again.
     */
    protected final SingleLiveEvent<Boolean> loadingState = new SingleLiveEvent<>();
    protected Gson gson = new Gson();
    protected MediaType jsonMediaType = MediaType.parse("application/json"); // toJson body

    protected io.reactivex.disposables.CompositeDisposable compositeDisposable;

    public BaseViewModel(Application application) {
        super(application);
    }

    protected void addDisposable(Disposable subscription) {
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        compositeDisposable.add(subscription);
    }

    /**
     * Subscriptions added through addDisposable end when onCleared() runs.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        clearDisposables();
    }

    public SingleLiveEvent<Boolean> getLoadingState() {
        return loadingState;
    }

    protected void clearDisposables() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }
}
