// Stand-in for XPopup (com.lxj.xpopup): bottom sheet with an optional title and a list of texts (with icons), built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

public class BottomListPopupView extends BottomPopupView {
    private final CharSequence title;
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;

    public BottomListPopupView(Context context, CharSequence title, String[] data, int[] iconIds, OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
    }

    @Override
    protected void onCreate() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFFFFFFF);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = item(getContext(), title, 0, Gravity.CENTER);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            box.addView(titleView);
        }
        for (int i = 0; i < data.length; i++) {
            int position = i;
            TextView itemView = item(getContext(), data[i], iconIds == null ? 0 : iconIds[i], Gravity.CENTER);
            itemView.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
                dismiss();
            });
            box.addView(itemView);
        }
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    static TextView item(Context context, CharSequence text, int iconId, int gravity) {
        TextView view = new TextView(context);
        int pad = XPopupUtils.dp2px(context, 15);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(gravity | Gravity.CENTER_VERTICAL);
        view.setTextSize(16);
        view.setTextColor(0xFF222222);
        view.setText(text);
        view.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
        view.setCompoundDrawablePadding(pad);
        return view;
    }
}
