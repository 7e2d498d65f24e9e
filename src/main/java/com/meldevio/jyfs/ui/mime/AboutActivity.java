/*
 * Shows the about screen bound to AboutViewModel and opens legal pages in WebActivity. The "us"
 * and "privacy" clicks each build a Bundle whose "url" is Constant.HTTP_ROOT plus a page path, and
 * WebActivity receives it.
 */
package com.meldevio.jyfs.ui.mime;

import android.os.Bundle;
import android.view.View;

import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.Constant;
import com.meldevio.jyfs.app.TitleBarActivity;
import com.meldevio.jyfs.databinding.ActivityAboutBinding;
import com.meldevio.jyfs.ui.web.WebActivity;

public class AboutActivity extends TitleBarActivity<ActivityAboutBinding, AboutViewModel> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
    /**
     * Both link views use this as their click handler. A view with any other id falls through the
     * switch and starts nothing.
     */
    public void onClick(View view){
        Bundle bundle=new Bundle();
        switch (view.getId()){
            case R.id.us:
                bundle.putString("url", Constant.HTTP_ROOT+"agreement");
                startActivity(WebActivity.class, bundle);
                break;

            case R.id.privacy:
                bundle.putString("url",Constant.HTTP_ROOT+"privacy");
                startActivity(WebActivity.class,bundle);
                break;
        }
    }
}
