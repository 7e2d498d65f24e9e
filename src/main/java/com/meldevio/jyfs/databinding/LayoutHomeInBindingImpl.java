/*
 * Feeds layout_home_in's RecyclerView from a HomeInViewModel. executeBindings reads the view
 * model's itemBinding and dataSource, listens to dataSource through slot 0 and passes both to
 * BindingRecyclerViewAdapters.setAdapter. The dirty bits are 0x1 when the list changes, 0x2 when a
 * new view model is set and 0x4 for a full invalidation, and any of them reruns the whole pass.
 */
package com.meldevio.jyfs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldevio.jyfs.entity.response.HomeInEntity;
import com.meldevio.jyfs.ui.main.fragment.HomeInViewModel;

public class LayoutHomeInBindingImpl extends LayoutHomeInBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  // state
  private long mDirtyFlags = -1L;
  public LayoutHomeInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: index 0 is the root LinearLayout and index 1 is the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LayoutHomeInBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, used for dataSource.
    super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies within the 0x7 mask, so invalidation re-reads both values and resets the
        // adapter.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 4 is taken, which matches the id in notifyPropertyChanged.
    if (4 == variableId) {
      setHomeInViewModel((HomeInViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHomeInViewModel(@Nullable HomeInViewModel HomeInViewModel) {
    this.mHomeInViewModel = HomeInViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the dataSource list registered in executeBindings.
        return onChangeHomeInViewModelDataSource((ObservableArrayList<HomeInEntity>) object, fieldId);
      default:
        return false;
    }
  }

  private boolean onChangeHomeInViewModelDataSource(
      ObservableArrayList<HomeInEntity> HomeInViewModelDataSource, int fieldId) {
    // Changes to the list arrive with fieldId 0. Each one sets bit 0x1, which leads to a new
    // setAdapter call with the same list.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    me.tatarka.bindingcollectionadapter2.ItemBinding itemBindingValue = null;
    androidx.databinding.ObservableArrayList<HomeInEntity> dataSourceValue = null;
    com.meldevio.jyfs.ui.main.fragment.HomeInViewModel homeInViewModel = mHomeInViewModel;

    // A null view model leaves both values null, and updateRegistration then has no list to watch
    // in slot 0.
    if ((dirtyFlags & 0x7L) != 0) {

      if (homeInViewModel != null) {
        // read homeInViewModel.itemBinding
        itemBindingValue = homeInViewModel.itemBinding;
        // read homeInViewModel.dataSource
        dataSourceValue = homeInViewModel.dataSource;
      }

      // The registration happens before setAdapter, so later list changes mark the binding dirty.
      updateRegistration(0, dataSourceValue);
    }
    // The nulls passed below leave the adapter, item ids, view holder factory and diff config
    // unspecified for the library to handle.
    if ((dirtyFlags & 0x7L) != 0) {

      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView,
          itemBindingValue, dataSourceValue, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<HomeInEntity>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
    }
  }
}
