/*
 * Declares the typed binding for the fragment_me layout: public references to ten named views, a
 * MeViewModel slot and static factories. The constructor only stores views that the concrete
 * subclass has already found in the inflated tree, so these fields are set once and never change.
 * Every factory routes through ViewDataBinding, which picks the subclass by layout id, and the
 * overloads that take no component use DataBindingUtil's default component.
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
import com.meldevio.jyfs.ui.main.fragment.MeViewModel;

/**
 * Binding base for fragment_me. It exposes the setting rows and the push switch and holds the
 * MeViewModel.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView about;
    @NonNull
    public final android.widget.TextView address;
    @NonNull
    public final android.widget.LinearLayout checkUpdate;
    @NonNull
    public final android.widget.TextView clearCache;
    @NonNull
    public final android.widget.LinearLayout grade;
    @NonNull
    public final android.widget.LinearLayout invite;
    @NonNull
    public final android.widget.TextView logOff;
    @NonNull
    public final android.widget.TextView logout;
    @NonNull
    public final android.widget.TextView qq;
    /**
     * Its checked state is pushed in by the subclass; nothing in the binding reads the user's
     * toggle back.
     */
    @NonNull
    public final android.widget.Switch tuisong;
    /**
     * Changed only via setViewModel in the subclass, which also flags the replacement and
     * schedules a rebind.
     */
    @Bindable
    protected MeViewModel mViewModel;
    protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView about, android.widget.TextView address, android.widget.LinearLayout checkUpdate, android.widget.TextView clearCache, android.widget.LinearLayout grade, android.widget.LinearLayout invite, android.widget.TextView logOff, android.widget.TextView logout, android.widget.TextView qq, android.widget.Switch tuisong) {
        // _localFieldCount is the number of observable slots the subclass tracks; the base sizes
        // its listener table from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.about = about;
        this.address = address;
        this.checkUpdate = checkUpdate;
        this.clearCache = clearCache;
        this.grade = grade;
        this.invite = invite;
        this.logOff = logOff;
        this.logout = logout;
        this.qq = qq;
        this.tuisong = tuisong;
    }
    public abstract void setViewModel(@Nullable MeViewModel viewModel);
    @Nullable
    public MeViewModel getViewModel() {
        // Returns the last view model passed to setViewModel, or null before one is set.
        return mViewModel;
    }
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the caller adds the
        // returned view itself.
        return (FragmentMeBinding)ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the tree comes back detached and without parent layout params.
        return (FragmentMeBinding)ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
    }
    @NonNull
    public static FragmentMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the fragment_me layout.
        return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
    }
}
