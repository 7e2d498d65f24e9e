/*
 * Implements the image-tile binding. setUrl stores the value, raises bit 0x1 and requests a
 * rebind, and executeBindings then hands the url to BannerAdapterBinding.setImageUrl for the main
 * ImageView. The delete image is located by id and receives nothing from the binding.
 */
package com.meldevio.jyfs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldevio.jyfs.R;

public class LayoutSelectImgBindingImpl extends LayoutSelectImgBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // del_img takes slot 2. Slot 0 is the root and slot 1 is the main ImageView, found by its
        // binding tag.
        sViewsWithIds.put(R.id.del_img, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): url
        flag 1 (0x2L): invalidateAll
    flag mapping end*/

    public LayoutSelectImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, matching the casts in the private constructor. Changing a slot number here
        // or in sViewsWithIds needs the same change there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSelectImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Only the tagged ImageView has its binding tag cleared, since delImg was found by id.
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, since the first pass uses imageView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in mask 0x3, so a full invalidation always reloads the image.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7: url
        if (7 == variableId) {
            // Id 7 is the sole variable; other ids return false and change nothing.
            setUrl((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrl(@Nullable java.lang.Object Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock so bits raised by a setter during this pass are not lost.
            mDirtyFlags = 0;
        }
        java.lang.Object url = mUrl;
        // Runs when the url was set (0x1), on invalidation (0x2) or on both (0x3). A null url is
        // passed on unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            com.meldevio.jyfs.binding.BannerAdapterBinding.setImageUrl(this.imageView, url);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
