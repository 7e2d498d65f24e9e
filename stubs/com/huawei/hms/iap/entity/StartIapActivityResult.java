// Stand-in for Huawei IAP (com.huawei.hms.iap.entity): an IAP page to open. The stand-in IapClient
// offers no pages (startIapActivity fails), so none is ever created.
package com.huawei.hms.iap.entity;

import android.app.Activity;
import android.content.Intent;

public class StartIapActivityResult {
    private final Intent intent;

    public StartIapActivityResult(Intent intent) {
        this.intent = intent;
    }

    public void startActivity(Activity activity) {
        activity.startActivity(intent);
    }
}
