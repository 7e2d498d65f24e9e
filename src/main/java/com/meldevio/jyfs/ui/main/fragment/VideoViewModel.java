/*
 * Loads the signed-in user's courses page by page into BookAdapter. It shows tips when there is no
 * login or no grade, and offers a recommended item to buy when the list is empty. When onCreate
 * finds no token, loading waits for a login; after that, init sets up paging, item clicks and bus
 * listeners. A grade change, a payment success or a pull-to-refresh restarts from page 1. On each
 * resume it checks whether a delivery is pending and, if so, builds a styled notice whose link
 * opens the address form.
 */
package com.meldevio.jyfs.ui.main.fragment;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.AppApplication;
import com.meldevio.jyfs.component.RadiusBackgroundSpan;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.databinding.ActivityMainVideoItemBinding;
import com.meldevio.jyfs.entity.event.LoginEvent;
import com.meldevio.jyfs.entity.event.PaySuccessEvent;
import com.meldevio.jyfs.entity.request.VideoRequest;
import com.meldevio.jyfs.entity.response.GradeEntity;
import com.meldevio.jyfs.entity.response.UserCourseEntity;
import com.meldevio.jyfs.helper.PayHelper;
import com.meldevio.jyfs.ui.address.AddressAddActivity;
import com.meldevio.jyfs.ui.main.AuthActivity;
import com.meldevio.jyfs.ui.video.VideoV2Activity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.http.PageRequest;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class VideoViewModel extends BaseViewModel<Repository> {
    private Disposable disposable;
    /**
     * Last layout passed to refresh, kept so loadData can end its spinner when the first page
     * answers or fails.
     */
    private RefreshLayout refreshLayout;
    /**
     * Non-null only while waiting for a LoginEvent; checkDelivery does nothing during that time.
     */
    private Disposable loginDisposable;
    private Disposable payDisposable;
    /**
     * The list handed to the adapter; the click handlers read rows from it by position.
     */
    private List<UserCourseEntity> dataSource;
    public ObservableBoolean loadingFinish = new ObservableBoolean();
    public ObservableBoolean isTips = new ObservableBoolean();
    public ObservableField<String> tipString = new ObservableField<>();
    public ObservableField<SpannableStringBuilder> deliveryStr = new ObservableField<>();
    /**
     * Set through setActivity and used to inflate the empty view in recommend. It must be set
     * before a first page with no courses arrives.
     */
    private Activity activity;
    /**
     * Paging state; null until init or refresh creates it.
     */
    PageRequest<VideoRequest> request;
    public BookAdapter adapter;

    public VideoViewModel(Application application, Repository repository) {
        super(application, repository);
        // loadingFinish starts true and turns false once a page answers or loading can't start.
        loadingFinish.set(true);
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dataSource = new ArrayList<>();
        adapter = new BookAdapter(R.layout.activity_main_video_item, dataSource);
        // Without a token, the list stays empty behind a login tip until a LoginEvent runs init.
        if (StringUtils.isEmpty(model.getToken())) {
            loadingFinish.set(false);
            isTips.set(true);
            tipString.set("请先登录");
            loginDisposable = RxBus.getDefault().toObservable(LoginEvent.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loginEvent -> {
                        init();
                        tipString.set("");
                        isTips.set(false);
                    });
            RxSubscriptions.add(loginDisposable);
        } else {
            init();
        }
    }

    /**
     * Drops the login wait, starts loading page 1 and sets up load-more, the two click paths and
     * the bus listeners.
     */
    private void init() {
        if (loginDisposable != null) {
            RxSubscriptions.remove(loginDisposable);
            loginDisposable = null;
        }
        initGradeName();

        request = new PageRequest<>();
        request.setPage(1);

        loadData();

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Load-more asks for the next page; loadData puts the page back if that request fails.
            request.setPage(request.getPage() + 1);
            loadData();
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Tapping a row or its start_study button opens the course player with the course id and
        // title from that row.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            UserCourseEntity entity = dataSource.get(position);
            bundle.putInt("courseId", entity.getCourseId());
            bundle.putString("course", entity.getCourse().getTitle());
            startActivity(VideoV2Activity.class, bundle);
        });
        adapter.addChildClickViewIds(R.id.start_study);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            UserCourseEntity entity = dataSource.get(position);
            bundle.putInt("courseId", entity.getCourseId());
            bundle.putString("course", entity.getCourse().getTitle());
            startActivity(VideoV2Activity.class, bundle);
        });

        // A grade change or a successful payment reloads the list from page 1.
        disposable = RxBus.getDefault().toObservable(GradeEntity.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(gradeEntity -> {
                    request.setPage(1);
                    loadData();
                });

        payDisposable = RxBus.getDefault().toObservable(PaySuccessEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(paySuccessEvent -> {
                    request.setPage(1);
                    loadData();
                });

        RxSubscriptions.add(disposable);
        RxSubscriptions.add(payDisposable);
    }

    /**
     * A blank grade name hides the tips and sets the grade prompt text; any other name shows the
     * tips.
     */
    private void initGradeName() {
        if (StringUtils.isTrimEmpty(model.getGradeName())) {
            isTips.set(false);
            tipString.set("选择年级");
        } else {
            isTips.set(true);
        }
    }

    /**
     * Pull-to-refresh restarts at page 1 and keeps the layout so loadData can finish its
     * animation. The request is created here when refresh runs before init has made one.
     */
    public void refresh(RefreshLayout refreshLayout) {
        if (request == null) {
            request = new PageRequest<>();
        }
        request.setPage(1);
        this.refreshLayout = refreshLayout;
        loadData();
    }

    private void loadData() {
        // Loading needs a stored grade id above zero. Otherwise the user is told to pick a grade,
        // the tips are hidden and any refresh spinner stops.
        if (model.getGradeId() != null && model.getGradeId() > 0) {
            isTips.set(true);
            // A reply to a page asked before a refresh or grade change started again from page 1
            // is dropped.
            int page = request.getPage();
            model.myCourse(request, pageResponse -> {
                if (page != request.getPage()) {
                    return;
                }
                loadingFinish.set(false);
                // The first page replaces the list. A total of zero clears the delivery notice,
                // shows the empty list and asks recommend for the empty view instead of appending.
                if (request.getPage() == 1) {
                    if (this.refreshLayout != null) {
                        this.refreshLayout.finishRefresh();
                    }
                    dataSource.clear();
                    if (pageResponse.getTotal() == 0) {
                        deliveryStr.set(null);
                        adapter.notifyDataSetChanged();
                        recommend();
                        return;
                    }
                }
                adapter.addData(pageResponse.getList());
                adapter.getLoadMoreModule().loadMoreComplete();
                // A page of fewer than 20 rows is taken as the last one, so 20 rows leave
                // load-more open while 7 rows end it.
                if (pageResponse.getList().size() < 20) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }, throwable -> {
                ToastUtils.showShort(throwable.getMessage());
                if (page != request.getPage()) {
                    return;
                }
                // A failed refresh ends; a failed load-more gives its page back for the retry.
                if (this.refreshLayout != null) {
                    this.refreshLayout.finishRefresh();
                }
                // For example, a failed page 3 sets the request back to 2, so the next load-more
                // asks for page 3 again.
                if (page > 1) {
                    request.setPage(page - 1);
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            });
        } else {
            ToastUtils.showLong("请先选择年级");
            loadingFinish.set(false);
            isTips.set(false);
            if (this.refreshLayout != null) {
                this.refreshLayout.finishRefresh();
            }
        }
    }

    /**
     * Binds each course row to its data-binding layout with the course entity set on it.
     * LoadMoreModule gives the adapter the load-more handling used above.
     */
    public class BookAdapter extends BaseQuickAdapter<UserCourseEntity, BaseViewHolder> implements LoadMoreModule {
        public BookAdapter(int layoutResId, List<UserCourseEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, UserCourseEntity entity) {
            final ActivityMainVideoItemBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
            binding.setEntity(entity);
            // executePendingBindings applies the new entity at once rather than on the next frame,
            // so a reused row doesn't briefly show the previous course.
            binding.executePendingBindings();
        }
    }

    /**
     * Inflates the empty-course layout with the stored activity and sets it as the adapter's empty
     * view, then fills it from the recommended item. The price gets 元 appended, so 99 shows as
     * 99元, and the pay button calls PayHelper.pay with the item's id as a string. A failed request
     * leaves the empty view without a price or pay action.
     */
    private void recommend() {
        LinearLayout emptyView = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.layout_course_empty, null);
        adapter.setEmptyView(emptyView);
        TextView price = emptyView.findViewById(R.id.price);
        model.recommend(entity -> {
            price.setText(entity.getPrice() + "元");
            emptyView.findViewById(R.id.pay).setOnClickListener(v -> {
                PayHelper.pay(activity, String.valueOf(entity.getId()), model);
            });
        }, throwable -> {

        });
    }

    /**
     * Skipped while still waiting for login. A positive count shows the address notice, built only
     * when none is shown yet. Zero or less removes the notice, and errors change nothing.
     */
    public void checkDelivery() {
        if (loginDisposable != null) return;
        model.checkDelivery(integer -> {
            if (integer > 0) {
                if (deliveryStr.get() == null) {
                    final String text = "练习册还未邮寄，请填写收件地址，提交后我们尽快安排发货。  ";
                    final String clickableText = "填写地址";
                    SpannableStringBuilder builder = new SpannableStringBuilder(text + clickableText + "  ");
                    // The 36-char text is the message, two spaces, the four-char link label and
                    // two more spaces. The colour covers indices 0 to 27. The badge background,
                    // larger size and click action cover 28 to 36, which is the label with the
                    // spaces around it.
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5532")), 0, 27, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    builder.setSpan(new RadiusBackgroundSpan(Color.parseColor("#1fa4cc"), 32),
                            28, 36, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    builder.setSpan(new AbsoluteSizeSpan(
                                    (int) (AppApplication.getInstance().getResources().getDimension(R.dimen.sp_16))),
                            28, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("select", true);
                            // The address form opens with select set to true.
                            startActivity(AddressAddActivity.class, bundle);
                        }
                    }, 28, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    deliveryStr.set(builder);
                }
            } else {
                deliveryStr.set(null);
            }
        }, throwable -> {

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rechecks delivery, so the notice follows the latest count after returning
        // from another screen.
        checkDelivery();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes all three bus subscriptions so no event reloads the list after the screen is
        // gone.
        RxSubscriptions.remove(disposable);
        RxSubscriptions.remove(payDisposable);
        RxSubscriptions.remove(loginDisposable);
    }

    //退出登录
    public void logOut() {
        // Clears the session, opens the login screen and finishes the host.
        model.logout();
        startActivity(AuthActivity.class);
        finish();
    }

    public View.OnClickListener gradeClickListener = v -> {
        // The grade prompt's click opens the login screen.
        startActivity(AuthActivity.class);
    };
}
