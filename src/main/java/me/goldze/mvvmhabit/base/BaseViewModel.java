/*
 * Holds screen state and forwards UI requests to whichever screen is registered as its UIOwner,
 * dropping them while none is set. It observes the screen's lifecycle and turns each lifecycle
 * callback into a no-argument hook that subclasses override. The optional model is the data layer
 * passed in at construction.
 */
package me.goldze.mvvmhabit.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * ViewModel 基类。生命周期由持有它的 Activity/Fragment 驱动(onCreate 在界面的 onCreate/initData 之后)，
 * 对话框、跳转和关闭通过 UIOwner 交给界面执行。
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements DefaultLifecycleObserver {
    protected M model;
    private Activity activity;
    /**
     * Null before the screen registers and after it is destroyed; every forwarder checks for that.
     */
    private UIOwner owner;

    public BaseViewModel(@NonNull Application application) {
        // Without a model, the model field stays null.
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    /**
     * 由 BaseActivity/BaseFragment 设置，界面销毁时置空
     */
    public void setUIOwner(UIOwner owner) {
        this.owner = owner;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        // Default title shown when none is given.
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        // When no owner is set, the request is silently dropped.
        if (owner != null) {
            owner.showDialog(title);
        }
    }

    public void dismissDialog() {
        if (owner != null) {
            owner.dismissDialog();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        if (owner != null) {
            owner.startActivity(clz, bundle);
        }
    }

    public void finish() {
        if (owner != null) {
            owner.finish();
        }
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    /**
     * Lifecycle callbacks arrive with the owner, which the hooks leave out.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
        onCreate();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner lifecycleOwner) {
        onResume();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
        onDestroy();
    }

    /**
     * 界面一侧(BaseActivity/BaseFragment)实现
     */
    public interface UIOwner {
        void showDialog(String title);

        void dismissDialog();

        void startActivity(Class<?> clz, Bundle bundle);

        void finish();
    }
}
