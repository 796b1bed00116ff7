/*
 * Arranges items in a grid whose first row holds three cells and each later row four, and overlays
 * FloatTextView badges on chosen cells. onMeasure derives one cell width, measures cells at that
 * width and badges at their own size, raises badges to the end of the drawing order, and records
 * the tallest child. onLayout reuses mItemWidth and mMaxHeight from that pass, so measure must run
 * first. getLineIndex and getIndexInHor map a zero-based index to a row and a column.
 */
package com.normevo.sdk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Random;

public class SignGridView extends ViewGroup {
  public static final String TAG = "SimpleListView";
  public int mChildHorizontalSpacing = 20;// 子view之间的间距
  /**
   * Cell width and tallest child height from the last onMeasure, read by onLayout.
   */
  public int mItemWidth;
  public int mMaxHeight;
  public int mHorizontalPaddingExcludeFloatView = 20;//去除floatView的左右外边距,相当于marginLeft 和marginRight

  public SignGridView(Context context) {
    super(context);
  }

  public SignGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SignGridView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }


  public int getChildHorizontalSpacing() {
    return mChildHorizontalSpacing;
  }

  public void setChildHorizontalSpacing(int horizontalSpacing) {
    mChildHorizontalSpacing = horizontalSpacing;
    invalidate();
  }

  public void setHorizontalPaddingExcludeFloatView(int horizontalPaddingExcludeFloatView) {
    mHorizontalPaddingExcludeFloatView = horizontalPaddingExcludeFloatView;
    invalidate();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int childCount = getChildCount();
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // Four columns and three gaps share the width left after the padding and both insets. Example:
    // 1080 wide, no padding, inset 20 and spacing 20 give (1080 - 40 - 60) / 4 = 245.
    mItemWidth = (width - getPaddingLeft() - getPaddingRight() - mHorizontalPaddingExcludeFloatView * 2 - mChildHorizontalSpacing * 3) / 4;

    mMaxHeight = 0;

    int height = getPaddingBottom() + getPaddingTop();
    int itemNum = 0;
    // Taken before the loop, as bringToFront below reorders the children.
    View[] children = new View[childCount];
    for (int j = 0; j < childCount; j++) children[j] = getChildAt(j);
    for (int j = 0; j < childCount; j++) {
      View childAt = children[j];
      LayoutParams params = childAt.getLayoutParams();
      // Badges are not counted as grid items. Every other child is a cell sized to mItemWidth.
      if (childAt instanceof SignGridView.FloatTextView) {
        childAt.bringToFront();//让浮现出来的TextView出现在ViewGroup的最上层
        if (params == null) {
          params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        childAt.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), params.width),
                getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), params.height));
      } else {
        itemNum++;
        childAt.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), mItemWidth),
                getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), params.height));
      }
      // The tallest child, badge or cell, sets the height of every row.
      mMaxHeight = Math.max(childAt.getMeasuredHeight(), mMaxHeight);
    }
    // Turns the item count into the last item's index. With no items it becomes -1, which
    // getLineIndex puts in row 0, so one row is still reserved. Example: 7 items give index 6,
    // which is row 1, so two rows of mMaxHeight + spacing are added.
    itemNum -= 1;
    height += (getLineIndex(itemNum) + 1) * (mMaxHeight + mChildHorizontalSpacing);
    setMeasuredDimension(width, height);
  }

  /**
   * Indices 0-2 are row 0, and after that every four share a row: (index - 3) / 4 + 1, rounded
   * down. Example: 3 and 6 give row 1, and 7 gives row 2.
   */
  public static int getLineIndex(final int itemNum) {
    int lineIndex = 0;
    if (itemNum < 3) {
      lineIndex = 0;
    } else {
      lineIndex = ((itemNum - 3 - (itemNum - 3) % 4) / 4) + 1;
    }
    return lineIndex;
  }

  /**
   * In row 0 the column is the index itself. Otherwise it is the offset past the first three,
   * minus four per earlier row. Example: 3 gives 0, 6 gives 3 and 7 gives 0.
   */
  public static int getIndexInHor(final int itemNum) {
    int indexInHor = 0;
    int lineIndex = getLineIndex(itemNum);
    if (itemNum < 3) {
      indexInHor = itemNum;
    } else {
      indexInHor = itemNum - 3 + 4 - 4 * lineIndex;
    }
    return indexInHor;
  }

  @Override
  @SuppressLint("DrawAllocation")
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    int leftPadding = getPaddingLeft() + mHorizontalPaddingExcludeFloatView;
    // Holds 0 until the first first-row cell sets its start offset. Because onMeasure moved the
    // badges to the end of the child order, the offset is already set when a badge is laid out, as
    // long as an item exists.
    int right = 0;// left + child.w +...
    int itemNum = 0;
    final int childCount = getChildCount();
    for (int j = 0; j < childCount; j++) {
      View child = getChildAt(j);
      if (child instanceof SignGridView.FloatTextView) {
        int index = ((SignGridView.FloatTextView) child).getIndex();
        if (index < 3) {
          // The badge starts two thirds of the way across its cell, and its bottom meets the row's
          // vertical middle.
          int left = right + index * (mItemWidth + mChildHorizontalSpacing) + mItemWidth / 3 * 2;
          // top right bottom
          int top = getPaddingTop() + mMaxHeight / 2 - child.getMeasuredHeight() ;
          int r1 = left + child.getMeasuredWidth();// 右一
          int bottom = top + child.getMeasuredHeight();// 下一
          layoutChild(child, left, top, r1, bottom);
        } else {
          int lineIndex = getLineIndex(index);
          int indexHor = getIndexInHor(index);
          int left = indexHor * (mItemWidth + mChildHorizontalSpacing) + leftPadding + mItemWidth / 3 * 2;
          int top = getPaddingTop() + lineIndex * (mMaxHeight + mChildHorizontalSpacing) + mMaxHeight / 2 - child.getMeasuredHeight();
          int r2 = left + child.getMeasuredWidth();
          int bottom = top + child.getMeasuredHeight();
          layoutChild(child, left, top, r2, bottom);
        }
      } else {
        if (itemNum < 3) {
          if (right == 0) {
            // Halves the width left after three cells and two gaps, then adds the left padding and
            // one spacing. Example: 1080 wide, cells 245, inset 20, spacing 20 give (1080 - 40 -
            // 735 - 40) / 2 = 132, so cells start at 152, 417 and 682.
            int itemMarign = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - mHorizontalPaddingExcludeFloatView * 2 - child.getMeasuredWidth() * 3 - mChildHorizontalSpacing * 2) / 2;
            right = itemMarign + getPaddingLeft() + mChildHorizontalSpacing;
          }
          int left = right + itemNum * (mChildHorizontalSpacing + child.getMeasuredWidth());// 左一
          // top right bottom
          int top = getPaddingTop();// 上一
          int r1 = left + child.getMeasuredWidth();// 右一
          int bottom = top + child.getMeasuredHeight();// 下一
          layoutChild(child, left, top, r1, bottom);
        } else {
          int lineIndex = getLineIndex(itemNum);
          int indexHor = getIndexInHor(itemNum);
          // Later rows step by cell width plus spacing from the left padding plus the inset, not
          // from the first-row offset.
          int left = indexHor * (child.getMeasuredWidth() + mChildHorizontalSpacing) + leftPadding;
          int top = getPaddingTop() + lineIndex * (mMaxHeight + mChildHorizontalSpacing);
          int r2 = left + child.getMeasuredWidth();
          int bottom = top + child.getMeasuredHeight();
          layoutChild(child, left, top, r2, bottom);
        }
        itemNum++;
      }
    }
  }

  private void layoutChild(View childAt, int left, int top, int right, int bottom) {
    Log.d(TAG, "layoutChild() called with: childAt = [" + childAt + "], left = [" + left + "], top = [" + top + "], right = [" + right + "], bottom = [" + bottom + "]");
    childAt.layout(left, top, right, bottom);
  }

  /**
   * Marks a child as a badge. mIndex is the item slot that onLayout draws it over.
   */
  public static final class FloatTextView extends TextView {

    public int mIndex;

    /**
     * Without an explicit slot, a random index from 0 to 5 is chosen.
     */
    public FloatTextView(Context context) {
      this(context,new Random().nextInt(6));
    }

    public FloatTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
      mIndex = new Random().nextInt(6);
    }

    public FloatTextView(Context context,int index) {
      super(context);
      mIndex = index;
    }

    public int getIndex() {
      return mIndex;
    }

  }
}
