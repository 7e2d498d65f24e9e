package com.meldevio.jyfs.binding;

import android.view.View;

/**
 * Item click callback bound as a layout variable; view is the clicked view, t the item it shows.
 */
public interface OnItemClickListener<T> {
    void onItemClick(View view, T t);
}
