/*
 * Sets up the utility library, the WeChat API object and a database session when the process
 * starts. It keeps them in fields for the rest of the app, along with the pay types saved after
 * the home request.
 */
package com.meldevio.jyfs.app;

import com.blankj.utilcode.util.Utils;
import com.meldevio.jyfs.entity.db.DaoMaster;
import com.meldevio.jyfs.entity.db.DaoSession;
import com.meldevio.jyfs.helper.DBOpenHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

public class AppApplication extends BaseApplication {
    /**
     * Null until onCreate has run.
     */
    public IWXAPI wxApi;
    /**
     * 可用的支付方式(1 微信，2 华为)，首页请求后保存
     */
    public List<Integer> payType;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // 微信开放平台 app id，用系统属性 jyfs.wx_app_id 指定
        String wxAppId = System.getProperty("jyfs.wx_app_id", "");
        // The app id comes from the system property; the same id is passed to registerApp.
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId, true);
        wxApi.registerApp(wxAppId);
        DBOpenHelper helper = new DBOpenHelper(this, "jyfs.db");
        // Built once over a writable database named "jyfs.db"; getDaoSession returns null before
        // onCreate.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
