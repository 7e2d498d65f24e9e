/*
 * Base binding for one row of layout_home_in_video_item. It exposes the row's play icon, play
 * container, Lottie playing animation and title, and holds two bindable variables: an item click
 * listener and the HomeInEntity for the row. A subclass implements both setters and the view
 * updates, and the static inflate and bind methods create or attach the binding for this layout.
 */
package com.meldevio.jyfs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.binding.OnItemClickListener;
import com.meldevio.jyfs.entity.response.HomeInEntity;

public abstract class LayoutHomeInVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView play;
  @NonNull
  public final LinearLayout playLayout;
  @NonNull
  public final LottieAnimationView playing;
  @NonNull
  public final TextView title;

  @Bindable
  protected OnItemClickListener mItemClickListener;

  @Bindable
  protected HomeInEntity mEntity;

  protected LayoutHomeInVideoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView play, LinearLayout playLayout, LottieAnimationView playing,
      TextView title) {
    // _localFieldCount is the number of observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.play = play;
    this.playLayout = playLayout;
    this.playing = playing;
    this.title = title;
  }

  /**
   * The subclass stores the listener and schedules a rebind.
   */
  public abstract void setItemClickListener(@Nullable OnItemClickListener itemClickListener);

  @Nullable
  public OnItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * The subclass stores the entity and schedules a rebind.
   */
  public abstract void setEntity(@Nullable HomeInEntity entity);

  @Nullable
  public HomeInEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static LayoutHomeInVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeInVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is added as parent only when attachToRoot is true.
    return ViewDataBinding.<LayoutHomeInVideoItemBinding>inflateInternal(inflater, R.layout.layout_home_in_video_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeInVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeInVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it.
    return ViewDataBinding.<LayoutHomeInVideoItemBinding>inflateInternal(inflater, R.layout.layout_home_in_video_item, null, false, component);
  }

  public static LayoutHomeInVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeInVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding created for the given view against layout_home_in_video_item.
    return (LayoutHomeInVideoItemBinding)bind(component, view, R.layout.layout_home_in_video_item);
  }
}
