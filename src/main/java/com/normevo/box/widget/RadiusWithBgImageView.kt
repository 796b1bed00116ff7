/*
 * Sets a light grey background and a rounded-rectangle outline in init. Clipping to that outline
 * rounds the corners of both the background and the image.
 */
package com.normevo.box.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

import androidx.appcompat.widget.AppCompatImageView

import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * Banner image with rounded corners and a grey background while the picture loads.
 */
class RadiusWithBgImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private val mRadius = QMUIDisplayHelper.dp2px(context, 8).toFloat()

    init {
        setBackgroundColor(Color.parseColor("#EEEEEE"))
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, mRadius)
            }
        }
        // Without clipToOutline the outline would only shape the shadow. With it, drawing is cut
        // to the rounded rectangle built from the view's current width and height.
        clipToOutline = true
    }
}
