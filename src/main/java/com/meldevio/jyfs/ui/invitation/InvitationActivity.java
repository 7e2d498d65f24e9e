/*
 * Shows the user's invitation as a QR code and lets the user save the share card as an image or
 * copy the invite link. initData draws the QR bitmap into inviteView using the code read from the
 * repository. onClick is a public handler keyed on the tapped view's id. The save case renders the
 * share view to a bitmap and stores it. The copy case puts a link built from the view model's
 * invitationCode on the clipboard.
 */
package com.meldevio.jyfs.ui.invitation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.king.zxing.util.CodeUtils;
import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.Injection;
import com.meldevio.jyfs.app.TitleBarActivity;
import com.meldevio.jyfs.databinding.ActivityInvitationBinding;
import com.meldevio.jyfs.utils.CommonUtils;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class InvitationActivity extends TitleBarActivity<ActivityInvitationBinding, InvitationViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_invitation;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The QR payload is the download URL with the invitation code appended; 1000 is the bitmap
        // size in pixels. The code is read from the repository: the view model's field is only set
        // in its onCreate, which runs after initData.
        binding.inviteView.setImageBitmap(CodeUtils.createQRCode("https://www.download-host.example/downloadApp/?invitation=" + Injection.provideDemoRepository().getInvitationCode(), 1000));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // The whole share view is captured, so the saved image holds everything the layout
            // draws around the QR code.
            case R.id.save:
                Bitmap bitmap = CommonUtils.view2Bitmap(binding.share);
                // From Android 10 (Q) on, the gallery helper is used. Older versions write a file
                // named after the invitation code plus ".jpg".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    CommonUtils.saveImageToGallery2(this, bitmap);
                }else {
                    CommonUtils.saveBitmap(this, Injection.provideDemoRepository().getInvitationCode() + ".jpg", bitmap);
                }
                ToastUtils.showLong("已保存到相册");
                break;
            case R.id.copy:
                try {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copied link uses the view model's invitationCode, which is filled in its
                    // onCreate. The QR code in initData reads the repository directly instead.
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", "https://www.download-host.example/downloadApp/?invitation=" + viewModel.invitationCode.get()));
                    ToastUtils.showLong("已复制到剪切板");
                } catch (Exception e) {
                    ToastUtils.showLong("复制失败");
                }
                break;
            default:
                break;
        }
    }
}
