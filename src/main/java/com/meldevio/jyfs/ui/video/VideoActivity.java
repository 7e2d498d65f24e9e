/*
 * Plays a single video. The title, URL and start offset arrive as intent extras, and playback
 * begins as soon as initData runs. The player is paused along with the activity and released when
 * the activity is destroyed.
 */
package com.meldevio.jyfs.ui.video;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.devbrackets.android.exomedia.listener.VideoControlsVisibilityListener;
import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.AppBaseActivity;
import com.meldevio.jyfs.databinding.ActivityVideoBinding;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class VideoActivity extends AppBaseActivity<ActivityVideoBinding, VideoViewModel> {

    @Override
    public void initData() {
        super.initData();
        viewModel.setActivity(this);
        Intent intent = getIntent();
        String name = intent.getStringExtra("title");
        String videoUrl = intent.getStringExtra("videoUrl");
        // Start offset passed to seekTo; it defaults to 0, so playback begins at the start when no
        // extra is sent.
        long seek = intent.getLongExtra("seek", 0);
        viewModel.videoNameField.set(name);
        binding.videoView.setVideoURI(Uri.parse(videoUrl));
        binding.videoView.seekTo(seek);
        binding.videoView.start();
        binding.videoView.getVideoControls().setVisibilityListener(new VideoControlsVisibilityListener() {
            @Override
            public void onControlsShown() {
                // The back layout follows the controls only while landscape is requested; in other
                // orientations its visibility is left as it is.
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
        binding.videoView.setOnCompletionListener(() -> {
            // restart then pause leaves the video rewound to the start but not playing, so the
            // user must press play to watch again.
            binding.videoView.restart();
            binding.videoView.pause();
            ToastUtils.showShort("播放完成");
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Frees the player's resources, which would otherwise stay held after the screen closes.
        binding.videoView.release();
        super.onDestroy();
    }

    public void onClick(View v) {
        finish();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_video;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
