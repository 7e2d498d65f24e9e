// Stand-in for ExoMedia 4.x (com.devbrackets.android.exomedia.ui.widget.VideoControls): a simple
// overlay bar at the bottom of the VideoView with a play/pause button followed by the extra views.
// Tapping the video toggles it; while playing it hides itself after 2 s, like ExoMedia's default.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.devbrackets.android.exomedia.listener.VideoControlsVisibilityListener;

public class VideoControls extends LinearLayout {
    private static final long HIDE_DELAY = 2000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideAction = this::hide;
    private final ImageButton playPauseButton;
    private VideoControlsVisibilityListener visibilityListener;
    private boolean playing;

    VideoControls(Context context, VideoView videoView) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x80000000);
        setClickable(true);
        playPauseButton = new ImageButton(context);
        playPauseButton.setBackgroundColor(Color.TRANSPARENT);
        playPauseButton.setOnClickListener(v -> {
            if (playing) {
                videoView.pause();
            } else {
                videoView.start();
            }
        });
        addView(playPauseButton);
        addView(new View(context), new LayoutParams(0, 0, 1));
        setPlaying(false);
    }

    public void addExtraView(View view) {
        addView(view);
    }

    public void setVisibilityListener(VideoControlsVisibilityListener listener) {
        visibilityListener = listener;
    }

    void setPlaying(boolean playing) {
        this.playing = playing;
        playPauseButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        handler.removeCallbacks(hideAction);
        if (playing && getVisibility() == VISIBLE) {
            handler.postDelayed(hideAction, HIDE_DELAY);
        }
    }

    void toggle() {
        if (getVisibility() == VISIBLE) {
            hide();
        } else {
            show();
        }
    }

    void show() {
        handler.removeCallbacks(hideAction);
        setVisibility(VISIBLE);
        if (visibilityListener != null) {
            visibilityListener.onControlsShown();
        }
        if (playing) {
            handler.postDelayed(hideAction, HIDE_DELAY);
        }
    }

    private void hide() {
        handler.removeCallbacks(hideAction);
        // Hides at once with GONE, whereas ExoMedia's mobile controls fade out with an animation.
        setVisibility(GONE);
        if (visibilityListener != null) {
            visibilityListener.onControlsHidden();
        }
    }
}
