/*
 * Runs CreateFeedBackActivity end to end: the empty-text check, the link to FeedBackActivity,
 * adding photos from the camera and the album through EasyPhotosActivity, deleting and previewing
 * tiles, then submitting and listing the feedback. Photo state is read from
 * CreateFeedBackViewModel, obtained with the activity as owner and the app factory, so it is the
 * instance the screen uses. pick drives each photo source: it taps the add tile and a menu entry,
 * starts EasyPhotosActivity with the captured request, answers that activity's own system request,
 * and feeds the result back to the screen. After submission, the request is checked field by
 * field, and every uploaded URL is downloaded and compared byte for byte with the local photo.
 */
package com.meldevio.jyfs.ui.feedback;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.AppViewModelFactory;
import com.meldevio.jyfs.entity.SelectImageItem;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Writing feedback with photos from the camera and the album (EasyPhotos and Tiny stand-ins), then listing it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateFeedBackTest extends AppTestCase {

    @Test
    public void photosAddUpToSixLargeOnesAreCompressedAndAllAreSentWithTheTextThenListed() throws Exception {
        // The user id is kept to compare with the uid field of the submitted request.
        int uid = signIn().getId();
        Activity screen = start(CreateFeedBackActivity.class, null);
        CreateFeedBackViewModel viewModel = new ViewModelProvider((CreateFeedBackActivity) screen,
                AppViewModelFactory.getInstance(screen.getApplication())).get(CreateFeedBackViewModel.class);
        View root = screen.getWindow().getDecorView();
        RecyclerView tiles = find(root, RecyclerView.class);
        find(root, "我的反馈").performClick();
        // Before any feedback exists, the list shows its empty text.
        Activity none = startNext();
        assertEquals(FeedBackActivity.class, none.getClass());
        assertTrue(until(() -> texts(none.getWindow().getDecorView()).contains("您未反馈过")));
        // Submitting with no text only toasts; nothing is sent and the screen stays open.
        find(root, "提交").performClick();
        assertEquals("请输入反馈内容", toast());

        // the camera writes a 2 MiB+ photo to the uri it was given: it is compressed before it becomes a tile
        byte[] large = jpeg(2 * 1024 * 1024);
        // The camera answer writes the large bytes to the EXTRA_OUTPUT uri that the app passed,
        // then returns an empty intent.
        pick(screen, tiles, "拍照", capture -> {
            try (OutputStream out = screen.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                out.write(large);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            return new Intent();
        });
        assertTrue(until(() -> viewModel.photos.size() == 1));
        // The tile source is a file path. A parent folder named tiny and a size below the 2 MiB+
        // input show that compression happened before the tile was made.
        File compressed = new File(String.valueOf(((SelectImageItem) viewModel.photos.get(0)).getSource()));
        assertEquals("tiny", compressed.getParentFile().getName());
        assertTrue(compressed.length() > 0 && compressed.length() < large.length);

        // five more from the album make six: the add tile goes
        Intent album = pick(screen, tiles, "相册", request -> {
            // Five unpadded files, album_0 to album_4, go back as one ClipData: the first through
            // newRawUri, the other four through the loop.
            ClipData picked = ClipData.newRawUri(null, Uri.fromFile(write(new File(screen.getCacheDir(), "album_0.jpg"), jpeg(0))));
            for (int i = 1; i < 5; i++) {
                picked.addItem(new ClipData.Item(Uri.fromFile(write(new File(screen.getCacheDir(), "album_" + i + ".jpg"), jpeg(0)))));
            }
            Intent data = new Intent();
            data.setClipData(picked);
            return data;
        });
        // EXTRA_COUNT 5 means the picker was asked only for the slots left: six minus the one
        // camera photo.
        assertEquals(5, album.getIntExtra(EasyPhotosActivity.EXTRA_COUNT, 0));
        idle(100);
        assertEquals(6, viewModel.photos.size());
        assertEquals(6, tiles.getAdapter().getItemCount());
        // Item type 0 at index 5 is a photo, so with six photos there is no add tile and the
        // adapter count stays 6.
        assertEquals(0, viewModel.adapter.getItem(5).getItemType());

        // deleting one brings the add tile back; a tile opens the viewer
        tiles.getChildAt(1).findViewById(R.id.del_img).performClick();
        idle(100);
        assertEquals(5, viewModel.photos.size());
        assertEquals(1, viewModel.adapter.getItem(5).getItemType());
        assertEquals(6, tiles.getChildCount());
        assertNull(tiles.getChildAt(5).findViewById(R.id.del_img));
        // A tap on a photo tile opens ImageViewerPopupView in a dialog. It is dismissed so later
        // dialog lookups do not find it.
        tiles.getChildAt(0).performClick();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ImageViewerPopupView.class));
        ShadowDialog.getLatestDialog().dismiss();

        // Bytes are read before submitting, so each upload is compared with exactly what was on
        // disk, in tile order.
        List<byte[]> sent = new ArrayList<>();
        for (Object photo : viewModel.photos) {
            sent.add(Files.readAllBytes(new File(String.valueOf(((SelectImageItem) photo).getSource())).toPath()));
        }
        find(root, EditText.class).setText("视频卡顿");
        find(root, "提交").performClick();
        assertTrue(until(screen::isFinishing));
        JsonObject request = new Gson().toJsonTree(viewModel.request).getAsJsonObject();
        assertEquals("视频卡顿", request.get("remark").getAsString());
        assertEquals(uid, request.get("uid").getAsInt());
        // bookPic is a comma-joined list of URLs; there must be five of them, and URL i must serve
        // the bytes of local photo i.
        String[] urls = request.get("bookPic").getAsString().split(",");
        assertEquals(5, urls.length);
        for (int i = 0; i < urls.length; i++) {
            try (InputStream in = new URL(urls[i]).openStream()) {
                assertArrayEquals(sent.get(i), in.readAllBytes());
            }
        }
        assertEquals("提交成功", toast());
        // A fresh FeedBackActivity now lists the remark instead of the empty text.
        Activity mine = start(FeedBackActivity.class, null);
        assertTrue(until(() -> texts(mine.getWindow().getDecorView()).contains("视频卡顿")));
        assertFalse(texts(mine.getWindow().getDecorView()).contains("您未反馈过"));
    }

    /** Taps the add tile and the menu entry, then runs the photo stand-in, answering its system request. */
    private static Intent pick(Activity screen, RecyclerView tiles, String entry, Function<Intent, Intent> answer) {
        // The last child is the add tile whenever fewer than six photos are shown.
        tiles.getChildAt(tiles.getChildCount() - 1).performClick();
        // getShownDialogs also returns dialogs that have since closed, so the entry is only looked
        // up in one that is still showing.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            View item = dialog.isShowing() ? find(dialog.getWindow().getDecorView(), entry) : null;
            if (item != null) {
                item.performClick();
            }
        }
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The screen must request the photo picker with request code 101.
        assertEquals(101, request.requestCode);
        Activity photos = start(EasyPhotosActivity.class, request.intent);
        // EasyPhotosActivity starts its own system activity. Its request is answered with answer's
        // intent, after which the picker must finish with a result.
        Intent system = shadowOf(photos).getNextStartedActivityForResult().intent;
        shadowOf(photos).receiveResult(system, Activity.RESULT_OK, answer.apply(system));
        assertTrue(photos.isFinishing());
        // The picker's result code and intent are delivered to the screen as if the started
        // activity had returned.
        shadowOf(screen).receiveResult(request.intent, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        return request.intent;
    }

    /** A small JPEG, padded after its end marker to more than the given size. */
    private static byte[] jpeg(int padTo) {
        // A 64×48 bitmap of a single colour encodes to a small JPEG, well under the 2 MiB used for
        // the camera photo.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF0194FB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // Appends zero bytes until the total is padTo + 1. For padTo 0 the count is negative,
        // Math.max makes it 0 and the JPEG is left as is; for 2 MiB the result is 2,097,153 bytes.
        out.write(new byte[Math.max(0, padTo + 1 - out.size())], 0, Math.max(0, padTo + 1 - out.size()));
        return out.toByteArray();
    }

    private static File write(File file, byte[] bytes) {
        try {
            // I/O failures are rethrown as AssertionError, so callers inside lambdas need no
            // checked exceptions.
            Files.write(file.toPath(), bytes);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return file;
    }

}
