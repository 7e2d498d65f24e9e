/*
 * Connects the feedback-creation screen's views to a CreateFeedBackViewModel and keeps the remark
 * text in sync in both directions. A view model change, a change inside the observed remark field,
 * or a full invalidation each sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then pushes values out to the views. Edits typed into the EditText flow back through
 * mboundView1androidTextAttrChanged into viewModel.remark. That write notifies the remark field,
 * which sets bit 0x1 and schedules the next pass.
 */
package com.meldevio.jyfs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.meldevio.jyfs.R;

public class ActivityCreateFeedBackBindingImpl extends ActivityCreateFeedBackBinding  {

    /**
     * No included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding tag are found by id: title_bar goes into slot 4 and my_feed_back
     * into slot 5, while slots 0–3 are filled from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.my_feed_back, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final com.meldevio.jyfs.component.DXRecyclerView mboundView2;
    @NonNull
    private final com.meldevio.jyfs.component.statebutton.StateButton mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of the EditText and copies the current text into
        // viewModel.remark. The write is skipped when no view model is set or its remark field is
        // null.
        @Override
        public void onChange() {
            // Inverse of viewModel.remark.get()
            //         is viewModel.remark.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            com.meldevio.jyfs.ui.feedback.CreateFeedBackViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelRemark = viewModel.remark;
                if (viewModelRemark != null) {
                    viewModelRemark.set(callbackArg_0);
                }
            }
        }
    };

    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1;

    /**
     * mapBindings returns a 6-slot array: 0 is the root LinearLayout, 1–3 are the tagged EditText,
     * recycler view and button, and 4–5 come from sViewsWithIds.
     */
    public ActivityCreateFeedBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCreateFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings uses for viewModel.remark at
        // local id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (com.hjq.bar.TitleBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its binding tag cleared, so the tag slot no longer holds layout
        // markers.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.meldevio.jyfs.component.DXRecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.meldevio.jyfs.component.statebutton.StateButton) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so later lookups by view can return it.
        setRootTag(root);
        // Schedules the first full pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 means remark's value changed, 0x2 means the view model was replaced, and 0x4
     * means refresh everything. Setting only 0x4 is enough because every mask tested in
     * executeBindings (0x7, 0x6, 0x4) includes it.
     */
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

    /**
     * Only variable id 8 is accepted and routed to setViewModel. Any other id returns false so the
     * caller knows this binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.meldevio.jyfs.ui.feedback.CreateFeedBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2. The next pass rereads the adapter, the click listener and remark, but it does
     * not reattach the text watcher, which needs 0x4.
     */
    @Override
    public void setViewModel(@Nullable com.meldevio.jyfs.ui.feedback.CreateFeedBackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Local slot 0 is the remark field registered in executeBindings; any other slot is ignored
     * and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemark((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks remark dirty and requests a rebind; any other id returns false.
     */
    private boolean onChangeViewModelRemark(androidx.databinding.ObservableField<java.lang.String> ViewModelRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and reset under the lock, so a change that arrives during this pass
     * sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRemarkGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRemark = null;
        com.meldevio.jyfs.adapter.SelectImageAdapter adapterJavaLangObject = null;
        com.meldevio.jyfs.ui.feedback.CreateFeedBackViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelSaveClickListener = null;

        // Example: typing in the EditText sets flags to 0x1. That passes the 0x7 test but fails
        // 0x6 and 0x4, so only the text is refreshed, while the adapter, click listener and
        // watcher stay as they were.
        if ((dirtyFlags & 0x7L) != 0) {



                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.adapter
                    adapterJavaLangObject = viewModel.adapter;
                    // read viewModel.saveClickListener
                    viewModelSaveClickListener = viewModel.saveClickListener;
                }
                // read viewModel.remark
                if (viewModel != null) {
                    viewModelRemark = viewModel.remark;
                }
                // Points observable slot 0 at the current remark field, or clears it when that
                // field is null, so a replaced view model's old field no longer dirties this
                // binding.
                updateRegistration(0, viewModelRemark);


                if (viewModelRemark != null) {
                    // read viewModel.remark.get()
                    viewModelRemarkGet = viewModelRemark.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Pushes remark's value into the EditText; it is null when there is no view model or
            // no remark field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelRemarkGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher is attached only on a full refresh, because the listener instance never
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only for a new view model or a full refresh. With a null view model, both the
            // adapter and the click listener are set to null.
            com.meldevio.jyfs.binding.BannerAdapterBinding.setRecyclerAdapter(this.mboundView2, adapterJavaLangObject);
            this.mboundView3.setOnClickListener(viewModelSaveClickListener);
        }
    }
}
