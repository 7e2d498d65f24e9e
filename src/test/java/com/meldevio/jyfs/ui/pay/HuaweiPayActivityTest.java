/*
 * Exercises HuaweiPayActivity for course 101 by driving both sides of its startActivityForResult.
 * The pay helper sets the purchase result, starts the pay screen, waits for its request code 6666,
 * builds IapPayActivity from that same intent and feeds the result code and intent back. The tests
 * then assert the toast, whether the screen finishes, what else was started, and, through await
 * and repository.checkPay, what the server recorded.
 */
package com.meldevio.jyfs.ui.pay;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.IapPayActivity;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.data.Repository;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

import apiserver.ApiServer;

import static com.meldevio.jyfs.helper.PayHelperTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Huawei pay for course 101: order/createHuawei, a purchase through the billing stand-in, and the
 * payment screen's result (request 6666). No IAP public key ships, so purchase data never passes
 * the signature check; these tests start behind it.
 */
public class HuaweiPayActivityTest extends AppTestCase {
    private Repository repository;

    @Before
    public void signInFirst() {
        signIn();
        // The repository is read after sign-in, so it carries this test's token.
        repository = repo();
    }

    @Test
    public void purchaseDataIsRefusedWithoutTheIapKey() throws Exception {
        // signed correctly, but with a key the app does not hold
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A fresh 2048-bit RSA pair is made on each run, and its public key never reaches the app.
        generator.initialize(2048);
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(generator.generateKeyPair().getPrivate());
        // Purchase data in JSON with purchaseState 0 for the course's product.
        String data = "{\"productId\":\"book_video_jyfs\",\"purchaseState\":0,\"purchaseToken\":\"token-1\"}";
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.getEncoder().encodeToString(signer.sign());

        Activity pay = pay(new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_SUCCESS, data, signature));
        // Refused purchase data shows the generic error toast and finishes the pay screen.
        assertEquals("未知错误，请联系管理员", toast());
        assertTrue(pay.isFinishing());
        // the billing screen was the last screen opened: no address form follows
        assertEquals(IapPayActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Nothing was started after the billing screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Integer paid = await((ok, fail) -> repository.checkPay(101, ok, fail));
        // The server still reports 0 for course 101 after the refused purchase.
        assertEquals(0, (int) paid);
    }

    @Test
    public void cancelClosesOwnedIsReportedAndAnOrderFailureShowsItsMessage() {
        Activity pay = pay(new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_CANCEL, null, null));
        assertTrue(pay.isFinishing());
        // A cancelled purchase closes the screen without a toast.
        assertNull(toast());

        pay = pay(new PurchaseResultInfo(OrderStatusCode.ORDER_PRODUCT_OWNED, null, null));
        assertEquals("您已购买", toast());
        assertTrue(pay.isFinishing());

        // grantCourse returns true when the grant succeeds.
        assertTrue(ApiServer.grantCourse(repository.getToken(), 101));
        Activity owned = start(HuaweiPayActivity.class, intent());
        // Once the course is owned, the screen finishes by itself and starts no billing screen.
        assertTrue(until(owned::isFinishing));
        assertEquals("您已购买该课程", toast());
        assertNull(shadowOf(owned).getNextStartedActivityForResult());
    }

    /** Opens the pay screen for course 101 and lets the billing stand-in's payment screen answer. */
    private static Activity pay(PurchaseResultInfo result) {
        // Sets the result the next IapPayActivity screen will return.
        IapClient.nextPurchaseResult = result;
        Activity pay = start(HuaweiPayActivity.class, intent());
        // The pay screen starts billing asynchronously, so the helper polls before taking the
        // request.
        assertTrue(until(() -> shadowOf(pay).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult request = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(6666, request.requestCode);
        Activity screen = start(IapPayActivity.class, request.intent);
        // The pay screen stays open until the result is handed back.
        assertFalse(pay.isFinishing());
        // Delivers the billing screen's result code and intent as the pay screen's activity
        // result.
        shadowOf(pay).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(100);
        return pay;
    }

    private static Intent intent() {
        // The course id is passed as the string "101".
        return new Intent(RuntimeEnvironment.getApplication(), HuaweiPayActivity.class).putExtra("courseId", "101");
    }
}
