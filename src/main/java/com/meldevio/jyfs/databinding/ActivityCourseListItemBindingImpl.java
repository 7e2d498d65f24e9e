/*
 * Binds one course row: the cover image is loaded from entity.getCover(), and both buttons get
 * generated OnClickListener callbacks that call back into _internalCallbackOnClick. No observables
 * are tracked, so a rebind follows only setEntity, setItemClickListener or invalidateAll. The item
 * click listener is never bound to a view; it is read from mItemClickListener on each click.
 */
package com.meldevio.jyfs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.meldevio.jyfs.binding.BannerAdapterBinding;
import com.meldevio.jyfs.binding.OnItemClickListener;
import com.meldevio.jyfs.component.statebutton.StateButton;
import com.meldevio.jyfs.entity.response.VideoEntity;
import com.meldevio.jyfs.generated.callback.OnClickListener;

public class ActivityCourseListItemBindingImpl extends ActivityCourseListItemBinding implements com.meldevio.jyfs.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id map, mapBindings finds every view through its layout tag.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final RoundedImageView coverImage;

  public ActivityCourseListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityCourseListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields; bindings[2] is the img button and bindings[3] the video button.
    super(bindingComponent, root, 0
        , (StateButton) bindings[2]
        , (StateButton) bindings[3]
        );
    this.img.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.coverImage = (RoundedImageView) bindings[1];
    this.coverImage.setTag(null);
    this.video.setTag(null);
    setRootTag(root);
    // listeners
    imgClickCallback = new OnClickListener(this, 1);
    videoClickCallback = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 selects both masks, 0x4 for the callbacks and 0x5 for the cover.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 3 is the entity variable id and 6 the item click listener id; any other id returns false.
    if (3 == variableId) {
      setEntity((VideoEntity) variable);
    }
    else if (6 == variableId) {
      setItemClickListener((OnItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(@Nullable VideoEntity Entity) {
    this.mEntity = Entity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setItemClickListener(@Nullable OnItemClickListener ItemClickListener) {
    this.mItemClickListener = ItemClickListener;
    synchronized(this) {
      // 0x2 is in neither mask (0x5, 0x4), so the pass changes no view; the new listener still
      // takes effect because clicks read mItemClickListener.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered as observable, so no field change can mark the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VideoEntity entity = mEntity;
    OnItemClickListener itemClickListener = mItemClickListener;
    java.lang.String entityCover = null;

    // 0x5 = 0x1|0x4: a new entity or a full invalidation reloads the cover.
    if ((dirtyFlags & 0x5L) != 0) {



      if (entity != null) {
        // read entity.cover
        entityCover = entity.getCover();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Attached only on full invalidation; the callback objects made in the constructor are
      // reused.
      this.img.setOnClickListener(imgClickCallback);
      this.video.setOnClickListener(videoClickCallback);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // The cover URL is null when no entity is set.
      BannerAdapterBinding.setImageUrl(this.coverImage, entityCover);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // entity
    VideoEntity entity = mEntity;
    // event_itemClickListener != null
    boolean eventItemClickListenerJavaLangObjectNull = false;
    // event_itemClickListener
    OnItemClickListener eventItemClickListener = mItemClickListener;



    // Both ids make the same call with the clicked view and the current entity; the view passed
    // lets the listener tell img from video, and any other id does nothing.
    switch(sourceId) {
      case 1: {
        // event_itemClickListener != null
        eventItemClickListenerJavaLangObjectNull = (eventItemClickListener) != (null);
        if (eventItemClickListenerJavaLangObjectNull) {




          eventItemClickListener.onItemClick(callbackArg_0, entity);
        }
        break;
      }
      case 2: {
        // event_itemClickListener != null
        eventItemClickListenerJavaLangObjectNull = (eventItemClickListener) != (null);
        if (eventItemClickListenerJavaLangObjectNull) {




          eventItemClickListener.onItemClick(callbackArg_0, entity);
        }
        break;
      }
    }
  }
  // Listeners
    private OnClickListener imgClickCallback;
    private OnClickListener videoClickCallback;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): entity
      flag 1 (0x2L): itemClickListener
      flag 2 (0x4L): null
  flag mapping end*/
}
