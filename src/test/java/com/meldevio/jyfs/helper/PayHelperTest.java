package com.meldevio.jyfs.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.app.AppApplication;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.ui.main.HomeActivity;
import com.meldevio.jyfs.ui.pay.HuaweiPayActivity;
import com.meldevio.jyfs.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.function.BiConsumer;

import me.goldze.mvvmhabit.http.HttpResponseFail;
import me.goldze.mvvmhabit.http.HttpResponseSuccess;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying for the recommended course from "我的课程" (signed in, grade 1, nothing bought): the choice
 * of channel (PayHelper.pay) and WeChat pay (PayHelper.wxPay, WXPayEntryActivity).
 */
public class PayHelperTest extends AppTestCase {
    private Repository repository;
    private Activity home;

    /** The last pay time is static: it outlives a test, so each test starts with no earlier tap. */
    @Before
    public void signInAndOpenMyCourses() throws Exception {
        // setLong with a null target works only because times is a static long.
        java.lang.reflect.Field times = PayHelper.class.getDeclaredField("times");
        times.setAccessible(true);
        times.setLong(null, 0);
        repository = repo();
        repository.setGradeId(1);
        repository.setGradeName("一年级");
        signIn();
        // Marks the privacy terms as agreed, so HomeActivity opens without asking.
        SPUtils.getInstance().put("privacy", "OK");
        home = start(HomeActivity.class, null);
        click(shown(home.getWindow().getDecorView(), "我的课程"));
        // the recommended course's price comes with the pay button's listener
        assertTrue(until(() -> shown(home.getWindow().getDecorView(), "49.9元") != null
                && ((AppApplication) AppApplication.getInstance()).payType != null));
    }

    @Test
    public void payOffersWeChatAndHuaweiAndIgnoresASecondTapWithinASecond() {
        tapPay();
        Dialog menu = dialog("选择支付方式");
        TextView huawei = shown(menu.getWindow().getDecorView(), "华为支付");
        assertNotNull(shown(menu.getWindow().getDecorView(), "微信支付").getCompoundDrawables()[0]);
        assertNotNull(huawei.getCompoundDrawables()[0]);
        // Dialog count before the second tap, which must add none within the same second.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tapPay();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        huawei.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HuaweiPayActivity.class.getName(), next.getComponent().getClassName());
        // Huawei pay gets the course id as a String extra.
        assertEquals("101", next.getStringExtra("courseId"));
    }

    @Test
    public void weChatPayAnswerReloadsMyCoursesOnlyOnSuccess() {
        tapPay();
        shown(dialog("选择支付方式").getWindow().getDecorView(), "微信支付").performClick();
        // WeChat pay first asks the server for the order, with the loading popup shown until it
        // answers.
        assertTrue(loading());
        assertTrue(until(() -> !loading()));
        // WeChat (absent here) would take the payment; its server notice makes the course the user's.
        assertTrue(ApiServer.grantCourse(repository.getToken(), 101));

        // -2 is WeChat's code for a cancelled payment: the entry activity finishes, but My courses
        // must keep the buy button.
        assertTrue(answer(-2).isFinishing());
        // Time for a reload that must not happen.
        idle(500);
        assertNotNull(shown(home.getWindow().getDecorView(), "立即购买"));
        // 0 is success: only now does My courses reload and show the course as bought.
        assertTrue(answer(0).isFinishing());
        assertTrue(until(() -> shown(home.getWindow().getDecorView(), "一年级数学举一反三") != null));
    }

    @Test
    public void singlePayTypeGoesStraightToItsChannelAndAnOwnedCourseIsReported() throws Exception {
        AppApplication app = (AppApplication) AppApplication.getInstance();
        // A single type skips the menu; a lone type 3 gets only the channel error toast.
        app.payType = Arrays.asList(3);
        tapPay();
        assertEquals("支付通道有误", toast());
        assertNull(dialog("选择支付方式"));

        Thread.sleep(1001); // PayHelper measures the second on the wall clock
        // A lone type 2 opens Huawei pay directly.
        app.payType = Arrays.asList(2);
        tapPay();
        assertEquals(HuaweiPayActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        Thread.sleep(1001);
        ApiServer.grantCourse(repository.getToken(), 101);
        // A lone type 1 asks for the order, which the server refuses for an owned course.
        app.payType = Arrays.asList(1);
        tapPay();
        assertTrue(until(() -> "您已购买该课程".equals(toast())));
        assertNull(dialog("选择支付方式"));
    }

    private void tapPay() {
        shown(home.getWindow().getDecorView(), "立即购买").performClick();
        // Lets the click's posted work run before the next check.
        idle(100);
    }

    /**
     * WeChat's reply to the pay request. The real SDK refuses this intent (WeChat's signed fields are
     * missing, so handleIntent calls nothing); the test then makes the SDK's callback, onResp.
     */
    private static WXPayEntryActivity answer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        WXPayEntryActivity activity = start(WXPayEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(bundle));
        // Still running after start, since the SDK ignored the intent; only onResp may finish it.
        assertFalse(activity.isFinishing());
        activity.onResp(resp);
        return activity;
    }

    // ---- shared with the pay and address tests ----

    /** Runs one Repository call and returns what it delivered. */
    @SuppressWarnings("unchecked")
    public static <T> T await(BiConsumer<HttpResponseSuccess<T>, HttpResponseFail> call) {
        // One-element arrays, because the lambdas can only capture effectively final locals.
        Object[] out = new Object[1];
        boolean[] done = new boolean[1];
        call.accept(data -> {
            out[0] = data;
            done[0] = true;
        }, e -> {
            out[0] = e;
            done[0] = true;
        });
        assertTrue(until(() -> done[0]));
        // A failure is kept as its Throwable and fails the test with its text.
        assertFalse(String.valueOf(out[0]), out[0] instanceof Throwable);
        return (T) out[0];
    }


    public static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dismissed dialog stays in the shown list, hence isShowing; the loading popup is
            // the first child of the content view.
            if (dialog.isShowing() && ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0) instanceof LoadingPopupView) {
                return true;
            }
        }
        return false;
    }

    /** The showing dialog with a visible text, or null. */
    public static Dialog dialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && shown(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The visible view showing the text (or hint), or null. */
    public static TextView shown(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so its children are not searched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals because getText is a CharSequence; an empty field is matched by its hint
        // instead.
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || ((TextView) view).getText().length() == 0 && text.equals(String.valueOf(((TextView) view).getHint())))) {
            return (TextView) view;
        }
        // Depth first in child order: the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the view or the nearest parent that handles clicks. */
    public static void click(View view) {
        // Climbs to the nearest ancestor with a listener; a tree with none has no such ancestor
        // and the walk throws.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(100);
    }
}
