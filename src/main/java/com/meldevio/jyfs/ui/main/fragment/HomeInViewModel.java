/*
 * Backs CourseFragment's intro strip: dataSource feeds rows through itemBinding. A tap shows a
 * HomeInPop for that entry; when its callback runs, the previous row gets its play icon back, the
 * tapped row shows the playing animation, currentItem is set, and a VideoPlayEvent sends the URL
 * to CourseFragment's player.
 */
package com.meldevio.jyfs.ui.main.fragment;

import android.view.View;

import androidx.databinding.ObservableArrayList;

import com.airbnb.lottie.LottieAnimationView;
import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.binding.OnItemClickListener;
import com.meldevio.jyfs.entity.event.VideoPlayEvent;
import com.meldevio.jyfs.entity.response.HomeInEntity;
import com.meldevio.jyfs.helper.XPopHelper;
import com.meldevio.jyfs.ui.pop.HomeInPop;

import java.util.List;

import me.goldze.mvvmhabit.bus.RxBus;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HomeInViewModel {

    public ObservableArrayList<HomeInEntity> dataSource = new ObservableArrayList<>();
    /**
     * Row view showing the playing animation; compared by identity so repeat taps on it are
     * ignored.
     */
    private View currentView;
    public HomeInEntity currentItem;

    public OnItemClickListener<HomeInEntity> itemClickListener = (view, item) -> {
        if (view == currentView) return;

        HomeInPop pop = new HomeInPop(view.getContext(), () -> {
            // Null before the first pick, when there is no previous row to reset.
            if (currentView != null) {
                currentView.findViewById(R.id.play).setVisibility(View.VISIBLE);
                LottieAnimationView previousPlaying = currentView.findViewById(R.id.playing);
                previousPlaying.cancelAnimation();
                previousPlaying.setVisibility(View.GONE);
            }
            currentItem = item;
            RxBus.getDefault().post(new VideoPlayEvent(item.getVideoUrl()));
            view.findViewById(R.id.play).setVisibility(View.GONE);
            LottieAnimationView lottieAnimationView = view.findViewById(R.id.playing);
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
            currentView = view;
        });
        pop.setEntity(item);
        XPopHelper.showCustom(pop);
    };

    /**
     * Binds each row's item and click listener to the row layout's variables.
     */
    public ItemBinding<HomeInEntity> itemBinding = ItemBinding.<HomeInEntity>of(BR.entity, R.layout.layout_home_in_video_item).bindExtra(BR.itemClickListener, itemClickListener);

    public HomeInViewModel(List<HomeInEntity> dataSource) {
        // Entries are copied in; later loads refill this list in place.
        this.dataSource.addAll(dataSource);
    }
}
