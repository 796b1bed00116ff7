/*
 * A circular progress view that draws a background disc, a full track ring and an arc that grows
 * clockwise from 12 o'clock. The arc's size is the share mCurTime / mCompleteTime, both in
 * seconds. A CountDownTimer drives mCurTime. pause() and onDetachedFromWindow keep the elapsed
 * time in mPauseTime, so the next start() only runs the remaining seconds. When the time runs out,
 * the listener is notified, and the ring either restarts from zero (loop) or stops.
 */
package com.normevo.sdk.floatview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import com.normevo.sdk.R;

/**
 * 自定义实现进度球型
 *
 */

public class RoundProgress extends View {

    public int mBgColor;
    public int mFloorColor;
    public int mRoundColor;
    public float mRoundWith;
    /**
     * Seconds for one full ring. It comes from the complete_time attribute and defaults to 30.
     */
    public long mCompleteTime;
    /**
     * Elapsed seconds within the current ring, updated on each timer tick.
     */
    public float mCurTime = 0;
    /**
     * Elapsed seconds to resume from. The next timer is built to run only mCompleteTime minus this
     * value.
     */
    public float mPauseTime = 0;
    public boolean mIsLoop;

    public Paint mBgPoint;
    public Paint mFloorPoint;
    public Paint mRoundPoint;
    public boolean mIsProgress = false;
    public CountDownTimer mCountDownTimer = null;


    public RoundProgressListener mRoundProgressListener;

    public float getCurTime() {
        return mCurTime;
    }


    public RoundProgress(Context context) {
        this(context, null);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgress);
        mBgColor = typedArray.getColor(R.styleable.RoundProgress_background_color, 0x00000000);
        mFloorColor = typedArray.getColor(R.styleable.RoundProgress_floor_color, 0xFF888888);
        mRoundColor = typedArray.getColor(R.styleable.RoundProgress_round_color, 0xFFFF0000);
        mRoundWith = typedArray.getDimension(R.styleable.RoundProgress_round_width, 15.0f);
        mCompleteTime = typedArray.getInt(R.styleable.RoundProgress_complete_time, 30);
        mIsLoop = typedArray.getBoolean(R.styleable.RoundProgress_loop, true);
        typedArray.recycle();
        initPoint();
    }

    public void setFloorColor(int floorColor) {
        mFloorColor = floorColor;
        mFloorPoint.setColor(mFloorColor);
        postInvalidate();
    }

    public void setRoundColor(int roundColor) {
        mRoundColor = roundColor;
        mRoundPoint.setColor(mRoundColor);
        postInvalidate();
    }

    public void setRoundWith(float roundWith) {
        mRoundWith = roundWith;
        mFloorPoint.setStrokeWidth(mRoundWith);
        mRoundPoint.setStrokeWidth(mRoundWith);
        postInvalidate();
    }

    public void setCompleteTime(long completeTime) {
        mCompleteTime = completeTime;
    }

    /**
     * Despite the name, this only sets the resume point. It takes effect the next time a timer is
     * created, and the drawn arc does not change until a tick.
     */
    public void setCurTime(float pauseTime) {
        mPauseTime = pauseTime;
    }

    private void initPoint() {
        mBgPoint = new Paint();
        mBgPoint.setAntiAlias(true);
        mBgPoint.setStyle(Paint.Style.FILL);
        mBgPoint.setColor(mBgColor);

        mFloorPoint = new Paint();
        mFloorPoint.setAntiAlias(true);
        mFloorPoint.setStyle(Paint.Style.STROKE);
        mFloorPoint.setColor(mFloorColor);
        mFloorPoint.setStrokeWidth(mRoundWith);

        mRoundPoint = new Paint();
        mRoundPoint.setAntiAlias(true);
        mRoundPoint.setStrokeCap(Paint.Cap.ROUND);
        mRoundPoint.setStyle(Paint.Style.STROKE);
        mRoundPoint.setColor(mRoundColor);
        mRoundPoint.setStrokeWidth(mRoundWith);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Integer division happens before the conversion to float, so a width of 101 gives a
        // centre at 50.
        float x = getWidth() / 2;
        float y = getHeight() / 2;
        // Half the stroke width is subtracted so the stroke stays inside the view. For example,
        // 100x100 with a 15px stroke gives a radius of 42.5.
        float radius = Math.min(x, y) - mRoundWith / 2;
        if (mBgColor != 0) {
            canvas.drawCircle(x, y, radius, mBgPoint);
        }
        canvas.drawCircle(x, y, radius, mFloorPoint);
        // The arc uses the full inset bounds while the circles use the shorter side, so the two
        // line up only when the view is square.
        RectF rectF = new RectF(mRoundWith / 2, mRoundWith / 2, getWidth() - mRoundWith / 2, getHeight() - mRoundWith / 2);
        //第五个参数表示是否连接到圆心
        canvas.drawArc(rectF, -90, 360 * mCurTime / mCompleteTime, false, mRoundPoint);
    }

    public void start() {
        // Calling start while already running does nothing.
        if (!mIsProgress) {
            mIsProgress = true;
            progress();
        }

    }

    private void progress() {
        // Cancels any previous timer first, so only one timer ever updates mCurTime.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = getCountDownTimer();
        mCountDownTimer.start();
    }

    public void pause() {
        if (mIsProgress) {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            mPauseTime = mCurTime;
            mIsProgress = false;
        }
    }

    private CountDownTimer getCountDownTimer() {
        // The cast truncates the remaining seconds before the multiplication, so resuming from
        // 12.6 of 30 runs 17000 ms. The tick interval is about one degree; for example, 30 s gives
        // 30000 / 360 = 83 ms.
        return new CountDownTimer((long) (mCompleteTime - mPauseTime) * 1000, mCompleteTime * 1000 / 360) {
            @Override
            public void onTick(long millisUntilFinished) {
                //ms
                mCurTime = mCompleteTime - millisUntilFinished / 1000f;
                if (mRoundProgressListener != null) {
                    mRoundProgressListener.onProgressUpdate(mCurTime);
                }
                invalidate();
            }

            @Override
            public void onFinish() {
                // Resets the resume point so a looping restart runs a full ring. The listener sees
                // mCurTime equal to mCompleteTime before it is reset to 0.
                mPauseTime = 0;
                mCurTime = mCompleteTime;
                if (mRoundProgressListener != null) {
                    mRoundProgressListener.onProgressComplete();
                }
                if (mIsLoop) {
                    mCurTime = 0;
                    progress();
                } else {
                    mIsProgress = false;
                }
            }
        };
    }

    public void setRoundProgressListener(RoundProgressListener roundProgressListener) {
        mRoundProgressListener = roundProgressListener;
    }

    public void setLoop(boolean loop) {
        mIsLoop = loop;
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the timer when the view leaves the window and keeps the elapsed time, so a later
        // start() resumes from there.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mIsProgress) {
            mPauseTime = mCurTime;
            mIsProgress = false;
        }
        super.onDetachedFromWindow();
    }

    public interface RoundProgressListener {
        void onProgressUpdate(float progress);

        void onProgressComplete();
    }

}
