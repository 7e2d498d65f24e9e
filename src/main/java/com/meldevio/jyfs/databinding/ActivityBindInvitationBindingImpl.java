/*
 * Binds the invite-code screen: an EditText is two-way bound to the view model's inviteCode field,
 * and a StateButton takes its click listener from the view model. Setting the view model or
 * changing inviteCode sets bits in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object lock and updates only the views those bits reach. Typed
 * text flows back through inviteCodeAttrChanged, which writes it into inviteCode.
 */
package com.meldevio.jyfs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meldevio.jyfs.R;
import com.meldevio.jyfs.component.statebutton.StateButton;
import com.meldevio.jyfs.ui.invitation.BindInvitationViewModel;

public class ActivityBindInvitationBindingImpl extends ActivityBindInvitationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar is the only view found by id; it lands at index 3 of the four-slot array
        // that mapBindings fills.
        sViewsWithIds.put(R.id.title_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final StateButton mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener inviteCodeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copy the edited text back into ViewModel.inviteCode
            String text = TextViewBindingAdapter.getTextString(mboundView1);
            BindInvitationViewModel viewModel = mViewModel;
            // If there is no view model or no inviteCode field, the edit is dropped: the EditText
            // keeps the text but nothing stores it.
            if (viewModel != null) {
                ObservableField<String> inviteCode = viewModel.inviteCode;
                if (inviteCode != null) {
                    inviteCode.set(text);
                }
            }
        }
    };

    public ActivityBindInvitationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBindInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the inviteCode observable that executeBindings registers
        // under id 0; bindings[3] is the title bar.
        super(bindingComponent, root, 1
            , (com.hjq.bar.TitleBar) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags have served their purpose in mapBindings and are cleared from the mapped views.
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (StateButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Flag 0x4 is inside every mask in executeBindings (0x7, 0x4, 0x6), so the first pass sets
        // the text, attaches the text watcher and sets the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces pending bits, which loses nothing because
                // 0x4 already selects every branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, means a pass is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the variable id for the view model; any other id returns false, telling the caller
        // this layout has no such variable.
        if (8 == variableId) {
            setViewModel((com.meldevio.jyfs.ui.invitation.BindInvitationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.meldevio.jyfs.ui.invitation.BindInvitationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in masks 0x7 and 0x6, so a new view model re-reads and re-registers
            // inviteCode and replaces the click listener, but the text watcher (mask 0x4 only)
            // stays attached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the inviteCode registration made by updateRegistration(0, ...).
            case 0 :
                return onChangeViewModelInviteCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInviteCode(androidx.databinding.ObservableField<java.lang.String> ViewModelInviteCode, int fieldId) {
        // Only fieldId 0, a change of the whole field, marks flag 0x1; returning true lets the
        // base class schedule a rebind.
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInviteCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInviteCode = null;
        com.meldevio.jyfs.ui.invitation.BindInvitationViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelClickListener = null;

        // 0x7 covers all three flags; for example, dirtyFlags 0x1 (only inviteCode changed)
        // updates the text but skips the watcher (0x4) and the listener (0x6).
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.inviteCode
                    viewModelInviteCode = viewModel.inviteCode;
                    // read ViewModel.clickListener
                    viewModelClickListener = viewModel.clickListener;
                }
                // Runs even when viewModel is null: a null field drops the old registration, and a
                // new one is hooked so that its later set() calls reach onFieldChange.
                updateRegistration(0, viewModelInviteCode);


                if (viewModelInviteCode != null) {
                    // read ViewModel.inviteCode.get()
                    viewModelInviteCodeGet = viewModelInviteCode.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no field, the text is set from null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelInviteCodeGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher is attached once; its only hook is inviteCodeAttrChanged, which fires
            // after each change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inviteCodeAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener clears click handling on the button.
            this.mboundView2.setOnClickListener(viewModelClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.inviteCode
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
