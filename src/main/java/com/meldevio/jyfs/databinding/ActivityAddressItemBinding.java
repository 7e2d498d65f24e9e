/*
 * Declares the binding type for one address row. It holds references to the three views that take
 * clicks, the bindable row variables with their getters, and static factories for
 * R.layout.activity_address_item. The setters are abstract. In ActivityAddressItemBindingImpl each
 * setter stores its value, marks a dirty bit and schedules a rebind. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
import com.meldevio.jyfs.binding.OnItemClickListener;
import com.meldevio.jyfs.entity.response.AddressEntity;

/**
 * Binding base for one activity_address_item row: the address block, the edit and delete views,
 * and the entity, isSelect and itemClickListener variables.
 */
public abstract class ActivityAddressItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout addressLayout;
    @NonNull
    public final android.widget.TextView delete;
    @NonNull
    public final android.widget.TextView editAddress;
    @Bindable
    protected AddressEntity mEntity;
    /**
     * A primitive, so it is false until setIsSelect is called. The impl shows the hint view only
     * while it is true.
     */
    @Bindable
    protected boolean mIsSelect;
    /**
     * May be null; the row's click callbacks then call nothing.
     */
    @Bindable
    protected OnItemClickListener mItemClickListener;
    /**
     * The impl passes these views from its bindings array slots 1, 7 and 6, in that order, so
     * callers can reach them without lookups.
     */
    protected ActivityAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout addressLayout, android.widget.TextView delete, android.widget.TextView editAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLayout = addressLayout;
        this.delete = delete;
        this.editAddress = editAddress;
    }
    public abstract void setEntity(@Nullable AddressEntity entity);
    @Nullable
    public AddressEntity getEntity() {
        return mEntity;
    }
    public abstract void setIsSelect(boolean isSelect);
    public boolean getIsSelect() {
        return mIsSelect;
    }
    public abstract void setItemClickListener(@Nullable OnItemClickListener itemClickListener);
    @Nullable
    public OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }
    @NonNull
    public static ActivityAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and it receives the row only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAddressItemBinding)ViewDataBinding.<ActivityAddressItemBinding>inflateInternal(inflater, R.layout.activity_address_item, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no layout parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAddressItemBinding)ViewDataBinding.<ActivityAddressItemBinding>inflateInternal(inflater, R.layout.activity_address_item, null, false, component);
    }
    @NonNull
    public static ActivityAddressItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddressItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the activity_address_item layout.
        return (ActivityAddressItemBinding)bind(component, view, R.layout.activity_address_item);
    }
}
