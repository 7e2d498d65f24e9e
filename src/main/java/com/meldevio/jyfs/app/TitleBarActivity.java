/*
 * Finds the title bar after initData runs and sends a left tap to finish and a right tap to
 * rightClick.
 */
package com.meldevio.jyfs.app;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.meldevio.jyfs.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 带标题栏(布局中 id 为 title_bar 的 TitleBar)的 Activity：左边返回，右边交给 rightClick
 */
public abstract class TitleBarActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppBaseActivity<V, VM> {
    protected TitleBar titleBar;

    @Override
    public void initData() {
        super.initData();
        // The layout must contain a TitleBar with this id, or titleBar is null and the next line
        // throws NullPointerException.
        titleBar = findViewById(R.id.title_bar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onRightClick(View view) {
                rightClick(view);
            }
        });
    }

    /**
     * Valid only after initData; before that titleBar is null. A String argument picks this
     * overload over Activity.setTitle(CharSequence).
     */
    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void rightClick(View view) {
    }
}
