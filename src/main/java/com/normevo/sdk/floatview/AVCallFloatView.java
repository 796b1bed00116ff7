/*
 * Floating widget added to a WindowManager: it inflates a layout with a hotspot icon, a slide-out
 * menu (account and service entries) and a red-pack round progress, and repositions itself by
 * changing mParams and calling updateViewLayout. A drag adds each move delta to mParams and
 * updateView clamps it to the screen. Two seconds after release, anchorToSide slides the window to
 * the nearer edge through AnchorAnimRunnable, which reposts itself every 16 ms and blocks touches
 * until it finishes. Tapping the hotspot toggles the animated menu, which hides itself 3 s after
 * it is shown. setParams must be called before any touch or configuration change, since mParams is
 * dereferenced unchecked; the static X and Y keep the last position across instances.
 */
package com.normevo.sdk.floatview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;

public class AVCallFloatView extends FrameLayout {
  public static final String TAG = "AVCallFloatView";
  public OnFloatViewCallback mOnFloatViewCallback;
  public LinearLayout mMenuLayout;
  public FrameLayout mHotSpotRedpackLayout;
  public ImageView mHotSpot;
  public TextView mAccount;
  public TextView mService;
  public RoundProgress mHotSpotRedpackProgress;

  /**
   * Starting time handed to the progress by startRedPack and start; static, so all instances share
   * it.
   */
  public static float redPackCurrentTime;
  // last window position, used to restore the position after a configuration change
  public static int X;
  /**
   * A Y of 0 is read by onConfigurationChanged as "no saved position", and the window is then left
   * where it is.
   */
  public static int Y;

  /**
   * Screen size in pixels, filled by getSize; stays (0,0) until onSizeChanged or
   * onConfigurationChanged has run.
   */
  public Point mScreenPoint = new Point();
  public WindowManager windowManager = null;
  public WindowManager.LayoutParams mParams = null;
  public ViewGroup floatView;
  /**
   * Pixels of the widget left visible when pushed past an edge; 0 means not yet computed, and
   * updateView or anchorToSide sets it to 27dp on first use.
   */
  public int mMinShowSize;
  /**
   * Slides in from one own-width to the left of its resting place.
   */
  public Animation mTranslateShowAnim =
      new TranslateAnimation(
          TranslateAnimation.RELATIVE_TO_SELF,
          -1.0f,
          TranslateAnimation.RELATIVE_TO_SELF,
          0.0f,
          TranslateAnimation.RELATIVE_TO_SELF,
          0.0f,
          TranslateAnimation.RELATIVE_TO_SELF,
          0.0f);
  public Animation mTranslateHideAnim =
      new TranslateAnimation(
          TranslateAnimation.RELATIVE_TO_SELF,
          0.0f,
          TranslateAnimation.RELATIVE_TO_SELF,
          -1.0f,
          TranslateAnimation.RELATIVE_TO_SELF,
          0.0f,
          TranslateAnimation.RELATIVE_TO_SELF,
          0.0f);
  /**
   * Pivot x is absolute 0 (left edge) and pivot y is the vertical middle, so the menu grows and
   * shrinks from its left side.
   */
  public Animation mScaleShowAnim =
      new ScaleAnimation(
          0f,
          1f,
          0f,
          1f,
          ScaleAnimation.ABSOLUTE,
          0f,
          ScaleAnimation.RELATIVE_TO_SELF,
          0.5f);
  public Animation mScaleHideAnim =
      new ScaleAnimation(
          1f,
          0f,
          1f,
          0f,
          ScaleAnimation.ABSOLUTE,
          0f,
          ScaleAnimation.RELATIVE_TO_SELF,
          0.5f);
  /**
   * Set only by startRedPack(long, boolean); start() resumes without touching it.
   */
  public boolean mConfiged;

  public void setOnFloatViewClickCallback(OnFloatViewCallback onFloatViewClickCallback) {
    mOnFloatViewCallback = onFloatViewClickCallback;
  }

  public void showRedPack() {
    // INVISIBLE rather than GONE keeps the hotspot's space in the layout while the red pack covers
    // it.
    mHotSpot.setVisibility(INVISIBLE);
    mHotSpotRedpackLayout.setVisibility(VISIBLE);
  }

  public void hideRedPack() {
    mHotSpotRedpackLayout.setVisibility(GONE);
    mHotSpot.setVisibility(VISIBLE);
  }

