/*
 * Binds one home-list video row. The root LinearLayout's click goes to an OnItemClickListener
 * together with the current HomeInEntity, and the title TextView shows the entity's title. Each
 * setter stores its variable, raises its bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later snapshots and clears those bits and touches only the views whose
 * bits were set. The click path reads the fields when the row is tapped, so swapping the listener
 * needs no rebind.
 */
package com.meldevio.jyfs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldevio.jyfs.R;

public class LayoutHomeInVideoItemBindingImpl extends LayoutHomeInVideoItemBinding implements com.meldevio.jyfs.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by a binding tag, mapped to their slots in the bindings
        // array: play_layout 2, play 3, playing 4. Slot 0 is the root and slot 1 the title.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.play_layout, 2);
        sViewsWithIds.put(R.id.play, 3);
        sViewsWithIds.put(R.id.playing, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Starts with all bits set, so everything counts as dirty until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): invalidateAll
    flag mapping end*/

    public LayoutHomeInVideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array, one slot per view in sViewsWithIds plus the root and
        // the title. The slot numbers must agree with the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutHomeInVideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.meldevio.jyfs.generated.callback.OnClickListener(this, 1);
        // Runs last because executeBindings uses rootLayout, title and mCallback3, which are only
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them, because 0x4 alone is enough: both
                // masks checked in executeBindings include it.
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
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was ignored.
        boolean variableSet = true;
        // 3: entity, 6: itemClickListener
        if (3 == variableId) {
            setEntity((com.meldevio.jyfs.entity.response.HomeInEntity) variable);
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
    public void setEntity(@Nullable com.meldevio.jyfs.entity.response.HomeInEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1 is in mask 0x5, so the next pass rewrites the title but leaves the click
            // listener as it was set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.meldevio.jyfs.binding.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x2 is in neither mask in executeBindings, so no view changes. The new listener
            // takes effect because the click callback reads mItemClickListener when it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits that a setter raises during this pass
            // survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityTitle = null;
        com.meldevio.jyfs.entity.response.HomeInEntity entity = mEntity;
        com.meldevio.jyfs.binding.OnItemClickListener itemClickListener = mItemClickListener;

        // Mask 0x5 means the entity changed or a full invalidation happened. For example, after
        // setEntity alone the flags are 0x1, and 0x1 & 0x5 = 1, so the title is read.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null entity leaves entityTitle null, and the title is then set from null.
                if (entity != null) {
                    // read entity.title
                    entityTitle = entity.getTitle();
                }
        }
        // The callback object never changes, so it is attached only on full invalidation (0x4),
        // not on each entity or listener change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, entityTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // entity
        com.meldevio.jyfs.entity.response.HomeInEntity entity = mEntity;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        com.meldevio.jyfs.binding.OnItemClickListener itemClickListener = mItemClickListener;



        // With no listener the click is dropped; when a listener exists, the entity passed to it
        // may still be null.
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
