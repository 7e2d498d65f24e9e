/*
 * Exercises the home screen's second tab (tag "1"), which lists purchased courses. It grants
 * courses through ApiServer, then reloads either by refresh, by choosing the tab again, or by
 * posting LoginEvent. The tests cover the offer shown before a purchase, the purchased course with
 * its delivery-address prompt, the signed-out prompt, and a signed-in user without a grade who
 * must pick one on the course tab before the purchased course appears.
 */
package com.meldevio.jyfs.ui.main.fragment;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.entity.event.LoginEvent;
import com.meldevio.jyfs.ui.main.HomeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import apiserver.ApiServer;
import me.goldze.mvvmhabit.bus.RxBus;

import static com.meldevio.jyfs.ui.main.fragment.CourseFragmentTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My courses tab. */
@Config(qualifiers = "h2000dp")
public class VideoFragmentTest extends AppTestCase {

    @Test
    public void recommendsUntilBoughtThenListsCourseAndAsksForAddress() {
        storeGrade(1, "一年级");
        String token = signIn().getToken();
        HomeActivity home = startHome();
        tab(home, 1);
        View page = home.getSupportFragmentManager().findFragmentByTag("1").getView();
        // Before any purchase, the tab shows the 49.9元 offer with a buy button.
        assertTrue(until(() -> texts(page).containsAll(Arrays.asList("您还没有购买课程", "49.9元", "立即购买"))));

        // The grant only shows after a reload, so the test refreshes and waits for the course
        // title.
        ApiServer.grantCourse(token, 101);
        ((SmartRefreshLayout) page.findViewById(R.id.refresh_view)).autoRefresh();
        assertTrue(until(() -> texts(page).contains("一年级数学举一反三")));
        assertFalse(texts(page).contains("立即购买"));
        // The grade tip has no text here, so its width is zero.
        assertEquals("the tip without text draws nothing", 0, page.findViewById(R.id.set_grade).getWidth());

        // choosing the tab again runs the delivery check: the workbook waits for an address
        tab(home, 0);
        tab(home, 1);
        TextView deliver = page.findViewById(R.id.deliver);
        assertTrue(until(deliver::isShown));
        assertTrue(deliver.getText().toString().contains("填写地址"));
        ((Spanned) deliver.getText()).getSpans(0, deliver.length(), ClickableSpan.class)[0].onClick(deliver);
        Intent address = nextStarted();
        assertTrue(address.getComponent().getClassName().endsWith(".AddressAddActivity"));
        // The address form opens in select mode.
        assertTrue(address.getBooleanExtra("select", false));

        // Both the start button and the course title open course 101 with its name.
        for (String text : new String[]{"开始学习", "一年级数学举一反三"}) {
            click(page, text);
            Intent study = nextStarted();
            assertTrue(study.getComponent().getClassName().endsWith(".VideoV2Activity"));
            assertEquals(101, study.getIntExtra("courseId", 0));
            assertEquals("一年级数学举一反三", study.getStringExtra("course"));
        }
    }

    @Test
    public void signedOutAsksToSignInThenWithoutGradeAsksForOne() {
        HomeActivity home = startHome();
        assertTrue(until(() -> dialogWith("六年级") != null));
        // Going back leaves no grade stored.
        dialogWith("六年级").onBackPressed();
        tab(home, 1);
        View page = home.getSupportFragmentManager().findFragmentByTag("1").getView();
        // The idle gives the tab time to load before its signed-out state is checked.
        idle(500);
        assertTrue(texts(page).contains("请先登录"));
        assertFalse(texts(page).contains("立即购买"));
        click(page, "请先登录");
        assertTrue(nextStarted().getComponent().getClassName().endsWith(".AuthActivity"));

        String token = signIn().getToken();
        // The course is granted before LoginEvent, so the later reload can find it once a grade is
        // chosen.
        ApiServer.grantCourse(token, 102);
        RxBus.getDefault().post(new LoginEvent());
        // Signed in without a grade, the reload only shows the grade toast.
        assertTrue(until(() -> "请先选择年级".equals(toast())));
        assertFalse(texts(page).contains("请先登录"));
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh_view);
        refresh.autoRefresh();
        idle(2000);
        // A refresh without a grade still ends, and the layout returns to RefreshState.None.
        assertEquals(RefreshState.None, refresh.getState());

        tab(home, 0);
        // The course tab's 选择年级 label opens the same picker, and picking grade 2 makes course 102
        // appear on this tab.
        click(home.findViewById(R.id.frameLayout), "选择年级");
        assertTrue(until(() -> dialogWith("二年级") != null));
        click(decor(dialogWith("二年级")), "二年级");
        tab(home, 1);
        assertTrue(until(() -> texts(page).contains("二年级数学举一反三")));
    }
}
