/*
 * Binds a SearchQRResultViewModel to the QR result screen. It feeds a RecyclerView from the view
 * model's dataSource list and item binding, and wires a refresh layout to its refresh and
 * load-more commands. Three dirty bits track what changed: 0x1 for the dataSource list, 0x2 for a
 * new view model and 0x4 for full invalidation. Observers and setters set bits and request a
 * rebind. executeBindings then takes the bits under the lock and redoes only the view updates
 * whose masks they hit.
 */
package com.meldevio.jyfs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldevio.jyfs.R;

public class ActivitySearchQrResultBindingImpl extends ActivitySearchQrResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title_bar is found by id and placed in slot 3, after the tagged slots 0 to 2.
        sViewsWithIds.put(R.id.title_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ActivitySearchQrResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root LinearLayout, 1 the refresh layout, 2 the RecyclerView, 3 the
        // title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySearchQrResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local observable, the dataSource list, registered under id 0.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.hjq.bar.TitleBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks of executeBindings, so the first pass sets the adapter
                // and the refresh commands.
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
        // 8 is the id of the "viewModel" variable
        if (8 == variableId) {
            setViewModel((com.meldevio.jyfs.ui.search.SearchQRResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.meldevio.jyfs.ui.search.SearchQRResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Both masks include 0x2, so a new view model redoes the list registration, the
            // adapter and the commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the dataSource registration. Only fieldId 0 marks bit 0x1; anything else
        // returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataSource((androidx.databinding.ObservableList<com.meldevio.jyfs.entity.response.CourseEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataSource(androidx.databinding.ObservableList<com.meldevio.jyfs.entity.response.CourseEntity> ViewModelDataSource, int fieldId) {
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
            // A change that arrives after this copy sets new bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        com.meldevio.jyfs.ui.search.SearchQRResultViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;
        androidx.databinding.ObservableList<com.meldevio.jyfs.entity.response.CourseEntity> viewModelDataSource = null;

        // Example: a dataSource notification sets only 0x1. 0x1 & 0x7 is nonzero and 0x1 & 0x6 is
        // zero, so the adapter is reset but the refresh commands are not sent again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.dataSource
                    viewModelDataSource = viewModel.dataSource;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Registering on every pass follows a replaced list; with no view model, null is
                // registered.
                updateRegistration(0, viewModelDataSource);


        }
        if ((dirtyFlags & 0x6L) != 0) {

                // The commands are plain members, so they are re-read only for bits 0x2 and 0x4.
                if (viewModel != null) {
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelItemBinding, viewModelDataSource, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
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
