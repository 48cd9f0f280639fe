/*
 * Process-wide event bus: post pushes any object into one PublishProcessor, and subscribe delivers
 * only objects of the given class, on the main thread. A subscriber sees only events posted after
 * it subscribed.
 */
package com.cts.oct.util;

import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;

public class RxBus {
    /**
     * toSerialized lets post be called from several threads at once without breaking the stream's
     * ordering rules.
     */
    private final FlowableProcessor<Object> subject = io.reactivex.processors.PublishProcessor.create().toSerialized();

    private static class SingletonHolder {
        private static final RxBus INSTANCE = new RxBus();
    }

    public static RxBus getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private RxBus() {
    }

    public <T> io.reactivex.disposables.Disposable subscribe(Class<T> tClass, Consumer<T> next) {
        return subject.ofType(tClass).compose(RxUtils.applySchedulers()).subscribe(next);
    }

    public void post(Object object) {
        subject.onNext(object);
    }
}
