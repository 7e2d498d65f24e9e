/*
 * Ends the session for the account deletion flow. logOut calls the repository's logout, finishes
 * every open activity so none stays on the back stack, and then starts AuthActivity.
 */
package com.meldevio.jyfs.ui.mime;

import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.ui.main.AuthActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class LogOffViewModel extends BaseViewModel<Repository> {
    public LogOffViewModel(Application application, Repository model) {
        super(application, model);
    }
    //退出登录
    public void logOut(){
        model.logout();
        //结束Activity
        ActivityUtils.finishAllActivities();
        //跳转登录界面
        startActivity(AuthActivity.class);
    }
}
