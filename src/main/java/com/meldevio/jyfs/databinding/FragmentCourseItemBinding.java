/*
 * Declares the typed binding for the fragment_course_item layout: a slot for one chapter entity
 * plus static factories that inflate or bind the layout. Every factory ends in ViewDataBinding,
 * which picks the concrete subclass from the layout id, so callers get a FragmentCourseItemBinding
 * without naming the implementation. The overloads that take no component pass DataBindingUtil's
 * default component.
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
import com.meldevio.jyfs.entity.response.ChapterEntity;

/**
 * Binding base for one fragment_course_item row. It has no view fields and holds the chapter.
 */
public abstract class FragmentCourseItemBinding extends ViewDataBinding {
    /**
     * Set only through setEntity in the subclass, which also marks it dirty and schedules a
     * rebind; assigning the field directly would leave the row showing its old text.
     */
    @Bindable
    protected ChapterEntity mEntity;
    protected FragmentCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setEntity(@Nullable ChapterEntity entity);
    @Nullable
    public ChapterEntity getEntity() {
        // Returns the last entity passed to setEntity, or null if none has been set yet.
        return mEntity;
    }
    @NonNull
    public static FragmentCourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated row is added to root at once; with false, root only
        // supplies layout params and the caller adds the view.
        return (FragmentCourseItemBinding)ViewDataBinding.<FragmentCourseItemBinding>inflateInternal(inflater, R.layout.fragment_course_item, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row comes back detached and without parent layout params.
        return (FragmentCourseItemBinding)ViewDataBinding.<FragmentCourseItemBinding>inflateInternal(inflater, R.layout.fragment_course_item, null, false, component);
    }
    @NonNull
    public static FragmentCourseItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCourseItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the fragment_course_item layout.
        return (FragmentCourseItemBinding)bind(component, view, R.layout.fragment_course_item);
    }
}
