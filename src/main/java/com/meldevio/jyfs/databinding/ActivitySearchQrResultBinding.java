/*
 * Declares the binding for the activity_search_qr_result layout. It holds the refreshView and
 * titleBar views handed in by a subclass constructor and stores the SearchQRResultViewModel for a
 * subclass to bind through setViewModel. Static factories inflate that layout or bind an existing
 * view. Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to
 * the deprecated overload that takes one, and that overload does the work.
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

import com.hjq.bar.TitleBar;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.ui.search.SearchQRResultViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchQrResultBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected SearchQRResultViewModel mViewModel;

  /**
   * _localFieldCount is how many observables a subclass may register. The two view references are
   * final, so they stay fixed for the life of the binding.
   */
  protected ActivitySearchQrResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshView = refreshView;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable SearchQRResultViewModel viewModel);

  @Nullable
  public SearchQRResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchQrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchQrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchQrResultBinding>inflateInternal(inflater, R.layout.activity_search_qr_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchQrResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchQrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated root comes back unattached to
    // any parent.
    return ViewDataBinding.<ActivitySearchQrResultBinding>inflateInternal(inflater, R.layout.activity_search_qr_result, null, false, component);
  }

  public static ActivitySearchQrResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchQrResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind resolving the binding class from the activity_search_qr_result
    // layout id.
    return (ActivitySearchQrResultBinding)bind(component, view, R.layout.activity_search_qr_result);
  }
}
