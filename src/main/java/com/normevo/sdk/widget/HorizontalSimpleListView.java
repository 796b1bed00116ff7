/*
 * Lays children out in a single horizontal row, sizing each one so that a set number of them, with
 * fixed gaps, fill the visible width. onMeasure fixes every child's width from
 * mScreenMaxChildCount and mChildHorizontalSpacing and sums those widths into the view's own
 * width. That width can exceed the parent's when there are more children than fit. onLayout then
 * places the children left to right from the left padding, using the measured sizes.
 */
package com.normevo.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class HorizontalSimpleListView extends ViewGroup {
  public static final String TAG = "SimpleListView";
  /**
   * Used as a divisor in onMeasure, so it must stay nonzero.
   */
  public int mScreenMaxChildCount = 3;// 屏幕上最多显示３个item
  public int mChildHorizontalSpacing = 20;// 子view之间的间距

  public HorizontalSimpleListView(Context context) {
    super(context);
  }

  public HorizontalSimpleListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public HorizontalSimpleListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  // getter&setter
  public int getScreenMaxChildCount() {
    return mScreenMaxChildCount;
  }

  public void setScreenMaxChildCount(int screenMaxChildCount) {
    mScreenMaxChildCount = screenMaxChildCount;
    invalidate();
  }

  public int getChildHorizontalSpacing() {
    return mChildHorizontalSpacing;
  }

  public void setChildHorizontalSpacing(int horizontalSpacing) {
    mChildHorizontalSpacing = horizontalSpacing;
    invalidate();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int childCount = getChildCount();
    int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    // width of each child so that mScreenMaxChildCount items fit the visible width
    int childWidth = (width - mChildHorizontalSpacing *
            (mScreenMaxChildCount - 1)) / mScreenMaxChildCount;

    // Example: 1000 wide, no padding, count 3 and spacing 20 give (1000 - 40) / 3 = 320 per child.
    // Integer division drops any leftover pixels.
    int height = getPaddingBottom() + getPaddingTop();
    // The total is the padding, plus one gap per adjacent pair, plus each measured child width. It
    // is never capped to the spec size, so five 320-wide children report 1680.
    int widthTotal = getPaddingLeft() + getPaddingRight()
            + (childCount - 1) * mChildHorizontalSpacing;
    int heightTotal = 0;
    for (int j = 0; j < childCount; j++) {
      View childAt = getChildAt(j);
      LayoutParams params = childAt.getLayoutParams();
      // A non-negative requested size yields an exact spec of childWidth whatever the parent mode.
      // Height follows the child's own layout params.
      childAt.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), childWidth),
              getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), params.height));
      widthTotal += childAt.getMeasuredWidth();
      heightTotal = Math.max(childAt.getMeasuredHeight(), heightTotal);

    }
    setMeasuredDimension(widthTotal, height + heightTotal);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    // right is the running x cursor: each child starts where the previous one ended, plus the
    // spacing.
    int right = getPaddingLeft();// left + child.w +...
    final int childCount = getChildCount();
    for (int j = 0; j < childCount; j++) {
      View child = getChildAt(j);
      int left = right;// 左一
      // top right bottom
      int top = getPaddingTop();// 上一
      right = left + child.getMeasuredWidth();// 右一
      int bottom = top + child.getMeasuredHeight();// 下一
      layoutChild(child, left, top, right, bottom);
      right += mChildHorizontalSpacing;
    }
  }

  private void layoutChild(View childAt, int left, int top, int right, int bottom) {
    childAt.layout(left, top, right, bottom);
  }

}
