/*
 * Binding adapters for post attachments: one toggles an upload progress view, and two load a
 * preview into an ImageView with Glide. Each preview takes the first source present, local files
 * before remote URLs, so a newly picked file shows before its upload finishes.
 */
package com.normevo.box.data.adapter

import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.normevo.box.data.bean.post.PostContent
import com.bumptech.glide.Glide
import com.peldevia.net.upload.FileType
import com.peldevia.net.upload.UploadResult

// Visible only while a local file is still waiting for its upload(s) to finish
@BindingAdapter(
    requireAll = false,
    value = ["postContent", "uploadResult", "uploadThumbResult"]
)
fun View.postProgressShow(
    postContent: PostContent, uploadResult: UploadResult?,
    uploadThumbResult: UploadResult?
) {
    // Example: a local video with its file uploaded but uploadThumbResult still null stays
    // visible, and it hides once both results exist. Other local types hide as soon as
    // uploadResult arrives, and posts without a localUri never show.
    val show = if (postContent.localUri != null) {
        if (postContent.type == FileType.video.name) {
            !(uploadResult != null && uploadThumbResult != null)
        } else {
            uploadResult == null
        }
    } else false
    visibility = if (show) View.VISIBLE else View.GONE
}

@BindingAdapter("bindPostImage")
fun ImageView.bindPostImage(postContent: PostContent) {
    // Sources in order: localThumb, then localUri, then remoteUrl through getRealImageUrl; if none
    // is set, null is loaded. Other post types leave the view untouched.
    if (postContent.type == "image" || postContent.type == "video") {
        Glide.with(context)
            .load(
                if (postContent.localThumb != null) postContent.localThumb else if (postContent.localUri != null) postContent.localUri else if (postContent.remoteUrl.isNullOrEmpty()) null else getRealImageUrl(
                    postContent.remoteUrl!!
                )
            ).into(this)
    }
}

@BindingAdapter("bindPostStandardImage")
fun ImageView.bindPostStandardImage(postContent: PostContent) {
    // Unlike bindPostImage, this tries remoteThumbUrl through getRealVideoUrl before falling back
    // to remoteUrl through getRealImageUrl.
    if (postContent.type == FileType.image.name || postContent.type == FileType.video.name) {
        Glide.with(context)
            .load(
                if (postContent.localThumb != null) postContent.localThumb else if (postContent.localUri != null) postContent.localUri
                else if (postContent.remoteThumbUrl.isNullOrEmpty()) {
                    if (postContent.remoteUrl.isNullOrEmpty()) null else getRealImageUrl(
                        postContent.remoteUrl!!
                    )
                } else {
                    getRealVideoUrl(postContent.remoteThumbUrl!!)
                }
            ).into(this)
    }
}
