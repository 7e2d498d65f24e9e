/*
 * Stateless static helpers for the UI: bitmap conversion and capture, saving pictures to the
 * shared Pictures collection, joining strings with commas and a horizontal shake animation. The
 * two save methods take different routes. saveImageToGallery2 inserts through MediaStore, while
 * saveBitmap writes a file in the public Pictures directory and then asks the media scanner to
 * index it.
 */
package com.meldevio.jyfs.utils;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * <p>描述：常用工具方法</p>
 */
public class CommonUtils {

    /**
     * Bitmap 转为 PNG 字节数组（微信分享缩略图）；needRecycle 为 true 时转换后回收 bitmap。
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        byte[] bytes = ImageUtils.bitmap2Bytes(bmp, Bitmap.CompressFormat.PNG, 100);
        // The bitmap is recycled only after its bytes are produced. When needRecycle is true, the
        // caller must not use the bitmap again.
        if (needRecycle) {
            bmp.recycle();
        }
        return bytes;
    }

    /**
     * Joins the strings with "," (the server splits on the same separator).
     */
    public static String arrayList2String(ArrayList<String> list) {
        return TextUtils.join(",", list);
    }

    /**
     * Draws the view as it is laid out now into a new bitmap of its size.
     */
    public static Bitmap view2Bitmap(View view) {
        return ImageUtils.view2Bitmap(view);
    }

    /**
     * 保存图片到相册：通过 MediaStore 插入（Android 10 起放在 Pictures 目录下，无需存储权限）。
     */
    public static void saveImageToGallery2(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The RELATIVE_PATH column exists only from API 29, so on older versions it is left out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert returns null when the row cannot be created. The method then returns without
        // writing anything or reporting the failure.
        if (uri == null) {
            return;
        }
        // try-with-resources closes the stream even if compress fails. An IOException is only
        // printed, so callers get no sign of the failure.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存图片到 Pictures 目录并通知媒体库扫描（Android 10 以下，需要存储权限）。
     */
    public static void saveBitmap(Context context, String fileName, Bitmap bitmap) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);
        // The scan is requested only when the file was written, so a failed save leaves the media
        // library untouched.
        if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)) {
            FileUtils.notifySystemToScan(file);
        }
    }

    /**
     * 左右抖动提示（如未勾选协议时抖动勾选区域）。
     */
    public static void propertyValuesHolderDown(View view) {
        // The shake distance is 8dp in pixels; at density 3.0 the view moves 24 px each way.
        float delta = view.getResources().getDisplayMetrics().density * 8;
        // After the first keyframe, the direction flips every 0.16 of the 500 ms run, about every
        // 80 ms. The animation starts and ends at 0, so the view returns to its place.
        PropertyValuesHolder translationX = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                Keyframe.ofFloat(0f, 0),
                Keyframe.ofFloat(.10f, -delta),
                Keyframe.ofFloat(.26f, delta),
                Keyframe.ofFloat(.42f, -delta),
                Keyframe.ofFloat(.58f, delta),
                Keyframe.ofFloat(.74f, -delta),
                Keyframe.ofFloat(.90f, delta),
                Keyframe.ofFloat(1f, 0f));
        ObjectAnimator.ofPropertyValuesHolder(view, translationX).setDuration(500).start();
    }
}
