package com.cts.oct.util;

import f.a.u.d_2;
import f.a.y.a;

/**
 * Process-wide event bus. Subscribers receive only posted objects of the requested class.
 */
public class RxBus {
    private final a<Object> subject = f.a.y.b.h().g();

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class loading
     * ensures there is only one.
     */
    private static class SingletonHolder {
        private static final RxBus INSTANCE = new RxBus();
    }

    public static RxBus getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private RxBus() {
    }

    public <T> f.a.s.b subscribe(Class<T> tClass, d_2<T> next) {
        return subject.b(tClass).a(RxUtils.applySchedulers()).b(next);
    }

    public void post(Object object) {
        subject.b(object);
    }
}
