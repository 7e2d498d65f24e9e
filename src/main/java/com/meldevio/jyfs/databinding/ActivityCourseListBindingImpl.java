/*
 * Binds the course list screen: the RecyclerView gets an adapter built from the view model's
 * itemBinding and dataSource list, and the banner ImageView gets an image from bannerUrl and a
 * click listener from viewClick. Two observables are tracked, dataSource as local id 0 and
 * bannerUrl as id 1. Their changes, setViewModel and invalidateAll each set bits in mDirtyFlags.
 * executeBindings then applies only the views those bits reach.
 */
package com.meldevio.jyfs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.binding.BannerAdapterBinding;
import com.meldevio.jyfs.entity.response.VideoEntity;
import com.meldevio.jyfs.ui.course.CourseListViewModel;

public class ActivityCourseListBindingImpl extends ActivityCourseListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the title bar is mapped by id, at index 3.
    sViewsWithIds.put(R.id.title_bar, 3);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final ImageView bannerImage;

  public ActivityCourseListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityCourseListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields are tracked; bindings[1] is the RecyclerView and bindings[3] the title bar.
    super(bindingComponent, root, 2
        , (RecyclerView) bindings[1]
        , (TitleBar) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.bannerImage = (ImageView) bindings[2];
    this.bannerImage.setTag(null);
    // recyclerView is a superclass field, so its tag can only be cleared after super has assigned
    // it.
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is inside masks 0xd, 0xe and 0xc, so every branch runs on the next pass.
        mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (8 == variableId) {
      setViewModel((CourseListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CourseListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is also in all three masks, so a new view model rebinds the adapter, the banner image
      // and the banner click listener.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDataSource((ObservableArrayList<VideoEntity>) object, fieldId);
      case 1 :
        return onChangeViewModelBannerUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelDataSource(
      ObservableArrayList<VideoEntity> ViewModelDataSource,
      int fieldId) {
    // dataSource changes set 0x1, which only mask 0xd contains, so only the adapter is rebound.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelBannerUrl(
      androidx.databinding.ObservableField<java.lang.String> ViewModelBannerUrl, int fieldId) {
    // bannerUrl changes set 0x2, which only mask 0xe contains, so only the banner image is
    // reloaded.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock so bits set during the pass survive for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CourseListViewModel viewModel = mViewModel;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.meldevio.jyfs.entity.response.VideoEntity> viewModelItemBinding = null;
    ObservableArrayList<VideoEntity> viewModelDataSource = null;
    java.lang.String viewModelBannerUrlGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelBannerUrl = null;
    android.view.View.OnClickListener viewModelViewClick = null;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd = 0x1|0x4|0x8; itemBinding and dataSource are read together because the adapter needs
      // both. For example, dirtyFlags 0x2 gives 0x2 & 0xd = 0 and skips this block.
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read ViewModel.itemBinding
          viewModelItemBinding = viewModel.itemBinding;
          // read ViewModel.dataSource
          viewModelDataSource = viewModel.dataSource;
        }
        // Re-registering drops the old list's listener and hooks the new list; with null, it only
        // unhooks.
        updateRegistration(0, viewModelDataSource);
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read ViewModel.bannerUrl
          viewModelBannerUrl = viewModel.bannerUrl;
        }
        updateRegistration(1, viewModelBannerUrl);


        if (viewModelBannerUrl != null) {
          // read ViewModel.bannerUrl.get()
          viewModelBannerUrlGet = viewModelBannerUrl.get();
        }
      }
      // 0xc = 0x4|0x8: viewClick is not observable, so it is re-read only for a new view model or
      // a full invalidation.
      if ((dirtyFlags & 0xcL) != 0) {

        if (viewModel != null) {
          // read ViewModel.viewClick
          viewModelViewClick = viewModel.viewClick;
        }
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // A null listener removes banner click handling.
      this.bannerImage.setOnClickListener(viewModelViewClick);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // The URL is null when there is no view model or no bannerUrl field.
      BannerAdapterBinding.setImageUrl(this.bannerImage, viewModelBannerUrlGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // Passing null for the adapter, item ids, view holder factory and differ config leaves those
      // choices to BindingRecyclerViewAdapters.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelDataSource, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): ViewModel.dataSource
      flag 1 (0x2L): ViewModel.bannerUrl
      flag 2 (0x4L): ViewModel
      flag 3 (0x8L): null
  flag mapping end*/
}
