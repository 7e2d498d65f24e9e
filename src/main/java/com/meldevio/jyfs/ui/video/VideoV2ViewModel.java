/*
 * Drives a course's chapter-and-episode video screen. It resolves the payment state, loads the
 * chapter tree into a two-level expandable adapter, picks which episode to highlight and play, and
 * exposes the video URL, banner URL and selected row through observable fields. The isPay flag
 * gates most decisions and is mirrored into ItemNodeProvider: paid users resume from the history
 * saved in VideoHistoryDbHelper, and unpaid users see a banner, an advert pop and only the try-see
 * episodes. A PaySuccessEvent on RxBus flips the state to paid and reloads the chapters. onCreate
 * needs courseId, and usually position, set beforehand.
 */
package com.meldevio.jyfs.ui.video;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.Constant;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.entity.db.VideoHistoryEntity;
import com.meldevio.jyfs.entity.event.PaySuccessEvent;
import com.meldevio.jyfs.entity.response.VideoChapterEntity;
import com.meldevio.jyfs.entity.response.VideoChapterEntity.ChapterSubEntity;
import com.meldevio.jyfs.helper.VideoHistoryDbHelper;
import com.meldevio.jyfs.helper.XPopHelper;
import com.meldevio.jyfs.ui.pop.CourseDetailPop;
import com.meldevio.jyfs.ui.pop.VideoAdvertPop;
import com.meldevio.jyfs.ui.web.WebActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class VideoV2ViewModel extends BaseViewModel<Repository> {

    public ChapterAdapter adapter;
    public ObservableField<String> videoNameField = new ObservableField<>();
    public ObservableField<String> videoUrlField = new ObservableField<>();
    public ObservableField<String> bannerUrl = new ObservableField<>();
    /**
     * Index into the adapter's flattened list, where a chapter row at index p is followed by its
     * expanded children at p+1, p+2 and so on.
     */
    public ObservableInt selectIndex = new ObservableInt();

    Integer courseId;
    /**
     * Chapter index to expand first; for paid users loadData overwrites it with the chapter found
     * in play history.
     */
    Integer position;
    boolean isPay;
    /**
     * Kept so onDestroy can unregister the same subscription that initDisposable added to
     * RxSubscriptions.
     */
    private Disposable payDisposable;

    public VideoV2ViewModel(Application application, Repository repository) {
        super(application, repository);
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        adapter = new ChapterAdapter();
        // Payment can only be checked with a login token; without one the user is treated as
        // unpaid and gets the banner straight away.
        if (!StringUtils.isEmpty(model.getToken())) {
            //登录情况下
            XPopHelper.showLoading(getActivity());
            model.checkPay(courseId, integer -> {
                XPopHelper.loadingDismiss();
                // Any count above zero counts as paid; the provider copy must be updated before
                // loadData so that rows bind as unlocked.
                this.isPay = integer > 0;
                adapter.itemNodeProvider.isPay = isPay;
                if (isPay) {
                    // 已支付
                    // 不显示详情
                } else {
                    //未支付
                    loadBanner();
                }
                loadData();
            }, throwable -> {
                XPopHelper.loadingDismiss();
                ToastUtils.showShort(throwable.getMessage());
            });
        } else {
            loadBanner();
            loadData();
        }
        // Subscribed regardless of login, so a later purchase on this screen still switches it to
        // the paid view.
        initDisposable();
    }


    private void loadBanner() {
        // The video advert pop shows only when the remote config is loaded and its popVideo type
        // is 0; the banner request below runs either way.
        if (null != Constant.configEntity && Constant.configEntity.getAdvert().getPopVideo().getType() == 0) {
            XPopHelper.showCustom(new VideoAdvertPop(getActivity()));
        }
        // A banner failure is silently ignored, leaving bannerUrl unchanged.
        model.courseBanner(courseId, s -> {
            bannerUrl.set(s);
        }, throwable -> {
        });
    }

    private void loadData() {
        showDialog();
        model.videoChapterByCourse(courseId, list -> {
            dismissDialog();
            // Clearing first matters because loadData runs again after a payment event; without it
            // the chapters would be appended twice.
            adapter.getData()
                    .clear();
            adapter.addData(list);
            if (isPay) {
                //计算播放位置
                VideoHistoryEntity entity = VideoHistoryDbHelper.getByCourseId(courseId);
                if (null != entity) {
                    int index = 0;
                    // History stores the chapter by its title, so the resume chapter is the first
                    // chapter whose title equals it; with no match, position keeps its earlier
                    // value.
                    for (VideoChapterEntity chapter : list) {
                        if (chapter.getChapter()
                                .equals(entity.getChapter())) {
                            position = index;
                            break;
                        }
                        index++;
                    }
                }
            }

            selectIndex.set(position);
            adapter.expand(position);
            // Installed on every load; it saves history only while paid, storing the episode's
            // index within its own chapter (findParentNode gives the chapter's row, whose child
            // list is searched) plus the chapter title.
            adapter.itemNodeProvider.setPlayListener(new PlayListener() {
                @Override
                public void onPlay(ChapterSubEntity entity, int position, ViewGroup viewGroup) {
                    videoUrlField.set(entity.getVideoUrl());
                    //保存到数据库
                    if (isPay) {
                        try {
                            boolean exists = VideoHistoryDbHelper.exists(courseId);
                            if (exists) {
                                //修改
                                VideoHistoryDbHelper.update(courseId,
                                        adapter.getData()
                                                .get(adapter.findParentNode(entity))
                                                .getChildNode()
                                                .indexOf(entity),
                                        entity.getChapter());
                            } else {
                                //保存
                                VideoHistoryDbHelper.save(courseId,
                                        adapter.getData()
                                                .get(adapter.findParentNode(entity))
                                                .getChildNode()
                                                .indexOf(entity),
                                        entity.getChapter());
                            }
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void toDetail() {
                    showDetail();
                }
            });
            // Unpaid users get the row of the first try-see episode in the expanded chapter, e.g.
            // chapter at row 2 with children [locked, locked, try-see] gives trySeeIndex 3 and
            // selectIndex 5; if none is try-see, the chapter row itself stays selected.
            if (!isPay) {
                //未支付
                int trySeeIndex = 0;
                //列表展开，但是选中未第一个可试看的小节
                for (BaseNode n : adapter.getData()
                        .get(position)
                        .getChildNode()) {
                    ChapterSubEntity entity = (ChapterSubEntity) n;
                    trySeeIndex++;
                    if (entity.getIsTrySee() == 1) {
                        selectIndex.set(position + trySeeIndex);
                        break;
                    }
                }
            } else {
                //已支付
                //查询本地记录
                VideoHistoryEntity videoHistoryEntity = VideoHistoryDbHelper.getByCourseId(courseId);
                if (null != videoHistoryEntity) {
                    //如果有播放记录，则选中之前的播放位置
                    selectIndex.set(position + videoHistoryEntity.getPosition() + 1);

                    // Negative values would make the child lookup below throw, so an error dialog
                    // is shown and loading stops after the index is set.
                    if (position < 0){
                        XPopHelper.showConfirm(getActivity(),"错误","数据异常："+position,true,null,null);
                        return;
                    }
                    if (videoHistoryEntity.getPosition() < 0){
                        XPopHelper.showConfirm(getActivity(),"错误","数据异常："+videoHistoryEntity.getPosition(),true,null,null);
                        return;
                    }

                    //展示视频信息
                    ChapterSubEntity chapterSubEntity = (ChapterSubEntity) adapter.getData()
                            .get(position)
                            .getChildNode()
                            .get(videoHistoryEntity.getPosition());
                    // Setting playItem directly makes ItemNodeProvider.convert draw this row as
                    // playing once it is bound.
                    adapter.itemNodeProvider.playItem = chapterSubEntity;
                    videoUrlField.set(chapterSubEntity.getVideoUrl());
                } else {
                    //如果没有播放记录，则设置播放视频第一集
                    ChapterSubEntity chapterSubEntity = (ChapterSubEntity) adapter.getData()
                            .get(position)
                            .getChildNode()
                            .get(0);
                    adapter.itemNodeProvider.playItem = chapterSubEntity;
                    videoUrlField.set(chapterSubEntity.getVideoUrl());
                }
            }
        }, throwable -> {
            dismissDialog();
            ToastUtils.showShort(throwable.getMessage());
        });
    }

    /**
     * Only unpaid users get the course detail pop; paid users tapping through toDetail see
     * nothing.
     */
    public void showDetail() {
        if (!isPay) {
            CourseDetailPop courseDetailPop = new CourseDetailPop(getActivity());
            courseDetailPop.setCourseId(courseId);
            XPopHelper.showCustom(courseDetailPop);
        }
    }

    private void initDisposable() {
        //监听支付成功
        payDisposable = RxBus.getDefault()
                .toObservable(PaySuccessEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paySuccessEvent -> {
                    // The banner is cleared and the provider flag set before the reload, so the
                    // refreshed rows bind as paid and history restoring applies.
                    isPay = true;
                    bannerUrl.set(null);
                    adapter.itemNodeProvider.isPay = isPay;
                    //重新拉取数据
                    loadData();
                });
        RxSubscriptions.add(payDisposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxSubscriptions.remove(payDisposable);
        // Dropping the adapter releases the chapter list; the pay subscription has already been
        // removed above.
        if (null != adapter) {
            adapter.getData()
                    .clear();
            adapter = null;
        }
    }

    /**
     * The first click stores the current time in seconds under "pop_first" in SPUtils, and every
     * later click reuses that stored value in the detail URL opened in WebActivity.
     */
    public View.OnClickListener viewClick = view -> {
        Bundle bundle = new Bundle();
        String pop_first = SPUtils.getInstance()
                .getString("pop_first");
        if (StringUtils.isEmpty(pop_first)) {
            pop_first = String.valueOf(System.currentTimeMillis() / 1000);
            SPUtils.getInstance()
                    .put("pop_first",
                            pop_first);
        }
        bundle.putString("url", Constant.HTTP_ROOT + "courseDetail/" + courseId + "/" + pop_first);
        startActivity(WebActivity.class,
                bundle);
    };

    /**
     * Two-level tree adapter: VideoChapterEntity nodes are chapter headers and every other node is
     * an episode, each drawn by its own full-span provider.
     */
    public static class ChapterAdapter extends BaseNodeAdapter {
        RootNodeProvider rootNodeProvider;
        ItemNodeProvider itemNodeProvider;

        public ChapterAdapter() {
            rootNodeProvider = new RootNodeProvider();
            itemNodeProvider = new ItemNodeProvider();
            addFullSpanNodeProvider(rootNodeProvider);
            addFullSpanNodeProvider(itemNodeProvider);
        }

        @Override
        protected int getItemType(List<? extends BaseNode> data, int position) {
            BaseNode baseNode = data.get(position);
            if (baseNode instanceof VideoChapterEntity) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    static class RootNodeProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_video_v2_chapter_head_item;
        }

        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            VideoChapterEntity entity = (VideoChapterEntity) data;
            if (entity.isExpanded()) {
                getAdapter().collapse(position);
                helper.setImageResource(R.id.indicator, R.drawable.ic_right);
            } else {
                getAdapter().expand(position);
                helper.setImageResource(R.id.indicator, R.drawable.ic_down);
            }
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            VideoChapterEntity entity = (VideoChapterEntity) item;
            if (entity.isExpanded()) {
                helper.setImageResource(R.id.indicator, R.drawable.ic_down);
            } else {
                helper.setImageResource(R.id.indicator, R.drawable.ic_right);
            }
            helper.setText(R.id.head_title, entity.getChapter());
        }
    }

    /**
     * Holds the rendering state for episode rows: playItem is the episode shown as playing,
     * compared by reference, and currentLayout is that row's play_layout, used later to undo its
     * playing look.
     */
    static class ItemNodeProvider extends BaseNodeProvider {
        private PlayListener playListener;
        ChapterSubEntity playItem;
        ViewGroup currentLayout;

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_video_v2_chapter_item;
        }

        public void setPlayListener(PlayListener playListener) {
            this.playListener = playListener;
        }

        /**
         * Copied from the ViewModel's isPay; unpaid mode limits play to try-see episodes.
         */
        private boolean isPay;

        @Override
        public void convert(BaseViewHolder helper, BaseNode data) {
            ChapterSubEntity entity = (ChapterSubEntity) data;
            helper.setText(R.id.title, entity.getTitle());
            // The tip is reset on every bind so a recycled holder does not keep "试看中" or "可试看"
            // from another episode.
            helper.setText(R.id.play_tip, "");
            if (entity.getIsTrySee() == 1 || isPay) {
                //设置默认播放图标
                helper.setImageResource(R.id.play, R.drawable.ic_video_play);
                //判断是否已经在播放
                if (isPay) {
                    // Reference comparison, so after a reload playItem matches a row only if
                    // loadData assigned it from the new list.
                    if (entity == playItem) {
                        //如果是同一个播放状态  且是已支付状态，那么肯定是播放中状态
                        //先隐藏播放按钮
                        helper.setGone(R.id.play, true);
                        LottieAnimationView animationView = helper.getView(R.id.playing);
                        animationView.setVisibility(View.VISIBLE);
                        animationView.playAnimation();
                        currentLayout = helper.getView(R.id.play_layout);
                    } else {
                        //非同一item
                        helper.setGone(R.id.play, false);
                        helper.setGone(R.id.playing, true);
                    }
                } else {
                    // In unpaid mode, the first try-see row bound while playItem is still null
                    // becomes the playing item and starts playback through the listener.
                    if (null == playItem) {
                        currentLayout = helper.getView(R.id.play_layout);
                        playItem = entity;
                        //设置播放
                        helper.setGone(R.id.play, true);
                        LottieAnimationView animationView = helper.getView(R.id.playing);
                        animationView.setVisibility(View.VISIBLE);
                        animationView.playAnimation();
                        //拿到第一个
                        helper.setText(R.id.play_tip, "试看中");
                        if (null != playListener) {
                            playListener.onPlay(playItem, 0, currentLayout);
                        }
                    } else {
                        //判断是否是同一个item
                        if (playItem == entity) {
                            //正在播放
                            LottieAnimationView animationView = helper.getView(R.id.playing);
                            animationView.setVisibility(View.VISIBLE);
                            animationView.playAnimation();
                            helper.setText(R.id.play_tip, "试看中");
                            helper.setGone(R.id.play, true);
                        } else {
                            //隐藏动画，恢复到默认样式状态
                            LottieAnimationView animationView = helper.getView(R.id.playing);
                            animationView.setVisibility(View.GONE);
                            animationView.cancelAnimation();
                            //设置提示
                            helper.setText(R.id.play_tip, "可试看");
                            helper.setGone(R.id.play, false);
                        }
                    }
                }
            } else {
                // Episodes that are neither paid for nor try-see get the lock icon, with any
                // playing animation hidden.
                helper.setImageResource(R.id.play, R.drawable.ic_video_lock);
                helper.setGone(R.id.play, false);
                //隐藏动画
                LottieAnimationView animationView = helper.getView(R.id.playing);
                animationView.setVisibility(View.GONE);
                animationView.cancelAnimation();
            }
        }

        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            ChapterSubEntity entity = (ChapterSubEntity) data;
            if (!isPay && entity.getIsTrySee() == 0) {
                //跳转到详情
                if (null != playListener) {
                    playListener.toDetail();
                }
                return;
            }
            if (null != playItem) {
                playItem.setPlaying(false);
            }
            if (null != currentLayout) {
               currentLayout.findViewById(R.id.play).setVisibility(View.VISIBLE);
                currentLayout.findViewById(R.id.playing).setVisibility(View.GONE);
            }
            entity.setPlaying(true);
            playItem = entity;
            //设置播放
            helper.setGone(R.id.play, true);
            LottieAnimationView animationView = helper.getView(R.id.playing);
            animationView.setVisibility(View.VISIBLE);
            animationView.playAnimation();

            // currentLayout is updated only when a listener exists, so the reset above can only
            // target rows that were handed to onPlay.
            if (null != this.playListener) {
                currentLayout = helper.getView(R.id.play_layout);
                playListener.onPlay(entity, position, currentLayout);
            }
        }

    }

    /**
     * Lets the adapter's providers report back to the ViewModel without a reference to it: onPlay
     * when an episode should play, toDetail when a locked one is tapped.
     */
    interface PlayListener {
        void onPlay(ChapterSubEntity entity, int position, ViewGroup currentView);

        void toDetail();
    }
}
