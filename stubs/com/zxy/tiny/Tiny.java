// Stand-in for Tiny (com.zxy.tiny): compresses an image file to a new JPEG in cacheDir/tiny (decoded
// with an inSampleSize that brings the long side to at most 1920 px, quality 80) on an RxJava io
// thread, calling back on the main thread.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.Utils;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Tiny {
    private static final int MAX_SIDE = 1920;
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public CompressEngine source(String path) {
        return new CompressEngine(path);
    }

    public static class CompressEngine {
        private final String path;

        CompressEngine(String path) {
            this.path = path;
        }

        public FileCompressEngine asFile() {
            return new FileCompressEngine(path);
        }
    }

    public static class FileCompressEngine {
        private final String path;

        FileCompressEngine(String path) {
            this.path = path;
        }

        public void compress(FileCallback callback) {
            File dir = new File(Utils.getApp().getCacheDir(), "tiny");
            Single.fromCallable(() -> compressFile(path, dir))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(outfile -> callback.callback(true, outfile, null),
                            t -> callback.callback(false, null, t));
        }
    }

    private static String compressFile(String path, File dir) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        dir.mkdirs();
        File outfile = new File(dir, System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(outfile)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                throw new IOException("cannot compress " + path);
            }
        } finally {
            bitmap.recycle();
        }
        return outfile.getAbsolutePath();
    }
}
