/*
 * Keeps bus subscriptions in one static container so they can be dropped later by reference.
 */
package me.goldze.mvvmhabit.bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 管理 RxBus 订阅；remove 会取消已加入的订阅
 */
public class RxSubscriptions {
    /**
     * Static, so it is shared by every caller and lives as long as the process.
     */
    private static final CompositeDisposable mSubscriptions = new CompositeDisposable();

    public static void add(Disposable s) {
        if (s != null) {
            mSubscriptions.add(s);
        }
    }

    public static void remove(Disposable s) {
        if (s != null) {
            mSubscriptions.remove(s);
        }
    }
}
