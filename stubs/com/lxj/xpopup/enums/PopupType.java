// Stand-in for XPopup (com.lxj.xpopup): popup kinds (the popup class decides where it sits).
package com.lxj.xpopup.enums;

public enum PopupType {
    Center,
    Bottom
}
