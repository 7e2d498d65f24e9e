/*
 * Gives typed access to the inflated invitation-binding layout. The inflate and bind factories all
 * resolve to the same layout resource, and the concrete binding built by the data-binding runtime
 * sets the title bar field once in the constructor. Overloads without a component argument use
 * DataBindingUtil's default component, and the ones that take a component are deprecated. The view
 * model is written by the subclass's setViewModel and returned unchanged by getViewModel.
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
import com.meldevio.jyfs.ui.invitation.BindInvitationViewModel;

/**
 * Binding base for activity_bind_invitation. It exposes the title bar and holds the
 * BindInvitationViewModel.
 */
public abstract class ActivityBindInvitationBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor, so it refers to the same title bar for the binding's
     * whole life.
     */
    @NonNull
    public final com.hjq.bar.TitleBar titleBar;
    @Bindable
    protected BindInvitationViewModel mViewModel;
    protected ActivityBindInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.bar.TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }
    /**
     * Implementations decide whether storing the model also marks views dirty and asks for a
     * rebind.
     */
    public abstract void setViewModel(@Nullable BindInvitationViewModel viewModel);
    @Nullable
    public BindInvitationViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * attachToRoot true adds the root to root; with false, root only provides layout parameters.
     */
    @NonNull
    public static ActivityBindInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBindInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityBindInvitationBinding)ViewDataBinding.<ActivityBindInvitationBinding>inflateInternal(inflater, R.layout.activity_bind_invitation, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the root has no layout parameters until it is attached.
     */
    @NonNull
    public static ActivityBindInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBindInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityBindInvitationBinding)ViewDataBinding.<ActivityBindInvitationBinding>inflateInternal(inflater, R.layout.activity_bind_invitation, null, false, component);
    }
    /**
     * Wraps views that were already inflated from this layout instead of inflating new ones.
     */
    @NonNull
    public static ActivityBindInvitationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBindInvitationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the activity_bind_invitation layout.
        return (ActivityBindInvitationBinding)bind(component, view, R.layout.activity_bind_invitation);
    }
}
