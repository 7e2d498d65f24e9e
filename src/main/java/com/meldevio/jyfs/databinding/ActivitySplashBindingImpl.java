/*
 * Binds the splash screen to a SplashViewModel. An observable drawable drives an image and whether
 * the button is visible, an observable string supplies the button text, and a plain click listener
 * field is attached to the button. The two observable fields sit in registration slots 0 and 1, so
 * a change to their values sets bit 0x1 or 0x2 through onFieldChange. Replacing the whole view
 * model sets 0x4 and re-reads all three values. executeBindings groups its work by bit masks, so
 * each view is touched only when one of its inputs changed.
 */
package com.meldevio.jyfs.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meldevio.jyfs.binding.BannerAdapterBinding;
import com.meldevio.jyfs.component.statebutton.StateButton;
import com.meldevio.jyfs.ui.splash.SplashViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final StateButton mboundView2;
  private long mDirtyFlags = -1L;

  public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills three slots, indexes 0 to 2; there are no included layouts and no views
    // listed by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields match the two updateRegistration slots used in executeBindings; slot 0 of
    // the bindings becomes splashContainer.
    super(bindingComponent, root, 2, (LinearLayout) bindings[0]);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.meldevio.jyfs.component.statebutton.StateButton) bindings[2];
    this.mboundView2.setTag(null);
    this.splashContainer.setTag(null);
    // root
    setRootTag(root);
    // Sets bit 0x8 so the first pass binds everything.
    invalidateAll();
  }

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 8 is accepted, the same id setViewModel passes to notifyPropertyChanged.
    if (8 == variableId) {
      setViewModel((com.meldevio.jyfs.ui.splash.SplashViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.meldevio.jyfs.ui.splash.SplashViewModel ViewModel) {
    this.mViewModel = ViewModel;
      synchronized(this) {
        // Bit 0x4 is part of every mask in executeBindings, so a new view model re-registers both
        // observables and reattaches the click listener.
        mDirtyFlags |= 0x4L;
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
      SplashViewModel viewModel = mViewModel;
    boolean viewModelAdUrlGetNotNull = false;
    Drawable viewModelAdUrlGet = null;
    java.lang.String viewModelBtnStrGet = null;
    android.view.View.OnClickListener viewModelClickListener = null;

    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd is adUrl 0x1 plus viewModel 0x4 plus invalidate 0x8. A btnStr change on its own
        // skips this block, for example 0x2 & 0xd = 0.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<Drawable> viewModelAdUrl = null;
            if (viewModel != null) {
              viewModelAdUrl = viewModel.adUrl;
            }
            // Registering in slot 0 moves the change listener from the previous adUrl field to
            // this one, or drops it when viewModel is null.
            updateRegistration(0, viewModelAdUrl);
            if (viewModelAdUrl != null) {
              viewModelAdUrlGet = viewModelAdUrl.get();
            }
            // the button is shown only once an ad image is available
            viewModelAdUrlGetNotNull = viewModelAdUrlGet != null;
        }
        // 0xe is btnStr 0x2 plus 0x4 plus 0x8, the same rule applied to the button text in slot 1.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> viewModelBtnStr = null;
            if (viewModel != null) {
              viewModelBtnStr = viewModel.btnStr;
            }
            updateRegistration(1, viewModelBtnStr);
            if (viewModelBtnStr != null) {
              viewModelBtnStrGet = viewModelBtnStr.get();
            }
        }
        // 0xc is viewModel plus invalidate only. clickListener is a plain field, so a change to it
        // after binding is seen only when the view model is set again or everything is
        // invalidated.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
              viewModelClickListener = viewModel.clickListener;
            }
        }
    }
    // A null drawable hides the button and passes null to the image adapter.
    if ((dirtyFlags & 0xdL) != 0) {
      BannerAdapterBinding.setImageUrl(this.mboundView1, viewModelAdUrlGet);
      ViewAdapter.isVisible(this.mboundView2, viewModelAdUrlGetNotNull);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.mboundView2.setOnClickListener(viewModelClickListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, viewModelBtnStrGet);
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
            // 0x8 alone covers every mask and replaces the initial -1L.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId )  {
       switch (localFieldId) {
          case 0 :
              // The cast matches the field registered in slot 0 in executeBindings.
              return onChangeViewModelAdUrl((androidx.databinding.ObservableField<Drawable>) object, fieldId);
          case 1 :
              return onChangeViewModelBtnStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
       }
        return false;
   }
  private boolean onChangeViewModelAdUrl(androidx.databinding.ObservableField<Drawable> localViewModelAdUrlObservableField , int fieldId) {
    // Only field id 0 sets the flag. Any other id returns false, which leaves the flags unchanged
    // and requests no rebind.
    if (fieldId != 0) {
        return false;
    }
    synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
    return true;
    }
  private boolean onChangeViewModelBtnStr(androidx.databinding.ObservableField<java.lang.String> localViewModelBtnStrObservableField , int fieldId) {
    if (fieldId != 0) {
        return false;
    }
    synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
    return true;
    }
    // flag mapping
    //   flag 0 (0x1L): viewModel.adUrl
    //   flag 1 (0x2L): viewModel.btnStr
    //   flag 2 (0x4L): viewModel
    //   flag 3 (0x8L): invalidate all
}
