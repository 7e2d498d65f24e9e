package me.goldze.mvvmhabit.utils;

/**
 * 字符串工具，交给 blankj 的 StringUtils 判断
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * null 或长度为 0
     */
    public static boolean isEmpty(CharSequence s) {
        // null and "" both give true; " " gives false.
        return com.blankj.utilcode.util.StringUtils.isEmpty(s);
    }

    /**
     * null 或去掉首尾空白后为空
     */
    public static boolean isTrimEmpty(String s) {
        // Whitespace-only strings such as "  " also give true.
        return com.blankj.utilcode.util.StringUtils.isTrimEmpty(s);
    }
}
