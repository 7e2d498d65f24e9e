/*
 * Backs the paged address list. The refresh and load-more commands change the page of one shared
 * PageRequest and call loadData, which fills dataSource and ends the layout's refresh or load-more
 * state. Item clicks open the edit screen or delete after confirmation. In select mode they
 * confirm and send the formatted address to delivery. A zero total shows a single null item, which
 * itemBinding maps to the empty layout.
 */
package com.meldevio.jyfs.ui.address;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.binding.OnItemClickListener;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.entity.response.AddressEntity;
import com.meldevio.jyfs.helper.XPopHelper;
import com.meldevio.jyfs.ui.video.VideoV2Activity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.PageRequest;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class AddressListViewModel extends BaseViewModel<Repository> {
    public ObservableArrayList<AddressEntity> dataSource = new ObservableArrayList<>();
    private PageRequest request;
    /**
     * The last layout passed to loadData. delete uses it to refresh, and it stays null until the
     * first load.
     */
    RefreshLayout layout;
    private Integer courseId;
    private boolean addressSelect;

    /**
     * Acts on the clicked child view's id. In non-select mode, a tap on the row itself does
     * nothing.
     */
    private OnItemClickListener<AddressEntity> itemClickListener = (view, entity) -> {
        if (view.getId() == R.id.edit_address) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("address", entity);
            startActivity(AddressAddActivity.class, bundle);
        }
        else if (view.getId() == R.id.address_layout) {
            if (addressSelect) {
                // delivery receives only this one formatted string; no address id is sent.
                String address = entity.getProvince() + entity.getCity() + entity.getArea() + entity.getAddress() + "，收件人：" + entity.getName() + "，联系电话：" + entity.getPhone();
                XPopHelper.showConfirm(getActivity(), "发货", "提交成功，马上安排发货！", false, () -> delivery(address), null);
            }
        }
        else if (view.getId() == R.id.delete) {
            XPopHelper.showConfirm(getActivity(), "删除", "确定删除此地址", false, () -> delete(entity), null);
        }
    };

    OnItemBind<AddressEntity> onItemBind;

    public ItemBinding<AddressEntity> itemBinding = ItemBinding.of(onItemBind = (itemBinding, position, item) -> {
        if (null == item) {
            // Null items use the empty layout.
            itemBinding.set(BR.empty, R.layout.layout_empty).bindExtra(BR.empty, "暂无地址");
        }
        else {
            // isSelect is read from addressSelect when each item binds, so the select flag affects
            // rows bound after it is set.
            itemBinding.set(BR.entity, R.layout.activity_address_item).bindExtra(BR.itemClickListener, itemClickListener).bindExtra(BR.isSelect, addressSelect);
        }
    });

    public AddressListViewModel(@NonNull Application application, Repository model) {
        super(application, model);
        // Paging starts at page 1; refresh resets it to 1 and load-more adds 1.
        request = new PageRequest();
        request.setPage(1);
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setAddressSelect(boolean addressSelect) {
        this.addressSelect = addressSelect;
    }

    private void delivery(String address) {
        showDialog();
        model.delivery(address, data -> {
            dismissDialog();
            ToastUtils.showShort("操作成功");
            // A positive courseId opens the purchased course video before this screen finishes.
            if (courseId > 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("courseId", courseId);
                bundle.putString("course", "已购买课程");
                startActivity(VideoV2Activity.class, bundle);
            }
            finish();
        }, throwable -> {
            dismissDialog();
            ToastUtils.showShort(throwable.getMessage());
        });
    }

    private void delete(AddressEntity entity) {
        showDialog();
        model.addressDelete(entity.getId(), data -> {
            dismissDialog();
            // Without a prior load there is no layout to refresh, so the deleted row stays until
            // the next refresh.
            if (layout != null) {
                layout.autoRefresh();
            }
        }, throwable -> {
            ToastUtils.showShort(throwable.getMessage());
            dismissDialog();
        });
    }

    public BindingCommand onRefreshCommand = new BindingCommand<RefreshLayout>(layout -> {
        request.setPage(1);
        // Re-enables load-more after an earlier end-of-list state.
        layout.resetNoMoreData();
        loadData(layout);
    });

    public BindingCommand onLoadMoreCommand = new BindingCommand<RefreshLayout>(layout -> {
        request.setPage(request.getPage() + 1);
        loadData(layout);
    });

    private void loadData(RefreshLayout layout) {
        this.layout = layout;
        model.addressList(request, data -> {
            // Page 1 replaces the list, and later pages append to it. Example: total 12 with 10
            // rows on page 1 gives size 10, which is not 12, so load-more stays on. Page 2 then
            // adds 2 rows, size reaches 12, and load-more stops.
            if (data.getPage() == 1) {
                dataSource.clear();
                layout.finishRefresh();
            } else {
                layout.finishLoadMore();
            }

            // An empty result is shown as one null placeholder row, and further paging is
            // disabled.
            if (data.getTotal() == 0) {
                dataSource.clear();
                dataSource.add(null);
                layout.finishLoadMoreWithNoMoreData();
            } else {
                dataSource.addAll(data.getList());
                if (dataSource.size() == data.getTotal()) {
                    layout.finishLoadMoreWithNoMoreData();
                }
            }
        }, throwable -> {
            ToastUtils.showShort(throwable.getMessage());
            // A failed later page is stepped back, so the next load-more asks for it again.
            if (request.getPage() == 1) {
                layout.finishRefresh();
            } else {
                request.setPage(request.getPage() - 1);
                layout.finishLoadMore();
            }
        });
    }
}
