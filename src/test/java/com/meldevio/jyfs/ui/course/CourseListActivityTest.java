/*
 * Opens CourseListActivity for a chapter of course 101 and checks the title bar, the course detail
 * link, opening a video in VideoActivity, and saving covers to the public Pictures folder. open
 * waits until the adapter holds three videos and more than one row is laid out, because later
 * steps click children 0 and 1 directly. The cover test follows the permission request. A denial
 * saves nothing and leaves the free flag unset, and a grant saves the first cover. A second cover
 * is then not saved; instead a popup links to the course detail page.
 */
package com.meldevio.jyfs.ui.course;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.Constant;
import com.meldevio.jyfs.entity.response.ChapterEntity;
import com.meldevio.jyfs.ui.video.VideoActivity;
import com.meldevio.jyfs.ui.web.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chapter video list: the chapter's videos, opening one (VideoActivityTest plays it), and the one free cover download. */
public class CourseListActivityTest extends AppTestCase {

    private static CourseListActivity open() {
        // Only courseId, title and chapter are set; the three videos that the wait expects are
        // fetched from the server for course 101.
        ChapterEntity chapter = new Gson().fromJson(
                "{\"courseId\":101,\"title\":\"一年级数学举一反三\",\"chapter\":\"第1讲 数一数\"}", ChapterEntity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseListActivity.class).putExtra("course", chapter);
        CourseListActivity a = start(CourseListActivity.class, intent);
        // getChildCount() > 1 guards the later clicks on child 1, because a full adapter alone
        // does not mean the rows are laid out.
        assertTrue(until(() -> list(a).getAdapter() != null && list(a).getAdapter().getItemCount() == 3 && list(a).getChildCount() > 1));
        return a;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycler_view);
    }

    private static File saved(int videoId) {
        // Expected location of a saved cover: Pictures/meldevio/jyfs/101/<videoId>.jpg, e.g.
        // .../101/10101.jpg for the first video.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "meldevio/jyfs/101/" + videoId + ".jpg");
    }

    @Test
    public void theChapterVideosShowAndOneOpensInThePlayer() {
        CourseListActivity a = open();
        assertTrue(texts(a.findViewById(R.id.title_bar)).contains("一年级数学举一反三"));
        ((ViewGroup) a.findViewById(R.id.title_bar).getParent()).getChildAt(1).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The detail URL ends with whatever is stored under pop_first, so the expected value is
        // read from the same preferences.
        assertEquals(Constant.HTTP_ROOT + "courseDetail/101/" + SPUtils.getInstance().getString("pop_first"), web.getStringExtra("url"));

        // Child 1's video view opens the second video, whose URL is built from id 10102.
        list(a).getChildAt(1).findViewById(R.id.video).performClick();
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("一年级数学举一反三", player.getStringExtra("title"));
        assertEquals(Constant.HTTP_ROOT + "static/video/10102.mp4", player.getStringExtra("videoUrl"));
    }

    @Test
    public void theFirstCoverSaveIsFreeOnceStorageIsAllowedAndLaterOnesOfferTheCourse() {
        CourseListActivity a = open();
        View first = list(a).getChildAt(0);
        // This first tap asks for permissions. The answer has one DENIED per requested entry, and
        // it must lead to no file and no spent free save.
        first.findViewById(R.id.img).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle(1000);
        assertFalse(saved(10101).exists());
        // free_end_free is still absent, so the single free save has not been used up by the
        // refused attempt.
        assertFalse(SPUtils.getInstance().contains("free_end_free"));

        // Granting both storage permissions on the application means the next tap saves without
        // another request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        first.findViewById(R.id.img).performClick();
        assertTrue(until(() -> "下载完成".equals(toast())));
        assertTrue(saved(10101).length() > 0);

        // The free save is now spent, so the second cover is not written and a popup offers the
        // course instead.
        list(a).getChildAt(1).findViewById(R.id.img).performClick();
        idle(1000);
        assertFalse(saved(10102).exists());
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop.isShowing());
        // The popup title names the course in 【】 brackets. Its detail button opens the same URL as
        // the title bar link.
        assertTrue(((TextView) pop.findViewById(R.id.title)).getText().toString().contains("【一年级数学举一反三】"));
        pop.findViewById(R.id.detail).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Constant.HTTP_ROOT + "courseDetail/101/" + SPUtils.getInstance().getString("pop_first"), web.getStringExtra("url"));
    }
}
