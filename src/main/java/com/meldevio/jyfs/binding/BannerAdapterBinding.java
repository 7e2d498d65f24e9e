package com.meldevio.jyfs.binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

/**
 * Static binding adapters used by the layouts: images through Glide, a plain RecyclerView adapter
 * and the search history tags.
 */
public class BannerAdapterBinding {

    /**
     * url may be a String address, a file path, a Uri or a Drawable; null clears the image. A
     * Drawable goes through Glide's own overload, which keeps it out of the disk cache.
     */
    @BindingAdapter("imageUrl")
    public static void setImageUrl(ImageView imageView, Object url) {
        if (url instanceof Drawable) {
            Glide.with(imageView).load((Drawable) url).into(imageView);
        } else {
            // Glide.with(imageView) ties the request to the view's host lifecycle, and a new load
            // into the same view cancels the previous one.
            Glide.with(imageView).load(url).into(imageView);
        }
    }

    /**
     * The raw Adapter type lets any adapter bind, and passing null detaches the current one.
     */
    @BindingAdapter("recyclerAdapter")
    public static void setRecyclerAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * The whole list is set again on every change, so the tags always mirror the list.
     */
    @BindingAdapter("tags")
    public static void setTags(TagContainerLayout tagContainerLayout, List<String> tags) {
        tagContainerLayout.setTags(tags);
    }

    @BindingAdapter("onTagClickListener")
    public static void setTagClickListener(TagContainerLayout tagContainerLayout, TagView.OnTagClickListener listener) {
        tagContainerLayout.setOnTagClickListener(listener);
    }
}
