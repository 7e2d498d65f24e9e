/*
 * Declares the binding for an image tile with a separate delete image. It exposes both ImageViews
 * and holds a url value of any type, and every inflate and bind entry point resolves to
 * layout_select_img. setUrl is abstract so the implementation can flag the url and schedule a
 * rebind.
 */
package com.meldevio.jyfs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldevio.jyfs.R;

public abstract class LayoutSelectImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delImg;

  @NonNull
  public final ImageView imageView;

  @Bindable
  protected Object mUrl;

  protected LayoutSelectImgBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView delImg, @NonNull ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delImg = delImg;
    this.imageView = imageView;
  }

  public abstract void setUrl(@Nullable Object url);

  @Nullable
  public Object getUrl() {
    return mUrl;
  }

  @NonNull
  public static LayoutSelectImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates layout_select_img through ViewDataBinding. root supplies layout params and is the
    // parent only when attachToRoot is true.
    return ViewDataBinding.<LayoutSelectImgBinding>inflateInternal(inflater, R.layout.layout_select_img, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutSelectImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false, the view comes back detached.
    return ViewDataBinding.<LayoutSelectImgBinding>inflateInternal(inflater, R.layout.layout_select_img, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutSelectImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectImgBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view that was already inflated from layout_select_img.
    return (LayoutSelectImgBinding)bind(bindingComponent, view, R.layout.layout_select_img);
  }
}
