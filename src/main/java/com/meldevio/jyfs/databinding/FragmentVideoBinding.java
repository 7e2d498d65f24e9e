/*
 * Declares the typed binding for the fragment_video layout: public references to four views, a
 * VideoViewModel slot and static factories that inflate or bind the layout. The four views are
 * stored once in the constructor from the tree the concrete subclass has mapped. All factories go
 * through ViewDataBinding, which chooses the subclass by layout id, and the overloads that take no
 * component use DataBindingUtil's default component.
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
import com.meldevio.jyfs.ui.main.fragment.VideoViewModel;

/**
 * Binding base for fragment_video. It exposes the delivery notice, the loading spinner, the refresh
 * layout and the grade hint, and holds the fragment's VideoViewModel.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView deliver;
    @NonNull
    public final android.widget.ProgressBar loading;
    /**
     * The binding only holds this SmartRefreshLayout reference; any refresh listeners are set by
     * whoever uses this field.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshView;
    @NonNull
    public final android.widget.TextView setGrade;
    /**
     * Set through the subclass's setViewModel; getViewModel returns null until then.
     */
    @Bindable
    protected VideoViewModel mViewModel;
    protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView deliver, android.widget.ProgressBar loading, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshView, android.widget.TextView setGrade) {
        // _localFieldCount tells the base how many observables the subclass will watch, and the
        // base sizes its listener table from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.deliver = deliver;
        this.loading = loading;
        this.refreshView = refreshView;
        this.setGrade = setGrade;
    }
    public abstract void setViewModel(@Nullable VideoViewModel viewModel);
    @Nullable
    public VideoViewModel getViewModel() {
        // Returns the last view model passed to setViewModel, or null before one is set.
        return mViewModel;
    }
    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the caller adds the
        // returned view itself.
        return (FragmentVideoBinding)ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the tree comes back detached and without parent layout params.
        return (FragmentVideoBinding)ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, null, false, component);
    }
    @NonNull
    public static FragmentVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the fragment_video layout.
        return (FragmentVideoBinding)bind(component, view, R.layout.fragment_video);
    }
}
