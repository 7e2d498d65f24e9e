/*
 * Implements the single-image binding. setUrl stores the value, raises bit 0x1 and requests a
 * rebind, and executeBindings then passes the current url to BannerAdapterBinding.setImageUrl for
 * the ImageView. The ImageView is found through its binding tag, so no id map is needed.
 */
package com.meldevio.jyfs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSelectImg1BindingImpl extends LayoutSelectImg1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * All bits stay set until invalidateAll in the constructor narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): url
        flag 1 (0x2L): invalidateAll
    flag mapping end*/

    public LayoutSelectImg1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the FrameLayout root at 0 and the tagged ImageView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutSelectImg1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tag that mapBindings used to find the ImageView.
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so imageView and rootLayout are assigned before the first pass loads the
        // image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is within mask 0x3, so a full invalidation reloads the image even if the url
                // never changed.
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
            // Id 7 is the only variable; any other id returns false.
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
            // Clearing under the lock keeps a url set during this pass flagged for the next one.
            mDirtyFlags = 0;
        }
        java.lang.Object url = mUrl;
        // Either bit triggers a load: setUrl gives 0x1, invalidateAll gives 0x2, and both together
        // give 0x3. A null url is passed on as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            com.meldevio.jyfs.binding.BannerAdapterBinding.setImageUrl(this.imageView, url);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
