/*
 * View model for the web page; it adds nothing to BaseViewModel and only passes the application
 * and repository up.
 */
package com.meldevio.jyfs.ui.web;

import android.app.Application;

import androidx.annotation.NonNull;

import com.meldevio.jyfs.data.Repository;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class WebViewModel extends BaseViewModel<Repository> {

    public WebViewModel(@NonNull Application application, Repository model) {
        super(application, model);
    }
}
