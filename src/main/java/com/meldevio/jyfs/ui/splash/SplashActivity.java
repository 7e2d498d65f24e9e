/*
 * Splash screen whose view model drives the timed navigation; the activity supplies the layout and
 * binding, and turns any showLoading call into a jump to HomeActivity.
 */
package com.meldevio.jyfs.ui.splash;

import android.os.Bundle;

import com.blankj.utilcode.util.ViewUtils;
import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.AppBaseActivity;
import com.meldevio.jyfs.databinding.ActivitySplashBinding;
import com.meldevio.jyfs.ui.main.HomeActivity;

public class SplashActivity extends AppBaseActivity<ActivitySplashBinding, SplashViewModel> {

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void showLoading(String title) {
        goMain();
    }

    /**
     * Starts HomeActivity at once but keeps this screen for 2000 ms, then empties the splash
     * container and finishes it.
     */
    private void goMain() {
        startActivity(HomeActivity.class);
        ViewUtils.runOnUiThreadDelayed(() -> {
            binding.splashContainer.removeAllViews();
            finish();
        }, 2000);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
