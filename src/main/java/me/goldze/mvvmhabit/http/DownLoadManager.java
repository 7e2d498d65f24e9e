/*
 * Downloads a URL on an io thread, hands the body to the callback to save, then reports success or
 * error on the main thread. A single shared client serves every download.
 */
package me.goldze.mvvmhabit.http;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.http.download.ProgressCallBack;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：在 io 线程下载并保存到 ProgressCallBack 指定的位置，结果回到主线程
 */
public class DownLoadManager {
    private static DownLoadManager instance;
    /**
     * One client for all downloads, so connections can be reused.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized DownLoadManager getInstance() {
        if (instance == null) {
            instance = new DownLoadManager();
        }
        return instance;
    }

    public void load(String downUrl, final ProgressCallBack<ResponseBody> callBack) {
        // fromCallable defers the blocking request until subscription, so it runs on the io
        // scheduler below.
        Observable.fromCallable(() -> {
            Response response = client.newCall(new Request.Builder().url(downUrl).build()).execute();
            ResponseBody body = response.body();
            // A non-2xx status closes the response and fails with, for example, "HTTP 404", which
            // goes to onError.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            // The file is written on the io thread before onSuccess is called, so onSuccess sees a
            // finished file.
            callBack.saveFile(body);
            return body;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::onSuccess, callBack::onError);
    }
}
