/*
 * Gives typed access to the inflated payment-waiting layout. All the inflate and bind factories
 * resolve to the same layout resource, and the constructor passes only the component, root and
 * observable count to ViewDataBinding. Overloads without a component argument use
 * DataBindingUtil's default component, and the component-taking ones are deprecated. The view
 * model goes in through the subclass's setViewModel and comes back unchanged from getViewModel.
 */
package com.meldevio.jyfs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldevio.jyfs.R;
import com.meldevio.jyfs.ui.pay.HuaweiPayViewModel;

/**
 * Binding base for activity_huawei_pay. It has no view fields and holds the HuaweiPayViewModel.
 */
public abstract class ActivityHuaweiPayBinding extends ViewDataBinding {
    @Bindable
    protected HuaweiPayViewModel mViewModel;
    /**
     * The implementation passes 0 for _localFieldCount, so no observable field is tracked.
     */
    protected ActivityHuaweiPayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Setting the model here changes no view, because the implementation only keeps the reference.
     */
    public abstract void setViewModel(@Nullable HuaweiPayViewModel viewModel);
    @Nullable
    public HuaweiPayViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * attachToRoot true adds the root to root; false takes only layout parameters from root.
     */
    @NonNull
    public static ActivityHuaweiPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHuaweiPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityHuaweiPayBinding)ViewDataBinding.<ActivityHuaweiPayBinding>inflateInternal(inflater, R.layout.activity_huawei_pay, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent container.
     */
    @NonNull
    public static ActivityHuaweiPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHuaweiPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityHuaweiPayBinding)ViewDataBinding.<ActivityHuaweiPayBinding>inflateInternal(inflater, R.layout.activity_huawei_pay, null, false, component);
    }
    /**
     * Wraps views already inflated from this layout instead of inflating new ones.
     */
    @NonNull
    public static ActivityHuaweiPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHuaweiPayBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the activity_huawei_pay layout.
        return (ActivityHuaweiPayBinding)bind(component, view, R.layout.activity_huawei_pay);
    }
}
