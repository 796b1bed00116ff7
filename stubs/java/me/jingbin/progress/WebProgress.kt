// Stand-in for WebProgress (me.jingbin.progress, not served): a thin horizontal bar showing how far a web
// page has loaded.
package me.jingbin.progress

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class WebProgress(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    /** newProgress: 0 to 100, as WebChromeClient.onProgressChanged gives it. */
    fun setWebProgress(newProgress: Int) {
        progress = newProgress
    }
}
