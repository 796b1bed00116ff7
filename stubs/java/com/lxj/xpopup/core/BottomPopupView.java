// Stand-in for XPopup's BottomPopupView (com.lxj:xpopup, not served): the content of getImplLayoutId
// sits at the bottom over a dimmed backdrop; a tap on the backdrop closes the popup.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public abstract class BottomPopupView extends BasePopupView {
    /** The panel at the bottom that holds the content. */
    protected final FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> dismiss());
        bottomPopupContainer = new FrameLayout(context);
        bottomPopupContainer.setClickable(true);
        addView(bottomPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    protected abstract int getImplLayoutId();

    @Override
    protected void initPopupContent() {
        inflate(getContext(), getImplLayoutId(), bottomPopupContainer);
    }
}
