package com.meldevio.jyfs.ui.invitation;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.helper.XPopHelper;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class BindInvitationViewModel extends BaseViewModel<Repository> {

    /**
     * Two-way bound to the code input; null until the user types.
     */
    public ObservableField<String> inviteCode = new ObservableField<>();

    public BindInvitationViewModel(@NonNull Application application, Repository model) {
        super(application, model);
    }

    /**
     * Empty input only shows a toast. Otherwise a loading popup opens and the user id and code are
     * sent; success closes the screen, a failure shows the server's message.
     */
    public View.OnClickListener clickListener = view -> {
        if (StringUtils.isEmpty(inviteCode.get())) {
            ToastUtils.showLong("请输入邀请码");
            return;
        }
        XPopHelper.showLoading(view.getContext());
        Map<String, Object> map = new HashMap<>();
        map.put("id", model.getUserId());
        map.put("invitationCode", inviteCode.get());
        model.bindInvitation(map, data -> {
            XPopHelper.loadingDismiss();
            ToastUtils.showLong("绑定成功");
            finish();
        }, throwable -> {
            XPopHelper.loadingDismiss();
            ToastUtils.showLong(throwable.getMessage());
        });
    };
}
