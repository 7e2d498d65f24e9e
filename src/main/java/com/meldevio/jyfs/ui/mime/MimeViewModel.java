/*
 * Holds the profile values shown on MimeActivity and its plain logout. The name and grade are read
 * from the repository once in the constructor, so later changes there do not show until a new view
 * model is made.
 */
package com.meldevio.jyfs.ui.mime;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.ui.main.AuthActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.StringUtils;

public class MimeViewModel extends BaseViewModel<Repository> {
    public ObservableField<String> nickName = new ObservableField<>();
    public ObservableField<String> gradeName = new ObservableField<>();

    public MimeViewModel(@NonNull Application application, Repository model) {
        super(application, model);
        nickName.set(model.getUserName());
        gradeName.set(model.getGradeName());
        // A missing or blank grade name is replaced with the placeholder text.
        if (StringUtils.isTrimEmpty(gradeName.get())) {
            gradeName.set("年级未设置");
        }
    }

    //退出登录
    public void logOut() {
        // Unlike LogOffViewModel, this finishes only the current screen after starting
        // AuthActivity, so any activities below it remain open.
        model.logout();
        startActivity(AuthActivity.class);
        finish();
    }
}
