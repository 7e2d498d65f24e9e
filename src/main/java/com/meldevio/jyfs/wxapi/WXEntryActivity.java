/*
 * Handles WeChat SDK callbacks. On creation the activity passes its launch intent to the
 * application's shared wxApi, which calls back onReq or onResp on this activity. A successful
 * login response is posted on RxBus as an AuthEvent carrying the authorization code, while a
 * failed login or a payment response only shows a toast.
 */
package com.meldevio.jyfs.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.meldevio.jyfs.app.AppApplication;
import com.meldevio.jyfs.entity.event.AuthEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 从启动Intent对象获取数据
        Intent intent = getIntent();
        // 将微信启动Intent及IWXAPIEventHandler传递到IWXAPI的handleIntent()
        ((AppApplication) AppApplication.getInstance()).wxApi.handleIntent(intent, this);
    }

    /**
     * Requests sent from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Subscribers receive only the code string from the response.
                RxBus.getDefault().post(new AuthEvent(((SendAuth.Resp) resp).code));
            } else {
                ToastUtils.showLong(resp.errStr);
            }
        } else if(resp instanceof PayResp){
            ToastUtils.showShort(((PayResp) resp).returnKey);
        }
        // Runs for every response, including types matching neither branch, so the activity closes
        // once it has been handled.
        finish();
    }
}
