/*
 * Decides how the app updates itself from a VersionEntity sent by the server. updateApp compares
 * the server version code with the installed one. When the server's is newer, it shows a confirm
 * dialog and requests storage permission through RxPermissions. It then either installs a matching
 * APK already in the ms_jyfs folder on external storage or calls download. Otherwise it hands off
 * to the Huawei store check in huaweiUpdate. Every install path first passes isSignedByApp, which
 * accepts an APK only if its package and signing certificates match the running app.
 */
package com.meldevio.jyfs.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.meldevio.jyfs.entity.response.VersionEntity;
import com.meldevio.jyfs.utils.JumpPermissionManagement;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;

import me.goldze.mvvmhabit.http.DownLoadManager;
import me.goldze.mvvmhabit.http.download.ProgressCallBack;

import okhttp3.ResponseBody;

public class VersionHelper {

    /**
     * Static state shared by the compulsory-update permission callback. All three are reset before
     * each request because the callback runs once per permission and its results must be combined;
     * granted ends false if any permission was refused.
     */
    private static boolean granted = true;
    private static boolean shouldShowRequestPermissionRationale;
    /**
     * Counts the permission results received so far. requestEach emits one result per requested
     * permission, so the decision below runs only once this reaches 2.
     */
    private static int permissionCount = 0;

