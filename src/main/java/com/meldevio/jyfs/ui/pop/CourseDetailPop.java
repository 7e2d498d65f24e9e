/*
 * Shows a course's details in a centred popup and offers three actions: buy, open the course
 * detail web page, or open the contact popup. setCourseId must be called before the popup is
 * shown, because onCreate loads the course with courseId right away. When the load succeeds,
 * initView fills in the price and discount and wires the buttons. For a logged-out buyer, the pay
 * button subscribes once to GoPlayEvent on RxBus and opens AuthActivity. When that event arrives,
 * it starts payment and drops the subscription. onDestroy drops any subscription still pending.
 */
package com.meldevio.jyfs.ui.pop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.AppApplication;
import com.meldevio.jyfs.app.AppViewModelFactory;
import com.meldevio.jyfs.app.Constant;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.entity.event.GoPlayEvent;
import com.meldevio.jyfs.entity.response.CourseEntity;
import com.meldevio.jyfs.helper.PayHelper;
import com.meldevio.jyfs.helper.XPopHelper;
import com.meldevio.jyfs.ui.main.AuthActivity;
import com.meldevio.jyfs.ui.web.WebActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class CourseDetailPop extends CenterPopupView {

    /**
     * Read by loadData and by both click handlers. It is public, so it can also be assigned
     * directly instead of through setCourseId.
     */
    public Integer courseId;
    /**
     * Non-null only while a logged-out buy is waiting for GoPlayEvent. The null check on the pay
     * button uses it to avoid subscribing twice.
     */
    private Disposable disposable;

    public CourseDetailPop(Context context) {
        super(context);
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The close listener is set before loading, so the user can close the popup while the
        // request is still running.
        findViewById(R.id.close).setOnClickListener(v -> {
            dismiss();
        });
        loadData();
    }

    private void loadData() {
        XPopHelper.showLoading(getContext());
        Repository repository = AppViewModelFactory.getInstance(AppApplication.getInstance()).getRepository();
        // On failure initView never runs, so the error is shown and the empty popup closes.
        repository.courseById(courseId, courseEntity -> {
            XPopHelper.loadingDismiss();
            initView(courseEntity);
        }, throwable -> {
            XPopHelper.loadingDismiss();
            ToastUtils.showShort(throwable.getMessage());
            dismiss();
        });
    }

    private void initView(CourseEntity courseEntity) {
        TextView pay = findViewById(R.id.pay);
        // The badge appears only for a positive discount. With zero or a negative value, the
        // layout's default visibility stays as it is.
        if (courseEntity.getDiscount() > 0) {
            TextView discount = findViewById(R.id.discount);
            discount.setVisibility(VISIBLE);
            discount.setText("限时" + courseEntity.getDiscount() + "折");
        }
        // intValue drops the fraction, so a price of 99.9 shows as 99. The spaces pad the button
        // text.
        pay.setText("   "+courseEntity.getPrice().intValue()+"立即购买   ");
        findViewById(R.id.pay).setOnClickListener(v -> {
            Repository repository = AppViewModelFactory.getInstance(AppApplication.getInstance()).getRepository();
            if (StringUtils.isEmpty(repository.getToken())) {
                // Repeated taps before logging in reuse the one subscription, but each tap still
                // opens AuthActivity again.
                if (disposable == null) {
                    disposable = RxBus.getDefault().toObservable(GoPlayEvent.class)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(event -> {
                                PayHelper.pay(getContext(), String.valueOf(courseId),
                                        AppViewModelFactory.getInstance(AppApplication.getInstance()).getRepository());
                                // The subscription is one-shot. After one payment it is removed,
                                // so a later GoPlayEvent does not start a second payment.
                                RxSubscriptions.remove(disposable);
                                disposable = null;
                            });
                    RxSubscriptions.add(disposable);
                }

                Intent intent = new Intent(getContext(), AuthActivity.class);
                intent.putExtra("pay", true);
                getContext().startActivity(intent);
                ToastUtils.showShort("请先登录");
            } else {
                // Only the logged-in path closes the popup here. The logged-out path leaves it
                // open while AuthActivity runs.
                dismiss();
                PayHelper.pay(getContext(), String.valueOf(courseId), repository);
            }
        });
        findViewById(R.id.detail).setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(getContext(), WebActivity.class);
            // pop_first is written once, as Unix seconds, on the first tap and reused after that.
            // The URL for a course therefore stays the same, for example HTTP_ROOT +
            // "courseDetail/12/1234567890".
            String popFirst = SPUtils.getInstance().getString("pop_first");
            if (StringUtils.isEmpty(popFirst)) {
                popFirst = String.valueOf(System.currentTimeMillis()/1000);
                SPUtils.getInstance().put("pop_first",popFirst);
            }
            intent.putExtra("url", Constant.HTTP_ROOT + "courseDetail/" + courseId+"/"+popFirst);
            getContext().startActivity(intent);
        });
        TextView kefu = findViewById(R.id.kefu);
        // setFlags replaces the paint's whole flag set with just the underline flag.
        kefu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        kefu.setOnClickListener(v -> {
            // Closes this popup first, so only TeacherPop is on screen.
            dismiss();
            XPopHelper.showCustom(new TeacherPop(v.getContext()), true);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the pending subscription here means a login that finishes after the popup is
        // gone does not start a payment.
        if (disposable != null) {
            RxSubscriptions.remove(disposable);
            disposable = null;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_course_detail;
    }
}
