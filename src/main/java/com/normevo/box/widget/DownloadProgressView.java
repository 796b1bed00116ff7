/*
 * Draws an app action button on top of a text view. It shows a rounded outline whose colour and
 * label follow either a web link or an app's download state, a left-to-right fill for download
 * progress, and a centred label with an optional left drawable. setProgress and setWebInfo store
 * the state and request a redraw. onDraw relies on the rounded mask bitmap that onSizeChanged
 * builds. It renders into an offscreen layer, clips that layer with the mask, then adds the label
 * and the drawable before restoring.
 */
package com.normevo.box.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.normevo.box.data.bean.WebInfo;
import com.normevo.funbox.R;
import com.peldevia.apk.ApkExtendInfo;
import com.peldevia.apk.ApkExtendInfoKtKt;

public class DownloadProgressView extends AppCompatTextView {

    public RectF mBgRectF = new RectF();
    public RectF mProgressRectF = new RectF();
    public Bitmap mMaskBitmap;
    public Paint mProgressBgPaint;
    public Paint mProgressPaint;
    public Paint mTxtPaint;
    public int mProgressBgColor;
    public int mProgressColor;
    public float mRadius;
    /**
     * Download percentage; drawDownloading fills mProgress/100 of the view's width.
     */
    public int mProgress;
    public Paint.FontMetrics mFontMetrics;
    /**
     * Label drawn by onDraw, which overwrites it from the current state on every frame. The
     * exception is a downloading state without a sub-state, which keeps the label the previous
     * frame left.
     */
    public String mTxt = "下载中";
    /**
     * DST_IN keeps layer pixels only where the mask is opaque, which clips everything drawn before
     * the mask to the rounded rectangle.
     */
    public PorterDuffXfermode mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    /**
     * ADD sums the label's colour with the pixels already in the layer instead of replacing them.
     */
    public PorterDuffXfermode mTxtPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.ADD);
    public ApkExtendInfo mApkInfo;
    public WebInfo mWeb;

    public DownloadProgressView(Context context) {
        this(context, null);
    }

    public DownloadProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        mProgressBgColor = getResources().getColor(R.color.apk_btn_bg_downloading);
        mProgressColor = getResources().getColor(R.color.apk_btn_bg_downloading);
        mProgressBgPaint = new Paint();
        mProgressBgPaint.setColor(mProgressBgColor);
        mProgressBgPaint.setAntiAlias(true);
        mProgressBgPaint.setStrokeWidth(6);
        mProgressPaint = new Paint();
        mProgressPaint.setColor(mProgressColor);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.FILL);
        mTxtPaint = new Paint();
        mTxtPaint.setAntiAlias(true);
        mTxtPaint.setTextAlign(Paint.Align.CENTER);
        // Text size and font metrics are read once here, so they reflect the view's text size at
        // construction.
        mTxtPaint.setTextSize(getTextSize());
        mFontMetrics = mTxtPaint.getFontMetrics();
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects a zero dimension, so the rects and mask from the last
        // non-zero size are kept.
        if (w == 0 || h == 0) {
            return;
        }
        mBgRectF.set(0, 0, w, h);
        // Corner radius scales with height, e.g. h 80 gives 10.
        mRadius = h / 8f;
        mProgressRectF.left = 0;
        mProgressRectF.top = 0;
        // Only right changes later; drawDownloading sets it from mProgress.
        mProgressRectF.bottom = h;

        mMaskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mMaskBitmap);
        // The mask is always drawn filled, whatever style the last draw left on mProgressBgPaint.
        mProgressBgPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(mBgRectF, mRadius, mRadius, mProgressBgPaint);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The offscreen layer limits the DST_IN mask to this view's own drawing; restoreToCount at
        // the end composites the layer back.
        int count = canvas.saveLayer(mBgRectF, null, Canvas.ALL_SAVE_FLAG);

        //默认--按照H5设置
        if (mWeb != null && !TextUtils.isEmpty(mWeb.getUrl())) {
            if (getText().length() > 0) {
                mTxt = getText().toString();
            } else {
                mTxt = "试玩";
            }
            drawDefault(canvas);
        } else {
            mProgressBgPaint.setColor(mProgressBgColor);
            if (mApkInfo == null) {
                mTxt = "下载";
                drawDownload(canvas);
            } else {
                switch (mApkInfo.getApkState()) {
                    case none:
                        mTxt = "下载";
                        drawDownload(canvas);
                        break;
                    case downloading:
                        // Pause and error only change the label; the outline and progress fill are
                        // drawn the same way for every sub-state.
                        if (mApkInfo.getDownloadingState() != null) {
                            switch (mApkInfo.getDownloadingState()) {
                                case none:
                                case downloading:
                                    mTxt = "下载中";
                                    break;
                                case pause:
                                    mTxt = "已暂停";
                                    break;
                                case error:
                                    mTxt = "重试";
                                    break;
                                default:
                                    mTxt = "下载中";
                                    break;
                            }
                        }
                        drawDownloading(canvas);
                        break;
                    case downloaded:
                        mTxt = "安装";
                        drawDownloaded(canvas);
                        break;
                    case installed:
                        mTxt = "启动";
                        drawOpen(canvas);

                        break;
                }
            }
        }


        mProgressBgPaint.setXfermode(mPorterDuffXfermode);
        // Drawn at the origin, the mask lines up with mBgRectF because onSizeChanged builds both
        // from the same size.
        canvas.drawBitmap(mMaskBitmap, 0, 0, mProgressBgPaint);
        // The xfermode is cleared so the outline drawn in the next frame blends normally.
        mProgressBgPaint.setXfermode(null);


        // 设置画笔混合模式，直接使用已存在的文本画笔属性。
        mTxtPaint.setXfermode(mTxtPorterDuffXfermode);
        // 绘制文本
        float textWidth = mTxtPaint.measureText(mTxt, 0, mTxt.length());
        // ascent is negative, so this is the full glyph box height.
        float textHeight = mFontMetrics.descent - mFontMetrics.ascent;

        // Draw Drawable
        Drawable drawable = getCompoundDrawables()[0];
        if (drawable != null) {

            int minimumWidth = drawable.getMinimumWidth();
            // A drawable with no minimum width is skipped.
            if (minimumWidth > 0) {
                float contentWidth = getCompoundDrawablePadding() + textWidth + drawable.getIntrinsicWidth();
                // Centres the drawable, the padding and the label as one block, e.g. width 300,
                // padding 8, text 60 and drawable 32 give content 100 and a start of 100.
                int startDrawable = (int) ((getMeasuredWidth() - contentWidth) / 2f);
                int startTop = (getMeasuredHeight() - drawable.getIntrinsicHeight()) / 2;
                drawable.setBounds(startDrawable, startTop, startDrawable + drawable.getIntrinsicWidth(), startTop + drawable.getIntrinsicHeight());
                drawable.draw(canvas);
            }
        }

        // The paint is centre-aligned, so x is the label's centre, shifted right by the drawable
        // padding. The y value puts the baseline where the glyph box is centred, e.g. h 80, ascent
        // -28 and descent 7 give 40 + 17.5 - 7 = 50.5.
        canvas.drawText(mTxt, getWidth() / 2f + getCompoundDrawablePadding(),
                getHeight() / 2f + textHeight / 2f - mFontMetrics.descent, mTxtPaint);
        mTxtPaint.setXfermode(null);
        canvas.restoreToCount(count);
    }

    public final void drawDownloaded(Canvas canvas) {
        mProgressBgPaint.setStyle(Paint.Style.STROKE);
        mProgressBgPaint.setColor(getResources().getColor(R.color.apk_btn_bg_downloaded));
        canvas.drawRoundRect(mBgRectF, mRadius, mRadius, mProgressBgPaint);
        mTxtPaint.setColor(getResources().getColor(R.color.apk_btn_bg_downloaded));
    }

    public final void drawDownload(Canvas canvas) {
        mProgressBgPaint.setStyle(Paint.Style.STROKE);
        mProgressBgPaint.setColor(getResources().getColor(R.color.apk_btn_bg_download));

        canvas.drawRoundRect(mBgRectF, mRadius, mRadius, mProgressBgPaint);
        mTxtPaint.setColor(getResources().getColor(R.color.apk_btn_bg_download));
    }

    public final void drawDefault(Canvas canvas) {
        mProgressBgPaint.setStyle(Paint.Style.STROKE);
        mProgressBgPaint.setColor(getResources().getColor(R.color.apk_btn_bg_h5));
        canvas.drawRoundRect(mBgRectF, mRadius, mRadius, mProgressBgPaint);
        mTxtPaint.setColor(getResources().getColor(R.color.apk_btn_bg_h5));
    }


    public final void drawOpen(Canvas canvas) {
        mProgressBgPaint.setStyle(Paint.Style.STROKE);
        mProgressBgPaint.setColor(getResources().getColor(R.color.apk_btn_bg_open));
        canvas.drawRoundRect(mBgRectF, mRadius, mRadius, mProgressBgPaint);
        mTxtPaint.setColor(getResources().getColor(R.color.apk_btn_bg_open));
    }


    public final void drawDownloading(Canvas canvas) {
        mProgressBgPaint.setStyle(Paint.Style.STROKE);
        mProgressBgPaint.setColor(getResources().getColor(R.color.apk_btn_bg_downloading));
        canvas.drawRoundRect(mBgRectF, mRadius, mRadius, mProgressBgPaint);
        // For example, width 300 and progress 40 fill 120 pixels from the left.
        mProgressRectF.right = getWidth() * mProgress / (100f);
        mProgressBgPaint.setStyle(Paint.Style.FILL);
        // The bar uses mProgressPaint, which init sets to FILL.
        canvas.drawRect(mProgressRectF, mProgressPaint);
        mTxtPaint.setColor(getResources().getColor(R.color.apk_btn_bg_downloading));
    }

    public void setProgress(@Nullable ApkExtendInfo apkInfo) {
        if (apkInfo != null) {
            mApkInfo = apkInfo;
            // Progress changes only when the info carries download progress; otherwise the last
            // value stays.
            if (apkInfo.getDownloadProgress() != null) {
                this.mProgress = ApkExtendInfoKtKt.getProgress(apkInfo);
            }
        } else {
            // Clearing the info leaves mProgress unchanged.
            mApkInfo = null;
        }
        invalidate();
    }

    public void setWebInfo(@Nullable WebInfo webInfo) {
        // Only a link with a non-empty URL is stored, which matches the check onDraw makes.
        if (webInfo == null || TextUtils.isEmpty(webInfo.getUrl())) {
            mWeb = null;
        } else {
            mWeb = webInfo;
        }
        invalidate();
    }
}
