/*
 * Plays one video in VideoActivity from the title, URL and seek offset passed in the intent. It
 * checks how far playback has advanced after a fixed idle, that the end of the clip raises a toast
 * and leaves the position at 0, and that the back bar finishes the activity.
 */
package com.meldevio.jyfs.ui.video;

import android.content.Intent;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.Constant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Single video: plays the given address from the given offset, rewinds at the end, the back bar closes it. */
public class VideoActivityTest extends AppTestCase {

    @Test
    public void playsFromTheSeekRewindsPausedAtTheEndAndTheBackBarCloses() {
        String url = Constant.HTTP_ROOT + "static/video/home_in_method.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("title", "举一反三学习方法").putExtra("videoUrl", url).putExtra("seek", 4000L);
        VideoActivity a = start(VideoActivity.class, intent);
        VideoView video = a.findViewById(R.id.video_view);
        assertEquals(url, String.valueOf(video.getVideoUri()));
        assertTrue(texts(a.findViewById(R.id.back_layout)).contains("举一反三学习方法"));
        idle(1000);
        long position = video.getCurrentPosition();
        // Starting at 4000 and idling 1000 ms should give about 5000. The check accepts 5000 up to
        // 5999 and prints the actual position if it fails.
        assertTrue(String.valueOf(position), position >= 5000 && position < 6000);

        idle(5500);
        assertEquals("播放完成", toast());
        assertEquals(0, video.getCurrentPosition());
        idle(1000);
        // A second idle that still reads 0 shows the player stays paused at the start instead of
        // replaying.
        assertEquals(0, video.getCurrentPosition());

        a.findViewById(R.id.back_layout).performClick();
        assertTrue(a.isFinishing());
    }
}
