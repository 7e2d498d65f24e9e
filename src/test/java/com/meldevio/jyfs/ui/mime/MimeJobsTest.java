/*
 * Exercises the about, mime and log-off screens for a user signed in without a grade. Each test
 * starts a screen, clicks its views by id or by text, and checks the next started intent with the
 * local next helper, which asserts the exact class name. The local dialogWith returns a dialog's
 * decor view instead of the Dialog, so find can search it directly. The log-off test also checks
 * that the log-off button follows the agreement tick both ways, and that a confirmed log-off
 * clears the token and finishes both open screens.
 */
package com.meldevio.jyfs.ui.mime;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.Constant;
import com.meldevio.jyfs.ui.main.AuthActivity;
import com.meldevio.jyfs.ui.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About, the "mime" page and log-off, signed in as 小明 without a grade. */
public class MimeJobsTest extends AppTestCase {

    @Before
    public void signInFirst() {
        signIn();
    }

    /** The agreement link is WebActivityTest's way in. */
    @Test
    public void aboutShowsTheVersionAndOpensThePrivacyPage() {
        Activity about = start(AboutActivity.class, null);
        assertTrue(texts(about.getWindow().getDecorView()).contains("V1.0.0"));
        about.findViewById(R.id.privacy).performClick();
        // The privacy link opens WebActivity at HTTP_ROOT + "privacy".
        assertEquals(Constant.HTTP_ROOT + "privacy", next(WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void mimeShowsNameAndGradeOpensAboutAndThePickerAndLogsOutOnConfirm() {
        Activity mime = start(MimeActivity.class, null);
        assertTrue(texts(mime.getWindow().getDecorView()).containsAll(Arrays.asList("小明", "年级未设置")));
        mime.findViewById(R.id.about).performClick();
        next(AboutActivity.class);
        mime.findViewById(R.id.grade).performClick();
        // The grade row opens the picker. No grade is picked, and the dialog is left open.
        assertTrue(until(() -> dialogWith("三年级") != null));

        mime.findViewById(R.id.logout).performClick();
        find(dialogWith("确定退出登录？"), "确定").performClick();
        assertEquals("", repo().getToken());
        assertTrue(mime.isFinishing());
        // AboutActivity was already taken from the queue, so the next started screen must be
        // sign-in.
        next(AuthActivity.class);
    }

    @Test
    public void logOffNeedsTheTickAndOnConfirmSignsOutClosesEveryScreenAndOpensSignIn() {
        Activity mime = start(MimeActivity.class, null);
        mime.findViewById(R.id.logOff).performClick();
        // Builds the screen the log-off row just started.
        Activity logOff = startNext();
        View button = logOff.findViewById(R.id.log_off);
        View tick = logOff.findViewById(R.id.check_view);
        // The log-off button stays disabled until the agreement is ticked.
        assertFalse(button.isEnabled());
        find(logOff.getWindow().getDecorView(), "《注销协议》").performClick();
        // The agreement link opens HTTP_ROOT + "logoff".
        assertEquals(Constant.HTTP_ROOT + "logoff", next(WebActivity.class).getStringExtra("url"));
        tick.performClick();
        assertTrue(button.isEnabled());
        tick.performClick();
        assertFalse(button.isEnabled());

        tick.performClick();
        button.performClick();
        find(dialogWith("确认要注销账号吗，注销后将不可恢复"), "确定").performClick();
        // The idle lets the log-off call finish before the token, the screens and the toast are
        // checked.
        idle(100);
        assertEquals("", repo().getToken());
        assertTrue(mime.isFinishing());
        assertTrue(logOff.isFinishing());
        next(AuthActivity.class);
        assertEquals("注销成功", toast());
    }

    private static Intent next(Class<?> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails on the class name when a different screen was started.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The decor of the showing dialog with this text, or null. */
    static View dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                return dialog.getWindow().getDecorView();
            }
        }
        return null;
    }
}
