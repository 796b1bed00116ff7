package com.normevo.box.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

/**
 * Text that folds to FOLD_LINES lines. While folded and cut off, the fold view ("show all") is
 * shown; setIsFolded(false) shows the whole text.
 */
class AutoFoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private var mFoldView: View? = null
    private var mIsFolded = true

    init {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = FOLD_LINES
    }

    /**
     * showFoldView is the fold view's state until the text has been laid out.
     */
    fun setFoldView(foldView: View, showFoldView: Boolean) {
        mFoldView = foldView
        foldView.visibility = if (showFoldView) View.VISIBLE else View.GONE
    }

    fun setIsFolded(isFolded: Boolean) {
        mIsFolded = isFolded
        maxLines = if (isFolded) FOLD_LINES else Int.MAX_VALUE
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val layout = layout ?: return
        val cut = mIsFolded && lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0
        val visibility = if (cut) View.VISIBLE else View.GONE
        mFoldView?.let { if (it.visibility != visibility) post { it.visibility = visibility } }
    }

    companion object {
        const val FOLD_LINES = 3
    }
}
