// Stand-in for Huawei IAP (com.huawei.hms.iap): billing that answers "unpaid". The environment is
// ready, nothing is owned, consuming fails (product not owned), and purchase intents carry no payment
// screen, so no purchase can complete. Only a test sets nextPurchaseResult: the next purchase intent
// then opens IapPayActivity, which answers with that result.
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.entity.StartIapActivityReq;
import com.huawei.hms.iap.entity.StartIapActivityResult;
import com.huawei.hms.support.api.client.Status;

public class IapClient {
    /**
     * Test hook: the result the next purchase intent's payment screen returns (used once).
     */
    public static PurchaseResultInfo nextPurchaseResult;

    private final Activity activity;

    IapClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * Always ready here, whereas the real SDK checks the device and account first.
     */
    public Task<IsEnvReadyResult> isEnvReady() {
        return Task.fromResult(new IsEnvReadyResult());
    }

    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        return Task.fromResult(new ProductInfoResult());
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        // Without nextPurchaseResult the status has no resolution, so startResolutionForResult
        // throws, where the real SDK opens its payment screen.
        return Task.fromResult(new PurchaseIntentResult(new Status(takePaymentScreen())));
    }

    public Task<PurchaseIntentResult> createPurchaseIntentWithPrice(PurchaseIntentWithPriceReq req) {
        return Task.fromResult(new PurchaseIntentResult(new Status(takePaymentScreen())));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return Task.fromResult(new OwnedPurchasesResult());
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchaseRecord(OwnedPurchasesReq req) {
        return Task.fromResult(new OwnedPurchasesResult());
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        return Task.fromException(new IapApiException(OrderStatusCode.ORDER_PRODUCT_NOT_OWNED));
    }

    /**
     * There are no subscription pages to open.
     */
    public Task<StartIapActivityResult> startIapActivity(StartIapActivityReq req) {
        return Task.fromException(new IapApiException(OrderStatusCode.ORDER_STATE_FAILED));
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(data.getIntExtra("returnCode", OrderStatusCode.ORDER_STATE_FAILED),
                data.getStringExtra("inAppPurchaseData"), data.getStringExtra("inAppDataSignature"));
    }

    private Intent takePaymentScreen() {
        PurchaseResultInfo result = nextPurchaseResult;
        if (result == null) {
            return null;
        }
        nextPurchaseResult = null;
        return new Intent(activity, IapPayActivity.class)
                .putExtra("returnCode", result.getReturnCode())
                .putExtra("inAppPurchaseData", result.getInAppPurchaseData())
                .putExtra("inAppDataSignature", result.getInAppDataSignature());
    }
}
