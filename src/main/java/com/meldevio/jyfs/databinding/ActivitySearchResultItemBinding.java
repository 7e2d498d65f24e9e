/*
 * Declares the binding for one activity_search_result_item row. It holds a CourseEntity and an
 * OnItemClickListener as bindable variables whose setters a subclass implements, and it exposes no
 * view fields. The static inflate and bind overloads create the row from that layout. Those
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one.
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
import com.meldevio.jyfs.binding.OnItemClickListener;
import com.meldevio.jyfs.entity.response.CourseEntity;

public abstract class ActivitySearchResultItemBinding extends ViewDataBinding {
  @Bindable
  protected CourseEntity mEntity;

  @Bindable
  protected OnItemClickListener mItemClickListener;

  /**
   * No view references are passed up, so the row's views are reached only through the root view
   * kept by the base class.
   */
  protected ActivitySearchResultItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A subclass decides how a new entity reaches the row's views; the getter just returns the
   * stored field.
   */
  public abstract void setEntity(@Nullable CourseEntity entity);

  @Nullable
  public CourseEntity getEntity() {
    return mEntity;
  }

  public abstract void setItemClickListener(@Nullable OnItemClickListener itemClickListener);

  @Nullable
  public OnItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ActivitySearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchResultItemBinding>inflateInternal(inflater, R.layout.activity_search_result_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the inflater has no parent from which to build the root's layout
    // parameters.
    return ViewDataBinding.<ActivitySearchResultItemBinding>inflateInternal(inflater, R.layout.activity_search_result_item, null, false, component);
  }

  public static ActivitySearchResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchResultItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchResultItemBinding)bind(component, view, R.layout.activity_search_result_item);
  }
}
