/*
 * Declares the binding for a recommended-video row. It holds the bound VideoEntity and
 * OnItemClickListener and offers inflate and bind entry points that all resolve to
 * layout_recommend_video_item. The setters are abstract so the implementation can mark the
 * variable dirty and schedule a rebind, while the getters just return the stored fields.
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
import com.meldevio.jyfs.entity.response.VideoEntity;

public abstract class LayoutRecommendVideoItemBinding extends ViewDataBinding {
  @Bindable
  protected VideoEntity mEntity;

  @Bindable
  protected OnItemClickListener mClickListener;

  protected LayoutRecommendVideoItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEntity(@Nullable VideoEntity entity);

  @Nullable
  public VideoEntity getEntity() {
    return mEntity;
  }

  public abstract void setClickListener(@Nullable OnItemClickListener clickListener);

  @Nullable
  public OnItemClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static LayoutRecommendVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates layout_recommend_video_item through ViewDataBinding, which creates the matching
    // implementation. root supplies layout params and becomes the parent only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutRecommendVideoItemBinding>inflateInternal(inflater, R.layout.layout_recommend_video_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutRecommendVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the view comes back detached and without parent layout params.
    return ViewDataBinding.<LayoutRecommendVideoItemBinding>inflateInternal(inflater, R.layout.layout_recommend_video_item, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutRecommendVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendVideoItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that is already inflated; the cast holds only when that view came from
    // layout_recommend_video_item.
    return (LayoutRecommendVideoItemBinding)bind(bindingComponent, view, R.layout.layout_recommend_video_item);
  }
}
