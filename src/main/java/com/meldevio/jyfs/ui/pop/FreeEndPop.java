/*
 * Popup shown once today's free uses are spent, naming the chapter's title in its message. The
 * detail button opens the course detail web page, using the same pop_first timestamp key as
 * CourseDetailPop. The contact link swaps this popup for TeacherPop. setCourseEntity must be
 * called before showing, because onCreate reads the entity with no null check.
 */
package com.meldevio.jyfs.ui.pop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.Constant;
import com.meldevio.jyfs.entity.response.ChapterEntity;
import com.meldevio.jyfs.helper.XPopHelper;
import com.meldevio.jyfs.ui.web.WebActivity;

public class FreeEndPop extends CenterPopupView {

    /**
     * Supplies the title for the message and the course id for the detail URL.
     */
    private ChapterEntity courseEntity;

    public void setCourseEntity(ChapterEntity courseEntity) {
        this.courseEntity = courseEntity;
    }

    public FreeEndPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView title = findViewById(R.id.title);
        TextView kefu = findViewById(R.id.kefu);
        Button detail = findViewById(R.id.detail);
        title.setText("今日免费次数已用完，" +
                "【" + courseEntity.getTitle() + "】" +
                "，不限次使用，随时观看。");
        kefu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // This button does not dismiss, so the popup is still there when the user comes back from
        // the web page.
        detail.setOnClickListener(v -> {
            // This StringUtils treats both null and "" as empty, so a missing key stores the
            // current Unix seconds once. Later taps reuse that stored value.
            String popFirst = SPUtils.getInstance().getString("pop_first");
            if (StringUtils.isEmpty(popFirst)) {
                popFirst = String.valueOf(System.currentTimeMillis()/1000);
                SPUtils.getInstance().put("pop_first",popFirst);
            }
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra("url", Constant.HTTP_ROOT + "courseDetail/" + courseEntity.getCourseId() + "/" + popFirst);
            getContext().startActivity(intent);
        });
        kefu.setOnClickListener(v -> {
            // Dismisses before showing TeacherPop, so the two popups never stack.
            dismiss();
            XPopHelper.showCustom(new TeacherPop(v.getContext()), true);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_free_end;
    }
}
