/*
 * Abstract binding for the feedback creation layout: it exposes the myFeedBack TextView and the
 * TitleBar and holds the bindable CreateFeedBackViewModel. Every static overload resolves
 * R.layout.activity_create_feed_back through ViewDataBinding.inflateInternal or bind. The
 * overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.meldevio.jyfs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.ui.feedback.CreateFeedBackViewModel;

public abstract class ActivityCreateFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final TextView myFeedBack;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Set only through the subclass's setViewModel; it is null until then, and getViewModel returns
   * it unchanged.
   */
  @Bindable
  protected CreateFeedBackViewModel mViewModel;

  /**
   * The views are handed in by the implementation class after it maps the layout; _localFieldCount
   * is the number of observables it will track.
   */
  protected ActivityCreateFeedBackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView myFeedBack, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myFeedBack = myFeedBack;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable CreateFeedBackViewModel viewModel);

  @Nullable
  public CreateFeedBackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCreateFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityCreateFeedBackBinding>inflateInternal(inflater, R.layout.activity_create_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the view is inflated unattached.
    return ViewDataBinding.<ActivityCreateFeedBackBinding>inflateInternal(inflater, R.layout.activity_create_feed_back, null, false, component);
  }

  public static ActivityCreateFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_create_feed_back.
    return (ActivityCreateFeedBackBinding)bind(component, view, R.layout.activity_create_feed_back);
  }
}
