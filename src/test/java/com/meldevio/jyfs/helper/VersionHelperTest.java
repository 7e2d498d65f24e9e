/*
 * Drives the app update through HomeActivity and VersionHelper.updateApp against ApiServer. The
 * server's version 1 is newer only after olderBuildInstalled sets the installed versionCode to 0.
 * Setup stores privacy consent and grade 1 and gives the app's package one signature. The tests
 * plant files in the ms_jyfs folder and make the package manager read them as foreignPackage, so
 * the signature check fails and the folder must end up empty. Storage permission is either granted
 * through the shadow or refused by deny, which answers HomeActivity's last request; a last test
 * covers WxShareHelper without WeChat and NotificationService's push callbacks.
 */
package com.meldevio.jyfs.helper;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.huawei.hms.push.RemoteMessage;
import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.Constant;
import com.meldevio.jyfs.entity.response.VersionEntity;
import com.meldevio.jyfs.service.NotificationService;
import com.meldevio.jyfs.ui.main.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App update (VersionHelper at start, "检查更新" on the me page), WeChat share without WeChat, push. */
public class VersionHelperTest extends AppTestCase {
    /**
     * These are the two permissions the update asks for, in the order that deny expects when it
     * compares the request.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Application app;
    /**
     * The folder the update writes its .apk files into; tests create it themselves when planting
     * leftovers and check that it ends up empty.
     */
    private File dir;

    /**
     * Runs before any activity starts, so HomeActivity reads the consent, the grade and this
     * signature at start.
     */
    @Before
    public void agreedAndSigned() {
        app = RuntimeEnvironment.getApplication();
        SPUtils.getInstance().put("privacy", "OK");
        // with a grade, the first tab loads quietly (no "请先选择年级" toast among the ones checked here)
        repo().setGradeId(1);
        dir = new File(Environment.getExternalStorageDirectory(), "ms_jyfs");
        // The installed app's signature, which downloaded packages are compared with;
        // foreignPackage carries a different one.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("0a0b")};
    }

    /** The installed build is older than the server's version 1. */
    private void olderBuildInstalled() {
        // versionCode 0 is below the server's 1, so both the start check and "检查更新" offer the
        // update; without this the server reports the installed build as current.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
    }

    @Test
    public void checkUpdateDownloadsTheNewVersionAndDeletesAPackageNotSignedLikeTheApp() throws Exception {
        // Child 2 of the bottom tab bar opens the me page, which holds the check_update button.
        HomeActivity home = start(HomeActivity.class, new Intent());
        ((ViewGroup) home.findViewById(R.id.pager_bottom_tab)).getChildAt(2).performClick();
        // Gives the me page time to load before its button is tapped.
        idle(1000);
        home.findViewById(R.id.check_update).performClick();
        // The installed versionCode is untouched here, so the server's version is not newer and
        // only a toast appears.
        assertTrue(until(() -> "当前已是最新版本".equals(toast())));

        olderBuildInstalled();
        shadowOf(app).grantPermissions(STORAGE);
        // a leftover download; the package manager reads the final name as this app signed by another key
        assertTrue(dir.isDirectory() || dir.mkdirs());
        // Plants a partial download; the final name follows versionCode_jyfs.apk, so it is
        // 1_jyfs.apk for the server's version 1.
        Files.write(new File(dir, "1_jyfs.tmp.apk").toPath(), new byte[]{1, 2, 3});
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(new File(dir, "1_jyfs.apk").getAbsolutePath(), foreignPackage());

        home.findViewById(R.id.check_update).performClick();
        // The prompt shows the server's describe text; it has a "取消" button and can be cancelled
        // because this update is not compulsory.
        assertTrue(until(() -> dialogWith("1. 课程播放更流畅\n2. 修复已知问题") != null));
        Dialog prompt = dialogWith("1. 课程播放更流畅\n2. 修复已知问题");
        assertTrue(texts(prompt.getWindow().getDecorView()).containsAll(Arrays.asList("更新提醒", "取消")));
        assertTrue(shadowOf(prompt).isCancelable());
        // Confirming starts the download with a toast; 1_jyfs.apk reads as signed by another key,
        // so the check fails and both files are removed.
        click(prompt, "确定");
        assertEquals("开始下载...", toast());
        assertTrue(until(() -> dialogWith("安装包校验失败") != null));
        // An empty array, not null: the folder still exists but holds neither the .tmp nor the
        // final file.
        assertArrayEquals(new String[0], dir.list());
    }

    @Test
    public void aNewerVersionAtStartAsksForStorageAndADenialSaysSoAKeptPackageGivesWayToTheDownload() throws Exception {
        olderBuildInstalled();
        // At start HomeActivity runs the version check, which finds version 1 newer and shows the
        // prompt without any tap.
        HomeActivity home = start(HomeActivity.class, new Intent());
        assertTrue(until(() -> dialogWith("更新提醒") != null));
        click(dialogWith("更新提醒"), "确定");
        // The storage request is refused, which gives a toast and writes nothing.
        deny(home);
        assertEquals("权限不足", toast());
        // dir.list() is null when the folder was never created; either way, no file was
        // downloaded.
        assertTrue(dir.list() == null || dir.list().length == 0);

        // allowed now, with the package of an install the user cancelled still kept
        shadowOf(app).grantPermissions(STORAGE);
        assertTrue(dir.isDirectory() || dir.mkdirs());
        // A kept package under the name the version 1 download uses; it gives way to the new
        // download, which fails here and leaves nothing behind.
        Files.write(new File(dir, "1_jyfs.apk").toPath(), new byte[]{1, 2, 3});
        // Calls updateApp directly with a hand-built VersionEntity whose download URL points at
        // the test server.
        VersionHelper.updateApp(home, new Gson().fromJson("{\"versionCode\":1,\"describe\":\"可选更新\",\"downloadUrl\":\""
                + Constant.HTTP_ROOT + "static/app/jyfs_1.apk\"}", VersionEntity.class));
        click(dialogWith("可选更新"), "确定");
        assertTrue(until(() -> "下载失败".equals(toast())));
        assertArrayEquals(new String[0], dir.list());
    }

