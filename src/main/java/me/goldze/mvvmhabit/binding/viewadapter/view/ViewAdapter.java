/*
 * Binding adapter that lets layouts toggle a view's visibility through the isVisible attribute.
 */
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.view.View;

import androidx.databinding.BindingAdapter;

public class ViewAdapter {

    /**
     * true 显示，false 隐藏(GONE)
     */
    @BindingAdapter("isVisible")
    public static void isVisible(View view, Boolean visibility) {
        // The value must not be null, since it is unboxed; false uses GONE, so the view takes no
        // space.
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
