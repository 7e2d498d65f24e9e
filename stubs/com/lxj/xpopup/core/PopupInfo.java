// Stand-in for XPopup (com.lxj.xpopup): the options a Builder hands to a popup.
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public Boolean dismissOnTouchOutside = true;
    public Boolean dismissOnBackPressed = true;
    public boolean isDestroyOnDismiss = false;
    public PopupAnimation popupAnimation;
    public View atView;
    public PointF touchPoint;
}
