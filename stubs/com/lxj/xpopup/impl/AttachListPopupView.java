// Stand-in for XPopup (com.lxj.xpopup): list of texts (with icons) placed at the long-press point or below the anchor view.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

public class AttachListPopupView extends BasePopupView {
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener selectListener) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onCreate() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(XPopupUtils.dp2px(getContext(), 6));
        box.setBackground(bg);
        box.setElevation(XPopupUtils.dp2px(getContext(), 4));
        for (int i = 0; i < data.length; i++) {
            int position = i;
            TextView itemView = BottomListPopupView.item(getContext(), data[i], iconIds == null ? 0 : iconIds[i], Gravity.START);
            itemView.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
                dismiss();
            });
            box.addView(itemView);
        }
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        post(() -> place(box));
    }

    private void place(LinearLayout box) {
        int[] self = new int[2];
        getLocationOnScreen(self);
        int x = 0, y = 0;
        if (popupInfo.touchPoint != null) {
            x = (int) popupInfo.touchPoint.x;
            y = (int) popupInfo.touchPoint.y;
        } else if (popupInfo.atView != null) {
            int[] anchor = new int[2];
            popupInfo.atView.getLocationOnScreen(anchor);
            x = anchor[0];
            y = anchor[1] + popupInfo.atView.getHeight();
        }
        LayoutParams lp = (LayoutParams) box.getLayoutParams();
        // The list is only clamped inside the popup in this stub, so near an edge it is pushed
        // back on screen. XPopup instead shows an attached list above the point or anchor when
        // there is no room below.
        lp.leftMargin = Math.max(0, Math.min(x - self[0], getWidth() - box.getWidth()));
        lp.topMargin = Math.max(0, Math.min(y - self[1], getHeight() - box.getHeight()));
        box.setLayoutParams(lp);
    }
}
