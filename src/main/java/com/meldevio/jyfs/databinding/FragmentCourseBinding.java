/*
 * Declares the typed handles for the fragment_course layout's intro container and refresh layout,
 * a slot for a CourseViewModel, and static factories that create the binding. Factories without a
 * component forward with DataBindingUtil's default component to ones that inflate or bind
 * R.layout.fragment_course via ViewDataBinding and cast the result. The concrete subclass passes
 * homeIn and refreshView, in that order, to the protected constructor and implements setViewModel.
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
import com.meldevio.jyfs.ui.main.fragment.CourseViewModel;

/**
 * Binding base for fragment_course. It exposes the intro player container and the refresh layout
 * and holds the CourseViewModel.
 */
public abstract class FragmentCourseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout homeIn;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshView;
    @Bindable
    protected CourseViewModel mViewModel;
    /**
     * _localFieldCount is how many observable slots the subclass watches; the two final view
     * handles are set once here.
     */
    protected FragmentCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout homeIn, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeIn = homeIn;
        this.refreshView = refreshView;
    }
    public abstract void setViewModel(@Nullable CourseViewModel viewModel);
    @Nullable
    public CourseViewModel getViewModel() {
        // Null until the subclass's setViewModel stores a model.
        return mViewModel;
    }
    @NonNull
    public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type; the layout id is what selects which binding class
        // inflateInternal builds.
        return (FragmentCourseBinding)ViewDataBinding.<FragmentCourseBinding>inflateInternal(inflater, R.layout.fragment_course, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller is responsible for adding the returned root view.
        return (FragmentCourseBinding)ViewDataBinding.<FragmentCourseBinding>inflateInternal(inflater, R.layout.fragment_course, null, false, component);
    }
    @NonNull
    public static FragmentCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the fragment_course layout.
        return (FragmentCourseBinding)bind(component, view, R.layout.fragment_course);
    }
}
