/*
 * Shifts the left compound drawable and the text together so that the pair sits horizontally
 * centred in the view.
 */
package com.normevo.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 包含一个drawableLeft和text，并让两者居中显示的TextView
 */
public class DrawableCenterTextView extends TextView {

  public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
  public DrawableCenterTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  public DrawableCenterTextView(Context context) {
    super(context);
  }


  @Override
  public void onDraw(Canvas canvas) {
    Drawable[] drawables = getCompoundDrawables();
    // Index 0 is the left drawable. Without one, the text draws unshifted. Example: width 300,
    // text 100, drawable 24 and padding 8 give a 132-wide body, so the shift is (300 - 132) / 2 =
    // 84.
    if (drawables != null && drawables[0] != null) {
      float textWidth = getPaint().measureText(getText().toString());
      int drawablePadding = getCompoundDrawablePadding();
      int drawableWidth = drawables[0].getIntrinsicWidth();
      float bodyWidth = textWidth + drawableWidth + drawablePadding;
      canvas.translate((getWidth() - bodyWidth) / 2, 0);
    }
    super.onDraw(canvas);
  }
}
