/*
 * Builds a tag label as a wrap-content TextView that shows the tag text in a fixed colour on the
 * bg_tag background. It is a (Context, String) -> TextView function object, so it can be passed
 * wherever such a factory is expected.
 */
package com.normevo.box.data.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView

import com.normevo.funbox.R

object TagViewFactory : (Context, String) -> TextView {
    override fun invoke(context: Context, tag: String): TextView {
        val textView = TextView(context)
        textView.text = tag
        textView.setTextColor(Color.parseColor("#14B9C8"))
        textView.setBackgroundResource(R.drawable.bg_tag)
        textView.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )
        return textView
    }
}
