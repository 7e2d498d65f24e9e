package com.meldevio.jyfs.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.Constant;
import com.meldevio.jyfs.ui.mime.AboutActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages: a link of another screen opens WebActivity, which loads it and shows its title. */
public class WebActivityTest extends AppTestCase {

    @Test
    public void theLinkedPageLoadsInTheWebScreenWithItsTitle() {
        Activity about = start(AboutActivity.class, new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        find(about.getWindow().getDecorView(), "用户协议").performClick();
        Activity page = startNext();
        assertTrue(page instanceof WebActivity);
        WebView view = page.findViewById(R.id.web_view);
        ShadowWebView web = shadowOf(view);
        // The agreement link opens HTTP_ROOT followed by "agreement".
        assertEquals(Constant.HTTP_ROOT + "agreement", web.getLastLoadedUrl());

        // the web engine is the host's: the page's title arrives as the engine would report it
        web.getWebChromeClient().onReceivedTitle(view, "用户协议");
        // The title bar takes the title the page reports, not a fixed one.
        assertTrue(texts(page.findViewById(R.id.title_bar)).contains("用户协议"));
    }
}
