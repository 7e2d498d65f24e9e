/*
 * Shows the user's course list from VideoViewModel through data binding. It wires pull-to-refresh
 * to the view model's refresh and lets outside callers ask the view model to check delivery
 * status.
 */
package com.meldevio.jyfs.ui.main.fragment;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.AppBaseFragment;
import com.meldevio.jyfs.databinding.FragmentVideoBinding;

public class VideoFragment extends AppBaseFragment<FragmentVideoBinding, VideoViewModel> {

    @Override
    public void initData() {
        super.initData();
        // LinkMovementMethod lets the clickable span in the deliver text react to taps; without it
        // the span is only drawn.
        binding.deliver.setMovementMethod(LinkMovementMethod.getInstance());
        binding.deliver.setFocusable(true);
        binding.refreshView.setOnRefreshListener(refreshLayout -> {
            viewModel.refresh(refreshLayout);
        });
    }

    public void checkDelivery() {
        // The view model may not exist yet, in which case the call is skipped.
        if (viewModel != null) {
            viewModel.checkDelivery();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_video;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
