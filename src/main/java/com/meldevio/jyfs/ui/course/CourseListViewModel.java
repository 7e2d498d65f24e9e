/*
 * Backs the lesson list of one chapter. setCourseEntity must run before onCreate, because onCreate
 * sends the request and course id it fills: one call fills dataSource behind a loading dialog and
 * the other sets bannerUrl. Tapping a row's cover asks for storage permission and saves the cover
 * image the first time; after that, a tap shows FreeEndPop instead. Tapping the video opens the
 * player, and viewClick opens the course web page. refreshAlbum connects to the media scanner to
 * index one file.
 */
package com.meldevio.jyfs.ui.course;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.Constant;
import com.meldevio.jyfs.binding.OnItemClickListener;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.entity.request.CourseRequest;
import com.meldevio.jyfs.entity.response.ChapterEntity;
import com.meldevio.jyfs.entity.response.VideoEntity;
import com.meldevio.jyfs.helper.XPopHelper;
import com.meldevio.jyfs.ui.pop.FreeEndPop;
import com.meldevio.jyfs.ui.video.VideoActivity;
import com.meldevio.jyfs.ui.web.WebActivity;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.util.Date;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.DownLoadManager;
import me.goldze.mvvmhabit.http.download.ProgressCallBack;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.ResponseBody;

/**
 * <p>描述：课程课时列表对应的ViewModel</p>
 */
public class CourseListViewModel extends BaseViewModel<Repository> {
    /**
     * Chapter given to setCourseEntity; onCreate, download, viewClick and the row clicks all read
     * it, so it must be set first.
     */
    private ChapterEntity courseEntity;
    /**
     * Kept in a field so the scanner client callbacks in refreshAlbum can reach the connection
     * they were made for; each refreshAlbum call replaces it.
     */
    private MediaScannerConnection mMediaScanner;

