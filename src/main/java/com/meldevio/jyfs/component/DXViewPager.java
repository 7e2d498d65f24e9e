/*
 * ViewPager subclass with only the XML constructor, for use in layouts.
 */
package com.meldevio.jyfs.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager used by the guide screen.
 */
public class DXViewPager extends ViewPager {
    public DXViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
