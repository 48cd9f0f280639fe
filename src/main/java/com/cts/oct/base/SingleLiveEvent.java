package com.cts.oct.base;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.l_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.r;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends q_2<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void a(l_2 owner, final r<? super T> observer) {
        // Only one observer receives each value: the first wrapper to find pending set clears it.
        if (a()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // Observe the internal MutableLiveData
        super.a(owner, new r<T>() {
            @Override
            public void a(@Nullable T t) {
                if (pending.compareAndSet(true, false)) {
                    observer.a(t);
                }
            }
        });
    }

    @MainThread
    @Override
    public void a(@Nullable T t) {
        // pending is set before super.a, so the wrappers see it during dispatch. With two
        // observers, one post results in one delivery.
        pending.set(true);
        super.a(t);
    }
}
