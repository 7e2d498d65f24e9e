/*
 * Receives WeChat payment results. The launch intent goes to the application's shared wxApi, which
 * calls onResp on this activity. Only a pay-type response with errCode 0 posts a PaySuccessEvent
 * on RxBus, so failures and cancellations post nothing and listeners learn only of success.
 */
package com.meldevio.jyfs.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.meldevio.jyfs.app.AppApplication;
import com.meldevio.jyfs.entity.event.PaySuccessEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import me.goldze.mvvmhabit.bus.RxBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 从启动Intent对象获取数据
        Intent intent = getIntent();
        // 将微信返回数据及IWXAPIEventHandler传递到IWXAPI的handleIntent()
        ((AppApplication) AppApplication.getInstance()).wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == 0) {
            RxBus.getDefault().post(new PaySuccessEvent());
        }
        // Runs for every response, so the activity closes once the result is handled.
        finish();

    }
}
