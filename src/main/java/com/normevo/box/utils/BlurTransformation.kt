/*
 * A Glide bitmap transformation that draws the source shrunk into a pooled ARGB_8888 bitmap and
 * reads its pixels into an array. It blurs them in place with horizontal then vertical
 * sliding-window passes and writes them back. boxBlur walks rows or columns only through its step
 * arguments, and addPixel keeps its per-channel running sums. equals, hashCode and the disk cache
 * key all use radius and sampling, so each setting gets its own cache entry.
 */
package com.normevo.box.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

/**
 * Blurs the picture: it is scaled down by sampling, then box-blurred twice with the given radius.
 */
class BlurTransformation(private val radius: Int, private val sampling: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Integer division floored at 1 px: a 400×300 source with sampling 4 becomes 100×75. The
        // result keeps this reduced size, not outWidth by outHeight.
        val width = (toTransform.width / sampling).coerceAtLeast(1)
        val height = (toTransform.height / sampling).coerceAtLeast(1)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            scale(width.toFloat() / toTransform.width, height.toFloat() / toTransform.height)
            drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        }
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // Two box passes in a row weight neighbours like a triangle rather than a flat box. In the
        // second call, step width makes boxBlur walk down columns.
        repeat(2) {
            boxBlur(pixels, width, height, 1, width)
            boxBlur(pixels, height, width, width, 1)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * One pass along each of the lines: pixel i of line l sits at l * lineStep + i * step. Every
     * pixel becomes the mean of its 2 * radius + 1 neighbours, clamped at the edges.
     */
    private fun boxBlur(pixels: IntArray, length: Int, lines: Int, step: Int, lineStep: Int) {
        val line = IntArray(length)
        val window = 2 * radius + 1
        for (l in 0 until lines) {
            // The line is copied out first because the loop below overwrites pixels while the
            // running sum still needs the unblurred values.
            for (i in 0 until length) line[i] = pixels[l * lineStep + i * step]
            val sums = IntArray(4)
            for (k in -radius..radius) addPixel(sums, line[k.coerceIn(0, length - 1)], 1)
            for (i in 0 until length) {
                pixels[l * lineStep + i * step] = (sums[0] / window shl 24) or (sums[1] / window shl 16) or
                        (sums[2] / window shl 8) or (sums[3] / window)
                // Slides the window one pixel on. With radius 2 the window for i is i-2..i+2, so
                // i+3 comes in and i-2 leaves, both clamped to the line's ends.
                addPixel(sums, line[(i + radius + 1).coerceAtMost(length - 1)], 1)
                addPixel(sums, line[(i - radius).coerceAtLeast(0)], -1)
            }
        }
    }

    private fun addPixel(sums: IntArray, color: Int, sign: Int) {
        sums[0] += sign * (color ushr 24)
        sums[1] += sign * (color shr 16 and 0xff)
        sums[2] += sign * (color shr 8 and 0xff)
        sums[3] += sign * (color and 0xff)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius$sampling".toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?) =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode() = ID.hashCode() + radius * 1000 + sampling * 10

    companion object {
        private const val ID = "com.normevo.box.utils.BlurTransformation"
    }
}
