/*
 * Exposes observable video name and URL fields for data binding, with an onCreate and an item
 * click listener that both return without doing anything.
 */
package com.meldevio.jyfs.ui.video;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.meldevio.jyfs.binding.OnItemClickListener;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.entity.request.VideoRequest;
import com.meldevio.jyfs.entity.response.VideoEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.PageRequest;

public class VideoViewModel extends BaseViewModel<Repository> {
    private PageRequest<VideoRequest> request;
    public ObservableField<String> videoNameField = new ObservableField<>();
    public ObservableField<String> videoUrlField = new ObservableField<>();

    public VideoViewModel(Application application, Repository repository) {
        super(application, repository);
    }

    @Override
    public void onCreate() {
    }

    /**
     * Clicking a VideoEntity item has no effect, since the lambda body is empty.
     */
    public OnItemClickListener<VideoEntity> itemClickListener = (view, item) -> {

    };
}
