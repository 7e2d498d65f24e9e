// Stand-in for Huawei IAP (com.huawei.hms.iap): entry point of the unpaid billing stand-in.
package com.huawei.hms.iap;

import android.app.Activity;

public class Iap {

    public static IapClient getIapClient(Activity activity) {
        return new IapClient(activity);
    }
}
