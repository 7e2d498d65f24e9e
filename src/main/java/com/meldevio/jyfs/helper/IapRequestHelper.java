/*
 * Static wrappers around the Huawei IAP client. Each query or purchase method builds its request
 * through a private factory, starts the client task and routes the task's success or failure
 * straight to the caller's IapApiCallback. startResolutionForResult launches the resolution screen
 * carried by a returned Status. consumeOwnedPurchase instead handles its own outcome: it retries
 * failures through the shared errCount counter and keeps a purchase token in SPUtils storage when
 * it finally gives up, removing the token on success. showSubscription opens the subscription
 * screen on its own client and hands failures to ExceptionHandle.
 */
package com.meldevio.jyfs.helper;

import android.app.Activity;
import android.content.IntentSender;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.StartIapActivityReq;
import com.huawei.hms.iap.entity.StartIapActivityResult;
import com.huawei.hms.support.api.client.Status;

import java.util.List;

import me.goldze.mvvmhabit.http.ExceptionHandle;

public class IapRequestHelper {
    private static final String TAG = "IapRequestHelper";
    /**
     * Failure counter shared by every consumeOwnedPurchase call, whatever the token. It is reset
     * to 0 on success and again once the retries run out.
     */
    private static int errCount;

    /**
     * Builds a purchase request from the price type and product id, with a fixed developer payload
     * string.
     */
    private static PurchaseIntentReq createPurchaseIntentReq(int priceType, String productId) {
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setPriceType(priceType);
        req.setProductId(productId);
        req.setDeveloperPayload("testPurchase");
        return req;
    }

    /**
     * Copies the product id, price type, currency, name, amount and country from info into the
     * request. The payload, SDK channel and service catalog are fixed strings.
     */
    private static PurchaseIntentWithPriceReq createPurchaseIntentWithPriceReq(ProductItem info) {
        PurchaseIntentWithPriceReq req = new PurchaseIntentWithPriceReq();
        req.setProductId(info.getProductId());
        req.setPriceType(info.getPriceType());
        req.setCurrency(info.getCurrency());
        req.setDeveloperPayload("testCreatePurchaseIntentWithPrice");
        req.setSdkChannel("1");
        req.setProductName(info.getProductName());
        req.setAmount(info.getPrice());
        req.setServiceCatalog("X38");
        req.setCountry(info.getCountry());
        return req;
    }

    /**
     * Wraps the purchase token in a request that marks that purchase as consumed.
     */
    private static ConsumeOwnedPurchaseReq createConsumeOwnedPurchaseReq(String purchaseToken) {
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(purchaseToken);
        return req;
    }

    /**
     * Used by both purchase queries. The continuation token is passed through unchanged, so a
     * caller can send the token from an earlier result to fetch the next page.
     */
    private static OwnedPurchasesReq createOwnedPurchasesReq(int type, String continuationToken) {
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(type);
        req.setContinuationToken(continuationToken);
        return req;
    }

    /**
     * Requests details for every id in skuIds under one price type.
     */
    private static ProductInfoReq createProductInfoReq(int type, List<String> skuIds) {
        ProductInfoReq req = new ProductInfoReq();
        req.setPriceType(type);
        req.setProductIds(skuIds);
        return req;
    }


