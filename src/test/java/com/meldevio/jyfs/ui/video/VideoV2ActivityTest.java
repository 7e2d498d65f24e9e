/*
 * Exercises VideoV2Activity: trial viewing for a guest, the pay popup, reloading after purchase,
 * resuming the last paid section, folding chapters, and full screen. The static helpers read the
 * screen by position: under other_layout the banner is child 0 and the chapter list is child 1.
 * Rows are matched by their text, and popups by a view id they contain. The tall w360dp-h1000dp
 * qualifier matters because row() only scans RecyclerView children that are laid out, so more of
 * the list has to fit on screen. Pay popups are found by R.id.pay, and the advert popup by
 * R.id.book_img.
 */
package com.meldevio.jyfs.ui.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.Constant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course videos: guest try-see, paid play with history, chapter rows and full screen. */
@Config(qualifiers = "w360dp-h1000dp")
public class VideoV2ActivityTest extends AppTestCase {

    /** The app config as the splash screen keeps it (its popVideo type is 0). */
    public static void loadConfig() {
        // Clearing the config first makes the wait below depend on a fresh answer, not on a value
        // left by another test. The error callback does nothing, so a failed request surfaces only
        // as the until assertion failing.
        Constant.configEntity = null;
        repo().appConfig(c -> Constant.configEntity = c, e -> { });
        assertTrue(until(() -> Constant.configEntity != null));
    }

