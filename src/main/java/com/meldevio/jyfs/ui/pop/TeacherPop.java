/*
 * Centred popup that loads a tutor image from the server. A long press saves the bitmap shown at
 * that moment to the gallery and shows a toast. CourseDetailPop and FreeEndPop open it from their
 * contact links.
 */
package com.meldevio.jyfs.ui.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.Constant;
import com.meldevio.jyfs.utils.CommonUtils;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class TeacherPop extends CenterPopupView {

    public TeacherPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView teacherImg = findViewById(R.id.teacher_img);
        // Glide.with(teacherImg) ties the load to that view's lifecycle.
        Glide.with(teacherImg).asBitmap().load(Constant.HTTP_ROOT + "static/img/tutor.png").into(teacherImg);
        teacherImg.setOnLongClickListener((v) -> {
            BitmapDrawable drawable = (BitmapDrawable)teacherImg.getDrawable();
            // The drawable is null until an image is set. In that case a long press saves nothing
            // and shows no toast.
            if (drawable != null) {
                CommonUtils.saveImageToGallery2(getContext(),drawable.getBitmap());
                ToastUtils.showShort("已保存到相册");
            }
            // Returning false reports the long press as not consumed.
            return false;
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_teacher;
    }
}
