// Stand-in for Matisse's SelectionCreator (com.zhihu.android:matisse, not served): the picker request,
// started with forResult as a system ACTION_GET_CONTENT for the asked mime types and count.
package com.zhihu.matisse

import android.app.Activity
import android.content.Intent
import com.zhihu.matisse.engine.ImageEngine

@Suppress("UNUSED_PARAMETER")
class SelectionCreator internal constructor(private val activity: Activity, private val mimeTypes: Set<MimeType>) {
    private var maxSelectable = 1

    fun maxSelectable(maxSelectable: Int) = apply { this.maxSelectable = maxSelectable }

    /** The system picker lists only the asked types in any case. */
    fun showSingleMediaType(showSingleMediaType: Boolean) = this

    /** The system picker draws its own thumbnails, so the engine is never asked for one. */
    fun imageEngine(imageEngine: ImageEngine) = this

    fun forResult(requestCode: Int) {
        Matisse.maxSelectable = maxSelectable
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.map { it.mimeTypeName }.toTypedArray())
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1)
        activity.startActivityForResult(intent, requestCode)
    }
}
