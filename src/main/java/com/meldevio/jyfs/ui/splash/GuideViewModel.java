/*
 * Gives GuideActivity access to the token held by the repository; getToken only forwards the call
 * and adds no caching or checks.
 */
package com.meldevio.jyfs.ui.splash;

import android.app.Application;

import androidx.annotation.NonNull;

import com.meldevio.jyfs.data.Repository;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class GuideViewModel extends BaseViewModel<Repository> {

    public GuideViewModel (@NonNull Application application, Repository repository) {
        super(application, repository);
    }

    public String getToken() {
        return model.getToken();
    }
}
