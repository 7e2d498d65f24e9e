/*
 * Drives HomeActivity through the first-start agreement popup, the three bottom tabs and the
 * startup calls that load pay types and register a push token. It also covers the rate limit on
 * update prompts and the handling of back and logout. Whether privacy is stored as OK decides if
 * the popup shows. The package versionCode and the hms_instance_id preferences are changed to
 * force a newer server version and a refused token. Helpers tap link spans with real touch events,
 * look fragments up by the tag of their tab index, check tab icons and colours, and count shown
 * update dialogs.
 */
package com.meldevio.jyfs.ui.main;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.DeviceUtils;
import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.AppApplication;
import com.meldevio.jyfs.app.Constant;
import com.meldevio.jyfs.entity.event.LogoutEntity;
import com.meldevio.jyfs.entity.event.VersionEvent;
import com.meldevio.jyfs.ui.main.fragment.CourseFragment;
import com.meldevio.jyfs.ui.main.fragment.VideoFragment;
import com.meldevio.jyfs.ui.web.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeJobsTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();

    /** First start: the agreement popup holds home back; its links open the pages in WebActivity; agreeing starts home. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void consentGatesHomeUntilAgreed() {
        // No privacy value is stored, so the popup shows and the tab bar stays empty until the
        // user agrees.
        HomeActivity home = start(HomeActivity.class, new Intent());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        ViewGroup bar = home.findViewById(R.id.pager_bottom_tab);
        assertEquals(0, bar.getChildCount());

        TextView content = popup.findViewById(R.id.content);
        assertEquals(Constant.HTTP_ROOT + "agreement", tapLink(content, "《用户协议》").getStringExtra("url"));
        assertEquals(Constant.HTTP_ROOT + "privacy", tapLink(content, "《隐私政策》").getStringExtra("url"));

        popup.findViewById(R.id.ok_btn).performClick();
        idle(200);
        assertFalse(popup.isShowing());
        // Agreeing stores privacy as OK, then builds the three tabs and selects the first one.
        assertEquals("OK", SPUtils.getInstance().getString("privacy"));
        assertEquals(Arrays.asList("首页", "我的课程", "个人中心"), texts(bar));
        assertEquals("首页", home.getTitle().toString());
    }

    /** Tabs switch fragments, title, icon and colour; pay types and the push token reach the app and server. */
    @Test
    public void tabsSwitchAndStartupTalksToTheServer() {
        SPUtils.getInstance().put("privacy", "OK");
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        ViewGroup bar = home.findViewById(R.id.pager_bottom_tab);
        assertEquals("首页", home.getTitle().toString());
        // Each tab's fragment is found by the tag of its index; only the selected one is visible,
        // and the others are hidden.
        assertTrue(fragment(home, 0) instanceof CourseFragment && fragment(home, 0).isVisible());
        assertTab(bar, 0, true);
        assertTab(bar, 1, false);

        bar.getChildAt(1).performClick();
        // The tab switch is given a second of the main looper before the title and fragments are
        // checked.
        idle(1000);
        assertEquals("我的课程", home.getTitle().toString());
        assertTrue(fragment(home, 1) instanceof VideoFragment && fragment(home, 1).isVisible());
        assertTrue(fragment(home, 0).isHidden());
        assertTab(bar, 0, false);
        assertTab(bar, 1, true);
        bar.getChildAt(2).performClick();
        assertEquals("个人中心", home.getTitle().toString());

        // payType is filled by a startup request; the server answers with types 1 and 2.
        assertTrue(until(() -> ((AppApplication) app).payType != null));
        assertEquals(Arrays.asList(1, 2), ((AppApplication) app).payType);
        assertTrue(until(() -> !repo().getHwPushToken().isEmpty()));
        String[] held = new String[1];
        // The token the server holds for this device id must equal the one the repository kept
        // after registration.
        repo().checkHwPushToken(DeviceUtils.getUniqueDeviceId(), t -> held[0] = t);
        assertTrue(until(() -> held[0] != null));
        assertEquals(repo().getHwPushToken(), held[0]);
    }

    /** A newer server version prompts, VersionEvents re-check at most once per 10 s, a refused push token is not kept, back and LogoutEntity. */
    @Test
    public void versionPushTokenBackAndLogoutRules() {
        SPUtils.getInstance().put("privacy", "OK");
        // versionCode 0 makes any server version newer, so the update prompt shows at startup.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        // the push stand-in hands out an empty token, which the server refuses
        app.getSharedPreferences("hms_instance_id", Context.MODE_PRIVATE).edit().putString("token", "").commit();
        HomeActivity home = start(HomeActivity.class, new Intent());
        assertTrue(until(() -> updatePrompts() == 1));

        // Of the two back-to-back VersionEvents only one prompts. A third event 3 s later is
        // dropped, and one about 11 s after the second prompt is accepted as the third.
        RxBus.getDefault().post(new VersionEvent());
        RxBus.getDefault().post(new VersionEvent());
        assertTrue(until(() -> updatePrompts() == 2));
        idle(3000);
        RxBus.getDefault().post(new VersionEvent());
        idle(1000);
        assertEquals(2, updatePrompts());
        idle(7000);
        RxBus.getDefault().post(new VersionEvent());
        assertTrue(until(() -> updatePrompts() == 3));
        assertEquals("", repo().getHwPushToken());

        // back ends in finish(), which home turns into moving the task back (Robolectric's back shadow skips overrides)
        home.finish();
        // finish moves the task back instead of finishing. Only LogoutEntity really finishes home.
        assertTrue(shadowOf(home).isTaskMovedToBack());
        assertFalse(home.isFinishing());
        RxBus.getDefault().post(new LogoutEntity());
        idle(100);
        assertTrue(home.isFinishing());
    }

    /** Taps the link text as a finger would, through the text view's movement method; returns the page it opened. */
    private Intent tapLink(TextView content, String link) {
        // Offset plus 1 lands inside the link's first character rather than on the span boundary;
        // y sits 1 px below the top of that line.
        int offset = content.getText().toString().indexOf(link) + 1;
        int line = content.getLayout().getLineForOffset(offset);
        float x = content.getTotalPaddingLeft() + content.getLayout().getPrimaryHorizontal(offset);
        float y = content.getTotalPaddingTop() + content.getLayout().getLineTop(line) + 1;
        long now = SystemClock.uptimeMillis();
        // A down event followed by an up 50 ms later at the same point counts as a click for the
        // link span.
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        return opened;
    }

    private static Fragment fragment(HomeActivity home, int tab) {
        // Tabs add their fragments with the tab index as tag, e.g. "1" for the course tab.
        return home.getSupportFragmentManager().findFragmentByTag(String.valueOf(tab));
    }

    /** The selected tab shows its selected icon and the blue title; the others the plain icon and grey. */
    private static void assertTab(ViewGroup bar, int index, boolean selected) {
        View tab = bar.getChildAt(index);
        // The row is the tab index; column 0 holds the plain icon and column 1 the selected icon.
        int[][] icons = {{R.drawable.ic_tb_home, R.drawable.ic_tb_home_selected},
                {R.drawable.ic_tb_word, R.drawable.ic_tb_word_selected}, {R.drawable.ic_tb_me, R.drawable.ic_tb_me_selected}};
        // Each tab wraps a group whose first child is the icon and whose second child is the
        // title.
        ImageView icon = (ImageView) ((ViewGroup) ((ViewGroup) tab).getChildAt(0)).getChildAt(0);
        assertEquals(icons[index][selected ? 1 : 0], shadowOf(icon.getDrawable()).getCreatedFromResId());
        TextView title = (TextView) ((ViewGroup) ((ViewGroup) tab).getChildAt(0)).getChildAt(1);
        assertEquals(selected ? Color.parseColor("#0194FB") : Color.GRAY, title.getCurrentTextColor());
    }

    private static long updatePrompts() {
        // Counts every dialog shown so far that contains the update title. Closed dialogs stay in
        // the list, so the count only grows during a test.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> texts(d.getWindow().getDecorView()).contains("更新提醒")).count();
    }
}
