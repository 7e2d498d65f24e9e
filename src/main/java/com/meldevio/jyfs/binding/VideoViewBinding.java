package com.meldevio.jyfs.binding;

import android.text.TextUtils;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

/**
 * Course video screen: the chosen section's address goes to the player, the selected row to the
 * chapter list.
 */
public class VideoViewBinding {

    /**
     * A new address is loaded and played; no address yet (null or empty) leaves the player as it is.
     */
    @BindingAdapter("videoUrl")
    public static void setVideoUrl(VideoView videoView, String url) {
        if (!TextUtils.isEmpty(url)) {
            // Each new address is loaded and played from the beginning.
            videoView.setVideoPath(url);
            videoView.start();
        }
    }

    @BindingAdapter("selectIndex")
    public static void setSelectIndex(RecyclerView recyclerView, int index) {
        // Jumps without animation, moving only as far as needed for that row to be visible.
        recyclerView.scrollToPosition(index);
    }
}
