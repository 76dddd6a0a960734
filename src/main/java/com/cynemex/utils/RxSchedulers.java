package com.cynemex.utils;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Where work runs: requests in the background, results on the main thread. The screens use several names for each.
 */
public final class RxSchedulers {
    private RxSchedulers() {
    }

    /** Subscribes in the background and delivers on the main thread. */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        // Subscription and upstream work run on the io pool. Items and errors are delivered on the
        // main thread. A new transformer is made on each call.
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same as applySchedulers.
     */
    public static <T> Observable.Transformer<T, T> main() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> ui() {
        return applySchedulers();
    }

    /**
     * This method and the next two all return the same io scheduler.
     */
    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler background() {
        return Schedulers.io();
    }

    public static Scheduler backgroundScheduler() {
        return Schedulers.io();
    }
}
