/*
 * Exercises the purchase popup that a locked section opens inside VideoV2Activity, using the
 * helpers from VideoV2ActivityTest. detailOf clicks the locked row and waits until the buy
 * button's padded text appears. The signed-in test checks the price and discount, then opens the
 * detail page twice and checks that both URLs use the same stored pop_first stamp. It also
 * long-clicks the tutor image and checks that paying opens exactly one pay menu. The signed-out
 * test checks that paying sends the user to sign-in with the pay flag, and that signing in there
 * opens one pay menu, counted by payMenus.
 */
package com.meldevio.jyfs.ui.pop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.Constant;
import com.meldevio.jyfs.ui.main.AuthActivity;
import com.meldevio.jyfs.ui.video.VideoV2Activity;
import com.meldevio.jyfs.ui.web.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.meldevio.jyfs.ui.video.VideoV2ActivityTest.loadConfig;
import static com.meldevio.jyfs.ui.video.VideoV2ActivityTest.open;
import static com.meldevio.jyfs.ui.video.VideoV2ActivityTest.popup;
import static com.meldevio.jyfs.ui.video.VideoV2ActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course detail popup of a locked section: price, detail page, tutor image and buying. */
@Config(qualifiers = "w360dp-h1000dp")
public class CourseDetailPopTest extends AppTestCase {

    /** Taps the locked section and waits for the popup to show the course. */
    private static Dialog detailOf(Activity a, String lockedSection) {
        row(a, lockedSection).performClick();
        // The trailing-padded 立即购买 text appears only once the popup has filled in the course.
        assertTrue(until(() -> popup(R.id.pay) != null && pay(popup(R.id.pay)).contains("立即购买   ")));
        return popup(R.id.pay);
    }

    private static String pay(Dialog pop) {
        return ((TextView) pop.findViewById(R.id.pay)).getText().toString();
    }

    private static String openedUrl() {
        // Fails unless the next started screen is WebActivity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    private static List<Dialog> payMenus() {
        List<Dialog> menus = new java.util.ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Every showing dialog that lists 华为支付 counts, so a repeated pay would show as more
            // than one menu.
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains("华为支付")) {
                menus.add(d);
            }
        }
        return menus;
    }

    @Test
    public void signedInBuyerSeesTheOfferOpensDetailAndTutorAndPays() throws Exception {
        loadConfig();
        signIn();
        VideoV2Activity a = open(101, "一年级数学举一反三");
        // The book image popup opens first and is closed so the section rows can be reached.
        popup(R.id.book_img).findViewById(R.id.close).performClick();
        Dialog pop = detailOf(a, "数一数·举一反三");
        // The price and label are padded with three spaces on each side.
        assertEquals("   49立即购买   ", pay(pop));
        TextView discount = pop.findViewById(R.id.discount);
        assertEquals(View.VISIBLE, discount.getVisibility());
        assertEquals("限时8.5折", discount.getText().toString());

        pop.findViewById(R.id.detail).performClick();
        // Opening the detail page closes the popup.
        assertFalse(pop.isShowing());
        // The detail URL ends with the pop_first value stored in SPUtils.
        String stamp = SPUtils.getInstance().getString("pop_first");
        assertEquals(Constant.HTTP_ROOT + "courseDetail/101/" + stamp, openedUrl());
        Thread.sleep(1100); // a later second; also PayHelper drops a pay within 1 s of the last one
        detailOf(a, "数一数·举一反三").findViewById(R.id.detail).performClick();
        // The second open, a second later, uses the same stamp, so the stored stamp is reused.
        assertEquals(Constant.HTTP_ROOT + "courseDetail/101/" + stamp, openedUrl());

        detailOf(a, "数一数·举一反三").findViewById(R.id.kefu).performClick();
        Dialog tutor = popup(R.id.teacher_img);
        ImageView image = tutor.findViewById(R.id.teacher_img);
        assertTrue(until(() -> image.getDrawable() != null));
        image.performLongClick();
        // A long click on the tutor image saves it and shows the toast.
        assertEquals("已保存到相册", toast());

        pop = detailOf(a, "数一数·举一反三");
        pop.findViewById(R.id.pay).performClick();
        assertFalse(pop.isShowing());
        // Paying closes the popup and opens exactly one pay menu.
        assertEquals(1, payMenus().size());
    }

    @Test
    public void signedOutBuyAsksToSignInForPayAndPaysOnceSignedIn() throws Exception {
        VideoV2Activity a = open(102, "二年级数学举一反三");
        Dialog pop = detailOf(a, "100以内的加减法·举一反三");
        assertEquals("   49立即购买   ", pay(pop));
        // Signed out, no discount is shown.
        assertEquals(View.GONE, pop.findViewById(R.id.discount).getVisibility());

        pop.findViewById(R.id.pay).performClick();
        // A double click: the popup stays open, and the next screen started is sign-in with the
        // pay flag set.
        pop.findViewById(R.id.pay).performClick();
        assertEquals("请先登录", toast());
        assertTrue(pop.isShowing());
        AuthActivity auth = (AuthActivity) startNext();
        assertTrue(auth.getIntent().getBooleanExtra("pay", false));
        assertTrue(payMenus().isEmpty());

        // Confirms the popup that carries ok_btn.
        popup(R.id.ok_btn).findViewById(R.id.ok_btn).performClick();
        Thread.sleep(1100); // PayHelper drops a pay within 1 s of the last one
        // The system property supplies a fresh account uid for the sign-in click, and the finally
        // block clears it so later tests do not see it.
        System.setProperty("hms.account.uid", "hw-" + System.nanoTime());
        try {
            auth.findViewById(R.id.huawei_auth).performClick();
            assertTrue(until(() -> !payMenus().isEmpty()));
        } finally {
            System.clearProperty("hms.account.uid");
        }
        idle(1500);
        // After the idle there is still one pay menu, so the sign-in started the pay only once.
        assertEquals(1, payMenus().size());
    }
}
