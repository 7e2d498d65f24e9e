/*
 * Turns changes in AddressListViewModel into view updates through a three-bit dirty mask:
 * setViewModel sets 0x2, a change event from the observed data source list sets 0x1, and
 * invalidateAll sets 0x4. Each of these paths ends in a rebind request, and executeBindings later
 * reads and clears the mask under the object lock, then pushes only the affected values. The list
 * adapter is refreshed for any bit, but the refresh layout commands are rewired only when the view
 * model itself changed or everything was invalidated.
 */
package com.meldevio.jyfs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldevio.jyfs.R;

/**
 * Binds AddressListViewModel to a refreshable address list: the items and item layout go to the
 * RecyclerView, and the refresh and load-more commands go to the refresh layout.
 */
public class ActivityAddressListBindingImpl extends ActivityAddressListBinding  {

    /**
     * No included layouts, so mapBindings walks only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 3 comes after the three tagged views (root at 0, refresh layout at 1, list at 2),
        // which gives the 4 slots passed to mapBindings below.
        sViewsWithIds.put(R.id.title_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The list has no id; it is kept only as the target of the adapter set in executeBindings.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ActivityAddressListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAddressListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot: slot 0 tracks the view model's data source list.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.hjq.bar.TitleBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this view, so the view's tag is free again.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshView.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind on the same view can
        // find it.
        setRootTag(root);
        // Queues a first pass that binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x4 on its own already passes both the 0x7
                // and 0x6 checks in executeBindings, so every value gets rebound.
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
        boolean variableSet = true;
        // 8 is the id of the viewModel variable; for any other id nothing is set and false is
        // returned.
        if (8 == variableId) {
            setViewModel((com.meldevio.jyfs.ui.address.AddressListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.meldevio.jyfs.ui.address.AddressListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes both the 0x7 and the 0x6 checks, so the adapter and the refresh
            // commands are both rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one executeBindings registers with the data source list through
                // updateRegistration.
                return onChangeViewModelDataSource((androidx.databinding.ObservableArrayList<com.meldevio.jyfs.entity.response.AddressEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataSource(androidx.databinding.ObservableArrayList<com.meldevio.jyfs.entity.response.AddressEntity> ViewModelDataSource, int fieldId) {
        // A fieldId of 0 marks the list as changed; returning true tells the base class to
        // schedule a rebind, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means any flag set while this pass runs survives
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldevio.jyfs.ui.address.AddressListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.meldevio.jyfs.entity.response.AddressEntity> viewModelDataSource = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.meldevio.jyfs.entity.response.AddressEntity> viewModelItemBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A list-only change (mask 0x1) skips this read and leaves the commands null, but
                // the command setter below is skipped for that mask as well.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                }


                // The list and item binding are read for every dirty bit, because setAdapter below
                // runs for any of them.
                if (viewModel != null) {
                    // read viewModel.dataSource
                    viewModelDataSource = viewModel.dataSource;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Moves observable slot 0 onto the current list; when there is no view model the
                // list is null and the old listener is dropped.
                updateRegistration(0, viewModelDataSource);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelItemBinding, viewModelDataSource, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.meldevio.jyfs.entity.response.AddressEntity>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super com.meldevio.jyfs.entity.response.AddressEntity>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig<com.meldevio.jyfs.entity.response.AddressEntity>) null);
        }
        // Example: mask 0x1 from a list change fails this check, so the refresh layout keeps the
        // commands it already had.
        if ((dirtyFlags & 0x6L) != 0) {

            com.meldevio.jyfs.binding.RefreshViewBinding.onRefreshAndLoadMoreCommand(this.refreshView, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataSource
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
