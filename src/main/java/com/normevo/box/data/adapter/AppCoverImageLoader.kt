/*
 * Image loader for an XPopup image viewer. It shows an item by handing its URI string to
 * bindSrcToImage, and it gets the file by resolving the URI through getRealUrl and downloading it
 * with Glide.
 */
package com.normevo.box.data.adapter

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.lxj.xpopup.interfaces.XPopupImageLoader

import java.io.File

class AppCoverImageLoader : XPopupImageLoader {
    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
        imageView.bindSrcToImage(uri.toString())
    }

    override fun getImageFile(context: Context, uri: Any): File? {
        try {
            val future = Glide.with(context)
                .downloadOnly()
                .load(getRealUrl(uri.toString()))
                .submit()
            // get() blocks the calling thread until Glide finishes the download; any exception,
            // including a failed load, makes the method return null.
            return future.get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
