/*
 * Declares the typed title-bar and web-view handles for the activity_web layout, a slot for a
 * WebViewModel, and static factories that create the binding. Overloads lacking a component
 * forward with DataBindingUtil's default component to ones that inflate or bind
 * R.layout.activity_web through ViewDataBinding and cast the result. The concrete subclass passes
 * both views in through the protected constructor and implements setViewModel.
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
import com.meldevio.jyfs.ui.web.WebViewModel;

/**
 * Binding base for activity_web. It exposes the title bar and the web view and holds the
 * WebViewModel.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final com.hjq.bar.TitleBar titleBar;
    @NonNull
    public final android.webkit.WebView webView;
    @Bindable
    protected WebViewModel mViewModel;
    /**
     * Both view handles are final and set once here from the subclass's mapped bindings;
     * _localFieldCount sizes the observable slots.
     */
    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.bar.TitleBar titleBar, android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.webView = webView;
    }
    public abstract void setViewModel(@Nullable WebViewModel viewModel);
    @Nullable
    public WebViewModel getViewModel() {
        // Returns the last value setViewModel stored, or null before the first call.
        return mViewModel;
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through, so the layout is added to root only when it is true;
        // root may be null.
        return (ActivityWebBinding)ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityWebBinding)ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
    }
    @NonNull
    public static ActivityWebBinding bind(@NonNull View view) {
        // For a view already inflated from activity_web; it uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the activity_web layout.
        return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
    }
}
