/*
 * Fills one feedback row from a FeedBackEntity: the first picture URL goes to the ImageView and
 * the remark to the TextView. The entity itself is not observed. Only setEntity or invalidateAll
 * set dirty bits, so edits made inside an entity show up only after one of those calls.
 * executeBindings reads pics and remark once per pass.
 */
package com.meldevio.jyfs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFeedBackItemBindingImpl extends ActivityFeedBackItemBinding  {

    /**
     * No included layouts are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; all three come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1;

    /**
     * The 3 slots are: 0 the root LinearLayout, 1 the ImageView, 2 the TextView.
     */
    public ActivityFeedBackItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 means a new entity and 0x2 means a full refresh; executeBindings tests their
     * union, 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Only variable id 3 maps to setEntity; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setEntity((com.meldevio.jyfs.entity.response.FeedBackEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.meldevio.jyfs.entity.response.FeedBackEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Nothing is registered for observation, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * The flags are copied and cleared under the lock so that a setEntity arriving mid-pass is
     * kept for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldevio.jyfs.entity.response.FeedBackEntity entity = mEntity;
        java.lang.String imgSrc = null;
        java.lang.String entityPicsIndex0 = null;
        java.lang.String entityRemark = null;
        java.lang.String[] entityPics = null;
        boolean entityPicsJavaLangObjectNull = false;

        // Example: pics {"a.png","b.png"} gives imgSrc "a.png". Pics of null, or a null entity,
        // gives imgSrc "" and a null remark.
        if ((dirtyFlags & 0x3L) != 0) {



                if (entity != null) {
                    // read entity.pics
                    entityPics = entity.getPics();
                    // read entity.remark
                    entityRemark = entity.getRemark();
                }


                // read entity.pics != null
                entityPicsJavaLangObjectNull = (entityPics) != (null);
            // Bits 0x4 and 0x8 are set only on the local copy, never on mDirtyFlags, and record
            // which side of the pics null test was taken.
            if ((dirtyFlags & 0x3L) != 0) {
                if (entityPicsJavaLangObjectNull) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read entity.pics != null ? entity.pics[0] : null
                entityPicsIndex0 = ((entityPicsJavaLangObjectNull) ? (getFromArray(entityPics, 0)) : (null));

            // read entity.pics != null ? entity.pics[0] : ""
            imgSrc = ((entityPicsJavaLangObjectNull) ? (entityPicsIndex0) : (""));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written on every pass that has any dirty bit set.
            com.meldevio.jyfs.binding.BannerAdapterBinding.setImageUrl(this.mboundView1, imgSrc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityRemark);
        }
    }
}
