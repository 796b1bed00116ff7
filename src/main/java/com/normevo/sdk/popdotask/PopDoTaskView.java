/*
 * Floating popup for one MissionTask that slides down from above the top edge, waits, then slides
 * back up and asks PopDoTaskManager to remove its window. It moves by changing y in the
 * LayoutParams passed in through setParams and pushing them with updateViewLayout, so setParams
 * must come before attaching. hideAnim (0 to 1) drives the slide-in and showAnim (1 to 0) the
 * slide-out; a main-thread Handler starts the slide-out five seconds after the slide-in unless a
 * touch cancels it. Taps start the hide and call the listener; vertical drags move the popup, and
 * releasing it above its resting place hides it.
 */
package com.normevo.sdk.popdotask;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;

@SuppressLint("ViewConstructor")
public class PopDoTaskView extends FrameLayout {

    public static final String TAG = "PopRewardView";

    /**
     * 展示时间，单位毫秒
     */
    public static final int INT = 5 * 1000;

    /**
     * 屏幕宽高
     */
    public Point mScreenPoint = new Point();

    /**
     * callback
     */
    public OnPopRewardClickListener mClickListener;

    /**
     * 点击 X y 上次的坐标
     */
    public float xInScreen;

    /**
     * These hold the last raw position for per-move deltas, while the down fields keep the press
     * point for the tap test.
     */
    public float yInScreen;

    /**
     * 点击 XY 按下的坐标
     */
    public float xDownInScreen;

    public float yDownInScreen;

    /**
     * Window 管理，窗口参数
     */
    public WindowManager windowManager = null;

    public WindowManager.LayoutParams mParams = null;

    /**
     * 打开，关闭动画
     */
    public ValueAnimator hideAnim = ValueAnimator.ofFloat(0f, 1f);

    /**
     * Despite the names, hideAnim plays the slide-in and showAnim the slide-out;
     * showAnim.isStarted() is the already-hiding check used throughout.
     */
    public ValueAnimator showAnim = ValueAnimator.ofFloat(1f, 0f);


    /**
     * 自动关闭延时 handkler
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 视图容器
     */
    public ViewGroup floatView;

    public TextView mTitle;

    public TextView mDes;

    public TextView mReward;

    public ImageView mIvIcon;

    public TextView mBtSubmit;

    /**
     * Resting y of the window: 10dp, plus on API 23+ the stable top inset added when the view is
     * attached.
     */
    public int mPaddingTop;

    /**
     * Measured height plus mPaddingTop: the full travel from just above the top edge down to the
     * resting y.
     */
    public int mShowMoveDistance;

    /**
     * System touch slop in pixels; a move must pass it on one axis before a drag direction is
     * chosen.
     */
    public final int scaledTouchSlop;

    /**
     * Null until a gesture's direction is chosen; the up and cancel path sets it back to null.
     */
    public Boolean mTouchVertical;

    public final MissionTask mMissionTask;

