/*
 * Draws a nine-cell prize board: a rounded background with a shadow band, a border of lamp
 * bitmaps, eight prize cells around a central start button, and prize images fetched with Glide
 * into a cache. A tap on the centre cell calls onClickLottery, which awaits the listener's onStart
 * for the winning index. A CountDownTimer then moves the highlight clockwise, speeding up until
 * the midpoint and slowing after it. Near or at the end, continueStep keeps stepping with growing
 * delays until the highlight reaches the winning cell, then reports onSelected. Cell geometry is
 * set in onMeasure and shared by drawing and hit-testing.
 */
package com.normevo.box.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.normevo.box.R
import com.normevo.box.data.adapter.getRealImageUrl
import com.normevo.sdk.tools.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async

import timber.log.Timber

import kotlin.math.abs

class LuckyPanelView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {
    /**
     * Set when the start coroutine begins and cleared when continueStep lands on the prize or
     * onStart fails; onClickLottery ignores taps while it is true.
     */
    var mIsLottering = false
    /**
     * Grid cell (0..8, row-major, 4 is the button) currently highlighted; it is not reset between
     * runs, so each spin starts where the last one stopped.
     */
    private var mSelectItemPosition = 0
    /**
     * Count shown in the centre cell; onClickLottery decrements it only after onStart returns, and
     * calls onLackTimes when it is zero or less.
     */
    private var mRestTimes = 0
    private var mItemWidth = 0
    private var mItemHeight = 0
    /**
     * Winning index into mPrizeList as returned by onStart, expected 0..7; continueStep converts
     * it to a grid cell.
     */
    var mPrizePosition = 0
    /**
     * Lets only one of onTick and onFinish start continueStep per run; startLottery clears it.
     */
    private var mIsContinue = false
    /**
     * Kept so onDetachedFromWindow can cancel a pending onStart call.
     */
    private var mJob: Job? = null
    /**
     * Each pair holds an image key (null draws mThanksBitmap) and the caption; list index i shows
     * in grid cell i for i < 4 and in cell i + 1 otherwise.
     */
    private var mPrizeList: List<Pair<String?, String>>? = null

    /**
     * A null list is ignored and the previous prizes stay; a non-null one starts the image
     * downloads.
     */
    fun setMPrizeList(value: List<Pair<String?, String>>?) {
        if (value != null) {
            mPrizeList = value
            downloadPrizeImage()
        }
    }

    /**
     * Redraws at once so the centre cell shows the new count.
     */
    fun setMRestTimes(restTimes: Int) {
        mRestTimes = restTimes
        invalidate()
    }

    /**
     * Side of the square prize image, set in onMeasure to 3/8 of the cell height.
     */
    private var mItemImageSize: Int = 0

    //计算是否点击中抽奖区域
    private var xDownInScreen = 0f
    /**
     * The down position in view coordinates is used for the hit test, the screen position only for
     * the slop check on ACTION_UP.
     */
    private var xInView = 0f
    private var yInView = 0f
    private var yDownInScreen = 0f

    private var mLuckyPanelListener: LuckyPanelListener? = null

    fun setMLuckyPanelListener(listener: LuckyPanelListener?) {
        mLuckyPanelListener = listener
    }

    //以下属性会读取xml文件
    //item 间隔
    private var mItemSpace = 10
    //选中背景色
    private var mItemSelectBgColor = Color.parseColor("#ffc4c5")
    //奖品颜色
    private var mItemPrizeFontColor = Color.parseColor("#E7003E")
    //奖品字体大小
    private var mItemPrizeFontSize = 12.0f
    //是否显示浅色 true为显示浅色
    private var mNormalLight = true
    //背景颜色
    private var mBgColor = Color.parseColor("#eb4a6d")
    //宽度
    private var mBgBoardWidth = 40f
    //半径
    private var mBgRadius = 20f
    //阴影颜色
    private var mBgShadowColor = Color.parseColor("#af2941")
    //阴影的高度
    private var mBgShadowHeight = 16
    //内层背景
    private var mInnerColor = Color.parseColor("#d42e43")
    private var mInnerRadius = 20f
    private var mItemRadius = 30f

