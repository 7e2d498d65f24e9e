/*
 * Declares the typed binding for the activity_feed_back_item layout, carrying one bindable
 * FeedBackEntity for a single list row. No view fields are exposed. The concrete subclass
 * implements setEntity and decides how the entity reaches the row's views. The static factories
 * inflate the layout or wrap an existing view, all through the activity_feed_back_item layout id.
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
import com.meldevio.jyfs.entity.response.FeedBackEntity;

public abstract class ActivityFeedBackItemBinding extends ViewDataBinding {
    @Bindable
    protected FeedBackEntity mEntity;
    /**
     * The local field count comes from the subclass, which decides how many observable values it
     * watches.
     */
    protected ActivityFeedBackItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The subclass decides how storing an entity schedules a rebind.
     */
    public abstract void setEntity(@Nullable FeedBackEntity entity);
    @Nullable
    public FeedBackEntity getEntity() {
        return mEntity;
    }
    /**
     * Uses DataBindingUtil's default component; the deprecated overload lets the caller pass a
     * component explicitly.
     */
    @NonNull
    public static ActivityFeedBackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFeedBackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityFeedBackItemBinding)ViewDataBinding.<ActivityFeedBackItemBinding>inflateInternal(inflater, R.layout.activity_feed_back_item, root, attachToRoot, component);
    }
    /**
     * The parent is null and attachToRoot is false, so the returned root is not attached anywhere.
     */
    @NonNull
    public static ActivityFeedBackItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFeedBackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityFeedBackItemBinding)ViewDataBinding.<ActivityFeedBackItemBinding>inflateInternal(inflater, R.layout.activity_feed_back_item, null, false, component);
    }
    /**
     * Wraps a view that is expected to be the root of activity_feed_back_item.
     */
    @NonNull
    public static ActivityFeedBackItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFeedBackItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFeedBackItemBinding)bind(component, view, R.layout.activity_feed_back_item);
    }
}
