/*
 * Keeps the video screen's views in step with a VideoV2ViewModel through six dirty bits. Four
 * observable fields are watched in listener slots 0 to 3, and each change sets that field's bit.
 * setViewModel sets 0x10 and invalidateAll sets 0x20, and each of these paths ends in a rebind
 * request. executeBindings then rereads only the values whose mask holds a set bit and writes them
 * to the video view, title text, banner image and chapter list. Changes to mDirtyFlags after
 * construction are made under the binding's own lock.
 */
package com.meldevio.jyfs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldevio.jyfs.R;

/**
 * Binds VideoV2ViewModel: videoUrlField plays in the video view, videoNameField shows in the back
 * bar, bannerUrl fills the banner (hidden while null, click goes to viewClick), and the chapter
 * adapter and selectIndex go to the list.
 */
public class ActivityVideoV2BindingImpl extends ActivityVideoV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions follow the bound slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        // A number changed here must match the index the constructor reads for that view, or the
        // cast there fails or the wrong view is exposed.
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.video_layout, 6);
        sViewsWithIds.put(R.id.back_layout, 7);
        sViewsWithIds.put(R.id.other_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Private handles for views that only receive bound values: the back-bar title text in slot 2,
     * the banner image in slot 3 and the chapter list in slot 4.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;

    public ActivityVideoV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 9 slots: 0 for the root, 1 to 4 for
        // views with expressions, and 5 to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityVideoV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields: videoNameField, videoUrlField, bannerUrl and selectIndex, in slots 0
        // to 3.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.hjq.bar.TitleBar) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (com.devbrackets.android.exomedia.ui.widget.VideoView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.videoView.setTag(null);
        // setRootTag links the root view back to this binding, which is what a later bind call on
        // the same view finds; invalidateAll then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. 0x20 alone is enough because every mask
                // tested in executeBindings includes it, so all values are reread and every view
                // is written.
                mDirtyFlags = 0x20L;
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
        // Only variable id 8 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged. The cast throws ClassCastException if the object is not a
        // VideoV2ViewModel, while null passes through.
        if (8 == variableId) {
            setViewModel((com.meldevio.jyfs.ui.video.VideoV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.meldevio.jyfs.ui.video.VideoV2ViewModel ViewModel) {
        // The model is stored even when it is the same object; the 0x10 bit still forces every
        // value to be reread.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateRegistration in executeBindings, so cases 0 to
        // 3 must stay matched to videoNameField, videoUrlField, bannerUrl and selectIndex.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVideoNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVideoUrlField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBannerUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectIndex((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVideoNameField(androidx.databinding.ObservableField<java.lang.String> ViewModelVideoNameField, int fieldId) {
        // fieldId 0 signals that the observable's value as a whole changed. Any other id is
        // ignored, and returning false keeps ViewDataBinding from requesting a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoUrlField(androidx.databinding.ObservableField<java.lang.String> ViewModelVideoUrlField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBannerUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelBannerUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectIndex(androidx.databinding.ObservableInt ViewModelSelectIndex, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a field change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0. With a null view model, the views therefore get
        // null text and URL, selection index 0, a false visibility flag and no click listener.
        androidx.databinding.ObservableField<java.lang.String> viewModelVideoNameField = null;
        java.lang.String viewModelVideoNameFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVideoUrlField = null;
        java.lang.String viewModelVideoUrlFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBannerUrl = null;
        java.lang.String viewModelBannerUrlGet = null;
        boolean viewModelBannerUrlJavaLangObjectNull = false;
        androidx.databinding.ObservableInt viewModelSelectIndex = null;
        int viewModelSelectIndexGet = 0;
        com.meldevio.jyfs.ui.video.VideoV2ViewModel.ChapterAdapter viewModelAdapter = null;
        android.view.View.OnClickListener viewModelViewClick = null;
        com.meldevio.jyfs.ui.video.VideoV2ViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines videoNameField (0x1), the view-model swap (0x10) and the full rebind
            // (0x20); a change to any other field leaves the title untouched.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoNameField
                        viewModelVideoNameField = viewModel.videoNameField;
                    }
                    // Moves slot 0's listener onto the current field, dropping it from the field
                    // of a replaced view model; passing null just unregisters.
                    updateRegistration(0, viewModelVideoNameField);


                    if (viewModelVideoNameField != null) {
                        // read viewModel.videoNameField.get()
                        viewModelVideoNameFieldGet = viewModelVideoNameField.get();
                    }
            }
            // Worked case: videoUrlField changes, its callback sets 0x2, and this pass sees 0x2.
            // 0x32 matches, so the URL is reread and set on the video view, while 0x31, 0x34, 0x38
            // and 0x30 all miss.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoUrlField
                        viewModelVideoUrlField = viewModel.videoUrlField;
                    }
                    updateRegistration(1, viewModelVideoUrlField);


                    if (viewModelVideoUrlField != null) {
                        // read viewModel.videoUrlField.get()
                        viewModelVideoUrlFieldGet = viewModelVideoUrlField.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bannerUrl
                        viewModelBannerUrl = viewModel.bannerUrl;
                    }
                    updateRegistration(2, viewModelBannerUrl);


                    if (viewModelBannerUrl != null) {
                        // read viewModel.bannerUrl.get()
                        viewModelBannerUrlGet = viewModelBannerUrl.get();
                    }


                    // read viewModel.bannerUrl.get() != null
                    viewModelBannerUrlJavaLangObjectNull = (viewModelBannerUrlGet) != (null);
            }
            // selectIndex (0x8) is an ObservableInt, so a null view model or field leaves
            // viewModelSelectIndexGet at 0 rather than null.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectIndex
                        viewModelSelectIndex = viewModel.selectIndex;
                    }
                    updateRegistration(3, viewModelSelectIndex);


                    if (viewModelSelectIndex != null) {
                        // read viewModel.selectIndex.get()
                        viewModelSelectIndexGet = viewModelSelectIndex.get();
                    }
            }
            // adapter and viewClick are plain fields: reread only when the view model is replaced
            // or on a full rebind.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.viewClick
                        viewModelViewClick = viewModel.viewClick;
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.meldevio.jyfs.binding.VideoViewBinding.setVideoUrl(this.videoView, viewModelVideoUrlFieldGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelVideoNameFieldGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The image URL and the visibility flag come from the same read, so a null URL reaches
            // setImageUrl and isVisible gets false in the same pass.
            com.meldevio.jyfs.binding.BannerAdapterBinding.setImageUrl(this.mboundView3, viewModelBannerUrlGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView3, viewModelBannerUrlJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null listener, from a null view model, removes any click handler on the banner.
            this.mboundView3.setOnClickListener(viewModelViewClick);
            com.meldevio.jyfs.binding.BannerAdapterBinding.setRecyclerAdapter(this.mboundView4, viewModelAdapter);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // This runs after setRecyclerAdapter when both masks match, so on a full rebind the
            // adapter is in place before the index is applied.
            com.meldevio.jyfs.binding.VideoViewBinding.setSelectIndex(this.mboundView4, viewModelSelectIndexGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.videoNameField
        flag 1 (0x2L): viewModel.videoUrlField
        flag 2 (0x4L): viewModel.bannerUrl
        flag 3 (0x8L): viewModel.selectIndex
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
