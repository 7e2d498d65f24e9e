/*
 * Keeps the running Application in a static field once onCreate has run.
 */
package me.goldze.mvvmhabit.base;

import android.app.Application;

/**
 * Application 基类，保存全局实例
 */
public class BaseApplication extends Application {
    private static Application sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Before this runs, getInstance returns null.
        sInstance = this;
    }

    public static Application getInstance() {
        return sInstance;
    }
}
