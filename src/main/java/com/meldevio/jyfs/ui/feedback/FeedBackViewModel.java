/*
 * Pages through the user's feedback. onRefreshCommand resets to page 1 and onLoadMoreCommand moves
 * to the next page; both call loadData, which replaces the list on page 1, appends otherwise, and
 * tells the RefreshLayout when no pages remain. itemBind shows a placeholder layout for a null
 * item and a row layout otherwise.
 */
package com.meldevio.jyfs.ui.feedback;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.entity.response.FeedBackEntity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.http.PageRequest;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * <p>描述：我的反馈信息列表</p>
 */

public class FeedBackViewModel extends BaseViewModel<Repository> {
    /**
     * 1-based page of the latest request; loadData steps it back when a later page fails.
     */
    private int page = 1;

    /**
     * A null item shows the empty placeholder layout with its message; real items use the row
     * layout bound to its entity variable.
     */
    private OnItemBind<FeedBackEntity> itemBind = (itemBinding, position, item) -> {
        if (item == null) {
            itemBinding.set(BR.empty, R.layout.layout_empty)
                    .bindExtra(BR.empty, "您未反馈过");
        } else {
            itemBinding.set(BR.entity, R.layout.activity_feed_back_item);
        }
    };
    public ItemBinding<FeedBackEntity> itemBinding = ItemBinding.<FeedBackEntity>of(itemBind);

    public ObservableList<FeedBackEntity> dataSource = new ObservableArrayList<>();

    public BindingCommand onRefreshCommand = new BindingCommand<>((BindingConsumer<RefreshLayout>) refreshLayout -> {
        page = 1;
        // Lifts a previous no-more-data state so loading more works again after a refresh.
        refreshLayout.resetNoMoreData();
        loadData(refreshLayout);
    });

    public BindingCommand onLoadMoreCommand = new BindingCommand<>((BindingConsumer<RefreshLayout>) refreshLayout -> {
        page++;
        loadData(refreshLayout);
    });

    public FeedBackViewModel(@NonNull Application application, Repository repository) {
        super(application, repository);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }


    private void loadData(RefreshLayout refreshLayout) {
        PageRequest request = new PageRequest();
        request.setPage(page);
        model.feedbackList(request, data -> {
            // Uses the page reported in the response, not the field, to choose between replacing
            // and appending.
            if (data.getPage() == 1) {
                dataSource.clear();
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
            // Total 0 shows the single null placeholder; the last page ends loading more.
            if (data.getTotal() == 0) {
                dataSource.add(null);
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                dataSource.addAll(data.getList());
                // With a total of 25, the list goes on loading more at 20 items and stops once it
                // holds 25.
                if (dataSource.size() >= data.getTotal()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }, throwable -> {
            ToastUtils.showShort(throwable.getMessage());
            // A failed first page keeps the current list. A failed later page steps page back, so
            // if page 3 fails the next load-more asks for page 3 again.
            if (page == 1) {
                refreshLayout.finishRefresh();
            } else {
                page--;
                refreshLayout.finishLoadMore();
            }
        });
    }

}
