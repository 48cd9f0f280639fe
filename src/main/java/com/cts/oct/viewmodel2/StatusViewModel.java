/*
 * Holds one bindable loading flag for data binding, which stays null until something sets it.
 */
package com.cts.oct.viewmodel2;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.cts.oct.base.BaseViewModel;

public class StatusViewModel extends BaseViewModel {

    public final ObservableField<Boolean> loading = new ObservableField<>();

    public StatusViewModel(Application application) {
        super(application);
    }

}
