/*
 * Gives typed access to the inflated sign-in layout. Every inflate and bind factory resolves to
 * the same layout resource, and the instance the data-binding runtime creates fills the five view
 * fields once in the constructor. Overloads without a component argument use DataBindingUtil's
 * default component, while the ones that take a component are deprecated. The view model is stored
 * by the subclass's setViewModel and returned as is by getViewModel. No field here is observed, so
 * this binding never rebinds on its own.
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
import com.meldevio.jyfs.ui.main.AuthViewModel;

/**
 * Binding base for activity_auth. It exposes the sign-in buttons, the skip view and the agreement
 * checkbox with its row, and holds the AuthViewModel.
 */
public abstract class ActivityAuthBinding extends ViewDataBinding {
    /**
     * This is the row that holds the checkbox, exposed apart from checkView so the whole row can
     * be handled separately.
     */
    @NonNull
    public final android.widget.LinearLayout checkLayout;
    @NonNull
    public final android.widget.CheckBox checkView;
    @NonNull
    public final com.meldevio.jyfs.component.statebutton.StateButton huaweiAuth;
    @NonNull
    public final android.widget.TextView skip;
    @NonNull
    public final com.meldevio.jyfs.component.statebutton.StateButton wxAuth;
    /**
     * Null until setViewModel runs; nothing in the layout reads it.
     */
    @Bindable
    protected AuthViewModel mViewModel;
    /**
     * The implementation casts each argument from a fixed slot of its bindings array, so the
     * parameter order does not follow the slot numbers.
     */
    protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout checkLayout, android.widget.CheckBox checkView, com.meldevio.jyfs.component.statebutton.StateButton huaweiAuth, android.widget.TextView skip, com.meldevio.jyfs.component.statebutton.StateButton wxAuth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkLayout = checkLayout;
        this.checkView = checkView;
        this.huaweiAuth = huaweiAuth;
        this.skip = skip;
        this.wxAuth = wxAuth;
    }
    /**
     * The implementation only stores the model: nothing is marked dirty and no rebind is
     * requested.
     */
    public abstract void setViewModel(@Nullable AuthViewModel viewModel);
    @Nullable
    public AuthViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * attachToRoot true adds the inflated root to root; false uses root only for layout
     * parameters.
     */
    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAuthBinding)ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent container, so no layout parameters come from a parent.
     */
    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAuthBinding)ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from this layout, such as one passed to
     * setContentView.
     */
    @NonNull
    public static ActivityAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAuthBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the activity_auth layout.
        return (ActivityAuthBinding)bind(component, view, R.layout.activity_auth);
    }
}
