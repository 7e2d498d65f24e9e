/*
 * Declares the binding type for the address form screen. It provides view references, the bindable
 * view model slot with its getter, and static factories. Each inflate overload inflates
 * R.layout.activity_address_add through ViewDataBinding.inflateInternal. Each bind overload
 * attaches to a view already inflated from that layout. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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
import com.meldevio.jyfs.ui.address.AddressAddViewModel;

/**
 * Binding base for activity_address_add. It exposes the default-address switch and the title bar
 * and holds the AddressAddViewModel.
 */
public abstract class ActivityAddressAddBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Switch switchDefault;
    @NonNull
    public final com.hjq.bar.TitleBar titleBar;
    /**
     * Read by the subclass's executeBindings and its inverse listeners. The subclass's
     * setViewModel writes it and schedules a rebind.
     */
    @Bindable
    protected AddressAddViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable registration slots that the subclass uses; the
     * subclass passes 4. The two views come from the subclass's mapped bindings array.
     */
    protected ActivityAddressAddBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Switch switchDefault, com.hjq.bar.TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchDefault = switchDefault;
        this.titleBar = titleBar;
    }
    public abstract void setViewModel(@Nullable AddressAddViewModel viewModel);
    @Nullable
    public AddressAddViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and it receives the inflated view only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAddressAddBinding)ViewDataBinding.<ActivityAddressAddBinding>inflateInternal(inflater, R.layout.activity_address_add, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAddressAddBinding)ViewDataBinding.<ActivityAddressAddBinding>inflateInternal(inflater, R.layout.activity_address_add, null, false, component);
    }
    @NonNull
    public static ActivityAddressAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddressAddBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the activity_address_add layout.
        return (ActivityAddressAddBinding)bind(component, view, R.layout.activity_address_add);
    }
}
