/*
 * Typed handle for the profile and settings layout. The inflate and bind methods pass the layout
 * id to ViewDataBinding and return the concrete subclass. Callers pass a MimeViewModel to
 * setViewModel, and the subclass then keeps the name and grade texts in step with it.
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
import com.meldevio.jyfs.ui.mime.MimeViewModel;

/**
 * Binding base for activity_mime. It exposes the setting rows and the title bar and holds the
 * MimeViewModel.
 */
public abstract class ActivityMimeBinding extends ViewDataBinding {
    /**
     * The row views are assigned once from the mapped view array. grade is a container row, while
     * about, logOff and logout are single text views.
     */
    @NonNull
    public final android.widget.TextView about;
    @NonNull
    public final android.widget.LinearLayout grade;
    @NonNull
    public final android.widget.TextView logOff;
    @NonNull
    public final android.widget.TextView logout;
    @NonNull
    public final com.hjq.bar.TitleBar titleBar;
    @Bindable
    protected MimeViewModel mViewModel;
    /**
     * The Mime subclass passes 2, one slot for each observed text field.
     */
    protected ActivityMimeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView about, android.widget.LinearLayout grade, android.widget.TextView logOff, android.widget.TextView logout, com.hjq.bar.TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.about = about;
        this.grade = grade;
        this.logOff = logOff;
        this.logout = logout;
        this.titleBar = titleBar;
    }
    public abstract void setViewModel(@Nullable MimeViewModel viewModel);
    @Nullable
    public MimeViewModel getViewModel() {
        // Returns the last view model set, or null if none has been set.
        return mViewModel;
    }
    @NonNull
    public static ActivityMimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default binding component. All inflate variants end in inflateInternal
        // with the same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMimeBinding)ViewDataBinding.<ActivityMimeBinding>inflateInternal(inflater, R.layout.activity_mime, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, giving a detached root with no container layout params.
        return (ActivityMimeBinding)ViewDataBinding.<ActivityMimeBinding>inflateInternal(inflater, R.layout.activity_mime, null, false, component);
    }
    @NonNull
    public static ActivityMimeBinding bind(@NonNull View view) {
        // Binds an existing root view. Throws if the view does not belong to this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMimeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the activity_mime layout.
        return (ActivityMimeBinding)bind(component, view, R.layout.activity_mime);
    }
}
