// Stand-in for XPopup's OnSrcViewUpdateListener (com.lxj:xpopup, not served): told which image the viewer
// now shows, so it can hand the viewer that image's thumbnail.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
