/*
 * Binds the video screen to a VideoViewModel, showing the view model's observable video name in a
 * text view. The name field is observed through registration slot 0. A change to its value sets
 * bit 0x1 through onFieldChange, while replacing the view model sets 0x2 and re-registers against
 * the new model's field. Both bits, and the invalidate-all bit, lead to the same single setText in
 * executeBindings.
 */
package com.meldevio.jyfs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.ui.video.VideoViewModel;

public class ActivityVideoBindingImpl extends ActivityVideoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Three views are found by id alone, at binding indexes 2 to 4; indexes 0 and 1 hold the root
   * and the text view that carry binding expressions.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.video_layout, 2);
    sViewsWithIds.put(R.id.video_view, 3);
    sViewsWithIds.put(R.id.back_layout, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  private long mDirtyFlags = -1L;

  public ActivityVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, indexes 0 to 4, cover the two bound views and the three id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[4], [2] and [3] become backLayout, videoLayout and videoView, following the indexes
    // put in sViewsWithIds. The one local field matches registration slot 0.
    super(bindingComponent, root, 1, (LinearLayout) bindings[4], (FrameLayout) bindings[2], (VideoView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    // root
    setRootTag(root);
    // Bit 0x4 makes the first pass read the name and register the field.
    invalidateAll();
  }

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (8 == variableId) {
      setViewModel((com.meldevio.jyfs.ui.video.VideoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.meldevio.jyfs.ui.video.VideoViewModel ViewModel) {
    this.mViewModel = ViewModel;
      synchronized(this) {
        // Bit 0x2 on its own still passes the 0x7 mask, so a new view model moves the registration
        // and refreshes the text.
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(8);
      super.requestRebind();

  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      VideoViewModel viewModel = mViewModel;
    java.lang.String viewModelVideoNameFieldGetGet = null;

    // 0x7 covers every bit, so any pending change runs the whole body. A null view model or a null
    // field leaves the text null.
    if ((dirtyFlags & 0x7L) != 0) {
        ObservableField<String> viewModelVideoNameField = null;
        if (viewModel != null) {
          viewModelVideoNameField = viewModel.videoNameField;
        }
        // Passing null unregisters slot 0, so the field of an old view model stops triggering
        // rebinds.
        updateRegistration(0, viewModelVideoNameField);
        if (viewModelVideoNameField != null) {
          // read viewModel.videoNameField.get()
          viewModelVideoNameFieldGetGet = viewModelVideoNameField.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
          TextViewBindingAdapter.setText(this.mboundView1, viewModelVideoNameFieldGetGet);
    }
  }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
	public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1L; 0x4 alone satisfies the 0x7 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId )  {
       switch (localFieldId) {
          case 0 :
              return onChangeViewModelVideoNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
       }
        return false;
   }
  private boolean onChangeViewModelVideoNameField(androidx.databinding.ObservableField<java.lang.String> localViewModelVideoNameFieldObservableField , int fieldId) {
    // Only field id 0 marks the text dirty; other ids return false and cause no rebind.
    if (fieldId != 0) {
        return false;
    }
    synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
    return true;
    }
    // flag mapping
    //   flag 0 (0x1L): viewModel.videoNameField
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): invalidate all
}
