/*
 * Shows the address list and refreshes it when needed. initData passes courseId and the select
 * flag to the view model and triggers the first refresh. It also subscribes to AddressEntity
 * events on RxBus. An event only sets isRef; onResume then refreshes once and clears it. The
 * subscription is registered with RxSubscriptions and removed in onDestroy.
 */
package com.meldevio.jyfs.ui.address;

import android.os.Bundle;
import android.view.View;

import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.TitleBarActivity;
import com.meldevio.jyfs.databinding.ActivityAddressListBinding;
import com.meldevio.jyfs.entity.response.AddressEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;

public class AddressListActivity extends TitleBarActivity<ActivityAddressListBinding, AddressListViewModel> {
    private Integer courseId;
    private Disposable disposable;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_address_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        courseId = getIntent().getIntExtra("courseId", 0);
        viewModel.setCourseId(courseId);
        binding.refreshView.autoRefresh();
        viewModel.setAddressSelect(getIntent().getBooleanExtra("select", false));
        disposable = RxBus.getDefault().toObservable(AddressEntity.class).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            isRef = true;
        });
        RxSubscriptions.add(disposable);
    }

    /**
     * Set on the main thread by the RxBus handler. The refresh waits until onResume, when this
     * screen is visible again.
     */
    private boolean isRef;

    @Override
    protected void onResume() {
        super.onResume();
        if (isRef) {
            binding.refreshView.autoRefresh();
        }
        // Cleared after each resume, so several events before one resume cause only one refresh.
        isRef = false;
    }

    @Override
    public void rightClick(View view) {
        startActivity(AddressAddActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxSubscriptions.remove(disposable);
    }
}
