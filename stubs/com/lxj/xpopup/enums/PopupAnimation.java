// Stand-in for XPopup (com.lxj.xpopup): popup animations.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromBottom
}
