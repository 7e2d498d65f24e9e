package com.meldevio.jyfs.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.AppUtils;
import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.Constant;
import com.meldevio.jyfs.ui.main.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import me.goldze.mvvmhabit.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashJobsTest extends AppTestCase {

    /** Skip leads to home once when this version saw the guide. */
    @Test
    public void skipOpensHomeOnce() throws Exception {
        // Storing the running version marks the guide as already seen, so Skip leads straight to
        // home.
        SPUtils.getInstance().put("first_start", AppUtils.getAppVersionName());
        TextView skip = skipButton(start(SplashActivity.class, new Intent()));
        assertEquals("3秒后跳过", skip.getText().toString());
        // the timer counts down in real time; the main clock stays put, so the delayed start cannot fire meanwhile
        for (int i = 0; i < 60 && !skip.getText().toString().equals("2秒后跳过"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("2秒后跳过", skip.getText().toString());
        skip.performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted());
        // Five seconds of main-clock time covers the delayed start; nothing more may be started,
        // so home opens only once.
        idle(5000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A version that has not seen the guide gets it (the version is then stored); its pages, three or two, lead to home. */
    @Test
    public void guidePagesThroughToHome() {
        // No version is stored yet, so Skip leads to the guide instead of home.
        skipButton(start(SplashActivity.class, new Intent())).performClick();
        Activity guide = startNext();
        assertEquals(GuideActivity.class, guide.getClass());
        assertEquals(AppUtils.getAppVersionName(), SPUtils.getInstance().getString("first_start"));
        ViewPager pager = guide.findViewById(R.id.view_pager);
        TextView button = guide.findViewById(R.id.start);
        assertEquals(3, pager.getAdapter().getCount());
        for (int page = 1; page <= 2; page++) {
            assertEquals("下一页", button.getText().toString());
            button.performClick();
            idle(100);
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals("进入主页", button.getText().toString());
        // On the last page the button only changes its text; nothing starts until it is clicked
        // again.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        button.performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted());

        // two guide images: the second page is the last
        closeScreens();
        // Drops the third guide image from the shared config before a fresh guide screen reads it.
        Constant.configEntity.getGuide().remove(2);
        TextView two = start(GuideActivity.class, new Intent()).findViewById(R.id.start);
        two.performClick();
        idle(100);
        assertEquals("进入主页", two.getText().toString());
        two.performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted());
    }

    /** The skip button, once the open-screen advert has loaded and shows it. */
    private static TextView skipButton(Activity splash) {
        View skip = ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildAt(0);
        assertTrue(until(() -> skip.getVisibility() == View.VISIBLE));
        return (TextView) skip;
    }

    private static String nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