  public void startRedPack(long completeCalculateTime, boolean loop) {
    mConfiged = true;
    mHotSpotRedpackProgress.setCurTime(redPackCurrentTime);
    mHotSpotRedpackProgress.setCompleteTime(completeCalculateTime);
    mHotSpotRedpackProgress.setLoop(loop);
    mHotSpotRedpackProgress.start();
  }

  /**
   * Resumes with whatever completion time and loop flag the progress already holds.
   */
  public void start() {
    mHotSpotRedpackProgress.setCurTime(redPackCurrentTime);
    mHotSpotRedpackProgress.start();
  }

  public boolean isConfiged() {
    return mConfiged;
  }

  public void pauseRedPack() {
    mHotSpotRedpackProgress.pause();
  }

  public AVCallFloatView(Context context) {
    super(context);

    initParams();
    initView();
  }

  private void initParams() {
    mScaleHideAnim.setDuration(300);
    mTranslateHideAnim.setDuration(300);
    mTranslateShowAnim.setFillAfter(true);
    mTranslateHideAnim.setAnimationListener(
        new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {
            // do nothing
          }

          @Override
          public void onAnimationEnd(Animation animation) {
            // Setting GONE at the end of the hide is what makes the next hotspot tap in
            // onTouchEvent choose showMenuLayout.
            mMenuLayout.setVisibility(GONE);
          }

          @Override
          public void onAnimationRepeat(Animation animation) {
            // do nothing
          }
        });

