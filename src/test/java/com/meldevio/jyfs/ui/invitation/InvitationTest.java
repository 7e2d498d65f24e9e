/*
 * Checks InvitationActivity's card and BindInvitationActivity's code entry against the signed-in
 * user. The card test decodes the QR bitmap back into the invite link built from the user's
 * invitation code. It captures the bytes that saving writes into the first gallery row and reads
 * the copied link back from the clipboard. The binding test signs in twice, so a second user binds
 * the first user's code. It walks through an empty entry, an unknown code and a valid one.
 */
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invitation card (QR code of the invite link, save, copy) and binding a code. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvitationTest extends AppTestCase {
    @Test
    public void theCardCarriesAQrCodeOfTheUsersInviteLinkAndIsSavedOrCopied() {
        String code = signIn().getInvitationCode();
        // The expected link is the download address with the user's code as the invitation
        // parameter; the QR code and the clipboard must both carry exactly this string.
        String link = "https://www.download-host.example/downloadApp/?invitation=" + code;
        Activity card = start(InvitationActivity.class, null);
        ImageView qr = card.findViewById(R.id.invite_view);
        assertEquals(link, CodeUtils.parseQRCode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        assertTrue(texts(card.getWindow().getDecorView()).contains(code));

        // the gallery: what the app writes into the row it inserts
        ShadowContentResolver gallery = shadowOf(card.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The stream is registered for row 1 of the external images table, the uri the first
        // insert is expected to yield, so the bytes written there land in saved.
        gallery.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        card.findViewById(R.id.save).performClick();
        assertEquals("已保存到相册", toast());
        assertEquals("image/jpeg", gallery.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        View share = card.findViewById(R.id.share);
        // The saved JPEG is as wide as the share view, which shows that this view is the one
        // rendered into the image.
        assertEquals(share.getWidth(), BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()).getWidth());

        card.findViewById(R.id.copy).performClick();
        assertEquals("已复制到剪切板", toast());
        ClipboardManager clipboard = (ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void bindingSendsTheCodeAndShowsTheServersAnswer() {
        // The first user's code is kept; the second signIn switches to another user, who then
        // binds it.
        String friend = signIn().getInvitationCode();
        signIn();
        Activity bind = start(BindInvitationActivity.class, null);
        View root = bind.getWindow().getDecorView();
        View ok = find(root, "确定");
        ok.performClick();
        assertEquals("请输入邀请码", toast());
        // An empty code is refused with a toast before any loading dialog opens.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        EditText box = find(root, EditText.class);
        box.setText("NOCODE0");
        ok.performClick();
        // A non-empty code opens LoadingPopupView while the request runs. On the server's error it
        // closes, and the screen stays open.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), LoadingPopupView.class));
        assertTrue(until(() -> "邀请码不存在".equals(toast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(bind.isFinishing());

        box.setText(friend);
        ok.performClick();
        // A valid code finishes the activity with a success toast and closes the loading dialog.
        assertTrue(until(bind::isFinishing));
        assertEquals("绑定成功", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

}
