/*
 * Centred popup that shows an advert image loaded from the server, with a close button as its only
 * action.
 */
package com.meldevio.jyfs.ui.pop;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.Constant;

public class VideoAdvertPop extends CenterPopupView {

    public VideoAdvertPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {

        ImageView bookImg = findViewById(R.id.book_img);

        // The image comes from HTTP_ROOT plus a fixed static path. Glide ties the load to
        // bookImg's lifecycle.
        Glide.with(bookImg).asBitmap().load(Constant.HTTP_ROOT + "static/img/advert_book.png")
                .into(bookImg);

        findViewById(R.id.close).setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_video_advert;
    }
}
