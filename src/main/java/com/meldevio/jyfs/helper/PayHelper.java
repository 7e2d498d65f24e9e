/*
 * Starts a course payment by choosing WeChat Pay or Huawei Pay from the payType list held by
 * AppApplication. If that list does not settle on one channel, the user picks from a menu. WeChat
 * Pay first creates an order through Repository and then sends the signed request through the
 * application's wxApi. Huawei Pay hands the course id to HuaweiPayActivity.
 */
package com.meldevio.jyfs.helper;

import android.content.Context;
import android.content.Intent;

import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.AppApplication;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.ui.pay.HuaweiPayActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class PayHelper {

    /**
     * Time of the most recent call to pay, in milliseconds, used to debounce repeated taps.
     */
    private static long times;

    /**
     * 支付流程(选择支付方式 -- 调取API(微信支付api/华为支付API))
     *
     * @param activity ctx
     * @param courseId 商品id
     */
    public static void pay(Context activity, String courseId, Repository repository) {
        // A call within 1000 ms of the previous one is dropped, and the stored time is refreshed
        // anyway. So taps less than a second apart keep being ignored until a full second passes.
        if (System.currentTimeMillis() - times <= 1000) {
            times = System.currentTimeMillis();
            return;
        }
        times = System.currentTimeMillis();
        List<Integer> payType = ((AppApplication) AppApplication.getInstance()).payType;
        // A missing or empty list, or one with two entries, shows the choice menu. Any other
        // length is decided by the first entry alone.
        if (payType == null || payType.size() == 0 || payType.size() == 2) {
            XPopHelper.showMenuList(activity, "选择支付方式", new String[]{"微信支付", "华为支付"}, new int[]{R.drawable.ic_wx_pay, R.drawable.ic_hw_pay}, (position, text) -> {
                if (position == 0) {
                    wxPay(activity, repository, courseId);
                } else {
                    huaweiPay(activity, courseId);
                }
            });
        } else {
            // A first entry of 1 selects WeChat Pay and 2 selects Huawei Pay; any other value only
            // shows an error toast.
            if (payType.get(0) == 1) {
                //微信支付
                wxPay(activity, repository, courseId);
            } else if (payType.get(0) == 2) {
                //华为支付
                huaweiPay(activity, courseId);
            } else {
                ToastUtils.showShort("支付通道有误");
            }
        }
    }

    public static void wxPay(Context activity, Repository repository, String courseId) {
        // The loading dialog is dismissed on both the success and failure paths.
        XPopHelper.showLoading(activity);
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        repository.createOrder(params, entity -> {
            XPopHelper.loadingDismiss();
            PayReq req = new PayReq();
            req.appId = entity.getAppId();
            req.nonceStr = entity.getNonceStr();
            req.prepayId = entity.getPrepayId();
            // The package value is a fixed string. Every other field comes from the order the
            // repository returns.
            req.packageValue = "Sign=WXPay";
            req.partnerId = entity.getPartnerId();
            req.sign = entity.getPaySign();
            req.timeStamp = entity.getTimeStamp();
            ((AppApplication) AppApplication.getInstance()).wxApi.sendReq(req);
        }, e -> {
            XPopHelper.loadingDismiss();
            ToastUtils.showShort(e.getMessage());
        });
    }

    public static void huaweiPay(Context activity, String courseId) {
        // The course id travels to the payment screen as the courseId extra.
        Intent intent = new Intent(activity, HuaweiPayActivity.class);
        intent.putExtra("courseId", courseId);
        activity.startActivity(intent);
    }
}
