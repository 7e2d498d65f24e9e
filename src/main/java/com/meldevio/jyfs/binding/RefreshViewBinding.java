package com.meldevio.jyfs.binding;

import androidx.databinding.BindingAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Pull-to-refresh and load-more for SmartRefreshLayout; each command gets the layout so it can
 * finish the refresh or load itself. A listener is set only for a given command, and setting the
 * load-more listener is what turns load-more on.
 */
public class RefreshViewBinding {

    /**
     * With requireAll = false, either attribute alone selects this adapter, and the one not given
     * arrives as null.
     */
    @BindingAdapter(value = {"onRefreshCommand", "onLoadMoreCommand"}, requireAll = false)
    public static void onRefreshAndLoadMoreCommand(SmartRefreshLayout layout, final BindingCommand<RefreshLayout> onRefreshCommand,
                                                   final BindingCommand<RefreshLayout> onLoadMoreCommand) {
        // A null command leaves in place any listener that was set earlier.
        if (onRefreshCommand != null) {
            layout.setOnRefreshListener(onRefreshCommand::execute);
        }
        if (onLoadMoreCommand != null) {
            layout.setOnLoadMoreListener(onLoadMoreCommand::execute);
        }
    }
}
