/*
 * Singleton front for preference reads and writes, each call forwarded to the default blankj
 * store.
 */
package me.goldze.mvvmhabit.utils;

/**
 * SharedPreferences 工具，和 blankj 的 SPUtils.getInstance() 使用同一个文件
 */
public final class SPUtils {
    /**
     * Created eagerly; the private constructor prevents other instances.
     */
    private static final SPUtils INSTANCE = new SPUtils();

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on each call instead of cached.
     */
    private static com.blankj.utilcode.util.SPUtils sp() {
        return com.blankj.utilcode.util.SPUtils.getInstance();
    }

    public void put(String key, String value) {
        sp().put(key, value);
    }

    public void put(String key, int value) {
        sp().put(key, value);
    }

    /**
     * 没有这个 key 时返回 ""
     */
    public String getString(String key) {
        return sp().getString(key, "");
    }

    /**
     * The caller's default is returned when the key is absent.
     */
    public int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public boolean contains(String key) {
        return sp().contains(key);
    }

    public void remove(String key) {
        sp().remove(key);
    }
}
