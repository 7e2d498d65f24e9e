/*
 * Runs the purchase of one course. initData reads "courseId" from the intent, has
 * HuaweiPayViewModel create a server order, and puts the returned order id into an IAP purchase
 * intent as the developer payload. The payment result returns to onActivityResult under request
 * code 6666. There, the cancel, already-owned and failure paths finish the screen. On success, the
 * signature is checked, a PaySuccessEvent is posted on RxBus, the purchase is consumed through
 * mClient, and AddressAddActivity opens with the course id.
 */
package com.meldevio.jyfs.ui.pay;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;
import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.AppBaseActivity;
import com.meldevio.jyfs.databinding.ActivityHuaweiPayBinding;
import com.meldevio.jyfs.entity.event.PaySuccessEvent;
import com.meldevio.jyfs.helper.IapRequestHelper;
import com.meldevio.jyfs.ui.address.AddressAddActivity;
import com.meldevio.jyfs.utils.CipherUtils;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class HuaweiPayActivity extends AppBaseActivity<ActivityHuaweiPayBinding, HuaweiPayViewModel> {

    /**
     * Created in initData, then reused by deliverProduct to consume the purchase.
     */
    private IapClient mClient;
    /**
     * Kept as the raw intent string because it is sent as-is to create the order and later parsed
     * to an int for AddressAddActivity.
     */
    private String courseId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_huawei_pay;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        mClient = Iap.getIapClient(this);
        courseId = getIntent().getStringExtra("courseId");
        //创建订单
        viewModel.createOrder(courseId, orderId -> {
            if (StringUtils.isEmpty(orderId)) {
                return;
            }
            //开始支付
            huaweiPay(orderId);
        });
    }

    /**
     * Requests a purchase intent for one fixed product id and carries orderId as the developer
     * payload, which ties the payment to the server order.
     */
    private void huaweiPay(String orderId) {
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setPriceType(0);
        req.setProductId("book_video_jyfs");
        req.setDeveloperPayload(orderId);
        Task<PurchaseIntentResult> task = Iap.getIapClient(this).createPurchaseIntent(req);
        task.addOnSuccessListener(result -> {
            Status status = result.getStatus();
            // Without a resolution nothing is launched and the screen stays open. When there is
            // one, it starts with request code 6666, and onActivityResult must check for that same
            // value.
            if (status.hasResolution()) {
                try {
                    //请求支付
                    status.startResolutionForResult(HuaweiPayActivity.this, 6666);
                } catch (IntentSender.SendIntentException exp) {
                }
            }
        }).addOnFailureListener(e -> {
            if (e instanceof IapApiException) {
                IapApiException apiException = (IapApiException) e;
                apiException.getStatusCode();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are passed only to the superclass.
        if (requestCode == 6666) {
            // A null intent is only logged, and the screen stays open.
            if (data == null) {
                Log.e("onActivityResult", "data is null");
                return;
            }
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(this).
                    parsePurchaseResultInfoFromIntent(data);
            // Every handled return code finishes the screen. For example, ORDER_PRODUCT_OWNED
            // shows the already-purchased toast first, and any code not listed falls to default
            // with an error toast.
            switch (purchaseResultInfo.getReturnCode()) {
                case OrderStatusCode.ORDER_STATE_CANCEL:
                    finish();
                    break;
                case OrderStatusCode.ORDER_PRODUCT_OWNED:
                    ToastUtils.showShort("您已购买");
                    finish();
                    break;
                case OrderStatusCode.ORDER_STATE_SUCCESS:
                    String originalJson = purchaseResultInfo.getInAppPurchaseData();
                    String signature = purchaseResultInfo.getInAppDataSignature();
                    // The purchase JSON is verified against its signature with the app's public
                    // key before anything is granted. A mismatch finishes the screen without
                    // posting the event.
                    if (!CipherUtils.doCheck(originalJson, signature, CipherUtils.getPublicKey())) {
                        ToastUtils.showShort("未知错误，请联系管理员");
                        finish();
                        break;
                    }
                    //发送支付成功事件
                    RxBus.getDefault().post(new PaySuccessEvent());
                    // The event is posted before consumption, so listeners hear of the payment
                    // however the consume step turns out.
                    deliverProduct(originalJson, signature);
                    Bundle bundle=new Bundle();
                    bundle.putBoolean("select",true);
                    // courseId arrives from the intent as a string and is parsed here; for
                    // example, "12" becomes 12. The select flag is passed to the address screen
                    // alongside it.
                    bundle.putInt("courseId", Integer.valueOf(courseId));
                    startActivity(AddressAddActivity.class,bundle);
                    finish();
                    break;
                default:
                    ToastUtils.showShort("未知错误，请联系管理员");
                    finish();
                    break;
            }
        }
    }

    /**
     * 验证签名，如果成功则发放商品
     */
    private void deliverProduct(String originalJson, String signature) {
        // Parses the verified JSON into InAppPurchaseData and consumes its purchase token through
        // mClient only when the purchase state is 0. Any exception thrown here is caught and
        // logged, so the caller goes on to the address screen either way.
        boolean isOk = CipherUtils.doCheck(originalJson, signature, CipherUtils.getPublicKey());
        if (isOk) {
            try {
                InAppPurchaseData inAppPurchaseData = new InAppPurchaseData(originalJson);
                int purchaseState = inAppPurchaseData.getPurchaseState();
                if (purchaseState != 0) {
                    return;
                }
                String purchaseToken = inAppPurchaseData.getPurchaseToken();
                inAppPurchaseData.getProductId();
                //consume
                IapRequestHelper.consumeOwnedPurchase(mClient, purchaseToken);
            } catch (Exception e) {
                Log.e("", "delivery:" + e.getMessage());
            }
        }
    }
}
