/*
 * Declares the typed binding for the second video layout. It holds public handles to the back and
 * other layouts, a title bar, the video frame and the player view, plus a bindable
 * VideoV2ViewModel set by subclasses through setViewModel. All inflate and bind helpers resolve to
 * activity_video_v2, and the overloads without a component pass DataBindingUtil's default
 * component on.
 */
package com.meldevio.jyfs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.hjq.bar.TitleBar;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.ui.video.VideoV2ViewModel;

public abstract class ActivityVideoV2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout otherLayout;

  /**
   * The title bar is exposed as a handle only; nothing here configures it.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final VideoView videoView;

  @Bindable
  protected VideoV2ViewModel mViewModel;

  /**
   * The subclass passes the views already located, in the order backLayout, otherLayout, titleBar,
   * videoLayout, videoView. Because two of them are LinearLayouts, a swapped order would still
   * compile but would bind the wrong views.
   */
  protected ActivityVideoV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backLayout, LinearLayout otherLayout, TitleBar titleBar,
      FrameLayout videoLayout, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.otherLayout = otherLayout;
    this.titleBar = titleBar;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  public abstract void setViewModel(@Nullable VideoV2ViewModel viewModel);

  @Nullable
  public VideoV2ViewModel getViewModel() {
    // Returns null until a subclass stores a model in mViewModel.
    return mViewModel;
  }

  @NonNull
  public static ActivityVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot applies only when root is non-null.
    return ViewDataBinding.<ActivityVideoV2Binding>inflateInternal(inflater, R.layout.activity_video_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and never attached.
    return ViewDataBinding.<ActivityVideoV2Binding>inflateInternal(inflater, R.layout.activity_video_v2, null, false, component);
  }

  public static ActivityVideoV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_video_v2.
    return (ActivityVideoV2Binding)bind(component, view, R.layout.activity_video_v2);
  }
}
