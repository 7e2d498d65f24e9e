// Stand-in for ExoMedia 4.x (com.devbrackets.android.exomedia.ui.widget.VideoView): no decoder or
// renderer (a black area under the controls). It keeps the player state: media, playing flag and a
// position that advances with the clock while playing. Every media lasts System property
// "exomedia.duration_ms" (default 10000 ms); reaching the end while playing stops playback and calls
// the completion listener (a main-looper Handler drives it). Like ExoMedia, loading new media keeps
// playing if it was playing, and a finished video stays stopped until start() or restart().
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;

public class VideoView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::onPlaybackEnded;
    private final VideoControls videoControls;
    private OnCompletionListener onCompletionListener;
    private Uri videoUri;
    private boolean playing;
    /** Position in ms; while running it is the position at playStart. */
    private long position;
    private long playStart;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoControls = new VideoControls(context, this);
        addView(videoControls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setOnClickListener(v -> videoControls.toggle());
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        videoUri = uri;
        position = 0;
        update();
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public void start() {
        position = getCurrentPosition();
        playing = true;
        update();
    }

    public void pause() {
        position = getCurrentPosition();
        playing = false;
        update();
    }

    public boolean restart() {
        if (videoUri == null) {
            return false;
        }
        position = 0;
        playing = true;
        update();
        return true;
    }

    public void seekTo(long milliSeconds) {
        position = Math.max(0, Math.min(milliSeconds, duration()));
        update();
    }

    public long getCurrentPosition() {
        if (!running()) {
            return position;
        }
        return Math.min(duration(), position + SystemClock.uptimeMillis() - playStart);
    }

    public void release() {
        // Only pauses here, while ExoMedia's release() also frees the underlying player.
        pause();
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public VideoControls getVideoControls() {
        return videoControls;
    }

    private static long duration() {
        return Long.getLong("exomedia.duration_ms", 10000L);
    }

    private boolean running() {
        return playing && videoUri != null;
    }

    /**
     * Restarts the clock from the current position and schedules the end of playback.
     */
    private void update() {
        handler.removeCallbacks(completion);
        if (running()) {
            playStart = SystemClock.uptimeMillis();
            handler.postDelayed(completion, duration() - position);
        }
        videoControls.setPlaying(playing);
    }

    private void onPlaybackEnded() {
        position = duration();
        playing = false;
        update();
        videoControls.show();
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion();
        }
    }
}
