// Stand-in for EasyPhotos (com.huantansheng.easyphotos): no own album UI; start() opens
// ui.EasyPhotosActivity, which hands on to Android's image picker or camera and returns
// ArrayList<Photo> under "keyOfEasyPhotosResult". The ImageEngine is not needed by the system picker.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        // isShowCamera, useWidth and imageEngine are ignored; EasyPhotos shows a camera cell in
        // its own album.
        return new AlbumBuilder(activity, false);
    }

    public static AlbumBuilder createCamera(Activity activity, boolean useWidth) {
        return new AlbumBuilder(activity, true);
    }

    public static class AlbumBuilder {
        private final Activity activity;
        private final Intent intent;

        AlbumBuilder(Activity activity, boolean camera) {
            this.activity = activity;
            intent = new Intent(activity, EasyPhotosActivity.class).putExtra(EasyPhotosActivity.EXTRA_CAMERA, camera);
        }

        public AlbumBuilder setCount(int count) {
            intent.putExtra(EasyPhotosActivity.EXTRA_COUNT, count);
            return this;
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            intent.putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, authority);
            return this;
        }

        public void start(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
