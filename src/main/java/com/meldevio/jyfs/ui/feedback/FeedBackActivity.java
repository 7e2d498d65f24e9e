/*
 * Shows the user's earlier feedback; initData starts a refresh of the list as the screen opens.
 */
package com.meldevio.jyfs.ui.feedback;

import android.os.Bundle;

import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.TitleBarActivity;
import com.meldevio.jyfs.databinding.ActivityFeedBackBinding;

/**
 * <p>描述：我的反馈信息列表</p>
 */

public class FeedBackActivity extends TitleBarActivity<ActivityFeedBackBinding, FeedBackViewModel> {

    @Override
    public void initData() {
        super.initData();
        binding.refreshView.autoRefresh();
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
