/*
 * Typed handle for one course row. The inflate and bind methods return a concrete subclass through
 * ViewDataBinding. An adapter then passes the row's UserCourseEntity to setEntity, which the
 * subclass uses to fill cover, title and subtitle.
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
import com.meldevio.jyfs.entity.response.UserCourseEntity;

/**
 * Binding base for one activity_main_video_item row: the bought course and its start-study view.
 */
public abstract class ActivityMainVideoItemBinding extends ViewDataBinding {
    /**
     * This is the only view exposed by field. The cover, title and subtitle views stay private to
     * the subclass because they are filled only by binding expressions.
     */
    @NonNull
    public final android.widget.TextView startStudy;
    @Bindable
    protected UserCourseEntity mEntity;
    /**
     * The row subclass passes 0, because the entity is read directly and no field of it is
     * observed.
     */
    protected ActivityMainVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView startStudy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startStudy = startStudy;
    }
    public abstract void setEntity(@Nullable UserCourseEntity entity);
    @Nullable
    public UserCourseEntity getEntity() {
        // Returns the entity last passed to setEntity, or null for a row that has not been bound
        // yet.
        return mEntity;
    }
    @NonNull
    public static ActivityMainVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // An adapter that passes its RecyclerView as root with attachToRoot false gets layout
        // params without attaching the row.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMainVideoItemBinding)ViewDataBinding.<ActivityMainVideoItemBinding>inflateInternal(inflater, R.layout.activity_main_video_item, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMainVideoItemBinding)ViewDataBinding.<ActivityMainVideoItemBinding>inflateInternal(inflater, R.layout.activity_main_video_item, null, false, component);
    }
    @NonNull
    public static ActivityMainVideoItemBinding bind(@NonNull View view) {
        // Binds an already inflated row view. Throws if the view does not belong to this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the activity_main_video_item layout.
        return (ActivityMainVideoItemBinding)bind(component, view, R.layout.activity_main_video_item);
    }
}
