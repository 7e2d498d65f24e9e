/*
 * Course video screen with a portrait layout and a full-screen landscape mode. In portrait it
 * shows the title bar, the video at a fixed height and other content below. The intent supplies
 * the course id, position and title to the view model, and its videoUrlField gives the path
 * reloaded on completion. The full-screen icon added to the player controls and the back button
 * only change the requested orientation. The layout switch happens in onConfigurationChanged,
 * which keeps the icon, title bar, back layout and video height in step with the new orientation.
 */
package com.meldevio.jyfs.ui.video;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.devbrackets.android.exomedia.listener.VideoControlsVisibilityListener;
import com.gyf.immersionbar.ImmersionBar;
import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.TitleBarActivity;
import com.meldevio.jyfs.databinding.ActivityVideoV2Binding;

public class VideoV2Activity extends TitleBarActivity<ActivityVideoV2Binding, VideoV2ViewModel> {
    private ImageView fullScreenView;

    @Override
    public void initData() {
        super.initData();
        // Missing extras become 0, so courseId and position are never null despite the boxed
        // Integer type.
        Integer courseId = getIntent().getIntExtra("courseId", 0);
        Integer position = getIntent().getIntExtra("position", 0);
        String title = getIntent().getStringExtra("course");
        viewModel.setPosition(position);
        viewModel.setCourseId(courseId);
        setTitle(title);
        viewModel.videoNameField.set(title);
        binding.videoView.setOnCompletionListener(() -> {
            // At the end of a video showDetail runs, and the current video (videoUrlField) is
            // loaded again.
            viewModel.showDetail();
            binding.videoView.setVideoPath(viewModel.videoUrlField.get());
        });
        fullAction();
    }

    private void fullAction() {
        // The full-screen icon is created in code and appended to the player's control bar, with
        // 10 px margins on each side.
        fullScreenView = new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 10;
        layoutParams.rightMargin = 10;
        fullScreenView.setImageResource(R.drawable.ic_full_screen);
        fullScreenView.setLayoutParams(layoutParams);
        binding.videoView.getVideoControls().addExtraView(fullScreenView);
        binding.videoView.getVideoControls().setVisibilityListener(new VideoControlsVisibilityListener() {
            @Override
            public void onControlsShown() {
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    binding.backLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onControlsHidden() {
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    binding.backLayout.setVisibility(View.GONE);
                }
            }
        });
        // Each tap flips between landscape and portrait.
        fullScreenView.setOnClickListener((v) -> {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup.LayoutParams layoutParams = binding.videoLayout.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(statusBarDarkFont())
                    .init();
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            binding.otherLayout.setVisibility(View.VISIBLE);
            // Portrait gives the video a fixed dp_200 height; the landscape branch below switches
            // it to MATCH_PARENT.
            layoutParams.height = (int) getResources().getDimension(R.dimen.dp_200);
            binding.videoLayout.setLayoutParams(layoutParams);
            binding.titleBar.setVisibility(View.VISIBLE);
            fullScreenView.setVisibility(View.VISIBLE);
            binding.backLayout.setVisibility(View.GONE);
        } else {
            ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .init();
            // Landscape hides the status and navigation bars, the title bar, the icon and the
            // other content, leaving only the video and the back layout.
            hideSystemUI();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.videoLayout.setLayoutParams(layoutParams);

            binding.otherLayout.setVisibility(View.GONE);
            binding.titleBar.setVisibility(View.GONE);
            fullScreenView.setVisibility(View.GONE);
            binding.backLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onClick(View v) {
        // The back button returns to portrait; the activity itself is not closed here.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy; onPause has already paused it.
        binding.videoView.release();
    }

    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        // HIDE_NAVIGATION and FULLSCREEN hide the bars, the LAYOUT flags lay content out as if
        // they were hidden so it does not jump, and IMMERSIVE keeps them hidden until the user
        // swipes from an edge.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    public boolean fitsSystemWindows() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_video_v2;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
