/*
 * Settings page whose switch stores its state in SPUtils as the presence of the "tuisong" key:
 * checking the switch puts the key and unchecking removes it.
 */
package com.meldevio.jyfs.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.AppBaseFragment;
import com.meldevio.jyfs.databinding.FragmentMeBinding;

import me.goldze.mvvmhabit.utils.SPUtils;

public class MeFragment extends AppBaseFragment<FragmentMeBinding, MeViewModel> {

    @Override
    public void initData() {
        super.initData();
        binding.tuisong.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                SPUtils.getInstance().put("tuisong", "tuisong");
            } else {
                SPUtils.getInstance().remove("tuisong");
            }
        });
        // Only whether the key exists is read, never its value; it is read after the listener is
        // attached.
        viewModel.isTuisong = SPUtils.getInstance().contains("tuisong");
    }
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_me;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
