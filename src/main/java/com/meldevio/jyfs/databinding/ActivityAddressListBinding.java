/*
 * Gives typed access to the inflated address-list layout. Every inflate and bind factory here
 * resolves to the same layout resource, and the concrete binding that the data-binding runtime
 * builds fills the two view fields once in the constructor. The subclass also decides how
 * setViewModel leads to a rebind. Overloads without a component argument pass DataBindingUtil's
 * default component, and the ones that take a component are deprecated. The view model field is
 * written through setViewModel and returned as is by getViewModel.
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
import com.meldevio.jyfs.ui.address.AddressListViewModel;

/**
 * Binding base for activity_address_list. It exposes the refresh layout and the title bar and
 * holds the AddressListViewModel.
 */
public abstract class ActivityAddressListBinding extends ViewDataBinding {
    /**
     * Final and assigned once by the constructor, so this view stays the same for the binding's
     * whole life; the implementation wires the refresh and load-more commands onto it.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshView;
    @NonNull
    public final com.hjq.bar.TitleBar titleBar;
    @Bindable
    protected AddressListViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the address-list
     * implementation passes 1, for the view model's data source list.
     */
    protected ActivityAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshView, com.hjq.bar.TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshView = refreshView;
        this.titleBar = titleBar;
    }
    /**
     * The implementation stores the model, marks it dirty and requests a rebind, so the views
     * update on the next binding pass.
     */
    public abstract void setViewModel(@Nullable AddressListViewModel viewModel);
    @Nullable
    public AddressListViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * With attachToRoot true the inflated root is added to root; with false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAddressListBinding)ViewDataBinding.<ActivityAddressListBinding>inflateInternal(inflater, R.layout.activity_address_list, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root gets no layout parameters until something attaches it.
     */
    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAddressListBinding)ViewDataBinding.<ActivityAddressListBinding>inflateInternal(inflater, R.layout.activity_address_list, null, false, component);
    }
    /**
     * Use this when the layout was inflated elsewhere, for example by setContentView, to wrap the
     * existing views instead of inflating new ones.
     */
    @NonNull
    public static ActivityAddressListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddressListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the activity_address_list layout.
        return (ActivityAddressListBinding)bind(component, view, R.layout.activity_address_list);
    }
}