    /**
     * Checks whether the IAP environment is ready.
     *
     * @param mClient IapClient instance
     */
    public static void isEnvReady(IapClient mClient, IapApiCallback apiCallback) {
        Log.i(TAG, "call isEnvReady");
        // The task completes asynchronously, and exactly one of the two listeners reports to
        // apiCallback.
        Task<IsEnvReadyResult> task = mClient.isEnvReady();
        task.addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                Log.i(TAG, "isEnvReady, success");
                // apiCallback is a raw type, so the receiver must cast the result back to
                // IsEnvReadyResult.
                apiCallback.onSuccess(result);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "isEnvReady, fail");
                // The exception is passed on as is; IapApiException carries a status code the
                // caller can inspect.
                apiCallback.onFail(e);
            }
        });
    }

    /**
     * Obtains information, such as the price, description, and purchase status of a product.
     *
     * @param client IapClient instance
     * @param skuIds Products IDs
     * @param type   Product category
     */
    public static void obtainProductInfo(IapClient client, List<String> skuIds, int type, IapApiCallback apiCallback) {
        Log.i(TAG, "call obtainProductInfo");
        // The ProductInfoResult reaches the callback unchanged, as a raw Object that the caller
        // casts back.
        client.obtainProductInfo(createProductInfoReq(type, skuIds)).addOnSuccessListener(new OnSuccessListener<ProductInfoResult>() {
            @Override
            public void onSuccess(ProductInfoResult result) {
                Log.i(TAG, "obtainProductInfo, success");
                apiCallback.onSuccess(result);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "obtainProductInfo, fail");
                apiCallback.onFail(e);
            }
        });
    }

    /**
     * Pays for a product. When launching the purchase API, you need to provide the product ID and product category.
     * We recommend that you perform signature verification on the result of the product purchase and the information about the consumable purchased product before product delivery.
     *
     * @param client    IapClient instance
     * @param productId Product ID
     * @param type      Product category
     */
    public static void createPurchaseIntent(IapClient client, String productId, int type, IapApiCallback apiCallback) {
        Log.i(TAG, "call createPurchaseIntent");
        // On success, the PurchaseIntentResult is forwarded for the caller to start the payment
        // screen; this method does not launch it.
        client.createPurchaseIntent(createPurchaseIntentReq(type, productId)).addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                Log.i(TAG, "createPurchaseIntent, success");
                apiCallback.onSuccess(result);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "createPurchaseIntent, fail");
                apiCallback.onFail(e);
            }
        });
    }

    public static void createPurchaseIntentWithPrice(IapClient client, ProductItem info, IapApiCallback apiCallback) {
        // Same flow as createPurchaseIntent, but the price, currency and name come from the
        // ProductItem instead of a preconfigured product.
        Log.i(TAG, "call createPurchaseIntentWithPrice");
        client.createPurchaseIntentWithPrice(createPurchaseIntentWithPriceReq(info)).addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                Log.i(TAG, "createPurchaseIntentWithPrice, success");
                apiCallback.onSuccess(result);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "createPurchaseIntentWithPrice, fail");
                apiCallback.onFail(e);
            }
        });
    }

    /**
     * start resolution for result
     *
     * @param activity    Activity instance
     * @param status      status
     * @param requestCode request Code
     */
    public static void startResolutionForResult(Activity activity, Status status, int requestCode) {
        // A null status is logged and ignored, so nothing is launched.
        if (status == null) {
            Log.e(TAG, "status is null");
            return;
        }
        // Only a status that carries a resolution can open a screen. Without one, the method just
        // logs and returns.
        if (status.hasResolution()) {
            try {
                // The outcome is delivered to activity with requestCode, so the caller must handle
                // that code when the result comes back.
                status.startResolutionForResult(activity, requestCode);
            } catch (IntentSender.SendIntentException exp) {
                // A failed launch is only logged; the caller is not told about it.
                Log.e(TAG, exp.getMessage());
            }
        } else {
            Log.e(TAG, "intent is null");
        }
    }


    /**
     * Allows you to obtain all unconsumed Consumables of a user.
     *
     * @param mClient IapClient instance
     * @param type    Products category
     */
    public static void obtainOwnedPurchases(IapClient mClient, int type, String continuationToken, IapApiCallback apiCallback) {
        Log.i(TAG, "call obtainOwnedPurchases");
        // Returns only consumables not yet consumed, unlike obtainOwnedPurchaseRecord, which
        // returns the purchase history.
        Task<OwnedPurchasesResult> task = mClient.obtainOwnedPurchases(createOwnedPurchasesReq(type, continuationToken));
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                Log.i(TAG, "obtainOwnedPurchases, success");
                apiCallback.onSuccess(result);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "obtainOwnedPurchases, fail");
                apiCallback.onFail(e);
            }
        });
    }

    /**
     * Allows you to the consumable list and non-consumable product purchase records of the user.
     * You can inquire about all purchase records of a user based on the product type.
     *
     * @param mClient IapClient instance
     * @param type    Product category
     */
    public static void obtainOwnedPurchaseRecord(IapClient mClient, int type, String continuationToken, IapApiCallback apiCallback) {
        Log.i(TAG, "call obtainOwnedPurchaseRecord");
        // Uses the same request shape as obtainOwnedPurchases, including the continuation token
        // for paging.
        Task<OwnedPurchasesResult> task = mClient.obtainOwnedPurchaseRecord(createOwnedPurchasesReq(type, continuationToken));
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                Log.i(TAG, "obtainOwnedPurchaseRecord, success");
                apiCallback.onSuccess(result);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "obtainOwnedPurchaseRecord, fail");
                apiCallback.onFail(e);
            }
        });
    }

    /**
     * Consumes a user’s Consumables. After verifying the purchase token of a product using the server API,
     * your app must call this API to consume the Consumables, so that the user can repurchase the product.
     *
     * @param client        IapClient instance
     * @param purchaseToken Purchase token
     */
    public static void consumeOwnedPurchase(IapClient client, String purchaseToken) {
        Log.i(TAG, "call consumeOwnedPurchase");
        // Unlike the other wrappers, this method takes no callback and settles its own outcome.
        Task<ConsumeOwnedPurchaseResult> task = client.consumeOwnedPurchase(createConsumeOwnedPurchaseReq(purchaseToken));
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                // Consume success
                errCount = 0;
                Log.i(TAG, "consumeOwnedPurchase success");
                // Once consumption succeeds, the stored token is no longer needed, so it is
                // removed from preferences.
                SPUtils.getInstance().remove("purchaseToken");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Each failure starts a new attempt until errCount reaches 5. Trace: failures at
                // counts 0 through 4 each retry and raise the count, so 5 retries follow the first
                // try, 6 attempts in all. The next failure, at count 5, stores the token instead.
                if (errCount < 5) {
                    consumeOwnedPurchase(client, purchaseToken);
                    errCount++;
                } else {
                    // After the last retry fails, the token is saved under purchaseToken so that
                    // it can be consumed later, and the counter starts again from 0.
                    SPUtils.getInstance().put("purchaseToken", purchaseToken);
                    errCount = 0;
                }
                // The consumption fails and the exception information is printed
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    Log.e(TAG, "consumeOwnedPurchase fail, IapApiException returnCode: " + iapApiException.getStatusCode());
                } else {
                    // Device-side exception capture
                    Log.e(TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * 显示订阅页面
     *
     * @param activity  ctx
     * @param productId 订阅商品id
     */
    public static void showSubscription(Activity activity, String productId) {
        StartIapActivityReq req = new StartIapActivityReq();
        // An empty or null productId asks for type 2 with no product. Any other value asks for
        // type 3 with the product id attached.
        if (TextUtils.isEmpty(productId)) {
            req.setType(2);
        } else {
            req.setType(3);
            req.setSubscribeProductId(productId);
        }
        // Gets its own client from the activity instead of taking one as a parameter.
        IapClient client = Iap.getIapClient(activity);
        client.startIapActivity(req).addOnSuccessListener(new OnSuccessListener<StartIapActivityResult>() {
            @Override
            public void onSuccess(StartIapActivityResult result) {
                // A null result is ignored, so no screen opens.
                if (result != null) {
                    result.startActivity(activity);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failures go to the shared exception handler rather than to a callback.
                ExceptionHandle.handleException(e);
            }
        });
    }
}
