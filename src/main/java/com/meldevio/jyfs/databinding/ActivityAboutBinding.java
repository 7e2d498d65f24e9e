/*
 * Abstract binding for the about screen. Every inflate and bind overload passes the activity_about
 * layout id to ViewDataBinding. The overloads without a component use DataBindingUtil's default
 * one. setViewModel is abstract, so the subclass decides how mViewModel is filled; getViewModel
 * only reads it.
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
import com.meldevio.jyfs.ui.mime.AboutViewModel;

/**
 * Binding base for activity_about. It exposes the title bar and the two link rows and holds the
 * AboutViewModel.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    /**
     * The view fields are set once in the constructor and never change.
     */
    @NonNull
    public final android.widget.TextView privacy;
    @NonNull
    public final com.hjq.bar.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView us;
    /**
     * getViewModel returns null until setViewModel stores a value.
     */
    @Bindable
    protected AboutViewModel mViewModel;
    /**
     * _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView privacy, com.hjq.bar.TitleBar titleBar, android.widget.TextView us) {
        super(_bindingComponent, _root, _localFieldCount);
        this.privacy = privacy;
        this.titleBar = titleBar;
        this.us = us;
    }
    public abstract void setViewModel(@Nullable AboutViewModel viewModel);
    @Nullable
    public AboutViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is inflated; the cast matches it to this binding type.
        return (ActivityAboutBinding)ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root takes no layout params from a
        // parent.
        return (ActivityAboutBinding)ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
    }
    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the activity_about layout.
        return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
    }
}
