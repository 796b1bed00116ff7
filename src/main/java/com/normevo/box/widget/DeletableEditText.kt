/*
 * Wraps the connection the soft keyboard uses to edit this field. A deletion of exactly one
 * character before the cursor and none after reaches the view as a press and release of the delete
 * key, and other deletion sizes pass through to the wrapped connection unchanged.
 */
package com.normevo.box.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

import androidx.appcompat.widget.AppCompatEditText

/** desc: EditText that turns a single-character deletion into backspace key events */

class DeletableEditText : AppCompatEditText {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        return DeleteInputConnection(super.onCreateInputConnection(outAttrs), true)
    }

    inner class DeleteInputConnection(target: InputConnection?, mutable: Boolean) : InputConnectionWrapper(target, mutable) {

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            return super.sendKeyEvent(event)
        }

        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // A single-character backspace is sent as a key press
            return if (beforeLength == 1 && afterLength == 0) {
                // Both events go through sendKeyEvent, which forwards them to the wrapped target.
                // The result is true only if both are accepted, and a refused down event means no
                // up event is sent.
                this.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && this.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            } else super.deleteSurroundingText(beforeLength, afterLength)
        }


    }


}
