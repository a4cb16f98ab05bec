/*
 * Replacement for Novate's BaseSubscriber (the network wrapper is not served by any registry).
 * Novate calls onStart before sending, then onNext and onCompleted, or onError, on the main thread.
 */
package com.tamic.novate;

import android.content.Context;

public abstract class BaseSubscriber<T> {
    protected Context context;

    public BaseSubscriber(Context context) {
        this.context = context;
    }

    public void onStart() {
    }

    public void onCompleted() {
    }

    public abstract void onNext(T t);

    /**
     * Any failure arrives here, wrapped as Novate's Throwable.
     */
    public void onError(Throwable e) {
    }

    public void onError(java.lang.Throwable e) {
        onError(e instanceof Throwable ? (Throwable) e : new Throwable(e, 0));
    }
}
