package com.hr.ninegridimagelayout

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Supplies the image views of a NineGridImageLayout and loads them with Glide, GIFs animated.
 */
class GlideNineImageAdapter(private val context: Context, val data: List<NineGridImageInfo>) {

    fun createImageView(): ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    fun displayImage(imageView: ImageView, info: NineGridImageInfo) {
        if (info.type == "gif") {
            Glide.with(context).asGif().load(info.url).into(imageView)
        } else {
            Glide.with(context).load(info.url).into(imageView)
        }
    }
}
