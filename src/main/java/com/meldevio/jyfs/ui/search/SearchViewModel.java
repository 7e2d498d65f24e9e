/*
 * Runs the keyword search screen: it keeps the typed keyword, the history tag list, the paged
 * course results and the flag choosing which of the two views shows. initData stores the
 * activity's refresh layout and fills the tags from saved history. actionSearch or a tag click
 * sets the keyword on the shared request and starts a refresh, and the refresh and load-more
 * commands set the page and call loadData, which fills dataSource. Searches made through
 * actionSearch are counted in the greenDAO history table, one row per word.
 */
package com.meldevio.jyfs.ui.search;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import co.lujun.androidtagview.TagView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.AppApplication;
import com.meldevio.jyfs.binding.OnItemClickListener;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.entity.db.SearchHistoryEntity;
import com.meldevio.jyfs.entity.db.SearchHistoryEntityDao;
import com.meldevio.jyfs.entity.request.SearchRequest;
import com.meldevio.jyfs.entity.response.CourseEntity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.http.PageRequest;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class SearchViewModel extends BaseViewModel<Repository> {
    /**
     * Starts at 0 until the first refresh sets it to 1; load-more increments it and a failed
     * load-more steps it back.
     */
    private int page;
    public ObservableField<String> keyword = new ObservableField<>();

    // true：历史标签页，false：搜索结果页
    public ObservableBoolean isSearch = new ObservableBoolean();

    public ObservableList<String> tags = new ObservableArrayList<>();

    /**
     * Set by initData; actionSearch and tag clicks call autoRefresh on it, so they throw
     * NullPointerException if run before initData.
     */
    private RefreshLayout refreshLayout;

    /**
     * One request is reused for every search: the constructor fixes the page size at 10 and an
     * empty SearchRequest, and later calls change only the keyword and the page.
     */
    private PageRequest<SearchRequest> request;


    public SearchViewModel(Application application, Repository model) {
        super(application, model);
        request = new PageRequest<>();
        request.setPageSize(10);
        request.setData(new SearchRequest());
        // The screen starts on the history view until a search runs.
        isSearch.set(true);
    }

    private OnItemClickListener<CourseEntity> itemClickListener = (itemView, item) -> {
        Bundle bundle = new Bundle();
        bundle.putParcelable("book", item);

    };
    OnItemBind<CourseEntity> onItemBind = (itemBinding, position, item) -> {
        if (item == null) {
            itemBinding.set(BR.empty, R.layout.layout_empty).bindExtra(BR.empty, "暂无搜索结果");
        } else {
            // Non-null items use the result row layout; the click listener is attached once for
            // all rows on itemBinding below.
            itemBinding.set(BR.entity, R.layout.activity_search_result_item);
        }

    };

    //给RecyclerView添加ObservableList
    public ObservableList<CourseEntity> dataSource = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<CourseEntity> itemBinding = ItemBinding.of(onItemBind).bindExtra(BR.itemClickListener, itemClickListener);

    public View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The box starts null and is "" once typed in and cleared: both ask for a keyword.
            if (keyword.get() == null || keyword.get().isEmpty()) {
                ToastUtils.showShort("请输入关键字");
                return;
            }
            KeyboardUtils.hideSoftInput(v);
            actionSearch();
        }
    };

    public void actionSearch() {
        isSearch.set(false);
        SearchHistoryEntityDao searchHistoryEntityDao = ((AppApplication) getApplication()).getDaoSession().getSearchHistoryEntityDao();
        final QueryBuilder<SearchHistoryEntity> qb = searchHistoryEntityDao.queryBuilder();
        qb.where(SearchHistoryEntityDao.Properties.Word.eq(keyword.get()));
        // unique() gives null when no row holds this word, and then a new row with count 1 is made
        // and the word joins the tags. Otherwise the existing count goes up, so a word searched
        // twice before is saved with 3.
        SearchHistoryEntity searchHistoryEntity = qb.unique();
        if (null != searchHistoryEntity) {
            searchHistoryEntity.setSearchCount(searchHistoryEntity.getSearchCount() + 1);
        } else {
            searchHistoryEntity = new SearchHistoryEntity();
            searchHistoryEntity.setWord(keyword.get());
            searchHistoryEntity.setSearchCount(1);
            tags.add(keyword.get());
        }
        ((AppApplication) getApplication()).getDaoSession().getSearchHistoryEntityDao().insertOrReplace(searchHistoryEntity);
        request.getData().setKeyword(keyword.get());
        // Results are not loaded here but by the refresh that autoRefresh starts; onRefreshCommand
        // is the path that resets page to 1 before loadData.
        refreshLayout.autoRefresh();
    }

    public TagView.OnTagClickListener onTagClickListener = new TagView.OnTagClickListener() {
        @Override
        public void onTagClick(int position, String text) {
            // Repeats a past search without touching the history table, so its count is unchanged
            // and no tag is added.
            keyword.set(text);
            isSearch.set(false);
            request.getData().setKeyword(text);
            refreshLayout.autoRefresh();
        }

        @Override
        public void onTagLongClick(int position, String text) {

        }

        @Override
        public void onSelectedTagDrag(int position, String text) {

        }

        @Override
        public void onTagCrossClick(int position) {

        }
    };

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


    public void initData(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        SearchHistoryEntityDao searchHistoryEntityDao = ((AppApplication) getApplication()).getDaoSession().getSearchHistoryEntityDao();
        // One tag is added per stored row; the search count is not used here.
        List<SearchHistoryEntity> histories = searchHistoryEntityDao.loadAll();
        List<String> words = new ArrayList<>();
        for (SearchHistoryEntity history : histories) {
            words.add(history.getWord());
        }
        tags.addAll(words);
    }

    private void loadData(RefreshLayout refreshLayout) {
        // The shared request keeps the keyword from the last search or tag click; only the page
        // changes between calls.
        request.setPage(page);
        model.course(request, data -> {
            // 第一页替换，之后的页追加；没有结果时放一个 null，显示空布局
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
