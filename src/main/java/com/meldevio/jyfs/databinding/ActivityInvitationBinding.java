/*
 * Typed handle for the invitation layout. The static inflate and bind methods pass the layout id
 * to ViewDataBinding, which returns a concrete subclass whose constructor fills the public view
 * fields. Callers then pass a view model through setViewModel, which the subclass implements to
 * store it and schedule a rebind, and getViewModel reads back the same field.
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
import com.meldevio.jyfs.ui.invitation.InvitationViewModel;

/**
 * Binding base for activity_invitation. It exposes the shareable card with its QR image, the save
 * and copy views and the title bar, and holds the InvitationViewModel.
 */
public abstract class ActivityInvitationBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor from the mapped view array and never
     * reassigned, so it can be read at any time after inflate or bind returns.
     */
    @NonNull
    public final android.widget.TextView copy;
    @NonNull
    public final android.widget.ImageView inviteView;
    @NonNull
    public final android.widget.TextView save;
    @NonNull
    public final android.widget.LinearLayout share;
    @NonNull
    public final com.hjq.bar.TitleBar titleBar;
    @Bindable
    protected InvitationViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable slots the subclass listens to. The invitation
     * subclass passes 1, for its code field.
     */
    protected ActivityInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView copy, android.widget.ImageView inviteView, android.widget.TextView save, android.widget.LinearLayout share, com.hjq.bar.TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copy = copy;
        this.inviteView = inviteView;
        this.save = save;
        this.share = share;
        this.titleBar = titleBar;
    }
    public abstract void setViewModel(@Nullable InvitationViewModel viewModel);
    @Nullable
    public InvitationViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, so this overload and the deprecated one end in
        // the same inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityInvitationBinding)ViewDataBinding.<ActivityInvitationBinding>inflateInternal(inflater, R.layout.activity_invitation, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return (ActivityInvitationBinding)ViewDataBinding.<ActivityInvitationBinding>inflateInternal(inflater, R.layout.activity_invitation, null, false, component);
    }
    @NonNull
    public static ActivityInvitationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInvitationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the activity_invitation layout.
        return (ActivityInvitationBinding)bind(component, view, R.layout.activity_invitation);
    }
}
