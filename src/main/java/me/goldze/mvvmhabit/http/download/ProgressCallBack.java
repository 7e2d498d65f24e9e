/*
 * Saves a download body to disk and reports its progress. saveFile streams the body into
 * destFileDir/destFileName on the calling thread and posts each progress update to the main
 * thread, and the subclass supplies the three callbacks.
 */
package me.goldze.mvvmhabit.http.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.ResponseBody;

/**
 * 下载回调：文件保存为 destFileDir/destFileName；progress、onSuccess、onError 都在主线程调用
 */
public abstract class ProgressCallBack<T> {
    private final String destFileDir;
    private final String destFileName;

    public ProgressCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onSuccess(T t);

    public abstract void progress(long progress, long total);

    public abstract void onError(Throwable e);

    /**
     * 在下载线程中调用，写完后关闭 body
     */
    public void saveFile(ResponseBody body) throws IOException {
        File dir = new File(destFileDir);
        // Missing parent directories are created so the output stream can open the file.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // OkHttp reports -1 when the length is unknown, and that value is passed as total.
        long total = body.contentLength();
        try (InputStream is = body.byteStream();
             FileOutputStream fos = new FileOutputStream(new File(dir, destFileName))) {
            byte[] buf = new byte[8192];
            long sum = 0;
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Copied into a final local because the lambda needs a fixed value per chunk.
                final long progress = sum;
                // With a body of 20000 bytes, updates report 8192, 16384 and 20000 when reads
                // return full buffers.
                AndroidSchedulers.mainThread().scheduleDirect(() -> progress(progress, total));
            }
            fos.flush();
        } finally {
            // Closes the body even when reading or writing fails.
            body.close();
        }
    }
}
