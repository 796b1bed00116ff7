package com.normevo.box.utils

import android.view.View

import androidx.viewpager.widget.ViewPager

import kotlin.math.abs

/**
 * Gallery banner: side pages shrink to scale and move offset px towards the centre page, so they
 * peek in beside it.
 */
class GalleryTransformer(private val scale: Float, private val offset: Float) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val p = position.coerceIn(-1f, 1f)
        val s = 1 - (1 - scale) * abs(p)
        page.scaleX = s
        page.scaleY = s
        page.translationX = -offset * p
    }
}
