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
import com.meldevio.jyfs.app.AppViewModelFactory;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.entity.request.HuaweiAuthRequest;
import com.meldevio.jyfs.ui.main.HomeActivity;
import com.meldevio.jyfs.ui.pay.HuaweiPayActivity;
import com.meldevio.jyfs.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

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

    /** The last pay time is static and read on Robolectric's clock, which restarts with each test. */
    @Before
    public void signInAndOpenMyCourses() throws Exception {
        java.lang.reflect.Field times = PayHelper.class.getDeclaredField("times");
        times.setAccessible(true);
        times.setLong(null, 0);
        repository = AppViewModelFactory.getInstance(RuntimeEnvironment.getApplication()).getRepository();
        repository.setGradeId(1);
        repository.setGradeName("一年级");
        HuaweiAuthRequest request = new HuaweiAuthRequest();
        request.setHuaweiId("pay-" + System.nanoTime());
        repository.huaweiAuth(request, auth -> repository.setToken(auth.getToken()), e -> {
        });
        assertTrue(until(() -> repository.getToken() != null));
        SPUtils.getInstance().put("privacy", "OK");
        home = start(HomeActivity.class, null);
        click(find(home.getWindow().getDecorView(), "我的课程"));
        assertTrue(until(() -> find(home.getWindow().getDecorView(), "立即购买") != null
                && ((AppApplication) AppApplication.getInstance()).payType != null));
    }

    @Test
    public void payOffersWeChatAndHuaweiAndIgnoresASecondTapWithinASecond() {
        assertEquals(Arrays.asList(1, 2), ((AppApplication) AppApplication.getInstance()).payType);
        tapPay();
        Dialog menu = dialog("选择支付方式");
        TextView huawei = (TextView) find(menu.getWindow().getDecorView(), "华为支付");
        assertNotNull(((TextView) find(menu.getWindow().getDecorView(), "微信支付")).getCompoundDrawables()[0]);
        assertNotNull(huawei.getCompoundDrawables()[0]);
        int shown = ShadowDialog.getShownDialogs().size();
        tapPay();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        huawei.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HuaweiPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("courseId"));
    }

    @Test
    public void weChatPayAnswerReloadsMyCoursesOnlyOnSuccess() {
        tapPay();
        find(dialog("选择支付方式").getWindow().getDecorView(), "微信支付").performClick();
        assertTrue(loading());
        assertTrue(until(() -> !loading()));
        // WeChat (absent here) would take the payment; its server notice makes the course the user's.
        assertTrue(ApiServer.grantCourse(repository.getToken(), 101));

        assertTrue(answer(-2).isFinishing());
        idle(500);
        assertNotNull(find(home.getWindow().getDecorView(), "立即购买"));
        assertTrue(answer(0).isFinishing());
        assertTrue(until(() -> find(home.getWindow().getDecorView(), "一年级数学举一反三") != null));
    }

    @Test
    public void singlePayTypeGoesStraightToItsChannelAndAnOwnedCourseIsReported() {
        AppApplication app = (AppApplication) AppApplication.getInstance();
        app.payType = Arrays.asList(3);
        tapPay();
        System.out.println("toasts " + ShadowToast.shownToastCount() + " " + (ShadowToast.getLatestToast() == null ? null : texts(ShadowToast.getLatestToast().getView())));
        System.out.println("home " + texts(home.getWindow().getDecorView()));
        assertEquals("支付通道有误", ShadowToast.getTextOfLatestToast());
        assertNull(dialog("选择支付方式"));

        idle(1100);
        app.payType = Arrays.asList(2);
        tapPay();
        assertEquals(HuaweiPayActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        idle(1100);
        ApiServer.grantCourse(repository.getToken(), 101);
        app.payType = Arrays.asList(1);
        tapPay();
        assertTrue(until(() -> "您已购买该课程".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(until(() -> find(home.getWindow().getDecorView(), "一年级数学举一反三") != null));
        assertNull(dialog("选择支付方式"));
    }

    private void tapPay() {
        find(home.getWindow().getDecorView(), "立即购买").performClick();
        idle(100);
    }

    /** WeChat's reply to the pay request, as the SDK hands it to WXPayEntryActivity. */
    private static WXPayEntryActivity answer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        WXPayEntryActivity activity = start(WXPayEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(bundle));
        System.out.println("handled by SDK: " + activity.isFinishing());
        return activity;
    }

    private static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow().getDecorView().findViewById(android.R.id.content) instanceof ViewGroup
                    && ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0) instanceof LoadingPopupView) {
                return true;
            }
        }
        return false;
    }

    private static Dialog dialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the view or the nearest parent that handles clicks. */
    static void click(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(100);
    }
}
