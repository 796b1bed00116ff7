package com.peldevia.utils.ext

import android.content.Context
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.peldevia.base.util.IntentUtils

fun Context.toast(msg: CharSequence) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Shows nothing while the fragment is detached.
 */
fun Fragment.toast(msg: CharSequence) {
    context?.toast(msg)
}

/**
 * obj is a Context, a Fragment or a View.
 */
fun toast(obj: Any?, msg: CharSequence) {
    IntentUtils.contextObjToContext(obj)?.toast(msg)
}
