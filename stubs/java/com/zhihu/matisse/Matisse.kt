// Stand-in for Matisse (com.zhihu.android:matisse, not served): picks media with the system picker
// (ACTION_GET_CONTENT for the asked mime types) and reads the picked URIs back from its result.
package com.zhihu.matisse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

class Matisse private constructor(private val activity: Activity) {
    /** mediaTypeExclusive is left to the system picker, which decides itself whether types mix. */
    fun choose(mimeTypes: Set<MimeType>, @Suppress("UNUSED_PARAMETER") mediaTypeExclusive: Boolean = true) =
        SelectionCreator(activity, mimeTypes)

    companion object {
        /** The count asked for by the last forResult. The system picker has no cap, so obtainResult keeps that many. */
        internal var maxSelectable = Int.MAX_VALUE

        /** Set by from(), so that obtainPathResult can ask the media store for a picked URI's file. */
        private var appContext: Context? = null

        fun from(activity: Activity) = Matisse(activity).also { appContext = activity.applicationContext }

        fun obtainResult(data: Intent?): List<Uri> {
            val clip = data?.clipData
            val uris = if (clip != null) List(clip.itemCount) { clip.getItemAt(it).uri } else listOfNotNull(data?.data)
            return uris.take(maxSelectable)
        }

        /** The picked files' paths: the media store's data column of each URI that obtainResult reads. */
        fun obtainPathResult(data: Intent?): List<String> = obtainResult(data).mapNotNull { uri ->
            appContext?.contentResolver?.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null }
        }
    }
}
