// Stand-in for XPopup (com.lxj.xpopup): a popup is a full-screen FrameLayout shown in an android.app.Dialog;
// its content (getImplLayoutId() or views built in code) sits at getContentGravity() on a shadow background.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;
    private boolean destroyed;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** 0 = no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** 0 = no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /** Called once, right after the popup is first shown. */
    protected void onCreate() {
    }

    /** Called after dismiss when isDestroyOnDismiss, otherwise when the host activity is destroyed. */
    public void onDestroy() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            if (getImplLayoutId() != 0) {
                addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false));
            }
            // Content appears and leaves without XPopup's own show and dismiss animations in this
            // stub; the only animation is the system window one set below for TranslateFromBottom.
            // XPopup animates the content itself, for example scaling and fading a centred popup
            // in.
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> {
                if (popupInfo.isDestroyOnDismiss) {
                    destroy();
                }
            });
            if (popupInfo.popupAnimation == PopupAnimation.TranslateFromBottom) {
                dialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
            }
            if (getContext() instanceof LifecycleOwner) {
                ((LifecycleOwner) getContext()).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            source.getLifecycle().removeObserver(this);
                            dialog.dismiss();
                            destroy();
                        }
                    }
                });
            }
        }
        if (!dialog.isShowing()) {
            dialog.setCancelable(popupInfo.dismissOnBackPressed);
            dialog.show();
            if (!created) {
                created = true;
                onCreate();
            }
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    private void destroy() {
        if (!destroyed) {
            destroyed = true;
            onDestroy();
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (lp.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            lp.gravity = getContentGravity();
        }
    }

    @Override
    protected void measureChildWithMargins(View child, int widthMeasureSpec, int widthUsed, int heightMeasureSpec, int heightUsed) {
        if (getMaxWidth() > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(widthMeasureSpec), getMaxWidth()), MeasureSpec.getMode(widthMeasureSpec));
        }
        if (getMaxHeight() > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(heightMeasureSpec), getMaxHeight()), MeasureSpec.getMode(heightMeasureSpec));
        }
        super.measureChildWithMargins(child, widthMeasureSpec, widthUsed, heightMeasureSpec, heightUsed);
    }

    /** Touches reaching the popup itself outside its content count as outside taps. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            Rect rect = new Rect();
            if (getChildCount() > 0) {
                getChildAt(0).getHitRect(rect);
            }
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }
}
