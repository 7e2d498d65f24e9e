/*
 * Wires Retrofit's ApiService into the HTTP source, pairs it with the local source and returns the
 * repository built from both.
 */
package com.meldevio.jyfs.app;

import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.data.source.HttpDataSource;
import com.meldevio.jyfs.data.source.LocalDataSource;
import com.meldevio.jyfs.data.source.http.HttpDataSourceImpl;
import com.meldevio.jyfs.data.source.http.service.ApiService;
import com.meldevio.jyfs.data.source.local.LocalDataSourceImpl;
import com.meldevio.jyfs.utils.RetrofitClient;

/**
 * 注入全局的数据仓库
 */
public class Injection {

    /**
     * Called by AppViewModelFactory when it is first created.
     */
    public static Repository provideDemoRepository() {
        //网络API服务
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        //网络数据源
        HttpDataSource httpDataSource = HttpDataSourceImpl.getInstance(apiService);
        //本地数据源
        LocalDataSource localDataSource = LocalDataSourceImpl.getInstance();
        //两条分支组成一个数据仓库
        return Repository.getInstance(httpDataSource, localDataSource);
    }
}
