/*
 * Declares the typed binding for the activity_feed_back layout. It exposes the refresh layout, the
 * title bar and a bindable FeedBackViewModel, and offers static factories that either inflate the
 * layout or wrap an existing view. The concrete subclass supplies setViewModel and the actual
 * binding passes. Each factory is a thin overload that ends in inflateInternal or bind with the
 * activity_feed_back layout id.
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
import com.meldevio.jyfs.ui.feedback.FeedBackViewModel;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshView;
    @NonNull
    public final com.hjq.bar.TitleBar titleBar;
    @Bindable
    protected FeedBackViewModel mViewModel;
    /**
     * The subclass passes views it has already looked up and cast, plus the number of observable
     * slots it watches.
     */
    protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshView, com.hjq.bar.TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshView = refreshView;
        this.titleBar = titleBar;
    }
    /**
     * The subclass decides which dirty bits and rebinds this triggers.
     */
    public abstract void setViewModel(@Nullable FeedBackViewModel viewModel);
    @Nullable
    public FeedBackViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * The non-deprecated overloads use DataBindingUtil's default component.
     */
    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityFeedBackBinding)ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent: root is null and attachToRoot is false, so the caller must add
     * the returned root view itself.
     */
    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityFeedBackBinding)ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
    }
    /**
     * Wraps a view that is expected to be the root of activity_feed_back.
     */
    @NonNull
    public static ActivityFeedBackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
    }
}
