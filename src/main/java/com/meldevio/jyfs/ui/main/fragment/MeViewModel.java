/*
 * Backs the profile screen. It fills observable fields with the stored user's name, grade,
 * invitation code and app version, keeps the grade name current through RxBus, and handles the
 * screen's rows in one click listener. When no token is stored, it shows a logged-out state and
 * fills the real fields only after a LoginEvent arrives. The update path first asks the app's own
 * version service: a newer server build is downloaded to external storage, checked against this
 * app's signature and installed. When the server has nothing newer, the check goes on to the
 * Huawei app update client.
 */
package com.meldevio.jyfs.ui.main.fragment;

import android.Manifest;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.entity.event.LoginEvent;
import com.meldevio.jyfs.entity.response.GradeEntity;
import com.meldevio.jyfs.entity.response.VersionEntity;
import com.meldevio.jyfs.helper.XPopHelper;
import com.meldevio.jyfs.ui.address.AddressListActivity;
import com.meldevio.jyfs.ui.invitation.InvitationActivity;
import com.meldevio.jyfs.ui.main.AuthActivity;
import com.meldevio.jyfs.ui.main.HomeActivity;
import com.meldevio.jyfs.ui.mime.AboutActivity;
import com.meldevio.jyfs.ui.mime.LogOffActivity;
import com.meldevio.jyfs.ui.pop.GradeSelectView;
import com.meldevio.jyfs.utils.RetrofitClient;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.http.DownLoadManager;
import me.goldze.mvvmhabit.http.download.ProgressCallBack;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.ResponseBody;

public class MeViewModel extends BaseViewModel<Repository> {
    /**
     * Grade-change subscription made by init. It is replaced on each init and removed in
     * onDestroy.
     */
    private Disposable disposable;
    /**
     * LoginEvent subscription, set only when onCreate finds no token.
     */
    private Disposable loginDisposable;
    public boolean isTuisong;
    public ObservableField<String> nickName = new ObservableField<>();
    public ObservableField<String> gradeName = new ObservableField<>();
    public ObservableField<String> invitationCode = new ObservableField<>();
    public ObservableField<String> expirationTime = new ObservableField<>();
    public ObservableField<String> versionName = new ObservableField<>();
    public ObservableBoolean isLogin = new ObservableBoolean();

    /**
     * Set to true on every onResume; nothing else here changes it.
     */
    public ObservableBoolean isBind = new ObservableBoolean();

    public MeViewModel(Application application, Repository repository) {
        super(application, repository);
    }

