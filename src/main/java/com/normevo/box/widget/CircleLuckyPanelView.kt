/*
 * Builds the lottery view in code: a CircleLuckyRewardView filling the frame, with a round red
 * button stacked on top. A click goes through onClickLottery, which checks the listener, the
 * remaining tries and whether a draw is running. It then calls the listener's suspend onStart in a
 * main-thread coroutine. The slot it returns goes to the wheel's startLottery, whose completion
 * clears the running flag and reports the slot.
 */
package com.normevo.box.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

import com.normevo.sdk.tools.ToastUtils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 圆盘抽奖面板: the turning CircleLuckyRewardView with a start button in its centre. Works like
 * LuckyPanelView: onStart asks for the prize slot, the wheel stops there, then onSelected.
 */
class CircleLuckyPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val mRewardView = CircleLuckyRewardView(context)
    private val mStartButton = TextView(context)
    private var mIsLottering = false
    private var mJob: Job? = null

    var mRestTimes = 0
    var mLuckyPanelListener: LuckyPanelListener? = null

    /**
     * The wheel places its prizes by its measured size, so they are handed over after layout.
     */
    var mPrizeList: List<Pair<String?, String>>? = null
        set(value) {
            field = value
            if (value != null) mRewardView.post { mRewardView.mPrizeList = value }
        }

    init {
        addView(mRewardView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mStartButton.apply {
            text = "抽奖"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 18f
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor("#E7003E"))
            }
            setOnClickListener { onClickLottery() }
        }
        // Added at 0×0; onSizeChanged gives it its real size once the panel is sized.
        addView(mStartButton, LayoutParams(0, 0, Gravity.CENTER))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The button is a quarter of the shorter side, so an 800×600 panel gives a 150 px button.
        // Posting makes the new layout params apply after the current layout pass rather than
        // during it.
        val size = minOf(w, h) / 4
        post { mStartButton.layoutParams = LayoutParams(size, size, Gravity.CENTER) }
    }

    fun onClickLottery() {
        mLuckyPanelListener?.let {
            if (mRestTimes > 0) {
                if (!mIsLottering) {
                    // Set before the coroutine starts, so further taps are ignored until the draw
                    // ends or fails.
                    mIsLottering = true
                    mJob = MainScope().launch {
                        val position = try {
                            it.onStart()
                        } catch (e: CancellationException) {
                            mIsLottering = false
                            throw e
                        } catch (e: Exception) {
                            ToastUtils.toast(e.message)
                            mIsLottering = false
                            return@launch
                        }
                        // A try is spent only once onStart has returned a slot.
                        mRestTimes--
                        mRewardView.startLottery(position) {
                            mIsLottering = false
                            it.onSelected(position)
                        }
                    }
                }
            } else {
                it.onLackTimes()
            }
        }
    }

    override fun onDetachedFromWindow() {
        mJob?.cancel()
        super.onDetachedFromWindow()
    }

    interface LuckyPanelListener {
        suspend fun onStart(): Int
        fun onLackTimes()
        fun onSelected(position: Int)
    }
}
