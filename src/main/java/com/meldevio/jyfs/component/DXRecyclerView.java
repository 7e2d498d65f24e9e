/*
 * RecyclerView subclass with only the XML constructor, so it is made from layouts rather than
 * code.
 */
package com.meldevio.jyfs.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView used by the feedback photo grid.
 */
public class DXRecyclerView extends RecyclerView {
    public DXRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
