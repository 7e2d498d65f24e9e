/*
 * Binds one search result row: a course entity fills an image and two text views, and a click on
 * the row is forwarded to an item click listener together with that entity. Setters store the
 * variable, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. The row click listener is attached
 * once, on the invalidate-all pass, and reads the current entity and listener when a click
 * arrives, so replacing either one needs no view update.
 */
package com.meldevio.jyfs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ActivitySearchResultItemBindingImpl extends ActivitySearchResultItemBinding implements com.meldevio.jyfs.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so there are no included layouts and no views located by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flags: 0x1L entity, 0x2L itemClickListener, 0x4L invalidate all
    private long mDirtyFlags = -1L;

    public ActivitySearchResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indexes 0 to 3, match the root LinearLayout, the image view and the two text
        // views cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySearchResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields: the entity is read through plain getters, so nothing is
        // registered and onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setTag(null) clears the tag that mapBindings used to locate each view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // root
        setRootTag(root);
        // listeners
        mCallback4 = new com.meldevio.jyfs.generated.callback.OnClickListener(this, 1);
        // Sets the invalidate-all bit so the first executeBindings fills every view and attaches
        // the row listener, which was built with source id 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: 0x4 alone covers every binding and replaces -1L
            // and any earlier bits.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, from construction until the first executeBindings
        // and again after each setter call.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        // A value of the wrong type for id 3 or 6 throws ClassCastException.
        if (3 == variableId) {
            setEntity((com.meldevio.jyfs.entity.response.CourseEntity) variable);
        }
        else if (6 == variableId) {
            setItemClickListener((com.meldevio.jyfs.binding.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.meldevio.jyfs.entity.response.CourseEntity Entity) {
        this.mEntity = Entity;
            synchronized(this) {
                // Bit 0x1 makes executeBindings re-read title, subtitle and cover; setting the
                // same entity again still rebinds.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();

    }
    @Override
public void setItemClickListener(@Nullable com.meldevio.jyfs.binding.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
            synchronized(this) {
                // Bit 0x2 drives no view update in executeBindings, since the click handler reads
                // mItemClickListener directly when a click arrives.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs meanwhile sets a
        // fresh bit that schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.meldevio.jyfs.entity.response.CourseEntity entity = mEntity;
        com.meldevio.jyfs.binding.OnItemClickListener itemClickListener = mItemClickListener;

        java.lang.String entityTitle = null;
        java.lang.String entitySubtitle = null;
        java.lang.String entityCover = null;

        // 0x5 is the entity bit (0x1) plus invalidate all (0x4). With a null entity the three
        // strings stay null, and the three views are passed null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (entity != null) {
                // read entity.title
                entityTitle = entity.getTitle();
                // read entity.subtitle
                entitySubtitle = entity.getSubtitle();
                // read entity.cover
                entityCover = entity.getCover();
            }
        }
        // Only the invalidate-all pass attaches the row listener; the same listener object is
        // reused afterwards.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.meldevio.jyfs.binding.BannerAdapterBinding.setImageUrl(this.mboundView1, entityCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entitySubtitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.meldevio.jyfs.entity.response.CourseEntity entity = mEntity;
        boolean itemClickListenerJavaLangObjectNull = false;
        com.meldevio.jyfs.binding.OnItemClickListener itemClickListener = mItemClickListener;



        // A null listener makes the click a no-op. The entity may still be null and is passed on
        // as is.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {
            itemClickListener.onItemClick(callbackArg_0, entity);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