    //抽奖按钮两张图片交替显示，每次切换后 100ms 再切回
    private var mLotteryBtnBitmapSwitcher: Boolean = true
        set(value) {
            // Each assignment schedules the opposite value 100 ms later, and that assignment
            // schedules another, so once started the two button images keep alternating every 100
            // ms. The initializer true does not run this setter; only the assignment in init
            // starts the cycle.
            field = value
            postDelayed({
                mLotteryBtnBitmapSwitcher = !value
            }, 100)
            invalidate()
        }

    /**
     * 初始化时使用
     */
    constructor(context: Context) : this(context, null)

    /**
     * 初始化时使用
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Delay before the next step in continueStep; it grows by 50 ms per step (150, 200, 250 ...)
     * and returns to 150 when the highlight lands.
     */
    private var continueStepDelay = 150L

    /**
     * Height is derived from the given width so the cells keep a fixed shape: with cell width (W -
     * 4*space - 2*board)/3, the totalHeight formula makes the cell height exactly 21/25 of the
     * cell width. Example with W = 1000, space 10, board 40: totalHeight = 21480/25 = 859.2, cell
     * 293 x 246, image side 92, measured height 859 + 16 = 875.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureWidth = MeasureSpec.getSize(widthMeasureSpec)

        //总高度
        val totalHeight = (measureWidth * 21 + 8 * mBgBoardWidth + 16 * mItemSpace) / 25
        mBgRect.set(0f, 0f, measureWidth.toFloat(), totalHeight.toFloat())
        // The shadow starts five shadow heights above the bottom and runs one shadow height past
        // it. It is drawn before the background, which covers all of it except the band below
        // totalHeight, and the extra measured height makes room for that band.
        mBgShadowRect.set(
                0f, totalHeight - 5 * mBgShadowHeight.toFloat(),
                measureWidth.toFloat(), totalHeight.toFloat() + mBgShadowHeight
        )
        // Inset by the border width on every side; the lamps sit centred in that border.
        mInnerRect.set(
                mBgBoardWidth, mBgBoardWidth, measureWidth - mBgBoardWidth,
                totalHeight - mBgBoardWidth
        )
        // Both cell sizes are truncated to whole pixels, so the cells may not fill the inner panel
        // exactly.
        mItemWidth = ((measureWidth - mItemSpace * 4 - mBgBoardWidth * 2) / 3).toInt()
        mItemHeight = ((totalHeight - mItemSpace * 4 - mBgBoardWidth * 2) / 3).toInt()
        mItemImageSize = 3 * mItemHeight / 8
        setMeasuredDimension(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(totalHeight.toInt() + mBgShadowHeight, MeasureSpec.EXACTLY)
        )
    }

    /**
     * The paints are lazy so they are built at the first draw, after init has replaced the default
     * colours and font size with the XML values; eager initializers here would run before init and
     * keep the defaults.
     */
    private val mBgShadowPaint: Paint by lazy {
        val paint = Paint()
        paint.color = mBgShadowColor
        paint.style = Paint.Style.FILL
        paint
    }

    private val mBgPaint: Paint by lazy {
        val paint = Paint()
        paint.color = mBgColor
        paint.style = Paint.Style.FILL
        paint
    }
    
    private val mInnerPaint: Paint by lazy {
        val paint = Paint()
        paint.color = mInnerColor
        paint.style = Paint.Style.FILL
        paint
    }

    private val mItemSelectPaint: Paint by lazy {
        val paint = Paint()
        paint.color = mItemSelectBgColor
        paint.style = Paint.Style.FILL
        paint
    }

    private val mPrizePaint: Paint by lazy {
        val paint = Paint()
        paint.color = mItemPrizeFontColor
        paint.textSize = mItemPrizeFontSize
        paint.textAlign = Paint.Align.CENTER
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint
    }

    private val mBitmapPaint = Paint()

    private val mBgRect = RectF()
    private val mBgShadowRect = RectF()
    private val mInnerRect = RectF()

    /**
     * Assigned in init from XML drawables or built-in fallbacks; each drawable must be a
     * BitmapDrawable or the cast fails.
     */
    private var mLotteryBtnBitmap1: Bitmap
    private var mLotteryBtnBitmap2: Bitmap
    private var mThanksBitmap: Bitmap

    /**
     * Read only in init, where true starts the button image alternation.
     */
    var mIsLightTwinkling = true

