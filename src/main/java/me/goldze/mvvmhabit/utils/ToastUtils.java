/*
 * Static helpers that show a toast through blankj's ToastUtils.
 */
package me.goldze.mvvmhabit.utils;

/**
 * Toast 工具，交给 blankj 的 ToastUtils 显示
 */
public final class ToastUtils {

    /**
     * Private so the class is used only through its static methods.
     */
    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }

    public static void showLong(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showLong(text);
    }
}
