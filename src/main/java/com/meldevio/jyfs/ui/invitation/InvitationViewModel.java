/*
 * Holds the invitation code for the invitation screen's data binding. It is copied once from the
 * repository in onCreate, and the field is null until that hook runs.
 */
package com.meldevio.jyfs.ui.invitation;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.meldevio.jyfs.data.Repository;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class InvitationViewModel extends BaseViewModel<Repository> {

    public ObservableField<String> invitationCode = new ObservableField<>();


    public InvitationViewModel(@NonNull Application application, Repository model) {
        super(application, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        invitationCode.set(model.getInvitationCode());
    }
}
