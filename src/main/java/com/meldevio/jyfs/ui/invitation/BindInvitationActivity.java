/*
 * Hosts the invitation-binding screen. It supplies the activity_bind_invitation layout and binds
 * the view model named in its generic argument to the layout's viewModel variable.
 */
package com.meldevio.jyfs.ui.invitation;

import android.os.Bundle;

import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.TitleBarActivity;
import com.meldevio.jyfs.databinding.ActivityBindInvitationBinding;

public class BindInvitationActivity extends TitleBarActivity<ActivityBindInvitationBinding, BindInvitationViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind_invitation;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
