/*
 * Builds a bottom navigation tab in code as a vertical, centred column with a 24dp icon above a
 * 12sp title. initialize sets the two icon resources and the title, and the colour setters set the
 * two title colours. setChecked switches both icon and colour between the default and checked
 * pair. mChecked is the shared state, so each setter applies its value at once only when it
 * matches the current state.
 */
package com.meldevio.jyfs.ui.main;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Bottom tab: an icon above a title; checking the tab swaps the icon and the title colour.
 */
public class SpecialTab extends BaseTabItem {
    private final ImageView mIcon;
    private final TextView mTitle;

    private int mDefaultDrawable;
    private int mCheckedDrawable;

    private int mDefaultTextColor;
    private int mCheckedTextColor;

    private boolean mChecked;

    public SpecialTab(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        // Converts 24dp to pixels for the current screen; at density 2.0 this gives 48 px.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        layout.addView(mIcon, new LinearLayout.LayoutParams(iconSize, iconSize));
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        layout.addView(mTitle, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        mDefaultDrawable = drawableRes;
        mCheckedDrawable = checkedDrawableRes;
        mTitle.setText(title);
        // Shows the icon that matches the current checked state, so calling initialize after
        // setChecked(true) still shows the checked icon.
        mIcon.setImageResource(mChecked ? mCheckedDrawable : mDefaultDrawable);
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        // The default colour shows only while the tab is unchecked. When the tab is checked, the
        // colour is stored for the next setChecked(false).
        if (!mChecked) {
            mTitle.setTextColor(color);
        }
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        if (mChecked) {
            mTitle.setTextColor(color);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        mIcon.setImageResource(checked ? mCheckedDrawable : mDefaultDrawable);
        mTitle.setTextColor(checked ? mCheckedTextColor : mDefaultTextColor);
    }

    @Override
    public String getTitle() {
        return mTitle.getText().toString();
    }
}
