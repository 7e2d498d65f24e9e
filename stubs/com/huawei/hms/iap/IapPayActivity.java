// Stand-in for Huawei IAP (com.huawei.hms.iap) payment screen: returns the result it was opened with
// (only reachable through IapClient.nextPurchaseResult).
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class IapPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtras(getIntent()));
        finish();
    }
}
