/*
 * Supplies the version text for the about screen. onCreate fills versionName once with "V"
 * followed by the installed app's version name, and the field stays empty before that call.
 */
package com.meldevio.jyfs.ui.mime;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.AppUtils;
import com.meldevio.jyfs.data.Repository;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class AboutViewModel extends BaseViewModel<Repository> {
    public ObservableField<String> versionName = new ObservableField<>();

    public AboutViewModel(@NonNull Application application, Repository model) {
        super(application, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        versionName.set("V" + AppUtils.getAppVersionName());
    }
}
