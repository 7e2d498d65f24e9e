/*
 * Declares the typed binding for the splash layout: a public handle to the container view plus a
 * bindable SplashViewModel slot, whose setter subclasses implement to schedule a rebind. The
 * static inflate and bind helpers all resolve to the same layout resource. The overloads without a
 * component pass DataBindingUtil's default component to the ones that take one.
 */
package com.meldevio.jyfs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldevio.jyfs.R;
import com.meldevio.jyfs.ui.splash.SplashViewModel;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout splashContainer;

  @Bindable
  protected SplashViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields a subclass may register; the
   * root view and component go straight to ViewDataBinding.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout splashContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashContainer = splashContainer;
  }

  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is honoured only when root is non-null; the layout is inflated and wrapped in
    // its binding in one call.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_splash.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
