/*
 * Opens the lesson list for one chapter. initData reads the ChapterEntity passed under the
 * "course" extra, shows its title and hands it to the view model, whose onCreate then loads that
 * chapter's lessons.
 */
package com.meldevio.jyfs.ui.course;

import android.os.Bundle;

import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.TitleBarActivity;
import com.meldevio.jyfs.databinding.ActivityCourseListBinding;
import com.meldevio.jyfs.entity.response.ChapterEntity;

/**
 * <p>描述：课程视频列表对应的Activity</p>
 */
public class CourseListActivity extends TitleBarActivity<ActivityCourseListBinding, CourseListViewModel> {


    @Override
    public void initData() {
        super.initData();
        // The extra must be present, because the title and setCourseEntity both read from it
        // straight away.
        ChapterEntity courseEntity = getIntent().getParcelableExtra("course");
        setTitle(courseEntity.getTitle());
        viewModel.setCourseEntity(courseEntity);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_course_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
