// Stand-in for Matisse's MimeType (com.zhihu.android:matisse, not served): the media kinds a picker may ask for.
package com.zhihu.matisse

enum class MimeType(val mimeTypeName: String) {
    IMAGE("image/*"), GIF("image/gif"), VIDEO("video/*");

    companion object {
        fun ofAll() = setOf(IMAGE, VIDEO)
        fun ofImage() = setOf(IMAGE)
        fun ofGif() = setOf(GIF)
        fun ofVideo() = setOf(VIDEO)
    }
}
