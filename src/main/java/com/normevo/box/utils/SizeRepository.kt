/*
 * Caches dp-to-px results for 8 and 20 dp, with 0 marking a value not yet computed. The first
 * context passed decides the value that is kept.
 */
package com.normevo.box.utils

import android.content.Context

import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * Common sizes in px, converted once and then kept.
 */
object SizeRepository {
    private var mDP8 = 0
    private var mDP20 = 0

    fun getDP8(ctx: Context): Int {
        if (mDP8 == 0) mDP8 = QMUIDisplayHelper.dp2px(ctx, 8)
        return mDP8
    }

    fun getDP20(ctx: Context): Int {
        if (mDP20 == 0) mDP20 = QMUIDisplayHelper.dp2px(ctx, 20)
        return mDP20
    }
}
