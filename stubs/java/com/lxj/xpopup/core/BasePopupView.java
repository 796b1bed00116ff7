// Stand-in for XPopup's BasePopupView (com.lxj:xpopup, not served): the popup's content view, built on
// first show and shown in a full-screen transparent Dialog over the activity. Back or dismiss() close it.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;

public abstract class BasePopupView extends FrameLayout {
    /** Set by XPopup.Builder: the window animation, and the callback told when the popup closes. */
    public PopupAnimation popupAnimation;
    public SimpleCallback popupCallback;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout inflated into this view by initPopupContent. */
    protected int getPopupLayoutId() {
        return 0;
    }

    /** Runs once, before the first show. */
    protected void initPopupContent() {
        inflate(getContext(), getPopupLayoutId(), this);
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public void show() {
        if (isShow()) return;
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            initPopupContent();
            dialog.setContentView(this);
            if (popupAnimation != null) dialog.getWindow().setWindowAnimations(popupAnimation.windowAnimations);
            dialog.setOnDismissListener(d -> {
                onDismiss();
                if (popupCallback != null) popupCallback.onDismiss();
            });
        }
        dialog.show();
        onShow();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