    /**
     * Acts on the id of the tapped view: img goes through the permission request, video opens the
     * player, and other ids do nothing.
     */
    public OnItemClickListener<VideoEntity> clickListener = (v, video) -> {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.img:
                // getActivity must be a FragmentActivity here; download runs only when the request
                // reports both permissions granted, and a denial does nothing.
                RxPermissions rxPermissions = new RxPermissions((FragmentActivity) getActivity());
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                download(video);
                            }
                        });
                break;
            case R.id.video:
                bundle = new Bundle();
                // The player gets the chapter title, not the lesson's, together with this lesson's
                // video URL.
                bundle.putString("title", courseEntity.getTitle());
                bundle.putString("videoUrl", video.getVideoUrl());
                startActivity(VideoActivity.class, bundle);
                break;
        }
    };

    /**
     * The row's entity variable receives the VideoEntity and its itemClickListener variable
     * receives clickListener.
     */
    public ItemBinding<VideoEntity> itemBinding = ItemBinding.<VideoEntity>of(BR.entity, R.layout.activity_course_list_item)
            .bindExtra(BR.itemClickListener, clickListener);

    /**
     * Lessons shown through itemBinding; onCreate appends to it without clearing.
     */
    public ObservableArrayList<VideoEntity> dataSource = new ObservableArrayList<>();

    /**
     * Stays unset when courseBanner fails, since its error consumer ignores the failure.
     */
    public ObservableField<String> bannerUrl = new ObservableField<>();

    public View.OnClickListener viewClick = v -> {
        Bundle bundle = new Bundle();
        // pop_first holds the epoch seconds of the first tap and is stored once, so every later
        // URL carries the same value; a first tap at 5,000,999 ms stores "5000" and gives
        // HTTP_ROOT + "courseDetail/<courseId>/5000".
        String popFirst = SPUtils.getInstance().getString("pop_first");
        if (StringUtils.isEmpty(popFirst)) {
            popFirst = String.valueOf(System.currentTimeMillis() / 1000L);
            SPUtils.getInstance().put("pop_first", popFirst);
        }
        bundle.putString("url", Constant.HTTP_ROOT + "courseDetail/" + courseEntity.getCourseId() + "/" + popFirst);
        startActivity(WebActivity.class, bundle);
    };

    /**
     * Filled by setCourseEntity with chapter and course id, then sent by onCreate.
     */
    private CourseRequest request = new CourseRequest();

    public CourseListViewModel(@NonNull Application application, Repository repository) {
        super(application, repository);
    }

    /**
     * courseEntity must not be null, as its chapter and course id are read at once.
     */
    public void setCourseEntity(ChapterEntity courseEntity) {
        this.courseEntity = courseEntity;
        request.setChapter(courseEntity.getChapter());
        request.setCourseId(courseEntity.getCourseId());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both callbacks below dismiss this dialog, so it closes whether the lesson call succeeds
        // or fails.
        showDialog();
        model.courseVideoByChapter(request, videoEntities -> {
            dataSource.addAll(videoEntities);
            dismissDialog();
        }, throwable -> {
            ToastUtils.showShort(throwable.getMessage());
            dismissDialog();
        });
        // Banner errors are ignored; bannerUrl only changes on success.
        model.courseBanner(courseEntity.getCourseId(), s -> bannerUrl.set(s), throwable -> {
        });
    }


    /**
     * 课程封面图片下载
     *
     * @param video 课程课时bean
     */
    private void download(VideoEntity video) {
        // Only the key's presence is checked, not the stored date. The first call writes it and
        // downloads; every later call shows FreeEndPop for this course and downloads nothing.
        if (SPUtils.getInstance().contains("free_end_free")) {
            FreeEndPop pop = new FreeEndPop(getActivity());
            pop.setCourseEntity(courseEntity);
            XPopHelper.showCustom(pop, true);
        } else {
            SPUtils.getInstance().put("free_end_free", TimeUtils.date2String(new Date(), "yyyy-MM-dd"));
            // Files go to Pictures/meldevio/jyfs/<courseId>/<videoId>.jpg; for course 12 and video 34
            // that is .../12/34.jpg.
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(),
                    "meldevio/jyfs/" + video.getCourseId());
            // When the directory can't be created, nothing is downloaded and no message is shown.
            if (FileUtils.createOrExistsDir(dir)) {
                // The callback gets the folder and the "<videoId>.jpg" name, and the result is
                // reported only through the toasts below; progress is not shown.
                DownLoadManager.getInstance().load(video.getCover(), new ProgressCallBack<ResponseBody>(dir.getAbsolutePath(), video.getId() + ".jpg") {
                    @Override
                    public void progress(long progress, long total) {
                    }

                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        ToastUtils.showShort("下载完成");
                        // The scan broadcast names the saved file, so it is added to the gallery.
                        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + dir.getAbsolutePath() + "/" + video.getId() + ".jpg")));
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("下载失败");
                    }
                });
            }
        }
    }

    /**
     * 通知系统相册更新
     *
     * @param fileAbsolutePath：文件地址
     * @param isVideo：是否视频
     */
    public void refreshAlbum(final String fileAbsolutePath, final boolean isVideo) {
        mMediaScanner = new MediaScannerConnection(getActivity(), new MediaScannerConnection.MediaScannerConnectionClient() {
            @Override
            public void onMediaScannerConnected() {
                // Scans only while the connection still reports itself connected.
                if (mMediaScanner.isConnected()) {
                    if (isVideo) {
                        mMediaScanner.scanFile(fileAbsolutePath, "video/*");
                    } else {
                        mMediaScanner.scanFile(fileAbsolutePath, "image/*");
                    }
                }
            }

            @Override
            public void onScanCompleted(String path, Uri uri) {
                // One connection serves one file, so it is closed as soon as its scan completes.
                mMediaScanner.disconnect();
            }
        });
        mMediaScanner.connect();
    }
}
