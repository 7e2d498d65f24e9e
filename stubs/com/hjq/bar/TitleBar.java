// Stand-in for TitleBar (com.hjq.bar): a bar with a left "返回", a centred title and an optional right text
// (XML attributes app:title and app:rightTitle, declared in stubs/res/values/attrs.xml).
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldevio.jyfs.R;

public class TitleBar extends FrameLayout {
    private final TextView titleView;
    private OnTitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        CharSequence title = array.getText(R.styleable.TitleBar_title);
        CharSequence rightTitle = array.getText(R.styleable.TitleBar_rightTitle);
        array.recycle();
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (48 * density));

        // The left view shows the text 返回, whereas the library's bar shows a back-arrow icon there
        // by default.
        TextView leftView = addText("返回", Gravity.START, 15);
        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(v);
            }
        });
        titleView = addText(title, Gravity.CENTER_HORIZONTAL, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        TextView rightView = addText(rightTitle, Gravity.END, 15);
        rightView.setVisibility(TextUtils.isEmpty(rightTitle) ? GONE : VISIBLE);
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(v);
            }
        });
    }

    private TextView addText(CharSequence text, int gravity, int sp) {
        TextView view = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setTextSize(sp);
        view.setTextColor(0xFF222222);
        view.setSingleLine();
        view.setText(text);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity | Gravity.CENTER_VERTICAL));
        return view;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }
}
