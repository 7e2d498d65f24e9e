/*
 * Keeps the course tab's views in step with a CourseViewModel through five dirty bits. Three
 * observable fields are watched in listener slots 0 to 2, and each change sets its bit;
 * setViewModel and invalidateAll set theirs, and each path leads to a rebind request.
 * executeBindings then takes the bits, rereads only the values whose mask matches, and registers
 * listeners on the current fields. It then writes the text, click listeners, adapter, refresh
 * command and spinner visibility.
 */
package com.meldevio.jyfs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldevio.jyfs.R;

/**
 * Binds the course tab to CourseViewModel: nickname (tap to sign in) and grade (tap to pick one),
 * the chapter adapter, the refresh command and the loading spinner. The intro player container is
 * only exposed. Dirty bits: 0x1 nickNameField, 0x2 gradeName, 0x4 loadingFinish, 0x8 view model
 * replaced, 0x10 full rebind.
 */
public class FragmentCourseBindingImpl extends FragmentCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // home_in is the only view with an id and no expression; it gets slot 6, after the tagged
        // slots 0 to 5 used by the root and the bound views.
        sViewsWithIds.put(R.id.home_in, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These are the bound-only views: nickname text (slot 1), grade text (slot 2), chapter list
     * (slot 4) and loading spinner (slot 5). Slot 3 is the refresh layout exposed by the base
     * class.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;

    public FragmentCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 7 slots: one per tagged view, plus home_in at slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: nickNameField, gradeName and loadingFinish, in slots 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        // refreshView carries an expression, so its tag is cleared like those of the private
        // views; homeIn has no tag to clear.
        this.refreshView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough because every mask in executeBindings includes it: 0x1f,
                // 0x19, 0x1a, 0x1c and 0x18.
                mDirtyFlags = 0x10L;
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
        // Variable id 8 is the only one accepted, and it is the same id setViewModel passes to
        // notifyPropertyChanged. An object that is not a CourseViewModel throws ClassCastException
        // here.
        if (8 == variableId) {
            setViewModel((com.meldevio.jyfs.ui.main.fragment.CourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.meldevio.jyfs.ui.main.fragment.CourseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in every field mask, so a new model causes all three fields to be reread
            // and their listeners re-registered, and the plain fields to be reread too.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers must match the slots used in updateRegistration: 0 for nickNameField, 1 for
        // gradeName, 2 for loadingFinish.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNickNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGradeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingFinish((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNickNameField(androidx.databinding.ObservableField<java.lang.String> ViewModelNickNameField, int fieldId) {
        // Only fieldId 0, the whole-value change notice, marks the bit; other ids return false, so
        // no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGradeName(androidx.databinding.ObservableField<java.lang.String> ViewModelGradeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingFinish(androidx.databinding.ObservableBoolean ViewModelLoadingFinish, int fieldId) {
        // loadingFinish is an ObservableBoolean, which raises the same fieldId 0 notice as the
        // String fields.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change during this pass set new
            // bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model, all locals keep these defaults: null text, a false spinner flag,
        // no listeners, no adapter and a null refresh command.
        androidx.databinding.ObservableField<java.lang.String> viewModelNickNameField = null;
        java.lang.String viewModelNickNameFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGradeName = null;
        java.lang.String viewModelGradeNameGet = null;
        androidx.databinding.ObservableBoolean viewModelLoadingFinish = null;
        boolean viewModelLoadingFinishGet = false;
        android.view.View.OnClickListener viewModelClickListener = null;
        android.view.View.OnClickListener viewModelGradeClickListener = null;
        com.meldevio.jyfs.ui.main.fragment.CourseViewModel.BookAdapter viewModelAdapter = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        com.meldevio.jyfs.ui.main.fragment.CourseViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is nickNameField (0x1) plus the view-model (0x8) and full-rebind (0x10) bits; a
            // gradeName change alone misses it.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickNameField
                        viewModelNickNameField = viewModel.nickNameField;
                    }
                    // Points slot 0's listener at the current field. After a model swap the old
                    // field no longer reaches this binding, and passing null unregisters.
                    updateRegistration(0, viewModelNickNameField);


                    if (viewModelNickNameField != null) {
                        // read viewModel.nickNameField.get()
                        viewModelNickNameFieldGet = viewModelNickNameField.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gradeName
                        viewModelGradeName = viewModel.gradeName;
                    }
                    updateRegistration(1, viewModelGradeName);


                    if (viewModelGradeName != null) {
                        // read viewModel.gradeName.get()
                        viewModelGradeNameGet = viewModelGradeName.get();
                    }
            }
            // Worked case: loadingFinish flips, 0x4 is set, and this pass sees 0x4. 0x1c matches,
            // so the boolean is reread and handed to isVisible below; 0x19, 0x1a and 0x18 miss, so
            // the texts, listeners and adapter stay as they are.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingFinish
                        viewModelLoadingFinish = viewModel.loadingFinish;
                    }
                    updateRegistration(2, viewModelLoadingFinish);


                    if (viewModelLoadingFinish != null) {
                        // read viewModel.loadingFinish.get()
                        viewModelLoadingFinishGet = viewModelLoadingFinish.get();
                    }
            }
            // Plain fields: reread only when the view model is replaced or on a full rebind.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickListener
                        viewModelClickListener = viewModel.clickListener;
                        // read viewModel.gradeClickListener
                        viewModelGradeClickListener = viewModel.gradeClickListener;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    }
            }
        }
        // Each write uses the same mask as the read that produced its value, so a view is set only
        // when its input was reread.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNickNameFieldGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGradeNameGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null listener, from a null view model, clears any click handler on the nickname
            // and grade texts.
            this.mboundView1.setOnClickListener(viewModelClickListener);
            this.mboundView2.setOnClickListener(viewModelGradeClickListener);
            // This runs only on 0x18, so the adapter instance is not swapped when the three
            // observed fields change.
            com.meldevio.jyfs.binding.BannerAdapterBinding.setRecyclerAdapter(this.mboundView4, viewModelAdapter);
            // Only a refresh command is bound; the load-more command is left null.
            com.meldevio.jyfs.binding.RefreshViewBinding.onRefreshAndLoadMoreCommand(this.refreshView, viewModelOnRefreshCommand, (me.goldze.mvvmhabit.binding.command.BindingCommand) null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The raw loadingFinish value goes straight to isVisible; a null model or field passes
            // false.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView5, viewModelLoadingFinishGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nickNameField
        flag 1 (0x2L): viewModel.gradeName
        flag 2 (0x4L): viewModel.loadingFinish
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
