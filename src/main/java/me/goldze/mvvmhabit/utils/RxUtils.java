/*
 * Supplies a transformer that moves a stream's work off the main thread and its results back onto
 * it.
 */
package me.goldze.mvvmhabit.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * 在 io 线程请求，在主线程接收结果
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        // Applied with compose; subscribeOn picks the io thread for the upstream work.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
