/*
 * Shows the course results for text scanned by QRCodeActivity. initData starts the list's refresh
 * and passes the "isbn" extra to the view model, which uses it as the search keyword.
 */
package com.meldevio.jyfs.ui.search;

import android.os.Bundle;

import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.TitleBarActivity;
import com.meldevio.jyfs.databinding.ActivitySearchQrResultBinding;

public class SearchQRResultActivity extends TitleBarActivity<ActivitySearchQrResultBinding, SearchQRResultViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_qr_result;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.refreshView.autoRefresh();
        viewModel.setIsbn(getIntent().getStringExtra("isbn"));
    }
}
