/*
 * Binds a VideoViewModel to a fragment layout that has a book list, a loading bar, a delivery text
 * row and a grade text. Four observable fields of the view model are watched in local slots 0 to
 * 3, and each change sets its own bit in mDirtyFlags. requestRebind leads to executeBindings,
 * which takes the flags under a lock and updates only the views whose bits are set. Setting a new
 * view model sets bit 0x10 and invalidateAll sets bit 0x20, and every mask tested in
 * executeBindings contains both bits, so either one refreshes every view.
 */
package com.meldevio.jyfs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldevio.jyfs.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentVideoBindingImpl extends FragmentVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // refresh_view has an id but is not part of any expression, so this map tells mapBindings
        // to store it at index 6 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_view, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout deliveryLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView bookRecyclerView;

    // state
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root view into a 7-slot array: index 0 is the root, 1 is the recycler
     * view, 2 is loading, 3 is the delivery row, 4 is deliver, 5 is setGrade and 6 is
     * refresh_view.
     */
    public FragmentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots. The views are cast by array index in the order
        // the base constructor takes them.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find each view, which leaves the tag of each
        // view free.
        this.deliver.setTag(null);
        this.loading.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bookRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.bookRecyclerView.setTag(null);
        this.deliveryLayout = (android.widget.LinearLayout) bindings[3];
        this.deliveryLayout.setTag(null);
        this.setGrade.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view, even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already passes every mask from 0x30
                // to 0x3f.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including a view model change that has not been bound
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is handled, which is the same id passed to notifyPropertyChanged below. For
        // any other id the method returns false so the caller knows the variable was not taken.
        if (8 == variableId) {
            setViewModel((com.meldevio.jyfs.ui.main.fragment.VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.meldevio.jyfs.ui.main.fragment.VideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every group mask, so a new view model makes every field be read
            // again from it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings gives to updateRegistration. A true
        // result means a dirty bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsTips((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDeliveryStr((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 3 :
                return onChangeViewModelLoadingFinish((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipString(androidx.databinding.ObservableField<java.lang.String> ViewModelTipString, int fieldId) {
        // ObservableField.set reports fieldId 0 for a whole-value change, and only that case marks
        // bit 0x1. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTips(androidx.databinding.ObservableBoolean ViewModelIsTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeliveryStr(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelDeliveryStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingFinish(androidx.databinding.ObservableBoolean ViewModelLoadingFinish, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that arrives while binding
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTipString = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipString1 = null;
        com.meldevio.jyfs.ui.main.fragment.VideoViewModel.BookAdapter viewModelAdapter = null;
        boolean viewModelIsTipsGet = false;
        androidx.databinding.ObservableBoolean viewModelIsTips = null;
        android.text.SpannableStringBuilder viewModelDeliveryStrGet = null;
        androidx.databinding.ObservableField<android.text.SpannableStringBuilder> viewModelDeliveryStr = null;
        com.meldevio.jyfs.ui.main.fragment.VideoViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelLoadingFinish = null;
        android.view.View.OnClickListener viewModelGradeClickListener = null;
        boolean viewModelDeliveryStrGetNull = false;
        boolean viewModelLoadingFinishGet = false;

        // 0x3f covers all six bits, so the reads below are skipped when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

                // read viewModel != null
                boolean viewModelNotNull = viewModel != null;

            // The adapter and the click listener are plain fields and are not observed, so only a
            // view model change or a full invalidation reads them again.
            if((dirtyFlags & 0x30L) != 0) {
                if(viewModelNotNull) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.gradeClickListener
                        viewModelGradeClickListener = viewModel.gradeClickListener;
                }
            }
            if((dirtyFlags & 0x31L) != 0) {

                if (viewModelNotNull) {
                    // read viewModel.tipString
                    viewModelTipString1 = viewModel.tipString;
                }
                // Moves slot 0's listener to the current tipString object. When the object is
                // null, the slot is left with nothing to watch.
                updateRegistration(0, viewModelTipString1);

                if (viewModelTipString1 != null) {
                    // read viewModel.tipString.get()
                    viewModelTipString = viewModelTipString1.get();
                }
            }
            if((dirtyFlags & 0x32L) != 0) {

                if (viewModelNotNull) {
                    // read viewModel.isTips
                    viewModelIsTips = viewModel.isTips;
                }
                // Slot 1 tracks isTips. A null view model leaves viewModelIsTipsGet false.
                updateRegistration(1, viewModelIsTips);

                if (viewModelIsTips != null) {
                    // read viewModel.isTips.get()
                    viewModelIsTipsGet = viewModelIsTips.get();
                }
            }
            if((dirtyFlags & 0x34L) != 0) {

                if (viewModelNotNull) {
                    // read viewModel.deliveryStr
                    viewModelDeliveryStr = viewModel.deliveryStr;
                }
                updateRegistration(2, viewModelDeliveryStr);

                if (viewModelDeliveryStr != null) {
                    // read viewModel.deliveryStr.get()
                    viewModelDeliveryStrGet = viewModelDeliveryStr.get();
                }

                // Despite its name, viewModelDeliveryStrGetNull ends up true only when the
                // delivery text is non-null. For example, a null deliveryStr leaves it false.
                if (viewModelDeliveryStrGet != null) {
                    // read viewModel.deliveryStr.get() != null
                    viewModelDeliveryStrGetNull = (viewModelDeliveryStrGet) != (null);
                }
            }
            if((dirtyFlags & 0x38L) != 0) {

                if (viewModelNotNull) {
                    // read viewModel.loadingFinish
                    viewModelLoadingFinish = viewModel.loadingFinish;
                }
                // Slot 3 tracks loadingFinish, and its value drives the visibility of the loading
                // bar.
                updateRegistration(3, viewModelLoadingFinish);

                if (viewModelLoadingFinish != null) {
                    // read viewModel.loadingFinish.get()
                    viewModelLoadingFinishGet = viewModelLoadingFinish.get();
                }
            }
        }
        // Bit 0x4 updates both the delivery text and the row around it, so the row's visibility
        // always follows the same text value.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliver, viewModelDeliveryStrGet);
            ViewAdapter.isVisible(this.deliveryLayout, viewModelDeliveryStrGetNull);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            ViewAdapter.isVisible(this.loading, viewModelLoadingFinishGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.meldevio.jyfs.binding.BannerAdapterBinding.setRecyclerAdapter(this.bookRecyclerView, viewModelAdapter);
            // A null view model passes a null listener here, along with a null adapter above.
            this.setGrade.setOnClickListener(viewModelGradeClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // setGrade's visibility comes from isTips (bit 0x2), while its text comes from
            // tipString (bit 0x1). Each one is refreshed on its own.
            ViewAdapter.isVisible(this.setGrade, viewModelIsTipsGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setGrade, viewModelTipString);
        }
    }
}
