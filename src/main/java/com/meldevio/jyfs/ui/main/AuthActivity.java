/*
 * Login screen offering WeChat sign-in, Huawei ID sign-in, or a skip button. Each of these three
 * routes first requires the agreement checkbox; if it is unchecked, a toast appears and
 * checkLayout is animated. The "pay" intent extra is stored in viewModel.isPay, which decides
 * where skipping goes and how the view model routes after a login. The WeChat result arrives
 * asynchronously as an AuthEvent on RxBus, which this activity subscribes to once and forwards to
 * the view model. Huawei sign-in returns a user whose profile is packed into a HuaweiAuthRequest.
 */
package com.meldevio.jyfs.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.huawei.agconnect.auth.AGConnectAuth;
import com.huawei.agconnect.auth.AGConnectUser;
import com.lxj.xpopup.enums.PopupType;
import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.AppApplication;
import com.meldevio.jyfs.app.Constant;
import com.meldevio.jyfs.app.Injection;
import com.meldevio.jyfs.databinding.ActivityAuthBinding;
import com.meldevio.jyfs.entity.event.AuthEvent;
import com.meldevio.jyfs.entity.request.HuaweiAuthRequest;
import com.meldevio.jyfs.helper.XPopHelper;
import com.meldevio.jyfs.ui.web.WebActivity;
import com.meldevio.jyfs.utils.CommonUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class AuthActivity extends BaseActivity<ActivityAuthBinding, AuthViewModel> {

    private Disposable disposable;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_auth;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public AuthViewModel initViewModel(Activity activity) {
        return new AuthViewModel(this.getApplication(), Injection.provideDemoRepository());
    }

    @Override
    public void initData() {
        super.initData();
        // The extra defaults to false when absent, so a plain launch behaves as a normal login.
        viewModel.isPay.set(getIntent().getBooleanExtra("pay", false));
        // The consent popup appears only while no "privacy" key has been stored. Accepting it also
        // ticks checkView through the listener.
        if (!SPUtils.getInstance().contains("privacy")){
            AgreementView agreementView = new AgreementView(this);
            XPopHelper.showCustom(this, agreementView, PopupType.Center, false);
            agreementView.setOkListener(() -> binding.checkView.setChecked(true));
        }
    }





    public void authClick(View view) {
        switch (view.getId()) {
            case R.id.huawei_auth:
                huaweiAuth();
                break;
            case R.id.wx_auth:
                wxAuth();
                break;
            case R.id.skip:
                if (!binding.checkView.isChecked()) {
                    ToastUtils.showShort("请先阅读用户协议");
                    CommonUtils.propertyValuesHolderDown(binding.checkLayout);
                } else {
                    // When launched for payment, skipping only closes this screen; otherwise
                    // HomeActivity is opened first.
                    if (!viewModel.isPay.get())
                        startActivity(HomeActivity.class);
                    finish();
                }
                break;
        }
    }

    private void wxAuth() {
        if (!binding.checkView.isChecked()) {
            ToastUtils.showShort("请先阅读用户协议");
            CommonUtils.propertyValuesHolderDown(binding.checkLayout);
            return;
        }
        // The subscription is created on the first WeChat tap only and kept for later taps. This
        // way, repeated taps do not stack handlers that would each send the code to the server.
        if (disposable == null) {
            disposable = RxBus.getDefault().toObservable(AuthEvent.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(authEvent -> {
                        XPopHelper.showLoading(this);
                        viewModel.wxAuthRequest(authEvent.getCode());
                    });
            RxSubscriptions.add(disposable);
        }
        // The request goes out through the application's shared wxApi. The resulting auth code
        // then comes back through the AuthEvent subscription above.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "dx_auth";
        ((AppApplication) AppApplication.getInstance()).wxApi.sendReq(req);
    }

    private void huaweiAuth() {
        if (!binding.checkView.isChecked()) {
            ToastUtils.showShort("请先阅读用户协议");
            CommonUtils.propertyValuesHolderDown(binding.checkLayout);
            return;
        }
        // The success, failure, complete and cancel listeners all call dismissLoading, and so does
        // onPause, so the dialog closes however the sign-in ends.
        showLoading("登录中...");
        AGConnectAuth auth = AGConnectAuth.getInstance();
        // provider 1: Huawei ID sign-in
        auth.signIn(this, 1)
                .addOnSuccessListener(signInResult -> {
                    dismissLoading();
                    AGConnectUser agConnectUser = signInResult.getUser();
                    HuaweiAuthRequest request = new HuaweiAuthRequest();
                    request.setAvatar(agConnectUser.getPhotoUrl());
                    request.setHuaweiId(agConnectUser.getUid());
                    request.setNickName(agConnectUser.getDisplayName());
                    request.setPhone(agConnectUser.getPhone());
                    // The view model's own dialog then covers the exchange with the server.
                    viewModel.huaweiAuthRequest(request);
                })
                .addOnFailureListener(e -> {
                    dismissLoading();
                    ToastUtils.showShort("收取失败");
                })
                .addOnCompleteListener(task -> dismissLoading())
                .addOnCanceledListener(() -> dismissLoading());
    }

    public void agreementClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", Constant.HTTP_ROOT + "agreement");
        startActivity(WebActivity.class, bundle);
    }


    public void privacyClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", Constant.HTTP_ROOT + "privacy");
        startActivity(WebActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The disposable is only set after a WeChat tap, so it can still be null here.
        if (disposable != null) {
            RxSubscriptions.remove(disposable);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any loading dialog left open when another screen comes to the front.
        dismissLoading();
    }
}
