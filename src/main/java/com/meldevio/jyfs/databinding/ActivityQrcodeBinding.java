/*
 * Declares the typed view handles and the view-model slot for the activity_qrcode layout, plus
 * static factories that build a binding from it. Each factory without a component argument
 * forwards to its twin with DataBindingUtil's default component. Those twins call
 * ViewDataBinding.inflateInternal, or bind for an existing view, with R.layout.activity_qrcode and
 * cast the result. The concrete subclass passes both views into the protected constructor and
 * implements setViewModel.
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
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Binding base for activity_qrcode. It exposes the camera preview and the torch icon and holds a
 * plain BaseViewModel.
 */
public abstract class ActivityQrcodeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivFlash;
    @NonNull
    public final androidx.camera.view.PreviewView previewView;
    @Bindable
    protected BaseViewModel mViewModel;
    /**
     * _localFieldCount is how many observable slots the subclass watches; the views arrive already
     * cast from the subclass's mapped bindings array.
     */
    protected ActivityQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivFlash, androidx.camera.view.PreviewView previewView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFlash = ivFlash;
        this.previewView = previewView;
    }
    public abstract void setViewModel(@Nullable BaseViewModel viewModel);
    /**
     * Returns whatever setViewModel last stored, or null before any call.
     */
    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because this layout id maps to this binding type; passing a different
        // layout here would fail at the cast.
        return (ActivityQrcodeBinding)ViewDataBinding.<ActivityQrcodeBinding>inflateInternal(inflater, R.layout.activity_qrcode, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated view is left detached for the
        // caller to add.
        return (ActivityQrcodeBinding)ViewDataBinding.<ActivityQrcodeBinding>inflateInternal(inflater, R.layout.activity_qrcode, null, false, component);
    }
    @NonNull
    public static ActivityQrcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the activity_qrcode layout.
        return (ActivityQrcodeBinding)bind(component, view, R.layout.activity_qrcode);
    }
}
