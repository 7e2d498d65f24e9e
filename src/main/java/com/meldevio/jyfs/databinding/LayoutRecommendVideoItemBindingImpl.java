/*
 * Implements the recommended-video row binding, which has no text or image expressions. Its only
 * view work is attaching one click callback to the root LinearLayout. Setters store the entity or
 * listener, set a dirty bit and request a rebind, but executeBindings acts only on the
 * full-invalidation bit. Those changes therefore take effect through the click callback, which
 * reads both fields when the row is tapped.
 */
package com.meldevio.jyfs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutRecommendVideoItemBindingImpl extends LayoutRecommendVideoItemBinding implements com.meldevio.jyfs.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because the layout has no views found by id, so mapBindings needs only the root
        // slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback5;

    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x4.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): entity
        flag 2 (0x4L): invalidateAll
    flag mapping end*/

    public LayoutRecommendVideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A 1-slot array holding just the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutRecommendVideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.meldevio.jyfs.generated.callback.OnClickListener(this, 1);
        // Called after mCallback5 exists, since the pending rebind attaches it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 1 and 3 are accepted. Any other id leaves state untouched and returns false.
        boolean variableSet = true;
        // 1: clickListener, 3: entity
        if (1 == variableId) {
            setClickListener((com.meldevio.jyfs.binding.OnItemClickListener) variable);
        }
        else if (3 == variableId) {
            setEntity((com.meldevio.jyfs.entity.response.VideoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.meldevio.jyfs.binding.OnItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is not in the 0x4 mask checked by executeBindings, so no view is rebound;
            // the click callback picks up the new listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable com.meldevio.jyfs.entity.response.VideoEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x2 likewise changes no view; the entity only travels with the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock keeps bits set by a concurrent
            // setter for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldevio.jyfs.binding.OnItemClickListener clickListener = mClickListener;
        com.meldevio.jyfs.entity.response.VideoEntity entity = mEntity;
        // Only full invalidation reattaches the click listener. For example, flags 0x3 from both
        // setters give 0x3 & 0x4 = 0, so nothing runs.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.meldevio.jyfs.binding.OnItemClickListener clickListener = mClickListener;
        // entity
        com.meldevio.jyfs.entity.response.VideoEntity entity = mEntity;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // With no listener the tap is ignored. When a listener exists, a null entity is still
        // passed on.
        if (clickListenerJavaLangObjectNull) {




            clickListener.onItemClick(callbackArg_0, entity);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
