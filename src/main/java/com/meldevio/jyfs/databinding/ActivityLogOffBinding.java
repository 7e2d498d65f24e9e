/*
 * Typed handle for the log-off layout. The inflate and bind methods pass the layout id to
 * ViewDataBinding and cast the result to this type. setViewModel is left to the subclass, and
 * getViewModel returns what that subclass stored.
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
import com.meldevio.jyfs.ui.mime.LogOffViewModel;

/**
 * Binding base for activity_log_off. It exposes the agreement checkbox, the log-off button and the
 * title bar, and holds the LogOffViewModel.
 */
public abstract class ActivityLogOffBinding extends ViewDataBinding {
    /**
     * Assigned once by the constructor from the mapped view array. The activity reads checkView's
     * state and drives logOff from it.
     */
    @NonNull
    public final android.widget.CheckBox checkView;
    @NonNull
    public final com.meldevio.jyfs.component.statebutton.StateButton logOff;
    @NonNull
    public final com.hjq.bar.TitleBar titleBar;
    /**
     * The subclass only stores this value, because the layout reads nothing from the view model,
     * so replacing it changes no view.
     */
    @Bindable
    protected LogOffViewModel mViewModel;
    /**
     * The subclass passes 0 for _localFieldCount because it registers no observable fields.
     */
    protected ActivityLogOffBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkView, com.meldevio.jyfs.component.statebutton.StateButton logOff, com.hjq.bar.TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkView = checkView;
        this.logOff = logOff;
        this.titleBar = titleBar;
    }
    public abstract void setViewModel(@Nullable LogOffViewModel viewModel);
    @Nullable
    public LogOffViewModel getViewModel() {
        // Returns the view model last stored by setViewModel, or null.
        return mViewModel;
    }
    @NonNull
    public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so both inflate variants resolve the same layout id
        // through inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLogOffBinding)ViewDataBinding.<ActivityLogOffBinding>inflateInternal(inflater, R.layout.activity_log_off, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false give a detached root that the caller must add
        // itself, for example through setContentView.
        return (ActivityLogOffBinding)ViewDataBinding.<ActivityLogOffBinding>inflateInternal(inflater, R.layout.activity_log_off, null, false, component);
    }
    @NonNull
    public static ActivityLogOffBinding bind(@NonNull View view) {
        // Forwards to the deprecated overload with the default component. Throws if the view does
        // not belong to this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLogOffBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the activity_log_off layout.
        return (ActivityLogOffBinding)bind(component, view, R.layout.activity_log_off);
    }
}
