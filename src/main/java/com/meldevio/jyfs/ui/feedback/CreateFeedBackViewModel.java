/*
 * Holds the feedback form: remark text, picked photos and the upload state. showPhotos is given to
 * the adapter and holds the photos plus a trailing type 1 add tile, while photos holds only the
 * picked items, so a photo has the same position in both. Saving uploads the photos one by one
 * through uploadFile, and sendData then posts the remark with the joined image URLs. initData must
 * run before the adapter or the pickers are used.
 */
package com.meldevio.jyfs.ui.feedback;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.adapter.SelectImageAdapter;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.entity.SelectImageItem;
import com.meldevio.jyfs.entity.request.FeedBackRequest;
import com.meldevio.jyfs.helper.XPopHelper;
import com.meldevio.jyfs.loader.GlideEngine;
import com.meldevio.jyfs.utils.CommonUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * <p>描述：创建反馈信息</p>
 */

public class CreateFeedBackViewModel extends BaseViewModel<Repository> {
    private Activity activity;
    public SelectImageAdapter adapter;
    public ArrayList<SelectImageItem> showPhotos = new ArrayList<>();
    public ArrayList<Object> photos = new ArrayList<>();
    /**
     * URLs in upload order; its size is also the index of the next photo to upload.
     */
    private ArrayList<String> remoteUrls = new ArrayList<>();

    public FeedBackRequest request;
    public ObservableField<String> remark = new ObservableField<>();

    /**
     * The remark must not be blank. The upload chain starts only when at least one photo is
     * picked; with no photos the tap ends after the check.
     */
    public View.OnClickListener saveClickListener = v -> {
        if (StringUtils.isTrimEmpty(remark.get())) {
            ToastUtils.showShort("请输入反馈内容");
        } else {
            if (photos.size() > 0) {
                XPopHelper.showLoading(v.getContext());
                // Clearing the URLs makes each save start again from the first photo.
                remoteUrls.clear();
                request = new FeedBackRequest();
                request.setUid(model.getUserId());
                request.setRemark(remark.get());
                // The activity fills photos with SelectImageItem objects only, so the cast holds.
                uploadFile((SelectImageItem) photos.get(0));
            }

        }
    };

    public CreateFeedBackViewModel(@NonNull Application application, Repository repository) {
        super(application, repository);
    }

    public void initData(Activity activity) {
        this.activity = activity;
        adapter = new SelectImageAdapter(showPhotos);
        SelectImageItem item = new SelectImageItem();
        item.setType(1);
        // The add tile's source is a drawable; photo items hold a path string instead.
        item.setSource(activity.getResources().getDrawable(R.mipmap.photo_add));
        // Registering del_img makes its taps reach the child click listener below instead of the
        // item listener.
        adapter.addChildClickViewIds(R.id.del_img);
        adapter.addData(item);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ImageView img = view.findViewById(R.id.image_view);
            // Type 1 is the add tile and opens a menu where position 0 is the album and 1 is the
            // camera; any other item opens the viewer.
            if (showPhotos.get(position).getItemType() == 1) {
                XPopHelper.showMenuList(activity, null, new String[]{"相册", "拍照"},
                        (menuPosition, text) -> {
                            switch (menuPosition) {
                                case 0:
                                    jumpPhotos();
                                    break;
                                case 1:
                                    jumpCamera();
                                    break;
                                default:
                                    break;
                            }
                        });
            } else {
                XPopHelper.showImageViewer(activity, img, position, photos, (popupView, viewerPosition) -> {
                    // The viewer's position is used as a child index of the RecyclerView, so the
                    // source view tracks the photo being shown.
                    FrameLayout layout = (FrameLayout) ((RecyclerView) view.getParent()).getChildAt(viewerPosition);
                    popupView.updateSrcView(layout.findViewById(R.id.image_view));
                });
            }
        });
        // The same position is removed from both lists so they stay aligned. When the count drops
        // to 5 the add tile is appended again, since with six photos it is not shown.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            showPhotos.remove(position);
            photos.remove(position);
            adapter.notifyItemRemoved(position);
            if (photos.size() == 5) {
                this.adapter.addData(item);
            }
        });

    }

    /**
     * 启动相册选择多个图片
     */
    private void jumpPhotos() {
        // showPhotos counts the add tile too: with 2 photos plus the tile, 7 - 3 allows 4 more,
        // for 6 in all.
        EasyPhotos.createAlbum(activity, false, false, GlideEngine.getInstance())
                .setCount(7 - showPhotos.size())
                .start(101);
    }

    /**
     * 拍照
     */
    private void jumpCamera() {
        // The camera uses the app's file provider authority and the same request code 101, so its
        // result takes the album path in the activity.
        EasyPhotos.createCamera(activity, true)
                .setFileProviderAuthority("com.meldevio.jyfs.fileProvider")
                .start(101);
    }

    /**
     * 图片全部上传完成后调用
     */
    private void sendData() {
        if (StringUtils.isTrimEmpty(remark.get())) {
            ToastUtils.showShort("请输入反馈内容");
        } else {
            // Either way the loading popup opened by saveClickListener is closed; only success
            // closes the screen.
            model.feedbackCreate(request, data -> {
                XPopHelper.loadingDismiss();
                ToastUtils.showShort("提交成功");
                finish();
            }, throwable -> {
                XPopHelper.loadingDismiss();
                ToastUtils.showShort(throwable.getMessage());
            });
        }
    }

    /**
     * Uploads run one at a time: each success keeps the photo's URL and starts the next, and once
     * every photo has a URL sendData runs. The photos stay, so a failed upload can be retried.
     */
    private void uploadFile(SelectImageItem image) {
        try {
            // Photo items store a path string, so toString yields the file path. The file is sent
            // as an "image/png" part named "cover" with a URL-encoded file name.
            File file = new File(image.getSource().toString());
            RequestBody filebody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part formData = MultipartBody.Part.createFormData("cover", URLEncoder.encode(file.getName(), "utf-8"), filebody);
            model.upload(formData, data -> {
                remoteUrls.add(data.getCoverUrl());
                if (remoteUrls.size() == photos.size()) {
                    request.setBookPic(CommonUtils.arrayList2String(remoteUrls));
                    sendData();
                } else {
                    uploadFile((SelectImageItem) photos.get(remoteUrls.size()));
                }
            }, throwable -> {
                ToastUtils.showShort(throwable.getMessage());
                XPopHelper.loadingDismiss();
            });
        } catch (Exception e) {
            // Failures while building the part are only printed, and the upload chain stops here.
            e.printStackTrace();
        }
    }


}
