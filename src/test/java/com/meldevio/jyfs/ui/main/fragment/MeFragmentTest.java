/*
 * Exercises the home screen's third tab (tag "2") before and after sign-in, using the helpers
 * imported from CourseFragmentTest. The first test signs in, posts LoginEvent so the tab reloads,
 * and then walks every entry: clearing the cache, screens opened by label, the grade picker,
 * copying the support QQ number, the push switch and confirmed logout. Finally it closes the
 * screens and posts LoginEvent again to check that the tab's view model no longer reacts. The
 * second test checks the push switch's start state and a cancelled logout.
 */
package com.meldevio.jyfs.ui.main.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.entity.event.LoginEvent;
import com.meldevio.jyfs.ui.main.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.SPUtils;

import static com.meldevio.jyfs.ui.main.fragment.CourseFragmentTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Me tab. */
@Config(qualifiers = "h2000dp")
public class MeFragmentTest extends AppTestCase {

    @Test
    public void signInFillsTheTabWhoseEntriesWorkUntilLogout() {
        storeGrade(2, "二年级");
        HomeActivity home = startHome();
        tab(home, 2);
        // Fragment tags match tab indexes, so tab 2 is found under tag "2".
        Fragment me = home.getSupportFragmentManager().findFragmentByTag("2");
        View page = me.getView();
        // Scoped to the fragment, so this returns the fragment's own view model, which the test
        // reads again after the screens close.
        MeViewModel model = new ViewModelProvider(me).get(MeViewModel.class);
        // Before sign-in, the first four texts are the guest label, the grade row, its 选择年级 value
        // and the address entry.
        assertEquals(Arrays.asList("未登录", "年级", "选择年级", "收货地址"), texts(page).subList(0, 4));
        assertFalse(texts(page).contains("退出登录"));

        signIn();
        // signIn stores the session, and the event makes the tab reload its name, grade and
        // signed-in entries.
        RxBus.getDefault().post(new LoginEvent());
        idle(100);
        assertEquals(Arrays.asList("小明", "年级", "二年级", "邀请好友"), texts(page).subList(0, 4));
        assertTrue(texts(page).containsAll(Arrays.asList("V1.0.0", "注销账号", "退出登录")));

        click(page, "清除缓存");
        assertEquals("已完成", toast());
        // Each pair is an entry label and the class-name suffix of the screen it must start.
        String[][] entries = {{"收货地址", ".AddressListActivity"}, {"关于我们", ".AboutActivity"},
                {"邀请好友", ".InvitationActivity"}, {"注销账号", ".LogOffActivity"}};
        for (String[] entry : entries) {
            click(page, entry[0]);
            assertTrue(entry[0], nextStarted().getComponent().getClassName().endsWith(entry[1]));
        }

        click(page, "年级");
        assertTrue(until(() -> dialogWith("四年级") != null));
        click(decor(dialogWith("四年级")), "四年级");
        assertTrue(texts(page).contains("四年级"));

        click(page, "联系客服");
        click(decor(dialogWith("客服QQ")), "确定");
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // Confirming the support dialog copies the QQ number to the clipboard.
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        page.findViewById(R.id.tuisong).performClick();
        // The switch stores the tuisong key when it is turned on and removes it when it is turned
        // off.
        assertTrue(SPUtils.getInstance().contains("tuisong"));
        page.findViewById(R.id.tuisong).performClick();
        assertFalse(SPUtils.getInstance().contains("tuisong"));

        click(page, "退出登录");
        click(decor(dialogWith("确定退出登录？")), "确定");
        // Confirmed logout clears the token to an empty string, starts sign-in and finishes home.
        assertEquals("", repo().getToken());
        assertTrue(nextStarted().getComponent().getClassName().endsWith(".AuthActivity"));
        assertTrue(home.isFinishing());

        // the closed page's login listener ends with it
        closeScreens();
        RxBus.getDefault().post(new LoginEvent());
        idle(100);
        // nickName still holds 小明 although the token is now empty.
        assertEquals("小明", model.nickName.get());
    }

    @Test
    public void pushSwitchStartsFromStoredKeyAndCancelledLogoutKeepsSession() {
        // A stored tuisong key makes the switch start checked.
        SPUtils.getInstance().put("tuisong", "tuisong");
        storeGrade(2, "二年级");
        String token = signIn().getToken();
        HomeActivity home = startHome();
        tab(home, 2);
        View page = home.getSupportFragmentManager().findFragmentByTag("2").getView();
        assertTrue(((CompoundButton) page.findViewById(R.id.tuisong)).isChecked());

        click(page, "退出登录");
        click(decor(dialogWith("确定退出登录？")), "取消");
        // Cancelling the dialog keeps the token, home stays open and the logout entry stays on the
        // page.
        assertEquals(token, repo().getToken());
        assertFalse(home.isFinishing());
        assertTrue(texts(page).contains("退出登录"));
    }
}
