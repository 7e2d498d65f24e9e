// Stand-in for Huawei IAP (com.huawei.hms.iap.entity): an IAP page to open. The stand-in IapClient
// offers no pages (startIapActivity fails), so none is ever created.
package com.huawei.hms.iap.entity;

import android.app.Activity;

public class StartIapActivityResult {

    /**
     * Does nothing here; the real method opens the IAP page.
     */
    public void startActivity(Activity activity) {
    }
}
