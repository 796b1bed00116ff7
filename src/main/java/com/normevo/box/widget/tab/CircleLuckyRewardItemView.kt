/*
 * Custom view that draws one prize cell: the prize name centred near the top, and below it either
 * a fixed thanks image or a prize image loaded with Glide. Drawing goes into an offscreen bitmap
 * that onMeasure allocates. onDraw fills that bitmap and then copies it to the screen. Setting
 * mPrize starts the download, and its callback stores the bitmap and invalidates the view. Once an
 * image has been drawn into the cache, the cell is frozen and later draws only copy it.
 */
package com.normevo.box.widget.tab

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.normevo.box.data.adapter.getRealImageUrl
import com.normevo.box.utils.SizeRepository
import com.normevo.funbox.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class CircleLuckyRewardItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var mItemPrizeFontColor = Color.parseColor("#E7003E")
    /**
     * 12sp converted to pixels for the current display density.
     */
    private var mItemPrizeFontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    private val mPrizePaint: Paint by lazy {
        Paint().apply {
            color = mItemPrizeFontColor
            textSize = mItemPrizeFontSize
            textAlign = Paint.Align.CENTER
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }
    /*** 位图画笔  */
    private val mBitmapPaint = Paint()
    //Dimen
    private val mPrizeSize = 2 * SizeRepository.getDP20(context)
    // Computed on first draw, once the view has been measured
    private val mPrizeRect: Rect by lazy {
        // A square of side mPrizeSize, centred horizontally and placed 20px below mMarginTop. For
        // example, if getDP20 gave 60px and the view were 200px wide, the rect would be (40, 110,
        // 160, 230). mMarginTop is declared later, but it is set by the time this lazy block first
        // runs.
        Rect((measuredWidth - mPrizeSize) / 2, 20 + mMarginTop, (measuredWidth + mPrizeSize) / 2, 20 + mMarginTop + mPrizeSize)
    }
    private val mMarginTop = 3 * SizeRepository.getDP20(context) / 2

    /*** 谢谢参与的位图  */
    private var mThanksBitmap: Bitmap? = null
    /*** 当前商品的位图  */
    private var mPrizeBitmap: Bitmap? = null
    /*** 是否已经缓存了  */
    private var mIsCached = false
    /**
     * Created in onMeasure, so onDraw depends on a measure pass having happened first. Once
     * mIsCached is set, later measures keep the existing bitmap even if the size changes.
     */
    private lateinit var mCacheBitmap: Bitmap
    private lateinit var mCacheCanvas: Canvas



    /*** 此Item对于的商品数据  */
    var mPrize: Pair<String?, String>? = null
        set(prize) {
            // Assigning null returns before storing, so the previous prize and its image stay. A
            // non-null prize always triggers a new download.
            field = prize ?: return
            downloadPrizeImage()
        }

    init {
        // The cast throws if the thanks resource is not a bitmap drawable.
        val thanksDrawable = resources.getDrawable(R.drawable.thanks) as BitmapDrawable
        mThanksBitmap = thanksDrawable.bitmap
    }

    fun downloadPrizeImage() {
        // A prize without an image URL is the thanks case and needs no download.
        if (mPrize?.first == null) {
            return
        }
        Glide.with(context).asBitmap().apply {
            load(getRealImageUrl(mPrize?.first!!))
            into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                // Glide delivers this on the main thread. postInvalidate schedules onDraw, which
                // then draws the image into the cache.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    mPrizeBitmap = resource
                    postInvalidate()
                }
            })
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!mIsCached) {
            // Until an image is cached, every measure pass replaces the offscreen bitmap and
            // discards anything drawn into the old one.
            mCacheBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
            mCacheCanvas = Canvas(mCacheBitmap)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        if (!mIsCached) {
            val prize = mPrize
            if (prize != null) {
                //绘制商品名称
                mCacheCanvas.drawText(prize.second, measuredWidth / 2f, mMarginTop.toFloat(), mPrizePaint)
                if (prize.first == null) {//说明是谢谢参与
                    //绘制谢谢参与的位图
                    mCacheCanvas.drawBitmap(mThanksBitmap!!, null, mPrizeRect, mBitmapPaint)
                    //标记已经缓存了
                    mIsCached = true
                } else if (mPrizeBitmap != null) {
                    //说明奖品位图已经下载好了,如果没有，则暂时不处理
                    //绘制商品位图
                    mCacheCanvas.drawBitmap(mPrizeBitmap!!, null, mPrizeRect, mBitmapPaint)
                    //标记已经缓存了
                    mIsCached = true
                }
            }
        }
        // Always copies the cache, so before mPrize is set the view shows an empty, transparent
        // bitmap.
        canvas?.drawBitmap(mCacheBitmap, 0f, 0f, mBitmapPaint)
    }

}
