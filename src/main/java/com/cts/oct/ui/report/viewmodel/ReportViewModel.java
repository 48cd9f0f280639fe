/*
 * Fetches the order list and the test history report from DataManager.service, each through the
 * shared scheduler and response-handling transformers, and publishes the results through two
 * SingleLiveEvent fields. Both loaders also write the one hasData flag, so when both run,
 * whichever finishes last decides it. Each subscriber is handed to addDisposable once subscribed.
 */
package com.cts.oct.ui.report.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.cts.oct.base.BaseViewModel;
import com.cts.oct.base.SingleLiveEvent;
import com.cts.oct.model.DataManager;
import com.cts.oct.model.bean.HistoryReportBean;
import com.cts.oct.model.bean.OrderListBean;
import com.cts.oct.network.CommonSubscriber;
import com.cts.oct.util.RxUtils;

import io.reactivex.Flowable;
import com.cts.oct.model.http.response.ApiResult;

public class ReportViewModel extends BaseViewModel {
    private SingleLiveEvent<OrderListBean> orderList = new SingleLiveEvent<>();
    private SingleLiveEvent<HistoryReportBean> historyReport = new SingleLiveEvent<>();
    /**
     * True only when the last handled result was present and held at least one order or history
     * entry; an absent result sets it false.
     */
    public ObservableBoolean hasData = new ObservableBoolean(false);

    public ReportViewModel(Application application) {
        super(application);
    }

    public SingleLiveEvent<HistoryReportBean> getHistoryReport() {
        return historyReport;
    }

    public void loadOrderList() {

        Flowable<ApiResult<OrderListBean>> observable = DataManager.service
                .getOrderList()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse());
        CommonSubscriber<ApiResult<OrderListBean>> subscriber = new CommonSubscriber<ApiResult<OrderListBean>>() {
            @Override
            public void onNext(ApiResult<OrderListBean> result) {
                // An absent result sets hasData to false and orderList is not set at all.
                if (result.isPresent()) {
                    OrderListBean data = result.get();
                    // hasData is updated before orderList is set, so observers of orderList
                    // already see the new flag.
                    hasData.set(data.getOrders() != null && data.getOrders().size() > 0);
                    orderList.setValue(data);
                } else {
                    hasData.set(false);
                }
            }
        };
        observable.subscribeWith(subscriber);
        addDisposable(subscriber);
    }

    public SingleLiveEvent<OrderListBean> getOrderList() {
        return orderList;
    }

    public void loadHistoryReport() {
        Flowable<ApiResult<HistoryReportBean>> observable = DataManager.service
                .getTestHistoryReport()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse());
        CommonSubscriber<ApiResult<HistoryReportBean>> subscriber = new CommonSubscriber<ApiResult<HistoryReportBean>>() {
            @Override
            public void onNext(ApiResult<HistoryReportBean> result) {
                if (result.isPresent()) {
                    HistoryReportBean data = result.get();
                    // Here the event is set before hasData changes, the reverse of loadOrderList,
                    // so observers of historyReport still read the previous flag.
                    historyReport.setValue(data);
                    if (data.getHistory() != null && data.getHistory().size() > 0) {
                        hasData.set(true);
                    } else {
                        hasData.set(false);
                    }
                } else {
                    hasData.set(false);
                }
            }
        };
        observable.subscribeWith(subscriber);
        addDisposable(subscriber);
    }
}