    /**
     * 更新版本
     */
    @SuppressLint("CheckResult")
    public static void updateApp(Activity activity, final VersionEntity entity) {

        // A server code equal to or lower than the installed one skips the server update and falls
        // back to the Huawei store check at the end.
        if (entity.getVersionCode() > AppUtils.getAppVersionCode()) {

            // Compulsory updates use the showConfirm variant with cancel hidden and both back
            // press and outside tap disabled, so the dialog closes only by confirming.
            if (entity.isCompel()) {
                //强制更新
                XPopHelper.showConfirm(activity, "更新提醒", entity.getDescribe(), true, false, false, () -> {

                    // 每次申请前重置统计状态
                    permissionCount = 0;
                    granted = true;
                    shouldShowRequestPermissionRationale = false;

                    // Each emission updates the shared flags. Example: READ is refused with the
                    // rationale still allowed and WRITE is granted. Count 1 sets granted false and
                    // the rationale flag true; count 2 then takes the else branch and offers to
                    // run updateApp again. Had the refusal been final, the dialog would open the
                    // system settings instead.
                    new RxPermissions((FragmentActivity) activity).requestEach(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                        permissionCount++;

                        if (!permission.granted) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框 true 重新申请权限，false 禁止申请
                            if (permission.shouldShowRequestPermissionRationale) {
                                granted = false;

                                shouldShowRequestPermissionRationale = true;
                            } else {
                                granted = false;
                            }
                        }

                        if (permissionCount == 2) {

                            if (granted) {

                                // This path checks the final file name directly; for example,
                                // version code 120 gives ms_jyfs/120_jyfs.apk. A file there that
                                // fails the signature check is deleted so download can write it
                                // afresh.
                                File apkFile = new File(Environment.getExternalStorageDirectory(), "/ms_jyfs/" + entity.getVersionCode() + "_jyfs.apk");

                                if (apkFile.isFile() && isSignedByApp(activity, apkFile))
                                    AppUtils.installApp(apkFile);
                                else {
                                    if (apkFile.exists())
                                        FileUtils.delete(apkFile);
                                    ToastUtils.showShort("开始下载...");
                                    download(activity, entity);
                                }


                            } else {

                                if (shouldShowRequestPermissionRationale) {
                                    XPopHelper.showConfirm(activity, "权限不足", "更新需要保存文件权限，是否允许下载APP更新", () -> {
                                        // Re-entering updateApp repeats the version check and
                                        // shows the compulsory dialog again, which resets the
                                        // shared flags.
                                        updateApp(activity, entity);
                                    }, null);
                                } else {
                                    XPopHelper.showConfirm(activity, "权限不足", "更新需要保存文件权限，是否允许下载APP更新", () -> {
                                        // After a permanent refusal the runtime prompt no longer
                                        // appears, so the user is sent to the settings screen
                                        // instead.
                                        JumpPermissionManagement.GoToSetting(activity);
                                    }, null);
                                }

                            }

                        }
                    });
                }, null);
            } else {
                //非强制更新
                XPopHelper.showConfirm(activity, "更新提醒", entity.getDescribe(), () -> {

                    // request folds both permissions into one Boolean, so no shared counters are
                    // used here. The lambda's granted parameter hides the static field of the same
                    // name.
                    new RxPermissions((FragmentActivity) activity)
                            .request(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) { // 在android 6.0之前会默认返回true
                                    // A leftover .tmp.apk from an earlier download is renamed and
                                    // verified before downloading again. Otherwise any file under
                                    // the final name is deleted, so the new download can take it.
                                    File updateFile = new File(Environment.getExternalStorageDirectory(), "/ms_jyfs/" + entity.getVersionCode() + "_jyfs.tmp.apk");

                                    String apkName = entity.getVersionCode() + "_jyfs.apk";

                                    // rename returns false when no .tmp.apk is present, which
                                    // sends the flow to a fresh download.
                                    boolean renamed = FileUtils.rename(updateFile, apkName);

                                    File needUpdateFile = new File(updateFile.getParent(), apkName);
                                    if (renamed && isSignedByApp(activity, needUpdateFile)) {
                                        AppUtils.installApp(needUpdateFile);
                                    } else {
                                        FileUtils.delete(needUpdateFile);
                                        ToastUtils.showShort("开始下载...");
                                        download(activity, entity);
                                    }
                                } else {
                                    ToastUtils.showLong("权限不足");
                                }
                            });
                }, null);
            }

        } else {
            huaweiUpdate(activity);
        }

    }

    /**
     * Asks the Huawei update client whether a newer build is listed and shows its update dialog
     * when the result carries ApkUpgradeInfo. The market and store error callbacks are empty, so
     * those outcomes show nothing.
     */
    public static void huaweiUpdate(Activity context) {
        // 调用checkAppUpdate接口，检查更新。
        JosApps.getAppUpdateClient(context).checkAppUpdate(context, new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent != null) {
                    intent.getIntExtra("status", -99);
                    intent.getIntExtra("failcause", -99);
                    intent.getStringExtra("failreason");
                    // When compulsoryUpdateCancel is set, the process ends at once with
                    // System.exit right after the dialog call.
                    boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    if (info instanceof ApkUpgradeInfo) {
                        JosApps.getAppUpdateClient(context).showUpdateDialog(context, (ApkUpgradeInfo) info, false);
                    }
                    if (isExit) {
                        System.exit(0);
                    }
                }
            }

            @Override
            public void onMarketInstallInfo(Intent intent) {
            }

            @Override
            public void onMarketStoreError(int responseCode) {
            }

            @Override
            public void onUpdateStoreError(int responseCode) {
            }
        });
    }

    /**
     * Streams the APK into ms_jyfs under the temporary .tmp.apk name, so a partial file never
     * holds the final name that updateApp installs from. On success the file is renamed and its
     * signature checked; a mismatch deletes it and shows a failure toast. A failed rename leaves
     * the temporary file for the next optional-update attempt to pick up.
     */
    public static void download(Activity context, VersionEntity entity) {
        File fileParentDir = new File(Environment.getExternalStorageDirectory(), "ms_jyfs");
        FileUtils.createOrExistsDir(fileParentDir);

        DownLoadManager.getInstance().load(entity.getDownloadUrl(), new ProgressCallBack<ResponseBody>(fileParentDir.getAbsolutePath(), entity.getVersionCode() + "_jyfs.tmp.apk") {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {

                        File updFile = new File(fileParentDir, entity.getVersionCode() + "_jyfs.tmp.apk");

                        String apkName = entity.getVersionCode() + "_jyfs.apk";

                        boolean renamed = FileUtils.rename(updFile, apkName);

                        if (renamed) {
                            File needUpdateFile = new File(updFile.getParent(), apkName);
                            if (isSignedByApp(context, needUpdateFile)) {
                                AppUtils.installApp(needUpdateFile);
                            } else {
                                FileUtils.delete(needUpdateFile);
                                ToastUtils.showShort("下载失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or write errors show the exception message in a confirm dialog
                        // with no actions attached.
                        XPopHelper.showConfirm(context, "下载失败", e.getMessage(), null, null);
                    }

                    @Override
                    public void progress(long progress, long total) {

                    }
                }
        );
    }

    /**
     * Returns true only when the archive parses, names this app's package, carries at least one
     * signature, and has a signature array equal to the installed app's, compared element by
     * element in order. Any missing data or lookup failure yields false.
     */
    @SuppressWarnings("deprecation")
    private static boolean isSignedByApp(Context context, File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !context.getPackageName().equals(archive.packageName)
                    || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
