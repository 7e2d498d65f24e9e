/*
 * Binds the feedback list screen to a FeedBackViewModel. Its list source and item layout drive the
 * RecyclerView, and its refresh and load-more commands drive the SmartRefreshLayout. Replacing the
 * view model, a change reported by the observed dataSource list, or a full invalidation each sets
 * a dirty bit and requests a rebind. executeBindings uses the bits to decide which views to
 * update.
 */
package com.meldevio.jyfs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldevio.jyfs.R;

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding  {

    /**
     * No included layouts are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only title_bar is found by id, into slot 3; the root, refresh layout and RecyclerView come
     * from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1;

    /**
     * The 4 slots are: 0 the root LinearLayout, 1 the refresh layout, 2 the RecyclerView, 3 the
     * title bar.
     */
    public ActivityFeedBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, used for viewModel.dataSource at local id 0.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.hjq.bar.TitleBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        // refreshView is assigned by the base constructor, so its tag is cleared here through that
        // field.
        this.refreshView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 means dataSource reported a change, 0x2 means a new view model, and 0x4
     * means a full refresh that satisfies both the 0x7 and 0x6 tests.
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
     * Only variable id 8 maps to setViewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.meldevio.jyfs.ui.feedback.FeedBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2 so the next pass rereads the list, the item binding and both commands.
     */
    @Override
    public void setViewModel(@Nullable com.meldevio.jyfs.ui.feedback.FeedBackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Slot 0 is the dataSource list registered in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataSource((androidx.databinding.ObservableList<com.meldevio.jyfs.entity.response.FeedBackEntity>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the list dirty; other ids return false and trigger nothing.
     */
    private boolean onChangeViewModelDataSource(androidx.databinding.ObservableList<com.meldevio.jyfs.entity.response.FeedBackEntity> ViewModelDataSource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are snapshotted and cleared under the lock so that changes arriving mid-pass land
     * in the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldevio.jyfs.ui.feedback.FeedBackViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.meldevio.jyfs.entity.response.FeedBackEntity> viewModelDataSource = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.meldevio.jyfs.entity.response.FeedBackEntity> viewModelItemBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;

        // Example: a list change alone gives flags 0x1. The list and item binding are reread and
        // setAdapter runs again, but the 0x6 test fails, so the commands are not rewired.
        if ((dirtyFlags & 0x7L) != 0) {



                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                }


                if (viewModel != null) {
                    // read viewModel.dataSource
                    viewModelDataSource = viewModel.dataSource;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Re-targets observable slot 0 to the current list, or clears it when there is
                // none, so an old view model's list stops triggering rebinds.
                updateRegistration(0, viewModelDataSource);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Hands the item binding and list to the RecyclerView; the remaining adapter options
            // are all passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelItemBinding, viewModelDataSource, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.meldevio.jyfs.entity.response.FeedBackEntity>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super com.meldevio.jyfs.entity.response.FeedBackEntity>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig<com.meldevio.jyfs.entity.response.FeedBackEntity>) null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The refresh and load-more commands are wired only for a new view model or a full
            // refresh; both are null when no view model is set.
            com.meldevio.jyfs.binding.RefreshViewBinding.onRefreshAndLoadMoreCommand(this.refreshView, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
        }
    }
}
