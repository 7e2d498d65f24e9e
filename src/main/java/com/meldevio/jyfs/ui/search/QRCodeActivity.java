/*
 * Scans codes through the camera preview and hands the decoded text to the result screen. initData
 * builds the scanner on the layout's preview view and starts the camera with vibration on.
 * onScanResultCallback puts the text under the "isbn" key, opens SearchQRResultActivity and closes
 * this screen, and onDestroy releases the scanner. The layout's flash and back buttons call
 * toggleTorchState and backClick.
 */
package com.meldevio.jyfs.ui.search;

import android.os.Bundle;
import android.view.View;

import com.google.zxing.Result;
import com.king.zxing.CameraScan;
import com.king.zxing.DefaultCameraScan;
import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.databinding.ActivityQrcodeBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class QRCodeActivity extends BaseActivity<ActivityQrcodeBinding, BaseViewModel> implements CameraScan.OnScanResultCallback {
    /**
     * Created in initData and released in onDestroy; toggleTorchState checks it for null before
     * using it.
     */
    private CameraScan mCameraScan;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_qrcode;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        //创建相机控制管理对象
        mCameraScan = new DefaultCameraScan(this, binding.previewView);
        mCameraScan.setOnScanResultCallback(this).setVibrate(true).startCamera();
    }

    @Override
    public boolean onScanResultCallback(Result result) {
        Bundle bundle = new Bundle();
        // The scanned text goes through unchanged under "isbn", the same key
        // SearchQRResultActivity reads and then searches with as a keyword.
        bundle.putString("isbn",result.getText());
        startActivity(SearchQRResultActivity.class, bundle);
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        // Releases the camera, the light sensor listener and the beep player.
        mCameraScan.release();
        super.onDestroy();
    }

    @Override
    public int statusColor() {
        return R.color.transparent_easy_photos;
    }

    /**
     * 闪光灯开关事件
     */
    public void toggleTorchState(View view) {
        if (mCameraScan != null) {
            // The new torch state is the inverse of the current one, and the icon's selected state
            // is set to match so the button shows whether the light is on.
            boolean isTorchEnabled = mCameraScan.isTorchEnabled();
            mCameraScan.enableTorch(!isTorchEnabled);
            if (binding.ivFlash != null) {
                binding.ivFlash.setSelected(!isTorchEnabled);
            }
        }

    }

    public void backClick(View view) {
        finish();
    }
}