    @Test
    public void aCompulsoryUpdateCannotBeDismissedAndADenialOffersTheSettings() throws Exception {
        HomeActivity home = start(HomeActivity.class, new Intent());
        // compel true makes the prompt compulsory; versionCode 2 is offered here without
        // olderBuildInstalled.
        VersionEntity entity = new Gson().fromJson("{\"versionCode\":2,\"compel\":true,\"describe\":\"请更新到新版本\",\"downloadUrl\":\""
                + Constant.HTTP_ROOT + "static/app/jyfs_1.apk\"}", VersionEntity.class);
        VersionHelper.updateApp(home, entity);
        Dialog prompt = dialogWith("请更新到新版本");
        // find locates the "取消" view even though it is not shown; it exists but is hidden for a
        // compulsory update.
        assertFalse(find(prompt.getWindow().getDecorView(), "取消").isShown());
        // Neither back nor a tap near the popup's corner dismisses the compulsory prompt.
        prompt.onBackPressed();
        View popup = ((ViewGroup) prompt.findViewById(android.R.id.content)).getChildAt(0);
        popup.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(prompt.isShowing());

        click(prompt, "确定");
        deny(home);
        // After a refusal of a compulsory update, a second dialog asks again; confirming it opens
        // the app-details settings page for this package.
        click(dialogWith("更新需要保存文件权限，是否允许下载APP更新"), "确定");
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // granted in the settings: a kept package and the new download both fail the signature check
        shadowOf(app).grantPermissions(STORAGE);
        assertTrue(dir.isDirectory() || dir.mkdirs());
        // Named after this entity's versionCode 2 and read as foreignPackage, so it is deleted
        // instead of installed.
        File kept = new File(dir, "2_jyfs.apk");
        Files.write(kept.toPath(), new byte[]{1, 2, 3});
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(kept.getAbsolutePath(), foreignPackage());
        // The same compulsory entity again, now with the permission held: the kept package fails
        // the signature check, the download fails, and the folder is left empty.
        VersionHelper.updateApp(home, entity);
        click(dialogWith("请更新到新版本"), "确定");
        assertTrue(until(() -> "下载失败".equals(toast())));
        assertArrayEquals(new String[0], dir.list());
    }

    /** What the package manager reads from a package of this app signed with another key. */
    private PackageInfo foreignPackage() {
        // Same package name as the app but a signature that differs from the one set in
        // agreedAndSigned, so only the signature mismatch fails the check.
        PackageInfo foreign = new PackageInfo();
        foreign.packageName = app.getPackageName();
        foreign.signatures = new Signature[]{new Signature("0c0d")};
        return foreign;
    }

    @Test
    public void withoutWeChatSharingSaysSoAndPushIsReceivedAndIgnored() {
        // One bitmap is shared by all three share calls and must still be usable afterwards, which
        // isRecycled checks.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        WxShareHelper.shareWebpage("https://www.app-share.example/", "举一反三", "视频精讲", bitmap, 0);
        assertEquals("微信未安装", toast());
        // Clears the toasts between calls so that each assert sees the toast of its own call.
        ShadowToast.reset();
        WxShareHelper.shareImageToWx(bitmap, 1);
        assertEquals("微信未安装", toast());
        ShadowToast.reset();
        WxShareHelper.shareMiniProgram("举一反三", "pages/index", bitmap);
        assertEquals("微信未安装", toast());
        assertFalse(bitmap.isRecycled());

        // A new token and an empty RemoteMessage produce no toast, no stored push token, no
        // activity and no service.
        NotificationService service = Robolectric.setupService(NotificationService.class);
        ShadowToast.reset();
        service.onNewToken("a1b2c3");
        service.onMessageReceived(new RemoteMessage());
        idle(100);
        assertNull(ShadowToast.getLatestToast());
        // The token passed to onNewToken is not saved as the repository's push token.
        assertEquals("", repo().getHwPushToken());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** Answers the storage request as a user refusing it. */
    private static void deny(HomeActivity home) {
        // Lets the permission request be issued before it is read from the shadow.
        idle(50);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Gives one denial per requested permission, in STORAGE's order.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle(50);
    }


    /**
     * Matches with find rather than PayHelperTest.shown, so text inside a hidden view still
     * counts.
     */
    private static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Clicks the view carrying the text directly, with no parent lookup as in PayHelperTest.click,
     * then idles 50 ms for the dialog's reaction.
     */
    private static void click(Dialog dialog, String text) {
        find(dialog.getWindow().getDecorView(), text).performClick();
        idle(50);
    }
}
