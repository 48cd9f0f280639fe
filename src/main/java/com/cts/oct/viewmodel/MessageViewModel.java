/*
 * Fetches the student's promotions and system messages from the remote service, and marks a single
 * message as read. Each action builds a request on DataManager.service and composes
 * RxUtils.applySchedulers, plus RxUtils.handleResponse for the two list loaders. It then
 * subscribes a CommonSubscriber and hands it to addDisposable. The two list loaders post to
 * separate single-shot events but write the same emptyState flag, so when both run, the response
 * that lands last decides its value.
 */
package com.cts.oct.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.cts.oct.base.BaseViewModel;
import com.cts.oct.base.SingleLiveEvent;
import com.cts.oct.model.DataManager;
import com.cts.oct.model.bean.PromotionListBean;
import com.cts.oct.model.bean.SystemMessageBean;
import com.cts.oct.model.http.response.HttpResponse;
import com.cts.oct.network.CommonSubscriber;
import com.cts.oct.util.RequestBodyUtils;
import com.cts.oct.util.RxUtils;

import com.cts.oct.model.http.response.ApiResult;

import java.util.List;

public class MessageViewModel extends BaseViewModel {

    // true when the last loaded list has entries
    public ObservableBoolean emptyState = new ObservableBoolean(false);


    /**
     * Written only by loadSystemMessages and exposed through getSystemMessages.
     */
    private SingleLiveEvent<List<SystemMessageBean>> systemMessages = new SingleLiveEvent<>();
    /**
     * Written only by loadPromotions. It can receive a null list, because the response's
     * promotions field is checked for null before use.
     */
    private SingleLiveEvent<List<PromotionListBean.PromotionsBean>> promotions = new SingleLiveEvent<>();

    public MessageViewModel(Application application) {
        super(application);
    }

    /**
     * Sends a read mark for one message. No field or event of this view model changes when the
     * call completes, so callers get no signal back from here.
     */
    public void markMessageRead(int studentId,int messageId){
        CommonSubscriber<HttpResponse> subscriber = new CommonSubscriber<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {

                response.isSuccess();
            }
        };
        // The placeholders are filled in argument order, so messageId goes first to match
        // message_id. For example, studentId 7 and messageId 3 give {"message_id": 3,"student_id":
        // 7}.
        DataManager.service.readMessage(RequestBodyUtils.createJsonRequestBody("{\"message_id\": %d," +
                "\"student_id\": %d}",messageId,studentId))
                .compose(RxUtils.applySchedulers())
                .subscribeWith(subscriber);
        addDisposable(subscriber);

    }




    public void loadPromotions(){
        CommonSubscriber<ApiResult<PromotionListBean>> subscriber = new CommonSubscriber<ApiResult<PromotionListBean>>() {
            @Override
            public void onNext(ApiResult<PromotionListBean> response) {
                // When isPresent() is false nothing is posted to promotions; only emptyState is cleared.
                if (response.isPresent()){
                    List<PromotionListBean.PromotionsBean> promotionsBeans = response.get().getPromotions();
                    // A null list and an empty list are treated alike and both clear emptyState.
                    // For example, two promotions set it to true, while zero set it to false.
                    if (promotionsBeans!=null&&promotionsBeans.size()>0){
                        emptyState.set(true);
                    }else {
                        emptyState.set(false);
                    }
                    // Posted even when the list is null or empty, so observers also hear about the
                    // no-promotions case.
                    promotions.setValue(promotionsBeans);

                }else  {
                    emptyState.set(false);
                }
            }
        };
        DataManager.service.getPromotions()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribeWith(subscriber);
        addDisposable(subscriber);

    }

    public SingleLiveEvent<List<PromotionListBean.PromotionsBean>> getPromotions() {
        return promotions;
    }

    public void loadSystemMessages() {
        CommonSubscriber<ApiResult<List<SystemMessageBean>>> subscriber = new CommonSubscriber<ApiResult<List<SystemMessageBean>>>() {
            @Override
            public void onNext(ApiResult<List<SystemMessageBean>> resp) {
                // When isPresent() is false systemMessages gets no event, so observers keep whatever list
                // they showed before.
                if (resp.isPresent()){
                    List<SystemMessageBean> systemMessageBeans = resp.get();
                    // For example, five messages set emptyState to true and zero messages set it
                    // to false. The list is posted in both cases, so an empty list still reaches
                    // observers.
                    if (systemMessageBeans.size()>0){
                        emptyState.set(true);
                    }else {
                        emptyState.set(false);
                    }
                    systemMessages.setValue(systemMessageBeans);
                }else  {
                    emptyState.set(false);
                }

            }
        };
        DataManager.service.getSystemMessage()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribeWith(subscriber);
        addDisposable(subscriber);

    }

    public SingleLiveEvent<List<SystemMessageBean>> getSystemMessages() {
        return systemMessages;
    }
}
