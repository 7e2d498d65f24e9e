package com.meldevio.jyfs.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear icon at the end, shown while it has focus and text; tapping the icon
 * empties the text. The icon is the layout's drawableRight/drawableEnd, or the platform's clear icon.
 */
public class CleanableEditText extends AppCompatEditText {
    private Drawable mClearDrawable;

    /**
     * Only the XML inflation constructor exists, so this view cannot be built in code from a
     * context alone.
     */
    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Index 2 is the right-hand compound drawable. It is kept here so it can be put back after
        // being hidden.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            // The platform icon is sized to one line of text.
            mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
            // setCompoundDrawables uses the drawable's own bounds, so without bounds the icon
            // would not show.
            mClearDrawable.setBounds(0, 0, getLineHeight(), getLineHeight());
        }
        setClearIconVisible(false);
        // This replaces any focus listener set before it. A later setOnFocusChangeListener would
        // stop the icon following focus.
        setOnFocusChangeListener((v, hasFocus) -> setClearIconVisible(hasFocus && length() > 0));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap that ends on the icon area clears the text instead of moving the cursor.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // Example: width 300, right padding 10, total right padding 50 means only x between
            // 250 and 290 counts.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
