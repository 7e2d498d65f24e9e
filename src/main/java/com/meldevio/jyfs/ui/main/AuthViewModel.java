/*
 * Sends a third-party auth result to the server through the repository. On success it stores the
 * returned session in the repository: id, name, token, avatar, invitation code, and the grade when
 * one is present. Both login paths then post LoginEvent. After that, they either post GoPlayEvent
 * when isPay is set or open HomeActivity, and they close the screen through the delayed finish.
 */
package com.meldevio.jyfs.ui.main;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.meldevio.jyfs.app.Constant;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.entity.event.GoPlayEvent;
import com.meldevio.jyfs.entity.event.LoginEvent;
import com.meldevio.jyfs.entity.request.HuaweiAuthRequest;
import com.meldevio.jyfs.helper.XPopHelper;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class AuthViewModel extends BaseViewModel<Repository> {

    public ObservableBoolean isPay = new ObservableBoolean();

    public AuthViewModel(@NonNull Application application, Repository model) {
        super(application, model);
    }

    public void wxAuthRequest(String code) {
        model.wxAuth(
                code,
                authEntity -> {
                    XPopHelper.loadingDismiss();
                    model.setUserId(authEntity.getId());
                    model.setUserName(authEntity.getNickName());
                    model.setToken(authEntity.getToken());
                    model.setAvatar(authEntity.getAvatar());
                    model.setInvitationCode(authEntity.getInvitationCode());
                    // gradeId indexes Constant.gradeNames directly, so an id of 2 stores
                    // gradeNames[2] as the grade name. A null grade leaves the stored grade
                    // untouched.
                    if (authEntity.getGradeId()!=null){
                        model.setGradeId(authEntity.getGradeId());
                        model.setGradeName(Constant.gradeNames[authEntity.getGradeId()]);
                    }
                    RxBus.getDefault().post(new LoginEvent());
                    // isPay comes from AuthActivity's "pay" extra; when it is set, the pay flow is
                    // signalled by an event instead of navigating home.
                    if (isPay.get()) {
                        RxBus.getDefault().post(new GoPlayEvent());
                    } else {
                        startActivity(HomeActivity.class);
                    }
                    finish();
                },
                throwable -> {
                    XPopHelper.loadingDismiss();
                    ToastUtils.showLong(throwable.getMessage());
                }
        );
    }


    public void huaweiAuthRequest(HuaweiAuthRequest request) {
        // The WeChat path relies on the loading popup opened in AuthActivity, whereas this path
        // shows the base view model's dialog.
        showDialog();
        model.huaweiAuth(
                request,
                authEntity -> {
                    XPopHelper.loadingDismiss();
                    model.setUserId(authEntity.getId());
                    model.setUserName(authEntity.getNickName());
                    model.setAvatar(authEntity.getAvatar());
                    model.setToken(authEntity.getToken());
                    model.setInvitationCode(authEntity.getInvitationCode());
                    if (authEntity.getGradeId()!=null){
                        model.setGradeId(authEntity.getGradeId());
                        model.setGradeName(Constant.gradeNames[authEntity.getGradeId()]);
                    }
                    RxBus.getDefault().post(new LoginEvent());
                    if (isPay.get()) {
                        RxBus.getDefault().post(new GoPlayEvent());
                    } else {
                        startActivity(HomeActivity.class);
                    }
                    finish();
                },
                throwable -> {
                    XPopHelper.loadingDismiss();
                    ToastUtils.showLong(throwable.getMessage());
                }
        );
    }

    @Override
    public void finish() {
        // The base finish runs one second later on the looper of the calling thread. The
        // no-argument Handler requires that thread to have a looper, which the main thread does.
        new Handler().postDelayed(()->super.finish(), 1000);
    }
}
