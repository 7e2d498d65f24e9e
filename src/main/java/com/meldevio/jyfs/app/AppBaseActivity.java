/*
 * Builds each screen's ViewModel through the shared AppViewModelFactory, reading its class from
 * the type arguments of the subclass's direct superclass.
 */
package com.meldevio.jyfs.app;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 应用的 Activity 基类：ViewModel 由 AppViewModelFactory 创建，类型取自子类声明的第二个泛型参数
 */
public abstract class AppBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> {

    @Override
    @SuppressWarnings("unchecked")
    public VM initViewModel(Activity activity) {
        // The runtime class must name concrete arguments on its direct superclass, e.g. extends
        // TitleBarActivity<ActivityAboutBinding, AboutViewModel> gives AboutViewModel; otherwise
        // the cast to ParameterizedType throws ClassCastException.
        Class<VM> modelClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        // ViewModelProvider calls the factory only when no ViewModel of that class is stored yet
        // for this activity.
        return new ViewModelProvider(this, AppViewModelFactory.getInstance(getApplication())).get(modelClass);
    }
}
