// Stand-in for XPopup's builder (com.lxj:xpopup, not served): sets a popup's animation and close
// callback, and makes the image viewer.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class XPopup {
    public static class Builder {
        private final Context context;
        private PopupAnimation popupAnimation;
        private SimpleCallback popupCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            this.popupAnimation = popupAnimation;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback popupCallback) {
            this.popupCallback = popupCallback;
            return this;
        }

        /**
         * Copies only the builder's animation and close callback onto the view, while XPopup
         * itself hands the view its whole popup settings object, so any other setting from the
         * library has no effect here.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupAnimation = popupAnimation;
            popupView.popupCallback = popupCallback;
            return popupView;
        }

        /** A full-screen pager over urls, opened at currentPosition; srcView is the thumbnail it came from. */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                                                  OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader imageLoader) {
            ImageViewerPopupView popupView = new ImageViewerPopupView(context, srcView, currentPosition, urls,
                    srcViewUpdateListener, imageLoader);
            asCustom(popupView);
            return popupView;
        }
    }
}
