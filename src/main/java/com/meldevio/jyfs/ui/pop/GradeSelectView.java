/*
 * Bottom sheet that lists grades fetched from the repository and lets the user pick one. A tap
 * stores the grade id and name locally, and also sends them to the server when a token exists. It
 * then posts the chosen GradeEntity on RxBus and closes. Each row shows a checked icon when its
 * grade equals the repository's current grade id. The sheet's height is capped at 70% of the
 * screen.
 */
package com.meldevio.jyfs.ui.pop;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.AppApplication;
import com.meldevio.jyfs.app.AppViewModelFactory;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.entity.response.GradeEntity;
import com.meldevio.jyfs.helper.XPopHelper;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class GradeSelectView extends BottomPopupView {
    private RecyclerView recyclerView;

    /**
     * The item click reads the tapped entity from this list by position.
     */
    private List<GradeEntity> dataSource;

    private Adapter adapter;

    /**
     * Taken once, at construction, and shared by loading, selection and row binding.
     */
    private Repository repository = AppViewModelFactory.getInstance(AppApplication.getInstance()).getRepository();

    public GradeSelectView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recycler_view);
        dataSource = new ArrayList<>();
        adapter = new Adapter(R.layout.layout_grade_select_item, dataSource);
        recyclerView.setAdapter(adapter);
        XPopHelper.showLoading(getContext());
        // On failure the list stays empty and the sheet stays open, with only a toast shown.
        repository.grade(gradeEntities -> {
            XPopHelper.loadingDismiss();
            adapter.addData(gradeEntities);
        }, throwable -> {
            XPopHelper.loadingDismiss();
            ToastUtils.showLong("获取年级失败");
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            GradeEntity entity = dataSource.get(position);
            // The local values are set whatever the outcome of the server call. They therefore
            // apply when logged out or when setGrade fails, since its result and errors are
            // ignored.
            repository.setGradeId(entity.getGrade());
            repository.setGradeName(entity.getGradeName());
            if (!StringUtils.isEmpty(repository.getToken())) {
                repository.setGrade(entity.getGrade(), result -> {
                }, throwable -> {

                });
            }
            // Posts the entity itself, so subscribers listening for the GradeEntity type receive
            // the new selection.
            RxBus.getDefault().post(entity);
            dismiss();
        });
    }

    @Override
    protected int getMaxHeight() {
        // On a 2000 px tall screen, for example, the sheet grows to at most 1400 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_grade_select;
    }

    private class Adapter extends BaseQuickAdapter<GradeEntity, BaseViewHolder> {

        public Adapter(int layoutResId, @Nullable List<GradeEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder baseViewHolder, GradeEntity entity) {
            baseViewHolder.setText(R.id.grade_name, entity.getGradeName());
            // Compares by grade id, so only the row matching the stored grade gets ic_selected.
            baseViewHolder.setImageResource(R.id.is_checked, (entity.getGrade() == repository.getGradeId().intValue())
                    ? R.drawable.ic_selected : R.drawable.ic_un_select);
        }
    }
}