    mScaleShowAnim.setDuration(300);
    mTranslateShowAnim.setDuration(300);
    mTranslateShowAnim.setFillAfter(true);
    mTranslateShowAnim.setAnimationListener(
        new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {
            // do nothing
          }

          @Override
          public void onAnimationEnd(Animation animation) {
            // The auto-hide timer begins only once the show animation has finished, so the menu
            // stays fully visible for 3 s.
            postDelayed(mAutoHideMenuRunnable, 3000);
          }

          @Override
          public void onAnimationRepeat(Animation animation) {
            // do nothing
          }
        });
  }

  private void initView() {
    windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    floatView =
        (ViewGroup)
            LayoutInflater.from(getContext())
                .inflate(
                    ResourceUtils.getLayoutId(AppContext.INSTANCE, "aw_float_window_layout"), null);
    mMenuLayout =
        floatView.findViewById(ResourceUtils.getResourceId(getContext(), "aw_menu_layout"));
    mHotSpotRedpackLayout =
        floatView.findViewById(
            ResourceUtils.getResourceId(getContext(), "aw_hotspot_redpack_layout"));
    mHotSpotRedpackProgress =
        floatView.findViewById(
            ResourceUtils.getResourceId(getContext(), "aw_hotspot_redpack_progress"));
    // Progress events go to mOnFloatViewCallback only if one is set; otherwise they are dropped.
    mHotSpotRedpackProgress.setRoundProgressListener(
        new RoundProgress.RoundProgressListener() {
          @Override
          public void onProgressUpdate(float percent) {
            if (mOnFloatViewCallback != null) {
              mOnFloatViewCallback.onRedPackProgress(percent);
            }
          }

          @Override
          public void onProgressComplete() {
            if (mOnFloatViewCallback != null) {
              mOnFloatViewCallback.onRedPackComplete();
            }
          }
        });
    mAccount = floatView.findViewById(ResourceUtils.getResourceId(getContext(), "aw_account"));
    mService = floatView.findViewById(ResourceUtils.getResourceId(getContext(), "aw_service"));
    mHotSpot = floatView.findViewById(ResourceUtils.getResourceId(getContext(), "aw_hotspot"));

    addView(floatView);
  }

  public void setParams(WindowManager.LayoutParams params) {
    // The same params object is then mutated in place by dragging and anchoring and passed to
    // updateViewLayout.
    mParams = params;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (windowManager != null) {
      AWLog.d(
          TAG,
          "onConfigurationChanged() called with: point = ["
              + mScreenPoint
              + "] y"
              + mParams.y
              + " x "
              + mParams.x
              + " newConfig "
              + newConfig);

      // The saved Y is scaled by the new height over width. Example: Y=400 and the new size
      // 2340x1080 gives y = 1080*400/2340 = 184 in integer math; x snaps to 0 if X was within
      // mMinShowSize of the left edge, otherwise to the full width, which updateView clamps back
      // to width - mMinShowSize.
      getSize(mScreenPoint);
      if (Y != 0) {
        mParams.y = (mScreenPoint.y * Y) / mScreenPoint.x;
        mParams.x = X <= mMinShowSize ? 0 : mScreenPoint.x;
        updateView();
      }
    }
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    if (windowManager != null) {
      getSize(mScreenPoint);
    }
  }

  private void getSize(Point point) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      // From API 17 getRealSize includes system decoration areas; older versions fall back to
      // getSize.
      windowManager.getDefaultDisplay().getRealSize(point);
    } else {
      windowManager.getDefaultDisplay().getSize(point);
    }
    AWLog.d(TAG, "getSize " + point);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // While the edge animation runs, touches are consumed and ignored, so a drag cannot fight the
    // animation over mParams.
    if (mIsAnchoring) {
      return true;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // A new press cancels any pending edge snap.
        resetCountDownAnchorToSide();
        xDownInScreen = event.getRawX();
        yDownInScreen = event.getRawY();
        xInScreen = event.getRawX();
        yInScreen = event.getRawY();
        break;
      case MotionEvent.ACTION_MOVE:
        // Movement is relative: the raw delta since the previous event is added to the window
        // position, then the reference point advances.
        onMoveToPosition(event.getRawX() - xInScreen, event.getRawY() - yInScreen);
        xInScreen = event.getRawX();
        yInScreen = event.getRawY();
        break;
      case MotionEvent.ACTION_UP:
        // Every release schedules the edge snap; it counts as a tap only if the finger ended
        // within touch slop of the press point on both axes.
        countDownAnchorToSide();
        if (Math.abs(xDownInScreen - xInScreen) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && Math.abs(yDownInScreen - yInScreen) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()
            ) {
          // Hit tests use screen coordinates in a fixed order (hotspot, account, service), so only
          // the first match handles the tap.
          if (isClickView(xInScreen, yInScreen, mHotSpot)) {
            if (mMenuLayout.getVisibility() == GONE) {
              showMenuLayout();
            } else {
              hideMenuLayout();
            }
            // The callback decides: returning true hides the red-pack layout, and the hotspot is
            // then shown again.
            if (mHotSpotRedpackLayout.getVisibility() == VISIBLE
                && mOnFloatViewCallback != null
                && mOnFloatViewCallback.onRedPackClick(mHotSpotRedpackProgress)) {
              mHotSpotRedpackLayout.setVisibility(GONE);
            }
          } else if (isClickView(xInScreen, yInScreen, mAccount)) {
            if (mOnFloatViewCallback != null) {
              mOnFloatViewCallback.onAccountClick(mAccount);
            }
          } else if (isClickView(xInScreen, yInScreen, mService)) {
            if (mOnFloatViewCallback != null) {
              mOnFloatViewCallback.onServiceClick(mService);
            }
          }
        }
        break;
      default:
        // Any other action, such as CANCEL, also schedules the edge snap so the widget does not
        // stay stranded mid-screen.
        countDownAnchorToSide();
        break;
    }
    return true;
  }

  private void resetCountDownAnchorToSide() {
    removeCallbacks(mAutoAnchorToSideRunnable);
  }

  private void countDownAnchorToSide() {
    postDelayed(mAutoAnchorToSideRunnable, 2000);
  }

  public float xDownInScreen;
  public float yDownInScreen;
  public float xInScreen;
  public float yInScreen;
  public float xInView;
  public float yInView;

  /**
   * Edges are inclusive and use measured size: a view at left 100 with width 50 accepts x from 100
   * to 150.
   */
  private Boolean isClickView(float rx, float ry, View view) {
    Boolean isClick = false;
    int[] position = {0, 0};
    view.getLocationOnScreen(position);
    int left = position[0];
    int top = position[1];
    if (rx >= left && rx <= left + view.getMeasuredWidth()) {
      if (ry >= top && ry <= top + view.getMeasuredHeight()) {
        isClick = true;
      }
    }
    return isClick;
  }

  private void showMenuLayout() {
    Animation oldMenuAnim = mMenuLayout.getAnimation();
    // The running animation is cancelled before VISIBLE is set, so if cancelling ends a hide
    // animation whose listener sets GONE, that comes first and VISIBLE wins.
    if (oldMenuAnim != null) {
      oldMenuAnim.cancel();
    }
    mMenuLayout.setVisibility(VISIBLE);
    AnimationSet animationSet = new AnimationSet(true);
    animationSet.addAnimation(mTranslateShowAnim);
    animationSet.addAnimation(mScaleShowAnim);
    mMenuLayout.startAnimation(animationSet);
  }

  private void hideMenuLayout() {
    // Clears the pending auto-hide so it does not start a second hide after a manual one.
    removeCallbacks(mAutoHideMenuRunnable);
    Animation oldMenuAnim = mMenuLayout.getAnimation();
    if (oldMenuAnim != null) {
      oldMenuAnim.cancel();
    }
    AnimationSet animationSet = new AnimationSet(true);
    animationSet.addAnimation(mTranslateHideAnim);
    animationSet.addAnimation(mScaleHideAnim);
    mMenuLayout.startAnimation(animationSet);
  }

  public AutoHideMenuRunnable mAutoHideMenuRunnable = new AutoHideMenuRunnable();
  public AutoAnchorToSideRunnable mAutoAnchorToSideRunnable = new AutoAnchorToSideRunnable();

  private void updateView() {
    // Bounds default to the real screen size; in an Activity they are replaced by the content
    // view's size and shifted by its top offset, used as the status bar height.
    int screenWidth = mScreenPoint.x;
    int screenHeight = mScreenPoint.y;
    int statusBarHeight = 0;
    View contentView = null;
    if (getContext() instanceof Activity) {
      Window window = ((Activity) getContext()).getWindow();
      contentView = window.getDecorView().findViewById(android.R.id.content);
    }
    if (contentView != null) {
      Rect rect = new Rect();
      contentView.getGlobalVisibleRect(rect);
      statusBarHeight = rect.top;
      AWLog.d(TAG, "contentView rect:" + rect.toString());
      // Orientation comes from mScreenPoint: the content view's longer side becomes the height in
      // portrait and the width in landscape.
      if (mScreenPoint.y > mScreenPoint.x) {
        screenHeight = Math.max(contentView.getHeight(), contentView.getWidth());
        screenWidth = Math.min(contentView.getHeight(), contentView.getWidth());
      } else {
        screenWidth = Math.max(contentView.getHeight(), contentView.getWidth());
        screenHeight = Math.min(contentView.getHeight(), contentView.getWidth());
      }
    }
    if (mMinShowSize == 0) {
      mMinShowSize = ResourceUtils.dip2px(getContext(), 27);
    }
    // Keeps x within [-min, width - min] so at least mMinShowSize pixels stay on screen. Example:
    // min 81 (27dp at density 3) and width 1080 give x within [-81, 999].
    mParams.x = Math.max(mParams.x, -mMinShowSize);
    mParams.x = Math.min(mParams.x, screenWidth - mMinShowSize);

    mParams.y = Math.max(mParams.y, -mMinShowSize + statusBarHeight);
    mParams.y = Math.min(mParams.y, screenHeight - mMinShowSize + statusBarHeight);

    // Recorded for onConfigurationChanged to map the position onto the rotated screen.
    X = mParams.x;
    Y = mParams.y;
    AWLog.e(TAG, "x  " + mParams.x + "   y  " + mParams.y);
    // The window is updated only when this view is attached; before that only mParams and X/Y
    // change.
    if (ViewCompat.isAttachedToWindow(this)) {
      windowManager.updateViewLayout(this, mParams);
    }
  }

  private void onMoveToPosition(float xDelta, float yDelta) {
    mParams.x += xDelta;
    mParams.y += yDelta;
    updateView();
  }

  public boolean mIsAnchoring = false;

  public void anchorToSide() {
    mIsAnchoring = true;
    // The widget's center decides the side. Example: destinationX 1080, x 300, width 160 gives
    // center 380 <= 540, so xDistance = -300 - 81 = -381 and the window ends at x = -81.
    int currentX = mParams.x + getWidth() / 2;
    int destinationX = mScreenPoint.x;
    View contentView = null;
    if (getContext() instanceof Activity) {
      Window window = ((Activity) getContext()).getWindow();
      contentView = window.getDecorView().findViewById(android.R.id.content);
    }
    if (contentView != null && mScreenPoint.y < mScreenPoint.x) {
      // In landscape the destination is the content view's longer side rather than the real screen
      // width.
      destinationX = Math.max(contentView.getHeight(), contentView.getWidth());
    }
    if (mMinShowSize == 0) {
      mMinShowSize = ResourceUtils.dip2px(getContext(), 27);
    }
    int xDistance;
    if (currentX <= destinationX / 2) {
      xDistance = -mParams.x - mMinShowSize;
    } else {
      // The target is past the right edge by mMinShowSize; updateView clamps it back so
      // mMinShowSize pixels stay visible.
      xDistance = destinationX - mParams.x + mMinShowSize;
    }
    AWLog.e(TAG, "xDistance  " + xDistance);
    // Duration scales with distance, 600 ms for a full width: -381/1080*600 truncates to -211,
    // then abs gives 211 ms. A zero distance gives 0 ms, and the first run ends at once.
    int animTime = (int) ((float) xDistance / destinationX * 600);
    animTime = Math.abs(animTime);
    long currentTime = System.currentTimeMillis();
    post(new AnchorAnimRunnable(animTime, xDistance, 0, currentTime));
  }

  public int dp2px(float dpValue) {
    final float scale = getContext().getResources().getDisplayMetrics().density;
    // Adding 0.5 before the int cast rounds to nearest for positive values.
    return (int) (dpValue * scale + 0.5f);
  }

  @Override
  public void onDetachedFromWindow() {
    // Cancels menu animations and pending hide or snap callbacks so none of them runs on the
    // detached view.
    mTranslateShowAnim.cancel();
    mTranslateHideAnim.cancel();
    mScaleShowAnim.cancel();
    mScaleHideAnim.cancel();
    removeCallbacks(mAutoHideMenuRunnable);
    removeCallbacks(mAutoAnchorToSideRunnable);
    super.onDetachedFromWindow();
  }

  public interface OnFloatViewCallback {
    boolean onRedPackClick(RoundProgress view);

    void onRedPackProgress(float percent);

    void onRedPackComplete();

    void onAccountClick(TextView view);

    void onServiceClick(TextView view);
  }

  /**
   * Kept as a field instance so removeCallbacks can cancel exactly the posted snap.
   */
  public class AutoAnchorToSideRunnable implements Runnable {

    @Override
    public void run() {
      anchorToSide();
    }
  }

  public class AutoHideMenuRunnable implements Runnable {

    @Override
    public void run() {
      hideMenuLayout();
    }
  }

  /**
   * Captures the start position at construction and moves by the eased fraction of elapsed time on
   * each frame.
   */
  public class AnchorAnimRunnable implements Runnable {
    public Interpolator interpolator;
    public int animTime;
    public long currentStartTime;
    public int xDistance;
    public int yDistance;
    public int startX;
    public int startY;

    public AnchorAnimRunnable(int animTime, int xDistance, int yDistance, long startTime) {
      this.animTime = animTime;
      this.currentStartTime = startTime;
      interpolator = new AccelerateDecelerateInterpolator();
      this.xDistance = xDistance;
      this.yDistance = yDistance;
      startX = mParams.x;
      startY = mParams.y;
    }

    @Override
    public void run() {
      if (System.currentTimeMillis() >= currentStartTime + animTime) {
        // Final step: puts the window exactly on target, since truncated frame steps can fall
        // short, and clears mIsAnchoring to accept touches again.
        if (mParams.x != startX + xDistance || mParams.y != startY + yDistance) {
          mParams.x = startX + xDistance;
          mParams.y = startY + yDistance;
          updateView();
        }
        mIsAnchoring = false;
        AWLog.d(TAG, "run: stop with time");
        return;
      }
      float delta =
          interpolator.getInterpolation(
              ((float) (System.currentTimeMillis() - currentStartTime)) / animTime);
      // The int cast truncates toward zero, so mid-animation positions can lag the eased value by
      // up to one pixel.
      int xMoveDistance = (int) (xDistance * delta);
      int yMoveDistance = (int) (yDistance * delta);
      AWLog.e(
          TAG, "delta:  " + delta + "  xMoveDistance  " + xMoveDistance + "   yMoveDistance  "
              + yMoveDistance);
      mParams.x = startX + xMoveDistance;
      mParams.y = startY + yMoveDistance;
      updateView();
      // Reposts about once per 60 Hz frame until the elapsed time reaches animTime.
      postDelayed(this, 16);
    }
  }
}
