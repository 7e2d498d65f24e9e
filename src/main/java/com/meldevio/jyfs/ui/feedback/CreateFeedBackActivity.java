/*
 * Hosts the feedback form. initData underlines the my-feedback link and passes this activity to
 * the view model, which builds the photo adapter and opens the album or camera with request code
 * 101. onActivityResult takes those picks, compresses any photo over 2 MB, and addPhotos collects
 * the results until all have arrived, then adds them to the adapter and the view model's photos in
 * one batch.
 */
package com.meldevio.jyfs.ui.feedback;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.TitleBarActivity;
import com.meldevio.jyfs.databinding.ActivityCreateFeedBackBinding;
import com.meldevio.jyfs.entity.SelectImageItem;
import com.zxy.tiny.Tiny;

import java.util.ArrayList;

/**
 * <p>描述：创建反馈信息</p>
 */
public class CreateFeedBackActivity extends TitleBarActivity<ActivityCreateFeedBackBinding, CreateFeedBackViewModel> {


    @Override
    public void initData() {
        super.initData();
        binding.myFeedBack.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        viewModel.initData(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // 101 is the request code both jumpPhotos and jumpCamera use, so album and camera
            // results share this path.
            if (requestCode == 101) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                ArrayList<SelectImageItem> tempPhotos = new ArrayList<>();
                for (Photo photo : resultPhotos) {
                    // 2 * 1024 * 1024 is 2,097,152 bytes. Larger photos are compressed in the
                    // background, and if that fails the original path is used, so each pick still
                    // reaches addPhotos exactly once.
                    if (photo.size > 2 * 1024 * 1024) {
                        Tiny.getInstance().source(photo.path).asFile().compress((isSuccess, outfile, t) -> {
                            if (isSuccess) {
                                addPhotos(tempPhotos, outfile, resultPhotos.size());
                            } else {
                                addPhotos(tempPhotos, photo.path, resultPhotos.size());
                            }
                        });
                    } else {
                        addPhotos(tempPhotos, photo.path, resultPhotos.size());
                    }
                }
            }
        }
    }


    /**
     * Flushes only when tempPhotos reaches selectedCount. With 3 picks, one of them compressed in
     * the background, the two small ones are held until the compress callback adds the third. The
     * batch is inserted at index photos.size(), just before the add tile at the end; type 0 marks
     * a photo, unlike the add tile's type 1.
     */
    private void addPhotos(ArrayList<SelectImageItem> tempPhotos, String outfile, int selectedCount) {
        SelectImageItem imageItem = new SelectImageItem();
        imageItem.setType(0);
        imageItem.setSource(outfile);
        tempPhotos.add(imageItem);
        if (tempPhotos.size() == selectedCount) {
            viewModel.adapter.addData(viewModel.photos.size(), tempPhotos);
            viewModel.photos.addAll(tempPhotos);
            if (selectedCount + viewModel.adapter.getData().size() >= 6) {
                viewModel.adapter.removeAt(6);
            }
        }
    }


    /**
     * Opens the list of earlier feedback.
     */
    public void feedbackClick(View v) {
        startActivity(FeedBackActivity.class);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_create_feed_back;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
