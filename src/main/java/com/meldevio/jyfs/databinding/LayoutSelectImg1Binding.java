/*
 * Declares the binding for a single-image layout. It exposes the ImageView and holds a url value
 * of any type, and every inflate and bind entry point resolves to layout_select_img_1. setUrl is
 * abstract so the implementation can mark the url dirty and schedule the image load.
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

public abstract class LayoutSelectImg1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected Object mUrl;

  protected LayoutSelectImg1Binding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setUrl(@Nullable Object url);

  @Nullable
  public Object getUrl() {
    return mUrl;
  }

  @NonNull
  public static LayoutSelectImg1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectImg1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates layout_select_img_1 through ViewDataBinding, which returns the matching
    // implementation. root gives layout params and becomes the parent only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutSelectImg1Binding>inflateInternal(inflater, R.layout.layout_select_img_1, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutSelectImg1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectImg1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false, the view comes back detached.
    return ViewDataBinding.<LayoutSelectImg1Binding>inflateInternal(inflater, R.layout.layout_select_img_1, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutSelectImg1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectImg1Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view that was already inflated from layout_select_img_1.
    return (LayoutSelectImg1Binding)bind(bindingComponent, view, R.layout.layout_select_img_1);
  }
}
