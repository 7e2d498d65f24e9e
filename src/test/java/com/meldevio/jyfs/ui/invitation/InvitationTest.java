package com.meldevio.jyfs.ui.invitation;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.king.zxing.util.CodeUtils;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.meldevio.jyfs.AppTestCase;
import com.meldevio.jyfs.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invitation card (QR code of the invite link, save, copy) and binding a code. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvitationTest extends AppTestCase {
    private static final String LINK = "https://www.download-host.example/downloadApp/?invitation=JY8K2Q";

    @Test
    public void theCardCarriesAQrCodeOfTheInviteLinkAndIsSavedOrCopied() {
        repo().setInvitationCode("JY8K2Q");
        Activity card = start(InvitationActivity.class, null);
        ImageView qr = card.findViewById(R.id.invite_view);
        assertEquals(LINK, CodeUtils.parseQRCode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        assertTrue(texts(card.getWindow().getDecorView()).contains("JY8K2Q"));

        // the gallery: what the app writes into the row it inserts
        ShadowContentResolver gallery = shadowOf(card.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        gallery.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        card.findViewById(R.id.save).performClick();
        assertEquals("已保存到相册", toast());
        assertEquals("image/jpeg", gallery.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        View share = card.findViewById(R.id.share);
        assertEquals(share.getWidth(), BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()).getWidth());

        card.findViewById(R.id.copy).performClick();
        assertEquals("已复制到剪切板", toast());
        ClipboardManager clipboard = (ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void bindingACodeAsksForOneThenShowsTheLoading() {
        Activity bind = start(BindInvitationActivity.class, null);
        View root = bind.getWindow().getDecorView();
        View ok = find(root, "确定");
        ok.performClick();
        assertEquals("请输入邀请码", toast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        find(root, EditText.class).setText("JY8K2Q");
        ok.performClick();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), LoadingPopupView.class));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

}
