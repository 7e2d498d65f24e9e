package com.meldevio.jyfs.ui.main.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.ui.main.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@org.robolectric.annotation.Config(qualifiers = "h2000dp")
public class CourseFragmentTest extends AppTestCase {

    @Test
    public void guestPicksGradeThenWatchesIntroAndOpensChapter() {
        me.goldze.mvvmhabit.utils.SPUtils.getInstance().put("privacy", "OK");
        HomeActivity home = start(HomeActivity.class, null);
        assertTrue(until(() -> dialogWith("三年级") != null));
        System.out.println("picker " + texts(dialogWith("三年级")));
        click(dialogWith("三年级"), "三年级");
        View root = home.findViewById(R.id.frameLayout);
        boolean ok = until(() -> texts(root).contains("第2讲 时、分、秒"));
        System.out.println("after " + ok + texts(root) + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " grade " + com.blankj.utilcode.util.SPUtils.getInstance().getAll());
        for (Dialog d : ShadowDialog.getShownDialogs()) System.out.println("dialog " + d.isShowing() + texts(d.getWindow().getDecorView()));
        com.scwang.smart.refresh.layout.SmartRefreshLayout rl = home.findViewById(R.id.refresh_view);
        System.out.println("state " + rl.getState() + " " + rl.getWidth() + "x" + rl.getHeight());
        System.out.println("course " + texts(root));
        assertTrue(until(() -> dialogWith("立即观看") != null));
        System.out.println("pop " + texts(dialogWith("立即观看")));
        click(dialogWith("立即观看"), "立即观看");
        idle(100);
        VideoView player = (VideoView) ((FrameLayout) home.findViewById(R.id.home_in)).getChildAt(0);
        System.out.println("player " + player.getVideoUri());
        ViewGroup controls = player.getVideoControls();
        idle(1000);
        controls.getChildAt(controls.getChildCount() - 1).performClick();
        Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("full " + full + " " + full.getExtras());
        click(root, "第2讲 时、分、秒");
        Intent chapter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("chapter " + chapter + " " + chapter.getExtras());
    }

    private static View dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog.getWindow().getDecorView();
            }
        }
        return null;
    }

    /** Clicks the nearest clickable ancestor of the text view showing the text. */
    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(100);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
