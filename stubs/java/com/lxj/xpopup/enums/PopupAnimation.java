// Stand-in for XPopup's PopupAnimation (com.lxj:xpopup, not served): the popup animations the app asks
// for, each as a window animation style.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter(android.R.style.Animation_Dialog);

    public final int windowAnimations;

    PopupAnimation(int windowAnimations) {
        this.windowAnimations = windowAnimations;
    }
}
