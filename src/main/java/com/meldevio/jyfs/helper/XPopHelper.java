/*
 * Wraps the XPopup library so screens can open loading spinners, bottom and attached menus, custom
 * popups, image viewers and confirm dialogs with one call. Every method starts from a new
 * XPopup.Builder made by builder and ends with show. The only shared state is the single loading
 * popup, which showLoading stores and loadingDismiss clears, so those two calls are meant to be
 * paired.
 */
package com.meldevio.jyfs.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.meldevio.jyfs.loader.ImageLoader;

import java.util.List;

/**
 * Description : xpop封装
 */
public class XPopHelper {

    /**
     * Holds the most recent loading popup. A second showLoading before dismissal overwrites it, so
     * only the newer popup stays reachable by loadingDismiss.
     */
    private static LoadingPopupView loadingPopupView;

    public static XPopup.Builder builder(Context context) {
        return new XPopup.Builder(context);
    }

    public static void showLoading(Context context) {
        loadingPopupView = XPopHelper.builder(context).asLoading();
        loadingPopupView.show();
    }

    public static void loadingDismiss() {
        // Nothing happens when no popup is stored or it is already hidden, so repeated calls have
        // no effect. The reference is cleared only after a real dismissal.
        if (loadingPopupView != null && loadingPopupView.isShow()) {
            loadingPopupView.dismiss();
            loadingPopupView = null;
        }
    }

    public static void showMenuList(Context context, String title, String[] selects, OnSelectListener selectListener) {
        XPopHelper.builder(context).asBottomList(title, selects, selectListener).show();
    }

    public static void showMenuList(Context context, String title, String[] selects, int[] icons, OnSelectListener selectListener) {
        XPopHelper.builder(context).asBottomList(title, selects, icons, selectListener).show();
    }

    public static void showMenuAttach(Context context, View view, String[] selects, int[] icons, OnSelectListener selectListener) {
        XPopup.fixLongClick(view);
        XPopHelper.builder(context).atView(view).asAttachList(selects, icons, selectListener).show();
    }

    /**
     * Default bottom sheet: draggable, destroyed on dismiss, and closable by an outside tap or
     * back press.
     */
    public static void showCustom(BasePopupView customView) {
        showCustom(customView, true, true, true, true);
    }

    public static void showCustom(BasePopupView customView, boolean enableDrag) {
        // enableDrag controls only dragging. In this variant back press never dismisses, while an
        // outside tap does.
        showCustom(customView, enableDrag, true, true, false);
    }

    /**
     * Full bottom-sheet form: it slides up from the bottom, leaves the status bar unshaded and
     * keeps the keyboard closed. It takes its context from the popup view itself, so the view must
     * already exist with a context.
     */
    public static void showCustom(BasePopupView customView, boolean enableDrag, boolean isDestroyOnDismiss, boolean dismissOnTouchOutside, boolean dismissOnBackPressed) {
        XPopHelper.builder(customView.getContext())
                .popupAnimation(PopupAnimation.TranslateFromBottom)//弹窗动画效果
                .hasStatusBarShadow(false)//是否有statusBar阴影，默认显示，设置true会延伸到状态栏
                .autoOpenSoftInput(false)//是否自动打开输入法
                .enableDrag(enableDrag)
                .dismissOnTouchOutside(dismissOnTouchOutside)
                .dismissOnBackPressed(dismissOnBackPressed)
                .popupType(PopupType.Bottom)
                .isDestroyOnDismiss(isDestroyOnDismiss) //对于只使用一次的弹窗，推荐设置这个
                .asCustom(customView)
                .show();
    }

    /**
     * Anchors the popup to atView with click-through on, so touches outside it still reach the
     * views beneath. Returns the popup so the caller can dismiss it later.
     */
    public static BasePopupView showCustom(Context context, View atView, BasePopupView customView,boolean isDestroyOnDismiss) {
        return XPopHelper.builder(context)
                .atView(atView)
                .isClickThrough(true)
                .isDestroyOnDismiss(isDestroyOnDismiss)
                .asCustom(customView)
                .show();
    }

    /**
     * isDismiss governs outside tap and back press together. type picks the popup position, while
     * the animation stays slide-from-bottom.
     */
    public static BasePopupView showCustom(Context context, BasePopupView customView, PopupType type, Boolean isDismiss) {
        return XPopHelper.builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)//弹窗动画效果
                .hasStatusBarShadow(false)//是否有statusBar阴影，默认显示，设置true会延伸到状态栏
                .autoOpenSoftInput(false)//是否自动打开输入法
                .popupType(type)
                .dismissOnTouchOutside(isDismiss)
                .dismissOnBackPressed(isDismiss)
                .asCustom(customView)
                .show();
    }

    /**
     * Single-image viewer on a black background that loads through ImageLoader, opens from
     * srcImageView and is destroyed on dismiss.
     */
    public static void showImageViewer(Context context, ImageView srcImageView, Object imageUrl) {
        XPopHelper.builder(context)
                .isDestroyOnDismiss(true)
                .asImageViewer(srcImageView, imageUrl,
                        true,
                        0,-1,0,
                        false,
                        Color.BLACK, new ImageLoader()).show();
    }

    /**
     * Gallery viewer that opens at defPosition within list; update is passed through so the source
     * view can follow the page being shown. Unlike the single-image form, it is not set to destroy
     * on dismiss.
     */
    public static void showImageViewer(Context context, ImageView srcImageView, int defPosition, List<Object> list,OnSrcViewUpdateListener update) {
        XPopHelper.builder(context)
                .asImageViewer(srcImageView,
                        defPosition,
                        list,
                        false,
                        true,
                        -1, -1, -1,
                        true,
                        Color.BLACK,
                        update,
                        new ImageLoader()).show();
    }

    public static void showConfirm(Context context, String title, String content, OnConfirmListener confirmListener,OnCancelListener cancelListener) {
        XPopHelper.builder(context).asConfirm(title, content, confirmListener, cancelListener).show();
    }


    /**
     * Null button texts keep XPopup's default labels. isHideCancel true leaves confirm as the only
     * button.
     */
    public static void showConfirm(Context context, String title, String content,boolean isHideCancel, OnConfirmListener confirmListener,OnCancelListener cancelListener) {
        XPopHelper.builder(context).asConfirm(title, content,
                null,
                null,
                confirmListener,
                cancelListener,
                isHideCancel).show();
    }

    /**
     * Same as the variant above, but with caller-supplied button labels and an icon resource.
     */
    public static void showConfirm(Context context, String title, String content,CharSequence cancelText,CharSequence confirmText,boolean isHideCancel,int icon, OnConfirmListener confirmListener,OnCancelListener cancelListener) {
        XPopHelper.builder(context).asConfirm(title, content,
                cancelText,
                confirmText,
                confirmListener,
                cancelListener,
                isHideCancel,icon).show();
    }

    /**
     * Adds control over back press and outside tap. VersionHelper's compulsory update passes false
     * for both with cancel hidden, so confirming is the only way to close the dialog.
     */
    public static void showConfirm(Context context, String title, String content, boolean isHideCancel, boolean isBackPressed, boolean isDismissOnTouchOutside, OnConfirmListener confirmListener,OnCancelListener cancelListener) {
        XPopup.Builder builder = XPopHelper.builder(context);
        builder.dismissOnBackPressed(isBackPressed);
        builder.dismissOnTouchOutside(isDismissOnTouchOutside);
        builder.asConfirm(title, content,
                null,
                null,
                confirmListener,
                cancelListener,
                isHideCancel).show();
    }
}