    /**
     * Reports whether the APK at apk has the same package name and the same signature array as the
     * installed app. It returns false when the archive can't be parsed, has no signatures, names
     * another package, or the app's own package info can't be read. Otherwise Arrays.equals
     * compares both Signature arrays element by element, in order.
     */
    private boolean isSignedLikeThisApp(File apk) {
        final PackageManager pm = getApplication().getPackageManager();
        final String packageName = getApplication().getPackageName();
        final PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !packageName.equals(archive.packageName)) {
            return false;
        }
        try {
            final PackageInfo own = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return own.signatures != null && Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Clears Glide's disk cache on a new thread because Glide does not allow clearDiskCache on the
     * main thread. The method returns before the clearing is done.
     */
    private void clearAppCache() {
        new Thread(() -> {
            Glide.get(getActivity()).clearDiskCache();
        }).start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With no stored token, the screen shows fixed logged-out texts for the name and grade.
        if (StringUtils.isEmpty(model.getToken())) {
            isLogin.set(false);
            nickName.set("未登录");
            gradeName.set("选择年级");
            // Each LoginEvent reruns init; onDestroy removes this subscription.
            loginDisposable = RxBus.getDefault().toObservable(LoginEvent.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loginEvent -> {
                init();
            });
            RxSubscriptions.add(loginDisposable);
        } else {
            if (loginDisposable != null) {
                RxSubscriptions.remove(loginDisposable);
                loginDisposable = null;
            }
            init();
        }
    }

    /**
     * Switches the screen to the logged-in state using the values the repository holds. A blank or
     * whitespace-only grade name is replaced by a prompt text. The version label is the installed
     * version name with a V in front, so 1.2.0 shows as V1.2.0.
     */
    private void init() {
        isLogin.set(true);
        nickName.set(model.getUserName());
        gradeName.set(model.getGradeName());
        invitationCode.set(model.getInvitationCode());
        if (StringUtils.isTrimEmpty(gradeName.get())) {
            gradeName.set("设置年级");
        }
        versionName.set("V" + AppUtils.getAppVersionName());
        // Any GradeEntity posted on the bus, for example from the grade picker, updates the shown
        // grade name. Each init call removes the previous subscription before replacing it, so
        // onDestroy removes the only one left.
        RxSubscriptions.remove(disposable);
        disposable = RxBus.getDefault().toObservable(GradeEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gradeEntity -> {
                    gradeName.set(gradeEntity.getGradeName());
                });
        RxSubscriptions.add(disposable);
    }

    //退出登录
    public void logOut() {
        // Clears the session through the repository, opens the login screen and closes the host.
        // The cast requires the hosting activity to be a HomeActivity.
        model.logout();
        startActivity(AuthActivity.class);
        ((HomeActivity) getActivity()).myFinish();
    }

    @Override
    public void onResume() {
        super.onResume();
        isBind.set(true);
    }

    /**
     * Asks the repository for the latest version and compares its versionCode with the installed
     * one. A higher code shows a confirm dialog, forced or optional depending on isCompel.
     * Confirming asks for storage read and write permission, then either installs a file already
     * on disk that passes isSignedLikeThisApp, or deletes it and downloads again. An equal or
     * lower code hands over to huaweiCheckVersion, and a failed request toasts its message.
     */
    public void checkUpdate() {
        model.checkVersion(entity -> {
            if (entity.getVersionCode() > AppUtils.getAppVersionCode()) {//弹窗提示 有新版本
                if (entity.isCompel()) {//强制更新
                    XPopHelper.showConfirm(getActivity(), "更新提醒", entity.getDescribe(), true,
                            false, false,
                            () -> {
                                RxPermissions rxPermissions = new RxPermissions(((FragmentActivity) getActivity()));
                                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                                    if (granted) {
                                        // The forced path looks for the final name, which download
                                        // leaves after a finished download. For versionCode 12
                                        // that is ms_jyfs/12_jyfs.apk under external storage.
                                        File newFile = new File(Environment.getExternalStorageDirectory(), "/ms_jyfs/" + entity.getVersionCode() + "_jyfs.apk");
                                        if (newFile.isFile() && isSignedLikeThisApp(newFile)) {//安装
                                            AppUtils.installApp(newFile);
                                        } else {
                                            FileUtils.delete(newFile);
                                            ToastUtils.showShort("开始下载...");
                                            download(entity);
                                        }
                                    } else {
                                        ToastUtils.showLong("权限不足");
                                    }
                                });
                            }, null);
                } else {
                    XPopHelper.showConfirm(getActivity(), "更新提醒", entity.getDescribe(),
                            () -> {
                                RxPermissions rxPermissions = new RxPermissions(((FragmentActivity) getActivity()));
                                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                                    if (granted) {
                                        // The optional path starts from the temporary name and
                                        // renames it; for versionCode 12, 12_jyfs.tmp.apk becomes
                                        // 12_jyfs.apk. If the rename fails or the signature
                                        // doesn't match, the final-named file is deleted and a
                                        // fresh download starts.
                                        final File file = new File(Environment.getExternalStorageDirectory(), "/ms_jyfs/" + entity.getVersionCode() + "_jyfs.tmp.apk");
                                        final String newName = entity.getVersionCode() + "_jyfs.apk";
                                        final File renamed = new File(file.getParent(), newName);
                                        if (FileUtils.rename(file, newName) && isSignedLikeThisApp(renamed)) {
                                            AppUtils.installApp(renamed);
                                        } else {//下载
                                            FileUtils.delete(renamed);
                                            ToastUtils.showShort("开始下载...");
                                            download(entity);
                                        }
                                    } else {
                                        com.blankj.utilcode.util.ToastUtils.showLong("权限不足");
                                    }
                                });
                            }, null);
                }
            } else {
                huaweiCheckVersion();
            }
        }, throwable -> {
            ToastUtils.showShort(throwable.getMessage());
        });
    }

    /**
     * Asks the Huawei app update client for an update. A non-null result carrying an
     * ApkUpgradeInfo under updatesdk_update_info shows the Huawei update dialog. Any other
     * non-null result toasts that the app is current, and a null intent does nothing. The three
     * store callbacks below are left empty.
     */
    private void huaweiCheckVersion() {
        JosApps.getAppUpdateClient(getActivity()).checkAppUpdate(getActivity(), new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent != null) {
                    final int status = intent.getIntExtra("status", -99);
                    final int failCause = intent.getIntExtra("failcause", -99);//失败原因的值
                    final String failMessage = intent.getStringExtra("failreason");//失败原因描述
                    final boolean compulsoryUpdateCancel = intent.getBooleanExtra("compulsoryUpdateCancel", false);
                    //获取HMS升级返回的升级信息
                    final Serializable bean = intent.getSerializableExtra("updatesdk_update_info");
                    if (bean instanceof ApkUpgradeInfo) {
                        //显示升级弹窗
                        JosApps.getAppUpdateClient(getActivity()).showUpdateDialog(getActivity(), (ApkUpgradeInfo) bean, false);
                    } else {
                        ToastUtils.showShort("当前已是最新版本");
                    }
                    // When the intent reports that a forced update was cancelled, System.exit ends
                    // the whole process.
                    if (compulsoryUpdateCancel) {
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
                //应用商店升级相关错误，不关注时可不做处理
            }
        });
    }

    /**
     * Creates ms_jyfs under external storage if needed, then downloads the build at entity's URL
     * into it under the temporary name versionCode_jyfs.tmp.apk. Only a finished download is
     * renamed to the final name that the forced path in checkUpdate looks for. If that rename
     * fails, nothing is installed and no message is shown.
     */
    private void download(VersionEntity entity) {
        File file = new File(Environment.getExternalStorageDirectory(), "ms_jyfs");
        FileUtils.createOrExistsDir(file);
        DownLoadManager.getInstance().load(entity.getDownloadUrl(), new ProgressCallBack<ResponseBody>(file.getAbsolutePath(), entity.getVersionCode() + "_jyfs.tmp.apk") {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                final File downloaded = new File(file, entity.getVersionCode() + "_jyfs.tmp.apk");
                final String newName = entity.getVersionCode() + "_jyfs.apk";
                if (FileUtils.rename(downloaded, newName)) {//重命名
                    final File newFile = new File(downloaded.getParent(), newName);
                    // The downloaded package must match this app's signature before installApp
                    // runs. A mismatch deletes the file and shows a failure dialog.
                    if (isSignedLikeThisApp(newFile)) {
                        AppUtils.installApp(newFile);
                    } else {
                        FileUtils.delete(newFile);
                        XPopHelper.showConfirm(getActivity(), "下载失败", "安装包校验失败", null, null);
                    }
                }
            }

            // Download progress is not shown.
            @Override
            public void progress(long progress, long total) {
            }

            // Any download failure shows its message in a dialog.
            @Override
            public void onError(Throwable e) {
                XPopHelper.showConfirm(getActivity(), "下载失败", e.getMessage(), null, null);
            }
        });
    }

    /**
     * Handles every clickable row of the screen by view id; ids not listed are ignored.
     */
    public View.OnClickListener onClick = v -> {
        switch (v.getId()) {
            case R.id.clear_cache:
                // Clears the HTTP client cache, Glide's memory cache on this thread and Glide's
                // disk cache on a background thread. The done toast appears before the disk
                // clearing finishes.
                RetrofitClient.getInstance().clearCache();
                Glide.get(getActivity()).clearMemory();//清理内存缓存
                clearAppCache();
                ToastUtils.showShort("已完成");
                break;
            case R.id.address:
                startActivity(AddressListActivity.class);
                break;
            case R.id.logout:
                // Logging out asks for confirmation first; only the confirm action calls logOut.
                XPopHelper.showConfirm(v.getContext(), "退出", "确定退出登录？", () -> {
                    logOut();
                }, null);
                break;
            case R.id.about:
                startActivity(AboutActivity.class);
                break;
            case R.id.check_update:
                checkUpdate();
                break;
            case R.id.logOff:
                startActivity(LogOffActivity.class);
                break;
            case R.id.invite:
                startActivity(InvitationActivity.class);
                break;
            case R.id.grade:
                XPopHelper.showCustom(new GradeSelectView(v.getContext()), false);
                break;
            case R.id.qq:
                // Confirming copies the number shown in the message to the clipboard as plain text
                // and toasts that it was copied.
                XPopHelper.showConfirm(v.getContext(), "客服QQ", "有任何疑问请添加客服QQ咨询：123456789，点击确定复制QQ号", () -> {
                    ((ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE))
                            .setPrimaryClip(ClipData.newPlainText("label", "123456789"));
                    ToastUtils.showShort("已复制");
                }, null);
                break;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes both bus subscriptions so no LoginEvent or GradeEntity reaches this view model
        // after the screen is gone.
        RxSubscriptions.remove(disposable);
        RxSubscriptions.remove(loginDisposable);
    }
}
