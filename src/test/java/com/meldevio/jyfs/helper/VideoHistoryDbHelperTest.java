package com.meldevio.jyfs.helper;

import android.view.View;

import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.app.AppApplication;
import com.meldevio.jyfs.app.Injection;
import com.meldevio.jyfs.entity.db.SearchHistoryEntity;
import com.meldevio.jyfs.entity.db.SearchHistoryEntityDao;
import com.meldevio.jyfs.entity.db.VideoHistoryEntity;
import com.meldevio.jyfs.ui.search.SearchViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Watch progress and search history in the greenDAO session of the real AppApplication. */
public class VideoHistoryDbHelperTest extends AppTestCase {

    @Test
    public void progressIsOneRowPerCourseAndNegativePositionsAreDropped() {
        assertFalse(VideoHistoryDbHelper.exists(7));
        assertNull(VideoHistoryDbHelper.getCountById(7));

        VideoHistoryDbHelper.save(7, 2, "第1讲 数一数");
        VideoHistoryDbHelper.save(8, 1, "第2讲 比一比");
        VideoHistoryDbHelper.update(7, 0, "第3讲 10以内的加减法");
        VideoHistoryEntity seven = VideoHistoryDbHelper.getCountById(7);
        assertEquals(Integer.valueOf(0), seven.getPosition());
        assertEquals("第3讲 10以内的加减法", seven.getChapter());
        assertEquals(Integer.valueOf(1), VideoHistoryDbHelper.getCountById(8).getPosition());

        // indexOf(...) == -1 (section not found) writes nothing, by save or by update
        VideoHistoryDbHelper.update(7, -1, "第1讲 数一数");
        VideoHistoryDbHelper.save(9, -1, "第1讲 数一数");
        assertEquals(Integer.valueOf(0), VideoHistoryDbHelper.getCountById(7).getPosition());
        assertFalse(VideoHistoryDbHelper.exists(9));

        // update of a course without a row writes it all the same
        VideoHistoryDbHelper.update(10, 4, "第2讲 比一比");
        assertEquals(Integer.valueOf(4), VideoHistoryDbHelper.getCountById(10).getPosition());
        assertEquals(3, ((AppApplication) AppApplication.getInstance()).getDaoSession().getVideoHistoryEntityDao().count());
    }

    @Test
    public void searchCountsEachWordInOneHistoryRow() {
        SearchViewModel viewModel = new SearchViewModel(RuntimeEnvironment.getApplication(), Injection.provideDemoRepository());
        viewModel.initData(new SmartRefreshLayout(RuntimeEnvironment.getApplication()));
        View button = new View(RuntimeEnvironment.getApplication());

        viewModel.searchClickListener.onClick(button);
        idle(100);
        // blankj's ToastUtils writes the text into the toast's own view
        assertEquals(Collections.singletonList("请输入关键字"), texts(ShadowToast.getLatestToast().getView()));
        assertTrue(viewModel.isSearch.get());

        for (String word : new String[]{"数学", "一年级", "数学"}) {
            viewModel.keyword.set(word);
            viewModel.searchClickListener.onClick(button);
        }
        assertFalse(viewModel.isSearch.get());
        assertEquals(1, Collections.frequency(viewModel.tags, "数学"));
        SearchHistoryEntityDao dao = ((AppApplication) AppApplication.getInstance()).getDaoSession().getSearchHistoryEntityDao();
        List<SearchHistoryEntity> rows = dao.queryBuilder().orderAsc(SearchHistoryEntityDao.Properties.Id).list();
        assertEquals(2, rows.size());
        assertEquals("数学", rows.get(0).getWord());
        assertEquals(2, rows.get(0).getSearchCount());
        assertEquals(1, rows.get(1).getSearchCount());

        // a new screen lists the history once per word
        SearchViewModel next = new SearchViewModel(RuntimeEnvironment.getApplication(), Injection.provideDemoRepository());
        next.initData(new SmartRefreshLayout(RuntimeEnvironment.getApplication()));
        assertEquals(java.util.Arrays.asList("数学", "一年级"), next.tags);
    }
}
