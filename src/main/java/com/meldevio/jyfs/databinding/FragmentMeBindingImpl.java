/*
 * Drives the fragment_me views from a MeViewModel through a bitmask of dirty flags. Five
 * observable fields are watched through listener slots: a change in one arrives in onFieldChange,
 * sets its own bit, and the next executeBindings refreshes only the views that depend on it.
 * Replacing the view model, or a full rebind, sets a bit that every mask includes, so all five are
 * re-read and re-registered together with the click listener and switch state. Bits are set under
 * the object lock and are read and cleared under the same lock in executeBindings.
 */
package com.meldevio.jyfs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the "me" tab to MeViewModel: nickname, grade, invitation code and version texts, the
 * signed-in-only rows (isLogin), the push switch (isTuisong) and viewModel.onClick on every setting
 * row. Dirty bits: 0x1 nickName, 0x2 gradeName, 0x4 invitationCode, 0x8 versionName, 0x10 isLogin,
 * 0x20 view model replaced, 0x40 full rebind.
 */
public class FragmentMeBindingImpl extends FragmentMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view with an id is also bound, so none is looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView10;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 15-slot array indexed by the layout's binding
        // tags, slot 0 being the ScrollView root; the casts below depend on those fixed indices,
        // so changing the layout's bound views changes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed fields: nickName, gradeName, invitationCode, versionName and isLogin, in slots
        // 0 to 4.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Switch) bindings[7]
            );
        // Each tag holds a binding marker from inflation; it is cleared once the view has been
        // captured.
        this.about.setTag(null);
        this.address.setTag(null);
        this.checkUpdate.setTag(null);
        this.clearCache.setTag(null);
        this.grade.setTag(null);
        this.invite.setTag(null);
        this.logOff.setTag(null);
        this.logout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.qq.setTag(null);
        this.tuisong.setTag(null);
        // Storing this binding on the root lets bind() and DataBindingUtil.getBinding return it
        // for that view.
        setRootTag(root);
        // Sets the full-rebind bit so the first frame fills every text, visibility, listener and
        // switch state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so it forces all groups of
                // updates; assigning rather than OR-ing also replaces the all-ones start value.
                mDirtyFlags = 0x40L;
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
        // Id 8 is the only variable this layout accepts; any other id returns false.
        if (8 == variableId) {
            setViewModel((com.meldevio.jyfs.ui.main.fragment.MeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.meldevio.jyfs.ui.main.fragment.MeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is also part of every mask, so a new view model, or null, re-reads every field,
            // moves the five listeners from the old observables to the new ones, and resets the
            // click listener and switch.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return makes ViewDataBinding schedule a rebind; a slot outside 0 to 4 returns
        // false and nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGradeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInvitationCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVersionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLogin((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNickName(androidx.databinding.ObservableField<java.lang.String> ViewModelNickName, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports; any other property
        // id is ignored and returns false, so no rebind follows.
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
    private boolean onChangeViewModelInvitationCode(androidx.databinding.ObservableField<java.lang.String> ViewModelInvitationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersionName(androidx.databinding.ObservableField<java.lang.String> ViewModelVersionName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLogin(androidx.databinding.ObservableBoolean ViewModelIsLogin, int fieldId) {
        // The same rule holds for the ObservableBoolean: set(...) reports fieldId 0 and sets bit
        // 0x10, which refreshes only the visibility of the three signed-in rows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and clearing them under the lock means a field that changes while
            // this method runs sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelNickName = null;
        java.lang.String viewModelNickNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGradeName = null;
        java.lang.String viewModelGradeNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInvitationCode = null;
        java.lang.String viewModelInvitationCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVersionName = null;
        java.lang.String viewModelVersionNameGet = null;
        androidx.databinding.ObservableBoolean viewModelIsLogin = null;
        boolean viewModelIsLoginGet = false;
        android.view.View.OnClickListener viewModelOnClick = null;
        boolean viewModelIsTuisong = false;
        com.meldevio.jyfs.ui.main.fragment.MeViewModel viewModel = mViewModel;

        // 0x7f is every defined bit, so this block runs whenever any work is pending.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each read block pairs one field bit with 0x60. Example: nickName.set(...) leaves
            // only 0x1; 0x1 & 0x61 is nonzero, but 0x1 masked with 0x62, 0x64, 0x68, 0x70 or 0x60
            // is zero, so only nickName is read and only mboundView1 is updated.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickName
                        viewModelNickName = viewModel.nickName;
                    }
                    // Registering even when viewModelNickName is null drops the listener on the
                    // previous observable, so a replaced view model no longer triggers rebinds
                    // here.
                    updateRegistration(0, viewModelNickName);


                    // With no view model or no field the local stays null and null is passed to
                    // setText.
                    if (viewModelNickName != null) {
                        // read viewModel.nickName.get()
                        viewModelNickNameGet = viewModelNickName.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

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
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.invitationCode
                        viewModelInvitationCode = viewModel.invitationCode;
                    }
                    updateRegistration(2, viewModelInvitationCode);


                    if (viewModelInvitationCode != null) {
                        // read viewModel.invitationCode.get()
                        viewModelInvitationCodeGet = viewModelInvitationCode.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.versionName
                        viewModelVersionName = viewModel.versionName;
                    }
                    updateRegistration(3, viewModelVersionName);


                    if (viewModelVersionName != null) {
                        // read viewModel.versionName.get()
                        viewModelVersionNameGet = viewModelVersionName.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLogin
                        viewModelIsLogin = viewModel.isLogin;
                    }
                    updateRegistration(4, viewModelIsLogin);


                    // With no view model or no isLogin field the value stays false, so the invite,
                    // log-off and logout rows are treated as not visible, as when signed out.
                    if (viewModelIsLogin != null) {
                        // read viewModel.isLogin.get()
                        viewModelIsLoginGet = viewModelIsLogin.get();
                    }
            }
            // onClick and isTuisong are plain fields: reread only when the view model is replaced
            // or on a full rebind.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onClick
                        viewModelOnClick = viewModel.onClick;
                        // read viewModel.isTuisong
                        viewModelIsTuisong = viewModel.isTuisong;
                    }
            }
        }
        // All nine rows share one listener, so viewModel.onClick receives every row's clicks and
        // must tell the views apart itself; a null view model removes the listeners.
        if ((dirtyFlags & 0x60L) != 0) {

            this.about.setOnClickListener(viewModelOnClick);
            this.address.setOnClickListener(viewModelOnClick);
            this.checkUpdate.setOnClickListener(viewModelOnClick);
            this.clearCache.setOnClickListener(viewModelOnClick);
            this.grade.setOnClickListener(viewModelOnClick);
            this.invite.setOnClickListener(viewModelOnClick);
            this.logOff.setOnClickListener(viewModelOnClick);
            this.logout.setOnClickListener(viewModelOnClick);
            this.qq.setOnClickListener(viewModelOnClick);
            // The switch is set from isTuisong only on these bits; a later change to isTuisong
            // alone does not reach the switch.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tuisong, viewModelIsTuisong);
        }
        // Visibility follows isLogin on its own bit, so a sign-in or sign-out updates these three
        // rows without touching any text.
        if ((dirtyFlags & 0x70L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.invite, viewModelIsLoginGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.logOff, viewModelIsLoginGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.logout, viewModelIsLoginGet);
        }
        // Each text is written only when its own bit or a 0x60 bit is set, matching the read block
        // that filled its local, so a skipped read never writes a null over current text.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNickNameGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGradeNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelInvitationCodeGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelVersionNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nickName
        flag 1 (0x2L): viewModel.gradeName
        flag 2 (0x4L): viewModel.invitationCode
        flag 3 (0x8L): viewModel.versionName
        flag 4 (0x10L): viewModel.isLogin
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
