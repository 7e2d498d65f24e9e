/*
 * Sets up a screen in onCreate: inflates the layout through data binding, gets or falls back to a
 * ViewModel, binds it to the layout variable, styles the status bar, then calls initData. It
 * registers itself as the ViewModel's UIOwner, so the ViewModel's showDialog, startActivity and
 * finish calls end up here. Subclasses supply the layout id and BR id and may override the
 * ViewModel, status-bar and data hooks.
 */
package me.goldze.mvvmhabit.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

/**
 * Activity 基类：绑定布局和 ViewModel，设置状态栏，并执行 ViewModel 发来的对话框/跳转/关闭
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity implements BaseViewModel.UIOwner {
    protected V binding;
    protected VM viewModel;
    /**
     * Held so that a new loading popup can first close the previous one, keeping at most one open.
     */
    private LoadingPopupView loadingPopupView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, since initStatusBar and initData may use binding and viewModel.
        initViewDataBinding(savedInstanceState);
        initStatusBar();
        initData();
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        // The layout id from the subclass is both inflated and set as the content view here.
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = initViewModel(this);
        if (viewModel == null) {
            // 子类没有提供时使用 BaseViewModel
            viewModel = (VM) new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(BaseViewModel.class);
        }
        // The BR id must name a variable declared in the layout for the ViewModel to reach it.
        binding.setVariable(initVariableId(), viewModel);
        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        binding.setLifecycleOwner(this);
        viewModel.setActivity(this);
        viewModel.setUIOwner(this);
        // ON_CREATE 在本方法所在的 onCreate 返回后才分发，所以 ViewModel 的 onCreate 晚于 initData
        getLifecycle().addObserver(viewModel);
    }

    /**
     * 布局 id
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * 布局中 ViewModel 变量的 BR id
     */
    public abstract int initVariableId();

    /**
     * 返回 null 时使用 BaseViewModel
     */
    public VM initViewModel(Activity activity) {
        return null;
    }

    public void initData() {
    }

    public void initStatusBar() {
        // The three hook methods feed ImmersionBar, so a subclass changes the bar by overriding
        // them.
        ImmersionBar.with(this)
                .statusBarColor(statusColor())
                .statusBarDarkFont(statusBarDarkFont())
                .fitsSystemWindows(fitsSystemWindows())
                .init();
    }

    /**
     * 状态栏颜色资源 id
     */
    public int statusColor() {
        // A color resource id, not a color value, is returned here.
        return android.R.color.white;
    }

    public boolean statusBarDarkFont() {
        return true;
    }

    public boolean fitsSystemWindows() {
        return true;
    }

    public void showLoading(String title) {
        // Closing first keeps repeated calls from stacking popups.
        dismissLoading();
        loadingPopupView = new XPopup.Builder(this).asLoading();
        loadingPopupView.show();
    }

    public void dismissLoading() {
        if (loadingPopupView != null && loadingPopupView.isShow()) {
            loadingPopupView.dismiss();
        }
        // Cleared even when the popup was already hidden, so the next call starts fresh.
        loadingPopupView = null;
    }

    @Override
    public void showDialog(String title) {
        showLoading(title);
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    /**
     * Convenience overload with no extras; AppCompatActivity's own finish satisfies
     * UIOwner.finish.
     */
    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    @Override
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // Extras are copied only when a bundle is given; null opens the screen with none.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the owner makes later ViewModel dialog, navigation and finish calls no-ops
        // instead of reaching a destroyed screen.
        viewModel.setUIOwner(null);
    }
}
