/*
 * Drives the search screen and the scanner screen through their views in Robolectric and checks
 * both what the screens show and what lands in the search-history table. The @Before method
 * empties that table, so each test's count assertions start from zero. The search helper sets the
 * box text, fires the keyboard's done action and idles, so every later assertion sees the state
 * after the search was handled. Course matches are read back as view texts, with the
 * RecyclerView's adapter count used to tell a full result list from the single empty row.
 */
package com.meldevio.jyfs.ui.search;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.AppApplication;
import com.meldevio.jyfs.app.AppViewModelFactory;
import com.meldevio.jyfs.entity.db.SearchHistoryEntity;
import com.meldevio.jyfs.entity.db.SearchHistoryEntityDao;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import co.lujun.androidtagview.TagContainerLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Searching courses by keyword (history kept in greenDAO) and by a scanned code. */
public class SearchTest extends AppTestCase {

    @Before
    public void clearHistory() {
        // The table outlives each test, so without this the row counts and search counts asserted
        // below would carry over from earlier tests.
        history().deleteAll();
    }

    /** The table of the Application the view models get (AppViewModelFactory keeps the first one of the JVM). */
    private static SearchHistoryEntityDao history() {
        // Reaching the DAO through the factory-made SearchViewModel's Application means the test
        // reads the same DaoSession the screen writes to.
        return ((AppApplication) AppViewModelFactory.getInstance(RuntimeEnvironment.getApplication())
                .create(SearchViewModel.class).getApplication()).getDaoSession().getSearchHistoryEntityDao();
    }

    @Test
    public void searchCountsTheWordShowsTheCoursesAndTagsSearchAgain() {
        Activity screen = start(SearchActivity.class, null);
        View root = screen.getWindow().getDecorView();
        EditText box = screen.findViewById(R.id.search_edit);
        TagContainerLayout tags = find(root, TagContainerLayout.class);
        RecyclerView list = find(root, RecyclerView.class);

        search(box, "二年级");
        // A grade keyword must narrow the list: the grade-two course appears and the grade-one
        // course does not.
        assertTrue(until(() -> texts(root).contains("二年级数学举一反三")));
        assertFalse(texts(root).contains("一年级数学举一反三"));
        search(box, "数学");
        SmartRefreshLayout refresh = find(root, SmartRefreshLayout.class);
        // "数学" matches six courses. Waiting for the refresh layout to return to None makes sure
        // loading has finished before the next search starts.
        assertTrue(until(() -> list.getAdapter().getItemCount() == 6 && texts(root).contains("一年级数学举一反三")
                && refresh.getState() == RefreshState.None));
        search(box, "二年级");
        // "二年级" has now been searched twice and "数学" once, so the row with count 2 comes first,
        // both in the tags and in loadAll.
        assertEquals(Arrays.asList("二年级", "数学"), texts(tags));
        List<SearchHistoryEntity> rows = history().loadAll();
        assertEquals(2, rows.size());
        assertEquals(2, rows.get(0).getSearchCount());
        assertEquals(1, rows.get(1).getSearchCount());

        // no course matches: the one empty row
        search(box, "英语");
        assertTrue(until(() -> texts(root).contains("暂无搜索结果")));
        // The empty-state row is the adapter's only item, so a count of 1 tells it apart from the
        // six-course list.
        assertEquals(1, list.getAdapter().getItemCount());

        // clearing the box returns to the tags, a tag searches again without counting
        box.setText("");
        idle(100);
        assertTrue(tags.isShown());
        // Child 1 is the "数学" tag, going by the tag order asserted above.
        tags.getChildAt(1).performClick();
        assertTrue(until(() -> !tags.isShown() && list.getAdapter().getItemCount() == 6));
        assertEquals("数学", box.getText().toString());
        // Index 1 is the "数学" row, and its count is still 1 after the tag click.
        assertEquals(1, history().loadAll().get(1).getSearchCount());
    }

    @Test
    public void anEmptyBoxAsksForAKeyword() {
        Activity screen = start(SearchActivity.class, null);
        EditText box = screen.findViewById(R.id.search_edit);
        // The search button is located by its visible text rather than by an id.
        View button = find(screen.getWindow().getDecorView(), "搜索");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入关键字", toast());
        // The toast is reset between the two triggers so the second assertion can only pass on a
        // toast raised by the button click.
        ShadowToast.reset();
        button.performClick();
        assertEquals("请输入关键字", toast());

        // typed, then cleared: still nothing is searched or kept
        box.setText("数学");
        box.setText("");
        ShadowToast.reset();
        button.performClick();
        idle(100);
        assertEquals("请输入关键字", toast());
        // A count of 0 shows that neither the empty nor the typed-then-cleared attempt stored a
        // row.
        assertEquals(0, history().count());
    }

    @Test
    public void aScannedCodeOpensTheCoursesItNames() {
        QRCodeActivity scanner = start(QRCodeActivity.class, null);
        View flash = scanner.findViewById(R.id.iv_flash);
        flash.performClick();
        // One click on the flash icon should leave it selected.
        assertTrue(flash.isSelected());

        // what the camera's decoder hands over
        scanner.onScanResultCallback(new Result("四年级", null, null, BarcodeFormat.QR_CODE));
        assertTrue(scanner.isFinishing());
        Activity result = startNext();
        // The scanned text reaches the results screen as its "isbn" extra, and that screen filters
        // courses by it.
        assertEquals("四年级", result.getIntent().getStringExtra("isbn"));
        View root = result.getWindow().getDecorView();
        assertTrue(until(() -> texts(root).contains("四年级数学举一反三")));
        assertFalse(texts(root).contains("五年级数学举一反三"));
    }

    private static void search(EditText box, String word) {
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle(100);
    }

}
