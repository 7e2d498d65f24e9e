package com.meldevio.jyfs.helper;

import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.app.AppApplication;
import com.meldevio.jyfs.entity.db.VideoHistoryEntity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Watch progress in the greenDAO session of the real AppApplication. */
public class VideoHistoryDbHelperTest extends AppTestCase {

    @Test
    public void progressIsOneRowPerCourseAndNegativePositionsAreDropped() {
        assertFalse(VideoHistoryDbHelper.exists(7));
        assertNull(VideoHistoryDbHelper.getByCourseId(7));

        VideoHistoryDbHelper.save(7, 2, "第1讲 数一数");
        VideoHistoryDbHelper.save(8, 1, "第2讲 比一比");
        // Update rewrites course 7's row; position 0 counts as a real position.
        VideoHistoryDbHelper.update(7, 0, "第3讲 10以内的加减法");
        VideoHistoryEntity seven = VideoHistoryDbHelper.getByCourseId(7);
        assertEquals(Integer.valueOf(0), seven.getPosition());
        assertEquals("第3讲 10以内的加减法", seven.getChapter());
        assertEquals(Integer.valueOf(1), VideoHistoryDbHelper.getByCourseId(8).getPosition());

        // indexOf(...) == -1 (section not found) writes nothing, by save or by update
        VideoHistoryDbHelper.update(7, -1, "第1讲 数一数");
        VideoHistoryDbHelper.save(9, -1, "第1讲 数一数");
        assertEquals(Integer.valueOf(0), VideoHistoryDbHelper.getByCourseId(7).getPosition());
        assertFalse(VideoHistoryDbHelper.exists(9));

        // update of a course without a row writes it all the same
        VideoHistoryDbHelper.update(10, 4, "第2讲 比一比");
        assertEquals(Integer.valueOf(4), VideoHistoryDbHelper.getByCourseId(10).getPosition());
        // Rows for courses 7, 8 and 10; course 9 was never written.
        assertEquals(3, ((AppApplication) AppApplication.getInstance()).getDaoSession().getVideoHistoryEntityDao().count());
    }
}
