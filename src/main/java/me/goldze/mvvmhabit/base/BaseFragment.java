/*
 * Splits screen setup over the fragment's view callbacks: onCreateView inflates the binding and
 * returns its root, and onViewCreated gets or falls back to a ViewModel, binds it, registers as
 * its UIOwner and then calls initData. Dialog, navigation and finish requests from the ViewModel
 * are carried out here, with finish closing the hosting activity. The owner link is dropped in
 * onDestroy.
 */
package me.goldze.mvvmhabit.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

/**
 * Fragment 基类：绑定布局和 ViewModel，并执行 ViewModel 发来的对话框/跳转/关闭
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment implements BaseViewModel.UIOwner {
    protected V binding;
    protected VM viewModel;
    private LoadingPopupView loadingPopupView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here rather than in onCreateView, so it is null until the view exists.
        viewModel = initViewModel();
        if (viewModel == null) {
            // Scoped to this fragment, so it lives as long as the fragment, not the activity.
            viewModel = (VM) new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(BaseViewModel.class);
        }
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        // The hosting activity is handed over so the ViewModel can reach it through getActivity.
        viewModel.setActivity(getActivity());
        viewModel.setUIOwner(this);
        // Fragment 此时已是 CREATED，ViewModel 的 onCreate 在这里同步执行，早于 initData
        getLifecycle().addObserver(viewModel);
        // Runs last, after the ViewModel is bound and its onCreate has been called.
        initData();
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

    /**
     * 返回 null 时使用 BaseViewModel
     */
    public VM initViewModel() {
        return null;
    }

    public void initData() {
    }

    @Override
    public void showDialog(String title) {
        // Closing any open popup first keeps at most one on screen.
        dismissDialog();
        loadingPopupView = new XPopup.Builder(getContext()).asLoading();
        loadingPopupView.show();
    }

    @Override
    public void dismissDialog() {
        if (loadingPopupView != null && loadingPopupView.isShow()) {
            loadingPopupView.dismiss();
        }
        loadingPopupView = null;
    }

    @Override
    public void startActivity(Class<?> clz, Bundle bundle) {
        // Uses the fragment's context, which is the hosting activity while attached.
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void finish() {
        // The fragment finishes its activity; when detached there is none and the call does
        // nothing.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onViewCreated set its ViewModel.
        if (viewModel != null) {
            viewModel.setUIOwner(null);
        }
    }
}
