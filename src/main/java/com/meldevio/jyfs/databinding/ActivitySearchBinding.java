/*
 * Declares the typed handles for four views of the activity_search layout and a slot for a
 * SearchViewModel, plus static factories that build the binding. Factories lacking a component
 * argument forward to their twins with DataBindingUtil's default component. Those twins inflate or
 * bind R.layout.activity_search through ViewDataBinding and cast the result. A concrete subclass
 * feeds the views into the protected constructor in the order historyLabel, refreshView,
 * searchEdit, topLayout and implements setViewModel.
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
import com.meldevio.jyfs.ui.search.SearchViewModel;

/**
 * Binding base for activity_search. It exposes the search box, the refresh layout, the top bar and
 * the history label, and holds the SearchViewModel.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView historyLabel;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshView;
    @NonNull
    public final com.meldevio.jyfs.component.CleanableEditText searchEdit;
    @NonNull
    public final android.widget.LinearLayout topLayout;
    @Bindable
    protected SearchViewModel mViewModel;
    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass registers;
     * each view handle is final and set once here.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView historyLabel, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshView, com.meldevio.jyfs.component.CleanableEditText searchEdit, android.widget.LinearLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyLabel = historyLabel;
        this.refreshView = refreshView;
        this.searchEdit = searchEdit;
        this.topLayout = topLayout;
    }
    public abstract void setViewModel(@Nullable SearchViewModel viewModel);
    /**
     * Null until setViewModel runs; the value is the mViewModel field the subclass writes.
     */
    @Nullable
    public SearchViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_search under root, attaching it only when attachToRoot is
        // true, then casts to this binding type.
        return (ActivitySearchBinding)ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same inflation with no parent, so the returned root view is detached and layout params
        // from the root tag are not applied.
        return (ActivitySearchBinding)ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        // Use on a view already inflated from activity_search; it forwards with the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the activity_search layout.
        return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
    }
}