    public PopDoTaskView(@NonNull Context context, MissionTask mMissionTask) {
        super(context);
        this.mMissionTask = mMissionTask;
        scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // initView must run before the binding below, since it creates the child views the binding
        // fills.
        initParams();
        initView();
        // With a null task nothing is bound and the button gets no listener; touches on the body
        // are still handled.
        if(this.mMissionTask != null){
            PopDoTaskBinding mPopDoTaskBinding = new PopDoTaskBinding(mTitle,mDes,mReward,mIvIcon,mBtSubmit);
            mPopDoTaskBinding.bindData(mMissionTask);
            mBtSubmit.setTag(mMissionTask);
            // Both carry the task because onClickSubmit receives the button from a button click
            // and floatView from a tap on the body.
            floatView.setTag(mMissionTask);
            View.OnClickListener onClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Once the slide-out has started, further clicks neither restart it nor call
                    // the listener again.
                    if (showAnim.isStarted()) {
                        return;
                    }
                    // 点击提交按钮触发提交
                    animToHide();
                    if (mClickListener != null) {
                        mClickListener.onClickSubmit(v);
                    }
                }
            };
            mBtSubmit.setOnClickListener(onClickListener);
        }
    }

    public void setOnFloatViewClickCallback(OnPopRewardClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        int stableInsetTop = 0;
        // On API 23+ the stable top inset is added to mPaddingTop so the popup rests below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowInsets rootWindowInsets = getRootWindowInsets();
            stableInsetTop = rootWindowInsets.getStableInsetTop();
            mPaddingTop += stableInsetTop;
        }

        // Relies on the measure done in PopDoTaskManager.showWindow for the height.
        mShowMoveDistance = getMeasuredHeight() + mPaddingTop;
        animToShow(stableInsetTop);

    }

    private void animToShow(int finalStableInsetTop) {
        hideAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float aFloat = (Float) animation.getAnimatedValue();
                // y = mPaddingTop - travel * (1 - v). With height 300 and mPaddingTop 114 the
                // travel is 414: v 0 gives -300, just above the top edge; v 0.5 gives -93; v 1
                // gives 114, the resting place.
                int animY = (int) (mShowMoveDistance * (1 - aFloat));
                mParams.y = -animY + mPaddingTop;
                Log.d(TAG, "show|onAnimationUpdate mParams.y = " + mParams.y + " stableInsetTop " + finalStableInsetTop +
                        " mShowMoveDistance " + mShowMoveDistance + " animY " + animY + " mPaddingTop " + mPaddingTop);
                setAlpha(aFloat);
                updateView();
                // At the final frame the value is exactly 1 and the auto-hide is posted with TAG
                // as its token, which cancelAutoClose uses to remove it.
                if (aFloat == 1.0f) {
                    // 开启自动关闭
                    mHandler.postAtTime(new Runnable() {
                        @Override
                        public void run() {
                            animToHide();
                        }
                    }, TAG, SystemClock.uptimeMillis() + INT);
                }
            }
        });
        hideAnim.start();
    }

    private void initParams() {
        // 10dp is the gap above the popup at rest; both animators run 300ms and speed up as they
        // go.
        mPaddingTop = ResourceUtils.dip2px(getContext(), 10);
        showAnim.setDuration(300);
        showAnim.setInterpolator(new AccelerateInterpolator());
        hideAnim.setDuration(300);
        hideAnim.setInterpolator(new AccelerateInterpolator());
    }

    private void animToHide() {
        // A pending auto-hide is removed first so it cannot start the slide-out a second time
        // later.
        cancelAutoClose();
        if (showAnim.isStarted()) {
            return;
        }
        // 当前高度滑动到标准位置 再高度的差距
        int currentY = mParams.y;
        // 隐藏动画过程结束的绝对偏移量
        int hideMoveDistance = 0;
        // Picks the slide-out travel from where y is now: at rest (y equal to mPaddingTop) the
        // full mShowMoveDistance; at another positive y, mShowMoveDistance - y; at y of 0 or
        // below, measured height - |y|.
        if(currentY > 0){
            if(mPaddingTop != currentY){
                // 状态栏已经消失
                hideMoveDistance = mShowMoveDistance - mPaddingTop + (mPaddingTop - currentY);
            }else{
                // 状态栏未消失
                hideMoveDistance = mShowMoveDistance ;
            }
        }else{
            hideMoveDistance = mShowMoveDistance - Math.abs(currentY) - mPaddingTop;
        }
        Log.d(TAG, "hide|before currentY " + currentY + " mShowMoveDistance " + mShowMoveDistance + " hideMoveDistance "+ hideMoveDistance);
        int finalHideMoveDistance = hideMoveDistance;
        showAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float aFloat = (Float) animation.getAnimatedValue();
                // 这其实是绝对距离
                int animY = (int) (finalHideMoveDistance * aFloat);
                // Maps travel back to y so that v 0 ends at -measuredHeight: with travel 414 and
                // height 300, v 1 gives 414 - 300 = 114, v 0.5 gives 207, below the height, so
                // -(300 - 207) = -93, and v 0 gives -300.
                if (animY > getMeasuredHeight()) {
                    animY = Math.abs(animY - getMeasuredHeight());
                } else {
                    animY = - (getMeasuredHeight() - animY);
                }
                //注意当控件位置移动到屏幕下面时 需要进一步进行偏移 否者就会往状态栏方向移动
                mParams.y = animY;
                setAlpha(aFloat);
                updateView();
                Log.d(TAG, "hide|onAnimationUpdate " + animY + "]");
                // The last frame is exactly 0; the manager then removes the window, which also
                // detaches this view.
                if (aFloat == 0f) {
                    close();
                }
            }
        });
        showAnim.start();
    }

    private void close() {
        PopDoTaskManager.getInstance().dismissWindow();
    }

    private void initView() {
        // Starts transparent so nothing shows before the slide-in, whose animator value also sets
        // the alpha.
        setAlpha(0f);
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Layout and child ids are looked up by name at runtime, so the named layout must contain
        // views with these ids.
        int layoutId = ResourceUtils.getLayoutId(AppContext.INSTANCE, "aw_pop_reward");
        // Inflated without a parent, so the root's own layout attributes are dropped and addView
        // gives it default FrameLayout params.
        floatView = (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutId,null);
        mTitle =floatView.findViewById(ResourceUtils.getResourceId(getContext(),"tv_title"));
        mDes = floatView.findViewById(ResourceUtils.getResourceId(getContext(),"tv_des"));
        mReward = floatView.findViewById(ResourceUtils.getResourceId(getContext(),"tv_reward"));
        mIvIcon = floatView.findViewById(ResourceUtils.getResourceId(getContext(),"iv_icon"));
        mBtSubmit = floatView.findViewById(ResourceUtils.getResourceId(getContext(),"bt_submit"));
        addView(floatView);
    }

    public void setParams(WindowManager.LayoutParams params) {
        // Animations write y into this same object the manager added the window with, so it must
        // be set before the view is attached.
        mParams = params;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (windowManager == null) {
            return;
        }
        AWLog.d(TAG,"onConfigurationChanged() called with: point = [" + mScreenPoint + "] y" + mParams.y + " x " + mParams.x + " newConfig "+newConfig);
        // Refreshes mScreenPoint with the display size after a rotation or other configuration
        // change.
        getSize(mScreenPoint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if(this.windowManager != null){
            getSize(mScreenPoint);
        }
    }

    private void getSize(Point point){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealSize(point);
        }else{
            windowManager.getDefaultDisplay().getSize(point);
        }
        AWLog.d(TAG,"getSize "+point);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // Raw coordinates are screen-based, so they stay valid while the window moves
                // under the finger; a touch also cancels the pending auto-hide.
                xInScreen = xDownInScreen = event.getRawX();
                yInScreen = yDownInScreen = event.getRawY();
                cancelAutoClose();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchVertical == null) {
                    float yDifference = Math.abs(event.getRawY() - yDownInScreen);
                    float xDifference = Math.abs(event.getRawX() - xDownInScreen);
                    // The direction is fixed once, the first time either axis passes the slop.
                    if (yDifference > scaledTouchSlop || xDifference > scaledTouchSlop) {
                        mTouchVertical = yDifference > xDifference;
                    }
                }
                // onMoveToPosition applies only the vertical delta; the horizontal one is dropped.
                onMoveToPosition(event.getRawX() - xInScreen, event.getRawY() - yInScreen);
                xInScreen = event.getRawX();
                yInScreen = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // 允许误差
                if(Math.abs(xDownInScreen - xInScreen) < 5f && Math.abs(yDownInScreen - yInScreen) < 5f){
                    if (showAnim.isStarted()) {
                        return true;
                    }
                    animToHide();

                    if (mClickListener != null) {
                        mClickListener.onClickSubmit(floatView);
                    }
                    return true;
                }
            case MotionEvent.ACTION_CANCEL:
                AWLog.d(TAG,"onTouchEvent: " + mParams.y+"-"+ mTouchVertical);
                // Because updateView never lets y exceed mPaddingTop, a release either finds y
                // above the resting place and hides the popup, or finds it at rest and leaves it.
                if (mParams.y < mPaddingTop) {
                    animToHide();
                }
                mTouchVertical = null;
                break;
            default:
                break;
        }
        return true;
    }

    private void cancelAutoClose() {
        // Removes only callbacks posted with the TAG token, which is the auto-hide.
        mHandler.removeCallbacksAndMessages(TAG);
    }


    private Boolean isClickView(float eventX, float eventY, View target) {
        //当前view
        int[] location = {0, 0};
        target.getLocationOnScreen(location);
        int positionX = location[0];
        int positionY = location[1];
        int measuredWidth = target.getMeasuredWidth();
        int measuredHeight = target.getMeasuredHeight();
        //判断坐标是否在 view 内
        return eventX >= positionX && eventX <= positionX + measuredWidth && eventY >= positionY && eventY <= positionY + measuredHeight;
    }

    private void updateView() {
        // 如果高度大于初始高度，那么则赋值为 y = mPaddingTop
        if(mParams.y > mPaddingTop){
            mParams.y = mPaddingTop;
        }
        AWLog.e(TAG,"updateView x  "+mParams.x+"   y  "+mParams.y);

        // Skips the update when not attached, where WindowManager.updateViewLayout would throw.
        if (ViewCompat.isAttachedToWindow(this)) {
            windowManager.updateViewLayout(this, mParams);
        }
    }

    public interface OnPopRewardClickListener {
        /**
         * 点击弹窗时回调
         */
        void onClickSubmit(View currentView);
    }

    private void onMoveToPosition(float x, float y) {
        // The float delta is added to an int field and truncated: y 114 plus -3.7 gives 110.
        mParams.y += y;
        updateView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a still-pending auto-hide so it cannot run after the window is gone.
        cancelAutoClose();
    }

}
