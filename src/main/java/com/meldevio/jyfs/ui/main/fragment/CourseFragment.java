/*
 * Shows the chapter list under a header strip of intro videos, with one player above the strip.
 * initData starts the chapter refresh and asks CourseViewModel.homeIn for intros. A non-empty list
 * goes to homeIn, which rebuilds the player, fills or creates the header and HomeInViewModel, then
 * after a delay adds a full-screen button and taps the first row. Picking a row posts a
 * VideoPlayEvent, and the bus subscription here plays it on the current player. showDialog repeats
 * the load after a grade change.
 */
package com.meldevio.jyfs.ui.main.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.AppBaseFragment;
import com.meldevio.jyfs.databinding.FragmentCourseBinding;
import com.meldevio.jyfs.databinding.LayoutHomeInBinding;
import com.meldevio.jyfs.entity.event.VideoPlayEvent;
import com.meldevio.jyfs.entity.response.HomeInEntity;
import com.meldevio.jyfs.ui.video.VideoActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.goldze.mvvmhabit.bus.RxBus;

/**
 * Hosts the grade course list plus a header strip of intro videos; the player view is rebuilt on
 * every intro load, while the header binding is reused until an empty intro list drops it.
 */
public class CourseFragment extends AppBaseFragment<FragmentCourseBinding, CourseViewModel> {
    /**
     * Subscription to VideoPlayEvent, made in initData and disposed in onDestroyView.
     */
    private Disposable disposable;
    /**
     * Runs the delayed full-screen and auto-select step; its callbacks are cleared when the header
     * is dropped and when the view is destroyed.
     */
    private Handler handler = new Handler();
    private HomeInViewModel homeInViewModel;
    /**
     * Current intro player; null until the first non-empty intro list, then replaced by a new view
     * on every homeIn call.
     */
    private VideoView videoView;
    /**
     * Null until the first non-empty intro list, and again after showDialog gets an empty one, so
     * that homeIn builds a fresh header and HomeInViewModel.
     */
    private LayoutHomeInBinding homeInVideoBinding;

    @Override
    public void initData() {
        super.initData();
        // Without a grade nothing loads here; CourseViewModel opens the grade picker instead, and
        // a picked grade starts the load through showDialog.
        if (viewModel.isSetGrade()) {
            binding.refreshView.autoRefresh();
            viewModel.homeIn(list -> {
                // Headers are dropped first so a stale strip never stays above the list; homeIn
                // adds one back only when it has no header binding yet.
                if (viewModel.adapter != null) {
                    viewModel.adapter.removeAllHeaderView();
                }
                // Null arrives when CourseViewModel.homeIn's pay check gives a nonzero result, and
                // is treated the same as no intros.
                if (list == null || list.size() == 0) {
                    if (homeInVideoBinding != null) {
                        binding.homeIn.removeAllViews();
                    }
                    return;
                }
                homeIn(list);
            });
        }

        // Plays whatever URL a row's confirmation posts; this is done on the main thread because
        // it touches the view, and events that arrive before any player exists are dropped.
        disposable = RxBus.getDefault().toObservable(VideoPlayEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (videoView != null) {
                        videoView.setVideoPath(event.getUrl());
                        videoView.start();
                    }
                });
    }


    private void homeIn(List<HomeInEntity> list) {
        if (videoView != null) {
            // The old player is released before its view is removed, so its playback ends with it.
            videoView.release();
        }
        binding.homeIn.removeAllViews();
        videoView = (VideoView) LayoutInflater.from(getContext()).inflate(R.layout.layout_home_in_video, null);
        // Both callers pass only non-empty lists, so the first entry always exists; it plays until
        // a row is picked.
        videoView.setVideoURI(Uri.parse(list.get(0).getVideoUrl()));
        // Reload the same video when playback finishes
        videoView.setOnCompletionListener(() -> videoView.setVideoURI(videoView.getVideoUri()));
        binding.homeIn.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp_210)));
        if (homeInVideoBinding == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_in, null);
            homeInVideoBinding = DataBindingUtil.bind(view);
            // Rows are not pooled for reuse: HomeInViewModel knows the playing row by its view,
            // which must never go on to show another intro.
            homeInVideoBinding.recyclerView.getRecycledViewPool().setMaxRecycledViews(R.layout.layout_home_in_video_item, 0);
            homeInViewModel = new HomeInViewModel(list);
            homeInVideoBinding.setHomeInViewModel(homeInViewModel);
            viewModel.adapter.addHeaderView(view);
        } else {
            // Refilling the same observable list lets the bound RecyclerView update without
            // rebuilding the header.
            homeInViewModel.dataSource.clear();
            homeInViewModel.dataSource.addAll(list);
        }

        // Add the full-screen button and auto-select the first item once the list is laid out
        handler.postDelayed(() -> {
            fullAction();
            // findViewByPosition returns null for a row that is not laid out yet, and in that case
            // the tap is skipped.
            View view = homeInVideoBinding.recyclerView.getLayoutManager().findViewByPosition(0);
            if (view != null) {
                view.performClick();
            }
        }, 800);
    }

    /**
     * Adds a button to the controls of whichever player is current when the delayed step runs.
     */
    private void fullAction() {
        ImageView fullScreen = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 10;
        layoutParams.rightMargin = 10;
        fullScreen.setImageResource(R.drawable.ic_full_screen);
        fullScreen.setLayoutParams(layoutParams);
        videoView.getVideoControls().addExtraView(fullScreen);
        fullScreen.setOnClickListener(view -> {
            // currentItem is set only after a row's pop callback runs, so the auto-loaded first
            // video gives no full-screen until a row is picked.
            if (homeInViewModel.currentItem == null) {
                return;
            }
            // Pausing keeps the inline player from running on behind VideoActivity; the position
            // read next is passed as the seek extra so playback can resume there.
            videoView.pause();
            long seek = videoView.getCurrentPosition();

            Bundle bundle = new Bundle();
            bundle.putLong("seek", seek);
            bundle.putString("title", homeInViewModel.currentItem.getTitle());
            bundle.putString("videoUrl", homeInViewModel.currentItem.getVideoUrl());
            startActivity(VideoActivity.class, bundle);
        });
    }

    @Override
    public CourseViewModel initViewModel() {
        // The activity is stored before returning because CourseViewModel's initGradeName passes
        // it to the grade picker when no grade is stored.
        CourseViewModel viewModel = super.initViewModel();
        viewModel.setActivity(getActivity());
        return viewModel;
    }

    @Override
    public void showDialog(String title) {
        // Ending any refresh or load-more in progress lets autoRefresh start a new one for the new
        // grade.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        binding.refreshView.autoRefresh();
        viewModel.homeIn(list -> {
            if (list == null || list.size() == 0) {
                // The header strip goes with the player, and so does a pending auto-select that
                // would read it; the next intro list adds it again.
                handler.removeCallbacksAndMessages(null);
                viewModel.adapter.removeAllHeaderView();
                homeInVideoBinding = null;
                if (videoView != null) {
                    binding.homeIn.removeAllViews();
                }
                return;
            }
            homeIn(list);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initData subscribes again and loads the intros again for a new view; the pending
        // auto-select belongs to the old one.
        disposable.dispose();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops intro playback while the fragment is not in front.
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_course;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
