// Stand-in for XPopup (com.lxj.xpopup): centred confirm dialog (title, content, cancel/confirm), built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

public class ConfirmPopupView extends CenterPopupView {
    private CharSequence title, content;
    /**
     * In this stub the button texts default to these fixed Chinese strings in every locale,
     * whereas XPopup takes its defaults from its own string resources.
     */
    private CharSequence cancelText = "取消", confirmText = "确定";
    private boolean isHideCancel;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    public ConfirmPopupView(Context context) {
        super(context);
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        if (cancelText != null) {
            this.cancelText = cancelText;
        }
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        if (confirmText != null) {
            this.confirmText = confirmText;
        }
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView setHideCancel(boolean isHideCancel) {
        this.isHideCancel = isHideCancel;
        return this;
    }

    @Override
    protected void onCreate() {
        Context context = getContext();
        int pad = XPopupUtils.dp2px(context, 16);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(XPopupUtils.dp2px(context, 10));
        box.setBackground(bg);

        TextView titleView = text(context, title, 18, 0xFF222222, pad);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        box.addView(titleView);
        TextView contentView = text(context, content, 15, 0xFF555555, pad);
        contentView.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        box.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = text(context, cancelText, 16, 0xFF666666, pad);
        cancel.setVisibility(isHideCancel ? GONE : VISIBLE);
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        TextView confirm = text(context, confirmText, 16, 0xFF0194FB, pad);
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        box.addView(buttons);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView text(Context context, CharSequence text, int sp, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
