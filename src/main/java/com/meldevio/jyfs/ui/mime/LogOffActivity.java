/*
 * Account deletion screen. The log-off button follows the checkbox, so it is usable only while the
 * box is checked. A confirmed dialog calls LogOffViewModel.logOut, and the agreement link opens
 * the "logoff" page in WebActivity.
 */
package com.meldevio.jyfs.ui.mime;

import android.os.Bundle;
import android.view.View;

import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.Constant;
import com.meldevio.jyfs.app.TitleBarActivity;
import com.meldevio.jyfs.databinding.ActivityLogOffBinding;
import com.meldevio.jyfs.helper.XPopHelper;
import com.meldevio.jyfs.ui.web.WebActivity;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class LogOffActivity extends TitleBarActivity<ActivityLogOffBinding, LogOffViewModel> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_log_off;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The listener reacts only to changes, so the button's state before the first toggle is
        // whatever the layout sets.
        binding.checkView.setOnCheckedChangeListener((buttonView, isChecked) ->
                binding.logOff.setEnabled(isChecked)
        );
    }

    public void agreementClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", Constant.HTTP_ROOT + "logoff");
        startActivity(WebActivity.class, bundle);
    }

    public void logOffClick(View view) {
        // The deletion runs only inside the callback given to the dialog, not on the click itself.
        // The toast is shown after logOut has already finished all activities and started
        // AuthActivity.
        XPopHelper.showConfirm(view.getContext(), "注销账号", "确认要注销账号吗，注销后将不可恢复", () -> {
            viewModel.logOut();
            ToastUtils.showShort("注销成功");
        }, null);
    }
}
