/*
 * Covers AuthActivity's ways in: the huawei_auth button with an account set through system
 * properties, the WeChat reply delivered to WXEntryActivity, skip, and the agreement gate. signIn
 * stores the agreement, ticks the checkbox and taps one button. events collects RxBus posts of one
 * type, and endSubscriptions disposes every collector after each test. Success is checked through
 * the session stored in the repository and through the next started activity. That activity is
 * HomeActivity unless the intent carries the pay extra.
 */
package com.meldevio.jyfs.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.Constant;
import com.meldevio.jyfs.entity.event.GoPlayEvent;
import com.meldevio.jyfs.entity.event.LoginEvent;
import com.meldevio.jyfs.ui.web.WebActivity;
import com.meldevio.jyfs.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuthJobsTest extends AppTestCase {
    /**
     * Holds every RxBus subscription made by events until endSubscriptions disposes them after the
     * test.
     */
    private final List<Disposable> subscriptions = new ArrayList<>();

    @After
    public void endSubscriptions() {
        subscriptions.forEach(Disposable::dispose);
    }

    /** Huawei ID: the stand-in's local account signs in on the server; the session is stored, LoginEvent posted, home opens. */
    @Test
    public void huaweiSignInStoresTheSessionAndOpensHome() {
        // These properties set the local account that the sign-in uses. The finally block clears
        // them so later tests do not inherit them.
        System.setProperty("hms.account.uid", "huawei-home");
        System.setProperty("hms.account.photo", Constant.HTTP_ROOT + "static/img/avatar.png");
        // The grade is set before sign-in and must survive it, so 3 must still map to its grade
        // name afterwards.
        repo().setGradeId(3);
        List<Object> events = events(LoginEvent.class);
        try {
            AuthActivity auth = signIn(new Intent(), R.id.huawei_auth);
            assertTrue(until(() -> !repo().getToken().isEmpty()));
            assertEquals("华为用户", repo().getUserName());
            assertEquals(Constant.HTTP_ROOT + "static/img/avatar.png", repo().getAvatar());
            assertEquals(3, (int) repo().getGradeId());
            assertEquals("三年级", repo().getGradeName());
            // Invitation codes are six characters, each an uppercase letter or a digit.
            assertTrue(repo().getInvitationCode().matches("[A-Z0-9]{6}"));
            assertTrue(repo().getUserId() > 0);
            // Exactly one LoginEvent is posted for the sign-in.
            assertEquals(1, events.size());
            assertEquals(HomeActivity.class.getName(), nextStarted());
            // The activity finishes only after a delay, so the clock is advanced 1100 ms before
            // the check.
            idle(1100);
            assertTrue(auth.isFinishing());
        } finally {
            System.clearProperty("hms.account.uid");
            System.clearProperty("hms.account.photo");
        }
    }

    /** WeChat: the SDK hands WXEntryActivity the reply; a refusal only toasts its text, a code signs in through auth/wxAuth. */
    @Test
    public void weChatReplySignsInOrToastsItsError() {
        AuthActivity auth = signIn(new Intent(), R.id.wx_auth);
        // Tapping wx_auth starts no activity; the reply arrives later through WXEntryActivity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A refusal finishes WXEntryActivity, toasts the error text unchanged and stores no token.
        Activity refused = start(WXEntryActivity.class, wxReply(SendAuth.Resp.ErrCode.ERR_AUTH_DENIED, "用户拒绝授权", null));
        idle(500);
        assertTrue(refused.isFinishing());
        assertEquals("用户拒绝授权", toast());
        assertEquals("", repo().getToken());

        // A reply with a code finishes WXEntryActivity at once; sign-in then completes
        // asynchronously, so until waits for the token.
        Activity reply = start(WXEntryActivity.class, wxReply(SendAuth.Resp.ErrCode.ERR_OK, null, "wx-code"));
        assertTrue(reply.isFinishing());
        assertTrue(until(() -> !repo().getToken().isEmpty()));
        assertTrue(repo().getUserName().startsWith("微信用户"));
        assertTrue(repo().getInvitationCode().matches("[A-Z0-9]{6}"));
        assertEquals(HomeActivity.class.getName(), nextStarted());
        idle(1100);
        assertTrue(auth.isFinishing());
    }

    /** Opened from a purchase ("pay"): signing in resumes it (GoPlayEvent, no home), skipping just closes. */
    @Test
    public void fromAPurchaseSignInGoesBackToItAndSkipJustCloses() {
        System.setProperty("hms.account.uid", "huawei-pay");
        List<Object> events = events(GoPlayEvent.class);
        try {
            // With pay set, a successful sign-in posts GoPlayEvent and starts nothing, not even
            // home.
            AuthActivity auth = signIn(new Intent().putExtra("pay", true), R.id.huawei_auth);
            assertTrue(until(() -> events.size() == 1));
            idle(1100);
            assertTrue(auth.isFinishing());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            System.clearProperty("hms.account.uid");
        }
        // Skip with pay set only closes the screen; skip without pay opens home.
        AuthActivity skipped = signIn(new Intent().putExtra("pay", true), R.id.skip);
        assertTrue(skipped.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        signIn(new Intent(), R.id.skip);
        assertEquals(HomeActivity.class.getName(), nextStarted());
    }

    /** First start: the agreement popup shows; every way in without the checkbox only toasts; the page links open; agreeing ticks it. */
    @Test
    public void consentAndTheCheckboxGuardEveryWayIn() {
        // No privacy value is stored here, so the agreement popup shows as soon as the activity
        // starts.
        AuthActivity auth = start(AuthActivity.class, new Intent());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        CheckBox check = auth.findViewById(R.id.check_view);
        for (int id : new int[]{R.id.huawei_auth, R.id.wx_auth, R.id.skip}) {
            // Resetting toasts before each click makes sure the check sees this click's toast and
            // not the one from the previous loop pass.
            ShadowToast.reset();
            auth.findViewById(id).performClick();
            idle(500);
            assertEquals("请先阅读用户协议", toast());
        }
        assertEquals("", repo().getToken());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The link text inside the popup opens the agreement page in WebActivity.
        find(auth.getWindow().getDecorView(), "《用户协议》").performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Constant.HTTP_ROOT + "agreement", web.getStringExtra("url"));

        assertFalse(check.isChecked());
        // Agreeing in the popup ticks the checkbox that was unchecked until now.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertTrue(check.isChecked());
    }

    /** Agreement already given: ticks the checkbox and taps the way in. */
    private static AuthActivity signIn(Intent intent, int way) {
        // With privacy stored as OK the popup does not open, so the checkbox and the button can be
        // tapped directly.
        SPUtils.getInstance().put("privacy", "OK");
        AuthActivity auth = start(AuthActivity.class, intent);
        auth.findViewById(R.id.check_view).performClick();
        auth.findViewById(way).performClick();
        // Gives the click handlers 200 ms of the main looper before the caller inspects the
        // result.
        idle(200);
        return auth;
    }

    /** What the WeChat app sends back for a SendAuth.Req, in the form the SDK's handleIntent checks. */
    private static Intent wxReply(int errCode, String errStr, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        resp.code = code;
        resp.state = "dx_auth";
        Bundle extras = new Bundle();
        // toBundle writes the reply's fields into extras; the token, content, version, package and
        // checksum extras are added alongside them.
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        String wxPackage = ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
        return new Intent().putExtras(extras)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, wxPackage)
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, wxPackage));
    }

    /**
     * Returns a list that grows as events of the given type are posted; the subscription lives
     * until the test ends.
     */
    private List<Object> events(Class<?> type) {
        List<Object> events = new ArrayList<>();
        subscriptions.add(RxBus.getDefault().toObservable(type).subscribe(events::add));
        return events;
    }

    private static String nextStarted() {
        // Pops the next started activity and returns its class name; it throws if nothing was
        // started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
