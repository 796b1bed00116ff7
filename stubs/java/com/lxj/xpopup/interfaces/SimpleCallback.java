// Stand-in for XPopup's SimpleCallback (com.lxj:xpopup, not served): told when a popup has closed.
package com.lxj.xpopup.interfaces;

public class SimpleCallback {
    public void onDismiss() {
    }
}
