// Stand-in for XPopup (com.lxj.xpopup): lets the caller point the image viewer at the source view of a new page.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
