/*
 * Concrete binding for layout_empty, where the empty string is the only input and no observable
 * fields are watched. setEmpty stores the value and sets bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings writes the stored string into the text view when either bit is set.
 */
package com.meldevio.jyfs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutEmptyBindingImpl extends LayoutEmptyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id map, both views are located only through their binding tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView emptyText;

  // state
  private long mDirtyFlags = -1L;
  public LayoutEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: index 0 is the root LinearLayout and index 1 is the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LayoutEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, which is why onFieldChange never reports a change.
    super(bindingComponent, root, 0);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.emptyText = (android.widget.TextView) bindings[1];
    this.emptyText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 falls inside the 0x3 mask used in executeBindings, so a full invalidation rewrites
        // the text.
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
    // Only id 2 is taken, which matches the id passed to notifyPropertyChanged in setEmpty.
    if (2 == variableId) {
      setEmpty((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEmpty(@Nullable java.lang.String Empty) {
    // The field is assigned before the dirty bit is set, so the pass that sees the bit reads the
    // new value.
    this.mEmpty = Empty;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No slots are registered, so every call returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // mEmpty is read after the flags are cleared. A setEmpty call arriving now sets bit 0x1 again
    // and gets its own pass.
    java.lang.String empty = mEmpty;

    if ((dirtyFlags & 0x3L) != 0) {

      // A null empty string is passed through as null text.
      TextViewBindingAdapter.setText(this.emptyText, empty);
    }
  }
}
