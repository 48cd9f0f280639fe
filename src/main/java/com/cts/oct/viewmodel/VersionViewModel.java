/*
 * Asks the server for Android app version info and posts it to observers of versionInfo.
 * loadAppVersion sends a fixed request body, composes RxUtils.applySchedulers and
 * RxUtils.handleResponse, and passes its subscriber to addDisposable.
 */
package com.cts.oct.viewmodel;

import android.app.Application;

import com.cts.oct.base.BaseViewModel;
import com.cts.oct.base.SingleLiveEvent;
import com.cts.oct.model.DataManager;
import com.cts.oct.model.bean.VersionBean;
import com.cts.oct.network.CommonSubscriber;
import com.cts.oct.util.RequestBodyUtils;
import com.cts.oct.util.RxUtils;

import com.cts.oct.model.http.response.ApiResult;

public class VersionViewModel extends BaseViewModel {

    /**
     * Written only by loadAppVersion and read through getVersionInfo.
     */
    private SingleLiveEvent<VersionBean> versionInfo = new SingleLiveEvent<>();

    public VersionViewModel(Application application) {
        super(application);
    }

    public SingleLiveEvent<VersionBean> getVersionInfo() {
        return versionInfo;
    }

    public void loadAppVersion(){
        CommonSubscriber<ApiResult<VersionBean>> subscriber = new CommonSubscriber<ApiResult<VersionBean>>() {
            @Override
            public void onNext(ApiResult<VersionBean> versionBeanApiResult) {

                // When isPresent() is false nothing is posted, and observers of versionInfo hear nothing
                // for that request.
                if (versionBeanApiResult.isPresent()){

                    VersionBean versionBean = versionBeanApiResult.get();

                    versionInfo.setValue(versionBean);
                }
            }
        };
        // The body has no placeholders, so every call sends the same fixed value, android, for os.
        DataManager.service.getAppVersionInfo(RequestBodyUtils.createJsonRequestBody("{\"os\": \"android\"}"))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribeWith(subscriber);
        addDisposable(subscriber);
    }
}
