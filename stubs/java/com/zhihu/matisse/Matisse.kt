// Stand-in for Matisse (com.zhihu.android:matisse, not served): picks media with the system picker
// (ACTION_GET_CONTENT for the asked mime types) and reads the picked URIs back from its result.
package com.zhihu.matisse

import android.app.Activity
import android.content.Intent
import android.net.Uri

class Matisse private constructor(private val activity: Activity) {
    /** mediaTypeExclusive is left to the system picker, which decides itself whether types mix. */
    fun choose(mimeTypes: Set<MimeType>, @Suppress("UNUSED_PARAMETER") mediaTypeExclusive: Boolean = true) =
        SelectionCreator(activity, mimeTypes)

    companion object {
        /** The count asked for by the last forResult. The system picker has no cap, so obtainResult keeps that many. */
        internal var maxSelectable = Int.MAX_VALUE

        fun from(activity: Activity) = Matisse(activity)

        fun obtainResult(data: Intent?): List<Uri> {
            val clip = data?.clipData
            val uris = if (clip != null) List(clip.itemCount) { clip.getItemAt(it).uri } else listOfNotNull(data?.data)
            return uris.take(maxSelectable)
        }
    }
}
