/*
 * Sends content to WeChat through the OpenSDK api that AppApplication holds as wxApi. Each method
 * first returns with a toast when WeChat is not installed. It then wraps a media object in a
 * WXMediaMessage and puts that in a SendMessageToWX.Req. The request uses the current time in
 * milliseconds as its transaction id and goes out through sendReq.
 */
package com.meldevio.jyfs.helper;

import android.graphics.Bitmap;

import com.meldevio.jyfs.app.AppApplication;
import com.meldevio.jyfs.utils.CommonUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class WxShareHelper {

    /**
     * Shares a mini program card, always to a chat session; the other two methods take the scene
     * from the caller. The title also serves as the description.
     */
    public static void shareMiniProgram(String title,String path,Bitmap thumb) {
        AppApplication application = (AppApplication) AppApplication.getInstance();
        if (!application.wxApi.isWXAppInstalled()) {
            ToastUtils.showLong("微信未安装");
            return;
        }

        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl="https://www.app-share.example/downloadApp/";
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgram.userName = "---";     // 小程序原始id
        miniProgram.path = path;            //具体到页面的地址
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.description = msg.title;
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        application.wxApi.sendReq(req);
    }

    /**
     * @param scene 分享的地方 1 朋友圈  0 对话
     */
    public static void shareImageToWx(Bitmap bitmap, int scene) {
        AppApplication application = (AppApplication) AppApplication.getInstance();
        if (!application.wxApi.isWXAppInstalled()) {
            ToastUtils.showLong("微信未安装");
            return;
        }
        //初始化一个 WXImageObject ，并设置 bitmap
        WXImageObject imgObj = new WXImageObject(bitmap);
        //创建 WXMediaMessage messag 对象，并将 WXImageObject 赋值给 mediaObject
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //设置缩略图
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // The source bitmap is recycled once the image object and the scaled 150 by 150 thumbnail
        // are built from it. Callers must not draw it after this call, and the scaling must come
        // before this line.
        bitmap.recycle();
        msg.thumbData = CommonUtils.bmpToByteArray(thumb, true);

        //创建 SendMessageToWX.Req req 对象，
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene ;
        application.wxApi.sendReq(req);
    }

    /**
     * Shares a link card whose title, description and thumbnail come from the caller. scene
     * selects chat or moments, as in shareImageToWx.
     */
    public static void shareWebpage(String url, String title, String desc, Bitmap thumb, int scene) {
        AppApplication application = (AppApplication) AppApplication.getInstance();

        if (!application.wxApi.isWXAppInstalled()) {
            ToastUtils.showLong("微信未安装");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        msg.setThumbImage(thumb);
        //创建 SendMessageToWX.Req req 对象，
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        application.wxApi.sendReq(req);
    }
}
