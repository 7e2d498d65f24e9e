/*
 * Builds one shared Retrofit instance on an OkHttp client that caches responses on disk and uses
 * 20-second connect, read and write timeouts. The client adds the locally stored token and grade
 * id as headers to every request. getInstance creates the instance lazily, create produces API
 * service implementations bound to Constant.HTTP_ROOT, and clearCache empties the response cache
 * the client uses.
 */
package com.meldevio.jyfs.utils;

import com.meldevio.jyfs.app.AppApplication;
import com.meldevio.jyfs.app.Constant;
import com.meldevio.jyfs.data.source.LocalDataSource;
import com.meldevio.jyfs.data.source.local.LocalDataSourceImpl;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.StringUtils;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 封装：根地址 Constant.HTTP_ROOT，每个请求带上本地保存的 token 和 gradeId 请求头
 */
public class RetrofitClient {
    private static final int DEFAULT_TIMEOUT = 20;
    /**
     * 10 * 1024 * 1024 bytes, a 10 MiB cap on the http_cache directory.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private static volatile RetrofitClient INSTANCE;

    private final Cache cache;
    private final Retrofit retrofit;

    public static RetrofitClient getInstance() {
        // Double-checked locking on a volatile field, so threads share one client and one cache.
        if (INSTANCE == null) {
            synchronized (RetrofitClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RetrofitClient();
                }
            }
        }
        return INSTANCE;
    }

    private RetrofitClient() {
        cache = new Cache(new File(AppApplication.getInstance().getCacheDir(), "http_cache"), CACHE_SIZE);
        LocalDataSource local = LocalDataSourceImpl.getInstance();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // The token is read on each request rather than once, so a token or grade
                    // saved after startup takes effect on the next call without rebuilding the
                    // client.
                    String token = local.getToken();
                    if (!StringUtils.isEmpty(token)) {
                        builder.header("token", token);
                    }
                    Integer gradeId = local.getGradeId();
                    // A null, zero or negative grade id sends no gradeId header; grade 3, for
                    // example, sends the header value 3.
                    if (gradeId != null && gradeId > 0) {
                        builder.header("gradeId", String.valueOf(gradeId));
                    }
                    return chain.proceed(builder.build());
                })
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(Constant.HTTP_ROOT)
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * 清空网络缓存目录
     */
    public void clearCache() {
        try {
            // evictAll deletes every cached entry. An IOException is only printed and is not
            // passed to the caller.
            cache.evictAll();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
