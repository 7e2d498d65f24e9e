/*
 * Exercises the home screen's course tab in Robolectric by clicking visible text. The tests cover
 * the grade picker dialog, the intro videos and their player, the chapter rows and
 * pull-to-refresh, and they check the repository, the intents started and the player's URI. The
 * static helpers at the end search only shown views, and they let the main looper run after each
 * click. Two tests race a delayed intro auto-select against later events, so they pause the
 * Choreographer and poll with untilDue, which runs only tasks that are already due.
 */
package com.meldevio.jyfs.ui.main.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.entity.event.VideoPlayEvent;
import com.meldevio.jyfs.ui.main.HomeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import me.goldze.mvvmhabit.bus.RxBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course tab; also holds the helpers the other tab tests share. */
@Config(qualifiers = "h2000dp")
public class CourseFragmentTest extends AppTestCase {

    @Test
    public void guestPicksGradeThenWatchesIntrosAndOpensAChapter() {
        // With no stored grade, opening home brings up the grade picker, and until keeps polling
        // until that dialog is showing.
        HomeActivity home = startHome();
        assertTrue(until(() -> dialogWith("六年级") != null));
        // The picker lists its title and then grades one to six, in that order.
        assertEquals(Arrays.asList("选择年级", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级"), texts(decor(dialogWith("六年级"))));
        click(decor(dialogWith("三年级")), "三年级");
        // Picking 三年级 stores grade id 3 in the repository before any list loads.
        assertEquals(Integer.valueOf(3), repo().getGradeId());
        View page = home.findViewById(R.id.frameLayout);
        // The chapter list loads asynchronously, so the test waits for a chapter title before
        // checking the rest of the page.
        assertTrue(until(() -> texts(page).contains("第2讲 时、分、秒")));
        assertTrue(texts(page).containsAll(Arrays.asList("三年级", "配套练习册怎么用", "三年级课程介绍", "第1讲 万以内的加减法")));

        // the first intro is offered on its own; then the user picks the grade's intro
        assertTrue(until(() -> dialogWith("立即观看") != null));
        // The first intro prompt is dismissed by watching it, and the click on the grade's intro
        // then opens a second prompt naming that intro.
        click(decor(dialogWith("立即观看")), "立即观看");
        click(page, "三年级课程介绍");
        assertTrue(texts(decor(dialogWith("立即观看"))).contains("三年级课程介绍"));
        click(decor(dialogWith("立即观看")), "立即观看");
        // The intro player is the first child of the home_in container.
        VideoView player = (VideoView) ((ViewGroup) home.findViewById(R.id.home_in)).getChildAt(0);
        // Grade 3 maps to home_in_3.mp4.
        assertTrue(player.getVideoUri().toString().endsWith("static/video/home_in_3.mp4"));
        // The row is the parent of the title text. The playing marker shows on the chosen row and
        // the play icon shows on the other rows.
        View row = (View) shown(page, "三年级课程介绍").getParent();
        assertTrue(row.findViewById(R.id.playing).isShown());
        assertFalse(row.findViewById(R.id.play).isShown());
        assertTrue(((View) shown(page, "配套练习册怎么用").getParent()).findViewById(R.id.play).isShown());

        // One second of looper time passes, so the fullscreen intent's seek extra can be checked
        // to be at least 1000.
        idle(1000);
        ViewGroup controls = player.getVideoControls();
        // The last child of the video controls is the button that opens fullscreen.
        controls.getChildAt(controls.getChildCount() - 1).performClick();
        Intent full = nextStarted();
        // The package is stripped so only the simple class name is compared.
        assertEquals("VideoActivity", full.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("三年级课程介绍", full.getStringExtra("title"));
        assertEquals(player.getVideoUri().toString(), full.getStringExtra("videoUrl"));
        assertTrue(full.getLongExtra("seek", 0) >= 1000);

        click(page, "第2讲 时、分、秒");
        Intent chapter = nextStarted();
        assertEquals("VideoV2Activity", chapter.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(103, chapter.getIntExtra("courseId", 0));
        // Chapter 2 opens at position 1, so positions are zero-based within course 103.
        assertEquals(1, chapter.getIntExtra("position", -1));
        assertEquals("三年级数学举一反三", chapter.getStringExtra("course"));

        // two more grades without playing their intros: no reused row still shows the playing state
        String shownGrade = "三年级";
        // The grade label on the page shows the current grade and reopens the picker, so
        // shownGrade tracks which label to click next.
        for (String grade : new String[]{"四年级", "五年级"}) {
            click(page, shownGrade);
            assertTrue(until(() -> dialogWith(grade) != null));
            click(decor(dialogWith(grade)), grade);
            assertTrue(until(() -> texts(page).contains(grade + "课程介绍")));
            shownGrade = grade;
        }
        // The grandparent of an intro title is the strip that holds every intro row, and each row
        // is checked.
        ViewGroup strip = (ViewGroup) shown(page, "五年级课程介绍").getParent().getParent();
        for (int i = 0; i < strip.getChildCount(); i++) {
            assertFalse(strip.getChildAt(i).findViewById(R.id.playing).isShown());
        }
    }

    /** Closed before its intro auto-select is due: neither that nor an intro click reaches the tab. */
    @Test
    public void closedTabLeavesItsPlayerAlone() {
        // A stored grade skips the picker and loads grade 3's intros straight away.
        storeGrade(3, "三年级");
        ViewGroup intro = startHome().findViewById(R.id.home_in);
        // With frames paused, untilDue runs only tasks already due, so the player gets created
        // while the delayed auto-select has not yet fired.
        ShadowChoreographer.setPaused(true);
        assertTrue(untilDue(() -> intro.getChildCount() > 0));
        VideoView player = (VideoView) intro.getChildAt(0);
        closeScreens();
        // A play event for another grade's intro is posted after the screens have closed.
        RxBus.getDefault().post(new VideoPlayEvent("static/video/home_in_6.mp4"));
        idle(1000);
        // The player still holds home_in_method.mp4, so neither the auto-select nor the event
        // changed its URI.
        assertTrue(player.getVideoUri().toString().endsWith("static/video/home_in_method.mp4"));
    }

    @Test
    public void signedInGradeReachesServerAndPaidGradeHasNoIntros() {
        storeGrade(1, "一年级");
        // The nanoTime suffix gives each run its own sign-in id.
        String huaweiId = "hw-" + System.nanoTime();
        // Course 102 is granted to this account, which makes grade 2 a paid grade for the test.
        ApiServer.grantCourse(signIn(huaweiId).getToken(), 102);
        HomeActivity home = startHome();
        View page = home.findViewById(R.id.frameLayout);
        ViewGroup player = home.findViewById(R.id.home_in);
        // frames only when the test moves the clock: the paid grade's empty intro list arrives
        // before the first list's auto-select is due
        ShadowChoreographer.setPaused(true);
        assertTrue(untilDue(() -> player.getChildCount() > 0));
        click(page, "一年级");
        assertTrue(until(() -> dialogWith("二年级") != null));
        click(decor(dialogWith("二年级")), "二年级");
        // Switching to the paid grade empties the player container.
        assertTrue(untilDue(() -> player.getChildCount() == 0));
        assertTrue(until(() -> texts(page).contains("第1讲 100以内的加减法")));
        idle(1000); // past the first list's auto-select
        assertFalse(texts(page).contains("一年级课程介绍"));
        assertFalse(texts(page).contains("配套练习册怎么用"));
        assertEquals(0, player.getChildCount());
        // Signing in again with the same id returns grade 2, which shows the pick was sent to the
        // server.
        assertEquals(Integer.valueOf(2), signIn(huaweiId).getGradeId());
    }

    @Test
    public void withoutGradeRefreshAsksForOneAndGuestNameOpensSignIn() {
        HomeActivity home = startHome();
        assertTrue(until(() -> dialogWith("六年级") != null));
        // Going back dismisses the picker without choosing a grade.
        dialogWith("六年级").onBackPressed();
        View page = home.findViewById(R.id.frameLayout);
        assertTrue(texts(page).containsAll(Arrays.asList("未登录", "选择年级")));
        ((SmartRefreshLayout) home.findViewById(R.id.refresh_view)).autoRefresh();
        // A refresh with no grade only shows the toast, and no chapters load.
        assertTrue(until(() -> "请先选择年级".equals(toast())));
        assertFalse(texts(page).contains("第1讲 数一数"));

        click(page, "未登录");
        assertTrue(nextStarted().getComponent().getClassName().endsWith(".AuthActivity"));
    }

    /** Runs the tasks due on the main looper, without moving its clock, until the condition holds. */
    static boolean untilDue(BooleanSupplier condition) {
        // Polls for up to 15 wall-clock seconds. Each pass runs the due looper tasks, checks the
        // condition, then yields so background threads can post results. It returns false on
        // timeout.
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.yield();
        }
        return false;
    }

    static void storeGrade(int id, String name) {
        repo().setGradeId(id);
        repo().setGradeName(name);
    }

    /** Home with consent given the way AgreementView stores it. */
    static HomeActivity startHome() {
        me.goldze.mvvmhabit.utils.SPUtils.getInstance().put("privacy", "OK");
        return start(HomeActivity.class, null);
    }

    static void tab(HomeActivity home, int index) {
        ((ViewGroup) home.findViewById(R.id.pager_bottom_tab)).getChildAt(index).performClick();
        idle(100);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }


    static Dialog dialogWith(String text) {
        // Dismissed dialogs stay in getShownDialogs, so isShowing filters them out, and the first
        // match wins. The result is null while no dialog matches, which is why callers poll with
        // until before calling decor.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(decor(dialog)).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    static View decor(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** Clicks the nearest clickable ancestor of the text view showing the text. */
    static void click(View root, String text) {
        View view = shown(root, text);
        assertNotNull(text, view);
        // Climbs parents until a view with a click listener is found. The text view itself is used
        // when it has one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // The idle lets work posted by the click run before the caller asserts.
        idle(100);
    }

    /** The shown text view with exactly the text, or null. */
    static View shown(View view, String text) {
        // A depth-first search that requires an exact match of the full text, so searching for 三年级
        // does not hit 三年级课程介绍. A view that is not shown is skipped, but its children are still
        // visited.
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
