/*
 * Loads the paged course list for a scanned code, using the scanned text as the search keyword.
 * The activity stores the text through setIsbn. The refresh command resets to page 1 and the
 * load-more command advances the page; both call loadData, which sends one course request and then
 * replaces or extends dataSource. onItemBind picks the row layout per item, so a null entry shows
 * the empty layout.
 */
package com.meldevio.jyfs.ui.search;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.binding.OnItemClickListener;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.entity.request.SearchRequest;
import com.meldevio.jyfs.entity.response.CourseEntity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.http.PageRequest;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class SearchQRResultViewModel extends BaseViewModel<Repository> {
    /**
     * Page number for the next request: it starts at 1, is reset to 1 on refresh and is stepped
     * back after a failed load-more.
     */
    private int page = 1;

    private String isbn;

    private OnItemClickListener<CourseEntity> itemClickListener = (itemView, item) -> {
        Bundle bundle = new Bundle();
        bundle.putParcelable("book", item);

    };
    OnItemBind<CourseEntity> onItemBind = (itemBinding, position, item) -> {
        if (item == null) {
            // A null item is the marker loadData adds when the total is zero.
            itemBinding.set(BR.empty, R.layout.layout_empty).bindExtra(BR.empty, "暂无无搜索结果");
        } else {
            itemBinding.set(BR.entity, R.layout.activity_search_result_item).bindExtra(BR.itemClickListener, itemClickListener);
        }

    };
    //给RecyclerView添加ObservableList
    public ObservableList<CourseEntity> dataSource = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<CourseEntity> itemBinding = ItemBinding.of(onItemBind);

    //下拉刷新
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingConsumer<RefreshLayout>() {
        @Override
        public void call(RefreshLayout refreshLayout) {
            page = 1;
            refreshLayout.resetNoMoreData();
            loadData(refreshLayout);
        }
    });
    //加载更多
    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingConsumer<RefreshLayout>() {
        @Override
        public void call(RefreshLayout refreshLayout) {
            page++;
            loadData(refreshLayout);
        }
    });


    public SearchQRResultViewModel(Application application, Repository model) {
        super(application, model);
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    private void loadData(RefreshLayout refreshLayout) {
        // 扫到的内容作为关键字，和搜索页走同一个分页课程接口
        PageRequest<SearchRequest> request = new PageRequest<>();
        request.setPage(page);
        request.setData(new SearchRequest());
        request.getData().setKeyword(isbn);
        model.course(request, data -> {
            // A page 1 response replaces the old rows, while a page 2 or later response is added
            // after the rows already shown.
            if (page == 1) {
                dataSource.clear();
            }
            if (data.getTotal() == 0) {
                dataSource.add(null);
            }
            dataSource.addAll(data.getList());
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }, throwable -> {
            ToastUtils.showShort(throwable.getMessage());
            // 加载更多失败时页码退回，下次加载更多重新请求该页
            if (page > 1) {
                page--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        });
    }
}
