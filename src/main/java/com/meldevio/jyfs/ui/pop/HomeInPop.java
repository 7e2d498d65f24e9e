/*
 * Centred popup that shows a title and an image taken from a HomeInEntity. Its button calls the
 * listener and then closes. The entity can be set before or after the views exist. Before, it is
 * only stored and onCreate applies it. After, the views are updated at once. onCreate reads the
 * entity, so it must be set before showing.
 */
package com.meldevio.jyfs.ui.pop;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.entity.response.HomeInEntity;

public class HomeInPop extends CenterPopupView {

    private ImageView contentView;
    private TextView titleView;
    private HomeInEntity entity;
    /**
     * Must be non-null, because the button calls it without a check.
     */
    private OnHomeInListener listener;

    public void setEntity(HomeInEntity entity) {
        this.entity = entity;
        // The views are null until onCreate runs, so an early call only stores the entity.
        if (titleView != null) {
            titleView.setText(entity.getHtmlTitle());
        }
        if (contentView != null) {
            Glide.with(getContext()).asBitmap()
                    .load(entity.getContent())
                    .into(contentView);
        }
    }

    public HomeInPop(Context context, OnHomeInListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        titleView = findViewById(R.id.title);
        contentView = findViewById(R.id.content);
        titleView.setText(entity.getHtmlTitle());
        Glide.with(getContext()).asBitmap()
                .load(entity.getContent())
                .into(contentView);
        findViewById(R.id.btn).setOnClickListener(v -> {
            // The listener runs before the popup is dismissed.
            listener.onHomeIn();
            dismiss();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_home_in;
    }

    public interface OnHomeInListener {
        void onHomeIn();
    }
}
