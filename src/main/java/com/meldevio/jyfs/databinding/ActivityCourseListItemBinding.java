/*
 * Abstract binding for one course list row: it exposes two StateButtons, img and video, and holds
 * two bindable variables, the VideoEntity shown and the OnItemClickListener for clicks. The
 * implementation class supplies the setters. Each static inflate and bind overload resolves
 * R.layout.activity_course_list_item through inflateInternal or bind, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.meldevio.jyfs.component.statebutton.StateButton;
import com.meldevio.jyfs.entity.response.VideoEntity;

public abstract class ActivityCourseListItemBinding extends ViewDataBinding {
  @NonNull
  public final StateButton img;

  @NonNull
  public final StateButton video;

  /**
   * Null until setEntity is called; the implementation reads it both when binding and at click
   * time, so a click reports whatever entity is current then.
   */
  @Bindable
  protected VideoEntity mEntity;

  /**
   * May stay null; the implementation checks for null before each click call, so clicks then do
   * nothing.
   */
  @Bindable
  protected OnItemClickListener mItemClickListener;

  /**
   * img and video come from the implementation's mapped bindings array.
   */
  protected ActivityCourseListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StateButton img, StateButton video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.video = video;
  }

  public abstract void setEntity(@Nullable VideoEntity entity);

  @Nullable
  public VideoEntity getEntity() {
    return mEntity;
  }

  public abstract void setItemClickListener(@Nullable OnItemClickListener itemClickListener);

  @Nullable
  public OnItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ActivityCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through to the inflater unchanged.
    return ViewDataBinding.<ActivityCourseListItemBinding>inflateInternal(inflater, R.layout.activity_course_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached.
    return ViewDataBinding.<ActivityCourseListItemBinding>inflateInternal(inflater, R.layout.activity_course_list_item, null, false, component);
  }

  public static ActivityCourseListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_course_list_item.
    return (ActivityCourseListItemBinding)bind(component, view, R.layout.activity_course_list_item);
  }
}
