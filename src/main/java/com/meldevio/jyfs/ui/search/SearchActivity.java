/*
 * Hosts the keyword search screen, with a text box, history tags and a paged result list, all
 * driven by SearchViewModel. initData first hands the refresh layout to the view model, which
 * needs it before any search can start a refresh. It then wires the box so that clearing it
 * returns to the history view, and pressing done, send or Enter runs the search.
 */
package com.meldevio.jyfs.ui.search;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.KeyboardUtils;
import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.AppViewModelFactory;
import com.meldevio.jyfs.databinding.ActivitySearchBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public SearchViewModel initViewModel(Activity activity) {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        //使用ViewModelProvider来关联ViewModel
        ViewModelProvider provider = new ViewModelProvider(this, factory);
        //从ViewModelProvider中获取ViewModel
        return provider.get(SearchViewModel.class);
    }

    @Override
    public void initData() {
        viewModel.initData(binding.refreshView);
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptying the box switches back to history; typing alone does not switch to
                // results, which waits for a search action.
                if (s.length() <= 0) {
                    viewModel.isSearch.set(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            //判断actionId或按键是否为回车键
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                // This checks the box's own text, while actionSearch reads the view model's
                // keyword field; an empty box gets a toast instead of a search.
                if (binding.searchEdit.getText().length() > 0) {
                    viewModel.actionSearch();
                    KeyboardUtils.hideSoftInput(v);
                } else {
                    ToastUtils.showShort("请输入关键字");
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });

    }

    public void backClick(View view) {
        finish();
    }
}