    public static VideoV2Activity open(int courseId, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoV2Activity.class)
                .putExtra("courseId", courseId).putExtra("course", title);
        VideoV2Activity activity = start(VideoV2Activity.class, intent);
        // The screen is treated as loaded once the list has more than three items. The extra
        // idle(300) lets the popups and the player settle before tests inspect them.
        assertTrue(until(() -> list(activity).getAdapter() != null && list(activity).getAdapter().getItemCount() > 3));
        idle(300);
        return activity;
    }

    static RecyclerView list(Activity a) {
        return (RecyclerView) ((ViewGroup) a.findViewById(R.id.other_layout)).getChildAt(1);
    }

    static View banner(Activity a) {
        return ((ViewGroup) a.findViewById(R.id.other_layout)).getChildAt(0);
    }

    static String playing(Activity a) {
        // String.valueOf turns a null URI into "null", so callers' endsWith checks fail instead of
        // throwing.
        return String.valueOf(((VideoView) a.findViewById(R.id.video_view)).getVideoUri());
    }

    public static View row(Activity a, String text) {
        RecyclerView list = list(a);
        // Only attached children are scanned, and null means no laid-out row contains the text.
        // Tests use that null to assert a row is absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The latest showing popup that holds the view id. */
    public static Dialog popup(int viewId) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Dialogs are scanned newest first, skipping dismissed ones, so a dialog already closed or
        // replaced is never returned.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    static int icon(View row, int id) {
        // The result is the resource id the shadow recorded for the row's ImageView drawable, so
        // it can be compared with R.drawable constants.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void guestWatchesTheTrySeeSectionAndLockedSectionsOrTheEndOpenTheDetail() {
        loadConfig();
        VideoV2Activity a = open(101, "一年级数学举一反三");
        assertTrue(texts(a.findViewById(R.id.title_bar)).contains("一年级数学举一反三"));
        Dialog advert = popup(R.id.book_img);
        assertNotNull(advert);
        advert.findViewById(R.id.close).performClick();
        assertFalse(advert.isShowing());
        assertTrue(until(() -> banner(a).getVisibility() == View.VISIBLE));

        assertTrue(playing(a).endsWith("static/video/10101.mp4"));
        // For a guest the first chapter's worked-example section is the one playing, and its row
        // is marked as the trial.
        assertTrue(texts(row(a, "数一数·例题精讲")).contains("试看中"));
        View locked = row(a, "数一数·举一反三");
        assertEquals(R.drawable.ic_video_lock, icon(locked, R.id.play));
        locked.performClick();
        Dialog detail = popup(R.id.pay);
        assertNotNull(detail);
        // Tapping a locked section opens the pay popup without switching the video.
        assertTrue(playing(a).endsWith("10101.mp4"));
        detail.dismiss();

        // the end of the try-see video offers the course again
        idle(10_500);
        assertNotNull(popup(R.id.pay));
    }

    @Test
    public void paymentReloadsAsPaidAndThePlayedSectionIsResumedNextTime() throws Exception {
        loadConfig();
        String token = signIn().getToken();
        VideoV2Activity a = open(101, "一年级数学举一反三");
        popup(R.id.book_img).findViewById(R.id.close).performClick();
        assertTrue(until(() -> banner(a).getVisibility() == View.VISIBLE));

        // unpaid plays are not kept
        row(a, "第2讲 比一比").performClick();
        idle(300);
        row(a, "比一比·例题精讲").performClick();
        idle(300);
        assertTrue(playing(a).endsWith("static/video/10111.mp4"));

        // buying an owned course: the server answers "already bought" and the app reloads as paid
        assertTrue(ApiServer.grantCourse(token, 101));
        row(a, "数一数·举一反三").performClick();
        // The pay popup's button text must contain the price 49 before it is clicked.
        assertTrue(until(() -> ((TextView) popup(R.id.pay).findViewById(R.id.pay)).getText().toString().contains("49")));
        Thread.sleep(1100); // PayHelper drops a pay within 1 s of the last one
        popup(R.id.pay).findViewById(R.id.pay).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信支付").performClick();
        // Once paid, the locked icon turns into the play icon, the banner is hidden, and playback
        // goes back to the first section, 10101.
        assertTrue(until(() -> icon(row(a, "数一数·举一反三"), R.id.play) == R.drawable.ic_video_play));
        assertEquals(View.GONE, banner(a).getVisibility());
        assertTrue(playing(a).endsWith("static/video/10101.mp4"));

        row(a, "第2讲 比一比").performClick();
        idle(300);
        row(a, "比一比·举一反三").performClick();
        idle(300);
        assertTrue(playing(a).endsWith("static/video/10112.mp4"));
        idle(10_500);
        // After the same 10 500 ms idle as the guest test, no pay popup appears for a paid user.
        assertNull(popup(R.id.pay));
        a.finish();
        idle(300);

        // Reopening should resume 10112, the last section played after payment, not 10111, which
        // was played while unpaid.
        VideoV2Activity again = open(101, "一年级数学举一反三");
        assertNull(popup(R.id.book_img));
        assertEquals(View.GONE, banner(again).getVisibility());
        assertNotNull(row(again, "比一比·拓展训练"));
        // Because row() sees only laid-out rows, these two checks concern which rows are on screen
        // after reopening, not which exist.
        assertNull(row(again, "数一数·举一反三"));
        assertTrue(playing(again).endsWith("static/video/10112.mp4"));
    }

    @Test
    public void chapterRowsFoldAndFullScreenFillsTheScreenUntilBack() {
        // This test does not call loadConfig, and it never looks for the advert popup.
        VideoV2Activity a = open(102, "二年级数学举一反三");
        RecyclerView list = list(a);
        int open = list.getAdapter().getItemCount();
        View head = row(a, "第1讲 100以内的加减法");
        assertEquals(R.drawable.ic_down, icon(head, R.id.indicator));
        head.performClick();
        idle(300);
        // Folding chapter 1 removes its three section rows. For example, if the list opened with N
        // items, N-3 remain, and unfolding restores N.
        assertEquals(open - 3, list.getAdapter().getItemCount());
        assertEquals(R.drawable.ic_right, icon(row(a, "第1讲 100以内的加减法"), R.id.indicator));
        row(a, "第1讲 100以内的加减法").performClick();
        idle(300);
        assertEquals(open, list.getAdapter().getItemCount());

        ViewGroup controls = ((VideoView) a.findViewById(R.id.video_view)).getVideoControls();
        // The last child of the video controls is taken as the full-screen button.
        controls.getChildAt(controls.getChildCount() - 1).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        // The click only requests landscape. rotate then delivers the configuration change the
        // system would send, and the layout assertions depend on it.
        rotate(a, Configuration.ORIENTATION_LANDSCAPE);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, a.findViewById(R.id.video_layout).getLayoutParams().height);
        assertEquals(View.GONE, a.findViewById(R.id.title_bar).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.other_layout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.back_layout).getVisibility());
        assertTrue(texts(a.findViewById(R.id.back_layout)).contains("二年级数学举一反三"));

        a.findViewById(R.id.back_layout).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        rotate(a, Configuration.ORIENTATION_PORTRAIT);
        // Back in portrait the video area returns to the dp_200 dimension, truncated to int just
        // like the layout parameter.
        assertEquals((int) a.getResources().getDimension(R.dimen.dp_200), a.findViewById(R.id.video_layout).getLayoutParams().height);
        assertEquals(View.VISIBLE, a.findViewById(R.id.title_bar).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.back_layout).getVisibility());
        // In full screen the back bar leaves full screen instead of finishing, unlike in
        // VideoActivity.
        assertFalse(a.isFinishing());
    }

    /** The system's call for an activity that handles orientation changes itself (manifest configChanges). */
    private static void rotate(Activity a, int orientation) {
        // The current configuration is copied so the activity's own Configuration object is not
        // changed before onConfigurationChanged compares it.
        Configuration config = new Configuration(a.getResources().getConfiguration());
        config.orientation = orientation;
        a.onConfigurationChanged(config);
        idle(100);
    }
}
