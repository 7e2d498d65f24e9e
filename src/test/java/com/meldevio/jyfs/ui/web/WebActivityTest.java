package com.meldevio.jyfs.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.Constant;
import com.meldevio.jyfs.ui.main.AuthActivity;
import com.meldevio.jyfs.ui.mime.AboutActivity;
import com.meldevio.jyfs.ui.mime.LogOffActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.meldevio.jyfs.ui.video.VideoV2ActivityTest.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages: the links of the other screens open WebActivity, which loads them and shows their title. */
public class WebActivityTest extends AppTestCase {

    /** Clicks the link text on the screen and returns the page the web screen then loads. */
    private static WebActivity follow(Activity from, String link) {
        clickText(from.getWindow().getDecorView(), link);
        Activity web = startNext();
        assertTrue(web instanceof WebActivity);
        return (WebActivity) web;
    }

    private static ShadowWebView web(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.web_view));
    }

    /** The page title the server sends for the address. */
    private static String title(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            Matcher m = Pattern.compile("<title>(.*)</title>").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(m.find());
            return m.group(1);
        }
    }

    @Test
    public void theLinkedPagesLoadInTheWebScreenWithTheirTitle() throws Exception {
        Intent about = new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class);
        WebActivity page = follow(start(AboutActivity.class, about), "用户协议");
        String url = Constant.HTTP_ROOT + "agreement";
        assertEquals(url, web(page).getLastLoadedUrl());
        WebView view = page.findViewById(R.id.web_view);
        web(page).getWebChromeClient().onReceivedTitle(view, title(url));
        assertTrue(texts(page.findViewById(R.id.title_bar)).contains("用户协议"));

        // back goes through the page history first, then closes the screen
        web(page).setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, web(page).getGoBackInvocations());
        assertFalse(page.isFinishing());
        web(page).setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());

        assertEquals(Constant.HTTP_ROOT + "privacy", web(follow(start(AboutActivity.class, about), "隐私政策")).getLastLoadedUrl());
        assertEquals("隐私政策", title(Constant.HTTP_ROOT + "privacy"));
        Activity logOff = start(LogOffActivity.class, new Intent(RuntimeEnvironment.getApplication(), LogOffActivity.class));
        assertEquals(Constant.HTTP_ROOT + "logoff", web(follow(logOff, "《注销协议》")).getLastLoadedUrl());
        assertEquals("注销须知", title(Constant.HTTP_ROOT + "logoff"));
        Activity auth = start(AuthActivity.class, new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class));
        assertEquals(Constant.HTTP_ROOT + "agreement", web(follow(auth, "《用户协议》")).getLastLoadedUrl());
        assertEquals(Constant.HTTP_ROOT + "privacy", web(follow(auth, "《隐私政策》")).getLastLoadedUrl());
    }
}
