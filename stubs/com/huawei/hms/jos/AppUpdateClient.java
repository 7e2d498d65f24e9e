// Stand-in for Huawei JOS / AppGallery update (com.huawei.hms.jos): AppGallery never offers an
// update, so checkAppUpdate always reports "no upgrade info".
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    /**
     * UpdateStatusCode.NO_UPGRADE_INFO of the real update SDK.
     */
    private static final int NO_UPGRADE_INFO = 3;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent intent = new Intent().putExtra("status", NO_UPGRADE_INFO);
        new Handler(Looper.getMainLooper()).post(() -> callBack.onUpdateInfo(intent));
    }

    /**
     * Never reached: the stand-in reports no ApkUpgradeInfo to show.
     */
    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean isExit) {
    }
}
