package com.meldevio.jyfs.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.entity.SelectImageItem;

import java.util.List;

/**
 * <p>描述：反馈图片选择列表</p>
 * Type 0 is a selected photo (layout_select_img, with its del_img delete icon), type 1 the "add"
 * tile (layout_select_img_1). Both layouts show the item's source through the url variable.
 */
public class SelectImageAdapter extends BaseMultiItemQuickAdapter<SelectImageItem, BaseDataBindingHolder<ViewDataBinding>> {

    /**
     * Each item's type must be 0 or 1, because no layout is registered for any other type.
     */
    public SelectImageAdapter(List<SelectImageItem> data) {
        super(data);
        addItemType(0, R.layout.layout_select_img);
        addItemType(1, R.layout.layout_select_img_1);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ViewDataBinding> holder, SelectImageItem item) {
        ViewDataBinding binding = holder.getDataBinding();
        // This is null when the inflated layout is not a data-binding layout, and such rows stay
        // unbound.
        if (binding != null) {
            binding.setVariable(BR.url, item.getSource());
            // Applied now so a recycled row shows its new source before it is drawn, not a frame
            // late.
            binding.executePendingBindings();
        }
    }
}
