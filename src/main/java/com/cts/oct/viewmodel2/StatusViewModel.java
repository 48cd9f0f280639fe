package com.cts.oct.viewmodel2;

import android.app.Application;

import androidx.databinding.l_2;

import com.cts.oct.base.BaseViewModel;

/**
 * Holds a single loading value; the field is final, so it is never reassigned.
 */
public class StatusViewModel extends BaseViewModel {

    public final l_2<Boolean> loading = new l_2<>();

    public StatusViewModel(Application application) {
        super(application);
        new l_2<>();
    }

}
