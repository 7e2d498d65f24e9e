/*
 * Stores and reads per-course video playback positions through the app's greenDAO session. Reads
 * filter by CourseId and take the first match. The Integer-based save and update overloads both
 * build a fresh entity and write it with insertOrReplace.
 */
package com.meldevio.jyfs.helper;

import com.meldevio.jyfs.app.AppApplication;
import com.meldevio.jyfs.entity.db.VideoHistoryEntity;
import com.meldevio.jyfs.entity.db.VideoHistoryEntityDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class VideoHistoryDbHelper {

    public static void save(VideoHistoryEntity historyEntity){
        ((AppApplication) AppApplication.getInstance()).getDaoSession().insertOrReplace(historyEntity);
    }

    /**
     * Writes the given entity over its stored row, unlike save, which uses insertOrReplace.
     */
    public static void update(VideoHistoryEntity historyEntity){
        ((AppApplication) AppApplication.getInstance()).getDaoSession().update(historyEntity);
    }

    /**
     * Returns the first row for the course, or null when there is none.
     */
    public static VideoHistoryEntity getByCourseId(Integer id){
        QueryBuilder<VideoHistoryEntity> qb = ((AppApplication) AppApplication.getInstance()).getDaoSession().queryBuilder(VideoHistoryEntity.class);

        List<VideoHistoryEntity> list = qb
                .where(VideoHistoryEntityDao.Properties.CourseId.eq(id))
                .list();

        if (list.size()>0)
            return list.get(0);

        return null;
    }

    public static boolean exists(Integer id){
        QueryBuilder<VideoHistoryEntity> qb = ((AppApplication) AppApplication.getInstance()).getDaoSession().queryBuilder(VideoHistoryEntity.class);

        long count = qb
                .where(VideoHistoryEntityDao.Properties.CourseId.eq(id))
                .count();

        return count > 0;
    }

    public static void save(Integer courseId,Integer position,String chapter){

        // A negative position is ignored and nothing is written. A null position or courseId fails
        // when it is unboxed.
        if (position<0) return;

        VideoHistoryEntity updEntity = new VideoHistoryEntity();
        updEntity.setCourseId((long) courseId);
        updEntity.setPosition(position);
        updEntity.setChapter(chapter);

        VideoHistoryDbHelper.save(updEntity);
    }

    /**
     * Has the same body as the save overload, so it also inserts a row when none exists yet.
     */
    public static void update(Integer courseId,Integer position,String chapter){

        if (position<0) return;

        VideoHistoryEntity updEntity = new VideoHistoryEntity();
        updEntity.setCourseId((long) courseId);
        updEntity.setPosition(position);
        updEntity.setChapter(chapter);

        VideoHistoryDbHelper.save(updEntity);
    }

}
