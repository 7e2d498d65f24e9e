/*
 * Gives the popup image viewer its images and their files. loadImage puts a Drawable straight into
 * the view, unwraps a SelectImageItem to its source for Glide, and passes any other object to
 * Glide as is. getImageFile downloads through Glide's download-only request.
 */
package com.meldevio.jyfs.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.meldevio.jyfs.entity.SelectImageItem;

import java.io.File;

public class ImageLoader implements XPopupImageLoader {
    @Override
    public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
        //必须指定Target.SIZE_ORIGINAL，否则无法拿到原图
        if (uri instanceof Drawable) {
            imageView.setImageDrawable((Drawable) uri);
        }
        else if (uri instanceof SelectImageItem) {
            Glide.with(imageView).load(((SelectImageItem) uri).getSource()).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(imageView);
        }
        else {
            Glide.with(imageView).load(uri).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(imageView);
        }
    }

    @Override
    public File getImageFile(@NonNull Context context, Object uri) {
        File file = null;
        // A null uri skips the download and returns null.
        if (uri != null) {
            try {
                // get() blocks the calling thread until the download ends. Any failure is printed
                // and leaves null as the result.
                file = Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
