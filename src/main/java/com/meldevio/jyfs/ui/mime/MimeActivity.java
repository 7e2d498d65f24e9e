/*
 * Profile screen. onClick routes each row by view id to the about screen, a grade picker popup, a
 * logout confirmation or the account deletion screen. The displayed name and grade come from
 * MimeViewModel, and a confirmed logout runs its logOut.
 */
package com.meldevio.jyfs.ui.mime;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.TitleBarActivity;
import com.meldevio.jyfs.databinding.ActivityMimeBinding;
import com.meldevio.jyfs.helper.XPopHelper;
import com.meldevio.jyfs.ui.pop.GradeSelectView;

public class MimeActivity extends TitleBarActivity<ActivityMimeBinding, MimeViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mime;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The underline flag is added to the existing paint flags, keeping anti-aliasing.
        binding.logOff.getPaint().setFlags(binding.logOff.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about:
                startActivity(AboutActivity.class);
                break;
            case R.id.grade:
                // A new GradeSelectView is built with the clicked view's context on every click of
                // the grade row.
                XPopHelper.showCustom(new GradeSelectView(view.getContext()), false);
                break;
            case R.id.logout:
                // Logout runs only in the callback passed to the dialog, so the click alone leaves
                // the session as it is.
                XPopHelper.showConfirm(view.getContext(), "退出", "确定退出登录？", () ->
                        viewModel.logOut(), null);
                break;
            // Unlike logout, this opens LogOffActivity directly, and that screen asks for its own
            // confirmation.
            case R.id.logOff:
                startActivity(LogOffActivity.class);
                break;
        }
    }
}
