/*
 * Holds the course tab's state: the user name, the grade label and flag, and the chapter list
 * shown through BookAdapter. onCreate fills the labels, opens the grade picker if no grade is
 * stored, builds the adapter over dataSource and subscribes to grade and login events on RxBus.
 * Each refresh runs loadData, which replaces the chapter list for the stored grade, while
 * CourseFragment calls homeIn to decide whether intro videos load. A picked grade updates the
 * labels and calls showDialog, which CourseFragment overrides to reload.
 */
package com.meldevio.jyfs.ui.main.fragment;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.DeviceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.databinding.FragmentCourseItemBinding;
import com.meldevio.jyfs.entity.event.LoginEvent;
import com.meldevio.jyfs.entity.response.ChapterEntity;
import com.meldevio.jyfs.entity.response.GradeEntity;
import com.meldevio.jyfs.entity.response.HomeInEntity;
import com.meldevio.jyfs.helper.XPopHelper;
import com.meldevio.jyfs.ui.main.AuthActivity;
import com.meldevio.jyfs.ui.pop.GradeSelectView;
import com.meldevio.jyfs.ui.video.VideoV2Activity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.http.HttpResponseSuccess;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class CourseViewModel extends BaseViewModel<Repository> {
    /**
     * True from construction until the first chapter list arrives, then false; nothing sets it
     * back to true.
     */
    public ObservableBoolean loadingFinish = new ObservableBoolean();
    /**
     * Set by initGradeName, by each grade event and by each loadData call.
     */
    public ObservableBoolean isGrade = new ObservableBoolean();

    public ObservableField<String> gradeName = new ObservableField<>();
    public ObservableField<String> nickNameField = new ObservableField<>();

    public BookAdapter adapter;
    /**
     * The same list BookAdapter holds; loadData clears it, and the item click reads from it by
     * position.
     */
    private List<ChapterEntity> dataSource;

    private Disposable disposable;
    private Disposable loginDisposable;
    private Activity activity;

    /**
     * Opens sign-in only for a guest; with a token the tap does nothing.
     */
    public View.OnClickListener clickListener = (view) -> {
        if (StringUtils.isEmpty(model.getToken())) {
            startActivity(AuthActivity.class);
        }
    };

    public BindingCommand onRefreshCommand = new BindingCommand<RefreshLayout>((layout) -> loadData(layout));

    public View.OnClickListener gradeClickListener = v -> XPopHelper.showCustom(new GradeSelectView(v.getContext()), false);

    public CourseViewModel(@NonNull Application application, Repository model) {
        super(application, model);
        loadingFinish.set(true);
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String userName = model.getUserName();
        if (!StringUtils.isEmpty(userName)) {
            nickNameField.set(userName);
        } else {
            nickNameField.set("未登录");
        }
        initGradeName();
        dataSource = new ArrayList<>();
        adapter = new BookAdapter(R.layout.fragment_course_item, dataSource);
        // Opens the chapter's course in VideoV2Activity with its id, its title and its list
        // position.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            ChapterEntity entity = dataSource.get(position);
            bundle.putInt("courseId", entity.getCourseId());
            bundle.putInt("position", position);
            bundle.putString("course", entity.getTitle());
            startActivity(VideoV2Activity.class, bundle);
        });
        initEvent();
    }

    /**
     * Guests load intros directly, while signed-in users first get the pay check for their grade
     * and load only on a result of 0. Any other result calls success(null), which CourseFragment
     * handles like an empty list: a check returning 1 removes the intro strip.
     */
    public void homeIn(HttpResponseSuccess<List<HomeInEntity>> action) {
        if (StringUtils.isEmpty(model.getToken())) {
            model.homeIn(action);
            return;
        }
        model.checkPayByGrade(integer -> {
            if (integer == 0) {
                model.homeIn(action);
            } else {
                action.success(null);
            }
        });
    }

    public boolean isSetGrade() {
        String gradeName = model.getGradeName();
        int gradeId = model.getGradeId();
        // Needs both a non-blank name and a positive id: name "  " with id 3, or any name with id
        // 0, gives false.
        return !StringUtils.isTrimEmpty(gradeName) && gradeId > 0;
    }

    private void initGradeName() {
        String name = model.getGradeName();
        gradeName.set(model.getGradeName());
        int gradeId = model.getGradeId();
        // Same rule as isSetGrade; when it fails, the label shows the placeholder and the grade
        // picker opens at once.
        if (StringUtils.isTrimEmpty(name) || gradeId <= 0) {
            isGrade.set(false);
            gradeName.set("选择年级");
            XPopHelper.showCustom(new GradeSelectView(activity));
            return;
        }
        isGrade.set(true);
    }

    private void initEvent() {
        disposable = RxBus.getDefault().toObservable(GradeEntity.class)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(gradeEntity -> {
                                isGrade.set(true);
                                gradeName.set(gradeEntity.getGradeName());
                                // CourseFragment overrides showDialog to restart the chapter
                                // refresh and reload intros for the new grade.
                                showDialog();
                            });

        RxSubscriptions.add(disposable);

        // Only a user who is a guest at creation listens for login; otherwise loginDisposable
        // stays null.
        if (StringUtils.isEmpty(model.getToken())) {
            loginDisposable = RxBus.getDefault().toObservable(LoginEvent.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(event -> {
                        String clientId = DeviceUtils.getUniqueDeviceId();
                        // The device id is sent and the result ignored; the subscription then
                        // removes itself, so this runs for one login.
                        model.updateHwPush(clientId, result -> {
                        });
                        RxSubscriptions.remove(loginDisposable);
                        loginDisposable = null;
                        nickNameField.set(model.getUserName());
                    });
            RxSubscriptions.add(loginDisposable);
        }
    }

    private void loadData(RefreshLayout layout) {
        // Reads the repository rather than isGrade, so a grade stored after onCreate still loads;
        // a null id counts as no grade.
        if (model.getGradeId() == null || model.getGradeId() <= 0) {
            ToastUtils.showLong("请先选择年级");
            layout.finishRefresh();
            isGrade.set(false);
        } else {
            isGrade.set(true);
            model.courseChapter(list -> {
                loadingFinish.set(false);
                // Clearing before addData makes each refresh replace the list rather than append
                // to it.
                dataSource.clear();
                layout.finishRefresh();
                adapter.addData(list);
            }, e -> {
                // On failure the old list stays and only the error message is shown.
                layout.finishRefresh();
                ToastUtils.showShort(e.getMessage());
            });
        }
    }

    public void logOut() {
        model.logout();
        startActivity(AuthActivity.class);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The login subscription removes itself when it fires; a guest's is removed here.
        RxSubscriptions.remove(disposable);
        RxSubscriptions.remove(loginDisposable);
    }

    public class BookAdapter extends BaseQuickAdapter<ChapterEntity, BaseViewHolder> {
        public BookAdapter(int layoutResId, @Nullable List<ChapterEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChapterEntity item) {
            // executePendingBindings applies the item at once, so a reused row never shows the
            // previous chapter for a frame.
            FragmentCourseItemBinding itemBinding = DataBindingUtil.bind(helper.itemView);
            itemBinding.setEntity(item);
            itemBinding.executePendingBindings();
        }
    }
}
