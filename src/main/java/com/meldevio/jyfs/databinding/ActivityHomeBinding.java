/*
 * Gives typed access to the inflated home layout. Every inflate and bind factory resolves to the
 * same layout resource, and the binding the data-binding runtime creates assigns the fragment
 * container and the bottom tab bar once in its constructor. Overloads without a component argument
 * pass DataBindingUtil's default component; the ones that take a component are deprecated. The
 * view model is stored by the subclass and read back unchanged through getViewModel. The
 * implementation observes nothing, so any view setup happens in code that uses these fields.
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
import com.meldevio.jyfs.ui.main.HomeViewModel;

/**
 * Binding base for activity_home. It exposes the fragment container and the bottom tab bar and
 * holds the HomeViewModel.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    /**
     * Container for the screen's fragments; final, so the same view is used for the binding's
     * whole life.
     */
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    /**
     * The bottom tab bar from the pagerbottomtabstrip library, configured by code outside this
     * binding.
     */
    @NonNull
    public final me.majiajie.pagerbottomtabstrip.PageNavigationView pagerBottomTab;
    @Bindable
    protected HomeViewModel mViewModel;
    /**
     * The implementation passes 0 here, because this layout observes no fields.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout frameLayout, me.majiajie.pagerbottomtabstrip.PageNavigationView pagerBottomTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.pagerBottomTab = pagerBottomTab;
    }
    /**
     * The shown implementation keeps the model without requesting a rebind, since the layout never
     * reads it.
     */
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);
    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * attachToRoot true adds the inflated root to root; false uses root only for layout
     * parameters.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityHomeBinding)ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent container.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityHomeBinding)ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
    }
    /**
     * Wraps an already inflated home layout view, for example the content view of an activity.
     */
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the activity_home layout.
        return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
    }
}
