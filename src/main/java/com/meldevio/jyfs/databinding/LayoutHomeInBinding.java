/*
 * Base binding for the layout_home_in layout. It exposes the layout's RecyclerView and a bindable
 * HomeInViewModel, while a subclass implements the setter and the updates. The static inflate and
 * bind methods create or attach the binding for the layout resource.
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
import androidx.recyclerview.widget.RecyclerView;

import com.meldevio.jyfs.R;
import com.meldevio.jyfs.ui.main.fragment.HomeInViewModel;

public abstract class LayoutHomeInBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected HomeInViewModel mHomeInViewModel;

  protected LayoutHomeInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setHomeInViewModel(@Nullable HomeInViewModel homeInViewModel);

  @Nullable
  public HomeInViewModel getHomeInViewModel() {
    return mHomeInViewModel;
  }

  @NonNull
  public static LayoutHomeInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is added as parent only when attachToRoot is true.
    return ViewDataBinding.<LayoutHomeInBinding>inflateInternal(inflater, R.layout.layout_home_in, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it.
    return ViewDataBinding.<LayoutHomeInBinding>inflateInternal(inflater, R.layout.layout_home_in, null, false, component);
  }

  public static LayoutHomeInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeInBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding created for the given view against layout_home_in.
    return (LayoutHomeInBinding)bind(component, view, R.layout.layout_home_in);
  }
}