    //是否显示剩余次数
    var mIsDrawRestTimes = true


    //缓存 奖品的图片
    private val mPrizeImageCache = mutableMapOf<String, Bitmap>()

    /**
     * Needs mPrizeList to be set first. Each distinct non-null image key is loaded once and cached
     * under the key itself, not the resolved URL, because drawPrize looks images up by pair.first.
     * Each finished load triggers a redraw, so a cell shows only its caption until its image
     * arrives.
     */
    fun downloadPrizeImage() {
        val prizeList = mPrizeList!!
        //找出图片不同的项
        val distinctPairList = prizeList.distinctBy {
            it.first
        }

        distinctPairList.forEach { pair ->
            if (pair.first != null) {
                Glide.with(context).asBitmap().load(getRealImageUrl(pair.first!!)).into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        mPrizeImageCache[pair.first!!] = resource
                        postInvalidate()
                    }
                })
            }
        }
    }


    /**
     * The order sets the stacking: shadow, outer background, inner panel, lamps and cell
     * backgrounds, then images and text on top.
     */
    override fun onDraw(canvas: Canvas?) {

        if (canvas != null) {
            //背景阴影部分
            canvas.drawRoundRect(
                mBgShadowRect,
                mBgRadius * 5,
                mBgRadius * 5,
                mBgShadowPaint
            )
            //最外层背景
            canvas.drawRoundRect(mBgRect, mBgRadius, mBgRadius, mBgPaint)
            //内层背景
            canvas.drawRoundRect(mInnerRect, mInnerRadius, mInnerRadius, mInnerPaint)
            //画Light
            drawLight(canvas)
            //画item背景
            (0..8).forEach {
                drawItem(canvas, it)
            }
            //画奖品图片和文本
            mPrizeList?.let {
                // With fewer than 8 prizes, drawPrize would index past the end of the list, so no
                // prizes are drawn until a full list is set.
                if (it.size > 7) {
                    (0..8).forEach { index ->
                        drawPrize(canvas, index)
                    }
                }
            }
        }
    }

    /**
     * 绘制奖品图片和文本，position 为格子位置，中间格子绘制剩余次数
     */
    fun drawPrize(
        canvas: Canvas, position: Int
    ) {
        // Column is position % 3 and row is position / 3, and each is preceded by one more gap.
        // Example for cell 5 (column 2, row 1): left = board + 3*space + 2*itemWidth, top = board
        // + 2*space + itemHeight. drawItem and onTouchEvent use the same formula.
        val left = mBgBoardWidth + mItemSpace * (position % 3 + 1) + position % 3 * mItemWidth
        val top = mBgBoardWidth + mItemSpace * (position / 3 + 1) + position / 3 * mItemHeight

        // The centre cell gets only the remaining-count text, drawn over the button image that
        // drawItem painted.
        if (position == 4) {
            if (mIsDrawRestTimes) {
                canvas.drawText(
                    "（剩余：${mRestTimes}次）", left.toFloat() + mItemWidth / 2,
                    top.toFloat() + mItemHeight.toFloat() - mItemPrizeFontSize, mPrizePaint
                )
            }
        } else {
            // Cells 0-3 read list entries 0-3 and cells 5-8 read entries 4-7, e.g. cell 8 reads
            // mPrizeList[7].
            val prizePair =
                mPrizeList!![if (position > 3) position - 1 else position]

            // The image square is centred horizontally and starts 40 px below the cell top. A key
            // not yet in the cache leaves the cell with its caption only.
            if (prizePair.first == null) {
                canvas.drawBitmap(
                    mThanksBitmap,
                    null,
                    Rect(
                        (left + (mItemWidth - mItemImageSize) / 2).toInt(),
                        (top + 40).toInt(),
                        (left + (mItemWidth + mItemImageSize) / 2).toInt(),
                        (top + 40 + mItemImageSize).toInt()
                    ), mBitmapPaint
                )
            } else if (mPrizeImageCache.containsKey(prizePair.first!!)) {
                val bitmap = mPrizeImageCache[prizePair.first!!]!!
                canvas.drawBitmap(
                    bitmap,
                    null,
                    Rect(
                        (left + (mItemWidth - mItemImageSize) / 2).toInt(),
                        (top + 40).toInt(),
                        (left + (mItemWidth + mItemImageSize) / 2).toInt(),
                        (top + 40 + mItemImageSize).toInt()
                    ), mBitmapPaint
                )
            }

            // The caption baseline sits one font size plus 10 px above the cell bottom, centred on
            // the cell's middle by the paint's CENTER alignment.
            canvas.drawText(
                prizePair.second,
                left.toFloat() + mItemWidth / 2,
                top.toFloat() + mItemHeight.toFloat() - mItemPrizeFontSize - 10,
                mPrizePaint
            )
        }
    }


    /**
     * 绘制边框上的灯
     *
     * @param canvas
     */
    fun drawLight(canvas: Canvas) {
        // These offsets centre a lamp, mLightSize wide, on the middle of the border strip; bottomY
        // leaves out the shadow band below the board.
        val leftX = mBgBoardWidth / 2f - mLightSize / 2
        val topY = leftX
        val rightX = width - mBgBoardWidth / 2f - mLightSize / 2
        val bottomY = height - mBgBoardWidth / 2f - mLightSize / 2 - mBgShadowHeight

        //左上，右上，左下，右下
        canvas.drawBitmap(getLightBitmap(true), leftX, topY, mBitmapPaint)
        canvas.drawBitmap(getLightBitmap(false), rightX, topY, mBitmapPaint)
        canvas.drawBitmap(getLightBitmap(false), leftX, bottomY, mBitmapPaint)
        canvas.drawBitmap(getLightBitmap(true), rightX, bottomY, mBitmapPaint)

        //顶部和底部
        val dx = width / 7
        // Six lamps spaced width/7 apart. The parity tests give neighbouring lamps opposite
        // states, and the top and bottom lamps at the same x are also opposite.
        for (i in 1..6) {
            canvas.drawBitmap(getLightBitmap(i % 2 == 0), dx * i.toFloat() - mLightSize / 2f, topY, mBitmapPaint)
            canvas.drawBitmap(getLightBitmap(i % 2 == 1), dx * i.toFloat() - mLightSize / 2f, bottomY, mBitmapPaint)
        }
        //左侧和右侧
        val dy = (height - mBgShadowHeight) / 7
        // The side lamps divide the board height, without the shadow band, into seven.
        for (i in 1..6) {
            canvas.drawBitmap(getLightBitmap(i % 2 == 0), leftX, dy * i.toFloat() - mLightSize / 2f, mBitmapPaint)
            canvas.drawBitmap(getLightBitmap(i % 2 == 1), rightX, dy * i.toFloat() - mLightSize / 2f, mBitmapPaint)
        }

    }

    private var mDarkLightBitmap: Bitmap
    private var mBrightLightBitmap: Bitmap
    /**
     * Taken from the dark bitmap's width in init and used to place both lamp bitmaps.
     */
    private val mLightSize: Int

    /**
     * The xor makes a toggle of mNormalLight swap every lamp at once; while mNormalLight is true,
     * isBright = true returns the dark bitmap.
     */
    fun getLightBitmap(isBright: Boolean): Bitmap {
        return if (isBright xor mNormalLight)
            mBrightLightBitmap
        else
            mDarkLightBitmap
    }

    /**
     * Overwritten from XML in init. The onTick thresholds read the current value on every tick,
     * while the timer keeps the duration it was built with.
     */
    var mCompleteTimeMills = 5000
    /**
     * Threshold that decides in onTick whether a tick moves the highlight; it starts at half the
     * duration and onFinish resets it to that.
     */
    private var mNextRefreshTimeMills = mCompleteTimeMills / 2

    /**
     * 绘制九个中奖的item背景框
     */
    fun drawItem(canvas: Canvas, position: Int) {
        val left = mBgBoardWidth + mItemSpace * (position % 3 + 1) + position % 3 * mItemWidth
        val top = mBgBoardWidth + mItemSpace * (position / 3 + 1) + position / 3 * mItemHeight
        // The centre cell shows the current button image, the highlighted ring cell a rounded rect
        // in the select colour, and every other cell the background bitmap.
        if (position == 4) {
            //绘制中央位置中奖按钮
            canvas.drawBitmap(
                if (mLotteryBtnBitmapSwitcher) mLotteryBtnBitmap1 else mLotteryBtnBitmap2,
                null,
                Rect(
                    left.toInt(), top.toInt(), (left + mItemWidth).toInt(),
                    (top + mItemHeight).toInt()
                ), mBitmapPaint
            )
        } else if (mSelectItemPosition == position) {
            //绘制当前item的选中背景矩形
            canvas.drawRoundRect(
                RectF(left.toFloat(), top.toFloat(), left.toFloat() + mItemWidth, top.toFloat() + mItemHeight),
                mItemRadius,
                mItemRadius,
                mItemSelectPaint
            )
        } else {
            canvas.drawBitmap(
                mItemBgBitmap,
                null,
                Rect(left.toInt(), top.toInt(), (left + mItemWidth).toInt(), (top + mItemHeight).toInt()),
                mBitmapPaint
            )
        }
    }

    private var mItemBgBitmap: Bitmap

    /**
     * Always returns true so the view keeps receiving the gesture through ACTION_UP.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                xInView = event.x
                yInView = event.y
                xDownInScreen = event.rawX
                yDownInScreen = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                // A release counts as a tap only if the finger moved no more than the touch slop
                // on each axis. The hit test uses the down position, so a tap that starts on the
                // button fires even if it is released just outside it.
                if (abs(xDownInScreen - event.rawX) <= ViewConfiguration.get(context).scaledTouchSlop
                    && abs(yDownInScreen - event.rawY) <= ViewConfiguration.get(
                        context
                    ).scaledTouchSlop
                ) {
                    // The cell formula with row and column 1, which is the centre cell 4.
                    val left =
                        mBgBoardWidth + mItemSpace * (1 + 1) + 1 * mItemWidth
                    val top =
                        mBgBoardWidth + mItemSpace * (1 + 1) + 1 * mItemHeight

                    val rect =
                        Rect(left.toInt(), top.toInt(), (left + mItemWidth).toInt(), (top + mItemHeight).toInt())
                    if (rect.contains(xInView.toInt(), yInView.toInt())) {
                        //点击的是中间抽奖按钮位置
                        onClickLottery()
                    }
                }
            }
        }
        return true
    }

    /**
     * Does nothing without a listener. The coroutine sets mIsLottering and awaits onStart.
     * Cancellation clears the flag and rethrows. Any other exception shows its message as a toast
     * and clears the flag without using a draw. Only after onStart returns is the count
     * decremented and the spin started.
     */
    fun onClickLottery() {
        mLuckyPanelListener?.let {
            if (mRestTimes > 0) {
                if (!mIsLottering) {
                    // MainScope runs the block on the main dispatcher, so startLottery and the
                    // field updates happen on the UI thread.
                    mJob = MainScope().async {
                        mIsLottering = true
                        try {
                            mPrizePosition = it.onStart()
                            Timber.d("mPrizePosition,${mPrizePosition}")
                        } catch (e: CancellationException) {
                            mIsLottering = false
                            throw e
                        } catch (e: Exception) {
                            ToastUtils.toast(e.message)
                            mIsLottering = false
                            return@async
                        }
                        // There is no invalidate here; the new count appears at the next redraw,
                        // which the spin triggers almost at once.
                        mRestTimes--
                        startLottery()
                    }
                }
            } else {
                it.onLackTimes()
            }
        }
    }

    fun startLottery() {
        Timber.d("startLottery," + mSelectItemPosition)
        // Cleared so the end of this run can start continueStep once.
        mIsContinue = false
        mCountDownTimer.start()
    }

    /**
     * Cancels the pending onStart call and stops the timer before the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        mJob?.cancel()
        mCountDownTimer.cancel()
        super.onDetachedFromWindow()
    }


    /**
     * Built on first use, after init has read the XML attributes, so its duration and tick use
     * the value mCompleteTimeMills holds at that moment (5000 ms and a 50 ms tick by default).
     */
    private val mCountDownTimer by lazy {
        object : CountDownTimer(mCompleteTimeMills.toLong(), (mCompleteTimeMills / 100).toLong()) {
            /**
             * Callback fired on regular interval.
             * @param millisUntilFinished The amount of time until finished.
             */
            override fun onTick(millisUntilFinished: Long) {

                Timber.d("onTick, millisUntilFinished，mSelectItemPosition: ${millisUntilFinished}-${mSelectItemPosition}")

                // Flips every lamp on ticks whose remaining time is divisible by 3 ms.
                if (millisUntilFinished % 3 == 0L)
                    mNormalLight = !mNormalLight

                //距离流程中点的时间
                val complete = abs(millisUntilFinished - mCompleteTimeMills / 2)
                // In the first half, complete shrinks toward 0. A tick advances only once complete
                // has dropped to the threshold, and each advance lowers the threshold by
                // complete/25. With 5000 ms and ticks exactly on 50 ms marks: 5000 (complete 2500)
                // advances and the threshold becomes 2400, 4950 skips, 4900 advances and it
                // becomes 2304, 4850 skips, 4800 advances. Once complete/25 is below the 50 ms
                // tick, every tick advances, so the highlight speeds up.
                if (millisUntilFinished > mCompleteTimeMills / 2) {
                    if (complete > mNextRefreshTimeMills) {
                        Timber.d("onTick, skip1-millisUntilFinished: ${millisUntilFinished}")
                        return
                    } else {
                        mNextRefreshTimeMills -= (complete / 25).toInt()
                    }
                } else {
                    // In the second half, complete grows from 0. Within 1% of the duration of the
                    // midpoint the threshold drops to 0, then each advance raises it by
                    // complete/10, so more ticks are skipped and the highlight slows down.
                    // Example: 2500 sets 0 and advances, 2450 (complete 50) advances and the
                    // threshold becomes 5, 2400 (complete 100) advances and it becomes 15.
                    if (complete < mCompleteTimeMills / 100) {
                        mNextRefreshTimeMills = 0
                    }
                    // In the last 2% of the duration (100 ms by default) no tick is skipped.
                    if (millisUntilFinished > mCompleteTimeMills / 50 && complete < mNextRefreshTimeMills) {
                        Timber.d("onTick, skip2-millisUntilFinished: ${millisUntilFinished}")
                        return
                    } else {
                        mNextRefreshTimeMills += (complete / 10).toInt()
                    }
                }

                mSelectItemPosition = nextSelectPosition(mSelectItemPosition)
                invalidate()

                // The first advancing tick inside that last 2% hands over to continueStep, and
                // mIsContinue keeps onFinish from starting it again.
                if (millisUntilFinished <= mCompleteTimeMills / 50 && !mIsContinue) {
                    mIsContinue = true
                    Timber.d("onTick-continueStep-${mSelectItemPosition}")
                    continueStep()
                }
            }

            /**
             * Callback fired when the time is up.
             */
            override fun onFinish() {
                // Restores the threshold for the next run, since onTick has changed it.
                mNextRefreshTimeMills = mCompleteTimeMills / 2

                if (!mIsContinue) {
                    mIsContinue = true
                    Timber.d("onFinish-continueStep-${mSelectItemPosition}")
                    continueStep()
                }
            }
        }
    }

    init {
        // The lamp bitmaps and every fallback drawable must be BitmapDrawables, or the casts here
        // fail.
        mDarkLightBitmap = (resources.getDrawable(com.normevo.funbox.R.drawable.aw_zhuanpan_deng1) as BitmapDrawable).bitmap
        mBrightLightBitmap = (resources.getDrawable(com.normevo.funbox.R.drawable.aw_zhuanpan_deng2) as BitmapDrawable).bitmap
        mLightSize = mDarkLightBitmap.width
        // Attributes are read by index into R.styleable.LuckyPanelView, and each falls back to the
        // field's current default. Sizes go through getDimensionPixelSize, so the float fields end
        // up as whole pixels.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LuckyPanelView)
        mBgColor = typedArray.getColor(0, mBgColor)
        mItemSpace = typedArray.getDimensionPixelSize(13, mItemSpace)
        mItemBgBitmap = (typedArray.getDrawable(10)
                ?: resources.getDrawable(com.normevo.funbox.R.drawable.aw_zhuanpan_unseleced)).let {
            (it as BitmapDrawable).bitmap
        }
        mItemSelectBgColor = typedArray.getColor(12, mItemSelectBgColor)
        mItemPrizeFontColor = typedArray.getColor(16, mItemPrizeFontColor)
        // The default font size is treated as sp and converted to pixels before it serves as the
        // fallback.
        mItemPrizeFontSize = typedArray.getDimensionPixelSize(17, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mItemPrizeFontSize, resources.displayMetrics).toInt()).toFloat()
        mBgRadius = typedArray.getDimensionPixelSize(1, mBgRadius.toInt()).toFloat()
        mBgBoardWidth = typedArray.getDimensionPixelSize(4, mBgBoardWidth.toInt()).toFloat()
        mInnerColor = typedArray.getColor(6, mInnerColor)
        mInnerRadius = typedArray.getDimensionPixelSize(7, mInnerRadius.toInt()).toFloat()
        mItemRadius = typedArray.getDimensionPixelSize(11, mItemRadius.toInt()).toFloat()
        mBgShadowHeight = typedArray.getDimensionPixelSize(3, mBgShadowHeight)
        mBgShadowColor = typedArray.getColor(2, mBgShadowColor)
        mIsDrawRestTimes = typedArray.getBoolean(8, mIsDrawRestTimes)
        mIsLightTwinkling = typedArray.getBoolean(9, mIsLightTwinkling)
        if (mIsLightTwinkling) {
            // This assignment runs the setter and starts the 100 ms alternation of the two button
            // images.
            mLotteryBtnBitmapSwitcher = true
        }
        mLotteryBtnBitmap1 = (typedArray.getDrawable(14)
                ?: resources.getDrawable(com.normevo.funbox.R.drawable.aw_btn_lijichoujiang)).run {

            (this as BitmapDrawable).bitmap
        }
        mLotteryBtnBitmap2 = (typedArray.getDrawable(15)
                ?: resources.getDrawable(com.normevo.funbox.R.drawable.aw_btn_lijichoujiang2)).run {

            (this as BitmapDrawable).bitmap
        }
        mThanksBitmap = (typedArray.getDrawable(18)
                ?: resources.getDrawable(com.normevo.funbox.R.drawable.thanks)).run {

            (this as BitmapDrawable).bitmap
        }

        mCompleteTimeMills = typedArray.getInt(5, mCompleteTimeMills)
        // Recomputed because its initializer ran with the default duration, before the attribute
        // was read.
        mNextRefreshTimeMills = mCompleteTimeMills / 2

        typedArray.recycle()
    }

    /**
     * 逐步减速前进，直到停在中奖位置
     */
    fun continueStep() {
        // The target cell comes from the prize index: indices 4-7 move up one to skip the centre,
        // so prize 4 stops on cell 5 and prize 3 on cell 3. While the highlight is elsewhere, one
        // more step is posted with the current delay, which then grows by 50 ms, so each step is
        // slower than the last. On arrival the listener gets the prize index and taps are accepted
        // again.
        if (mSelectItemPosition != if (mPrizePosition >= 4) (mPrizePosition + 1) else mPrizePosition) {
            postDelayed({
                mSelectItemPosition = nextSelectPosition(mSelectItemPosition)
                invalidate()
                Timber.d("continueStep-${mSelectItemPosition}")
                continueStep()
            }, continueStepDelay)
            continueStepDelay += 50
        } else {
            mLuckyPanelListener?.onSelected(mPrizePosition)
            mIsLottering = false
            continueStepDelay = 150
        }
    }

    /**
     * Walks the eight outer cells clockwise, 0→1→2→5→8→7→6→3→0. The else branch covers 7 and 8 and
     * would map 4 to 3, so the centre cell never gets the highlight.
     */
    fun nextSelectPosition(position: Int) = when {
        position < 2 -> position + 1
        position == 2 -> 5
        position == 5 -> 8
        position == 6 -> 3
        position == 3 -> 0
        else -> position - 1
    }

    /**
     * Callbacks for one spin; all three are called from this view's tap and animation code on the
     * main thread.
     */
    interface LuckyPanelListener {
        /**
         * Called on a tap while the remaining count is zero or less, even if a spin is running.
         */
        fun onLackTimes()
        /**
         * Receives the same index that onStart returned, once the highlight has stopped on its
         * cell.
         */
        fun onSelected(position: Int)

        /**
         * Returns the winning index into mPrizeList, expected 0..7. Throwing any exception other
         * than cancellation aborts the spin with a toast and keeps the remaining count.
         */
        suspend fun onStart(): Int
    }
}
