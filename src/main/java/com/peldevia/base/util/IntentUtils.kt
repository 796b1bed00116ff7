package com.peldevia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.fragment.app.Fragment

import java.io.Serializable

object IntentUtils {

    /**
     * Finishes obj's activity (obj is an Activity or a Fragment) with RESULT_OK and bundle as the
     * result's extras.
     */
    @JvmStatic
    @JvmOverloads
    fun success(obj: Any, bundle: Bundle? = null) {
        val activity = activityOf(obj) ?: return
        activity.setResult(Activity.RESULT_OK, Intent().apply { bundle?.let { putExtras(it) } })
        activity.finish()
    }

    /**
     * Finishes obj's activity with RESULT_CANCELED.
     */
    @JvmStatic
    fun fail(obj: Any) {
        val activity = activityOf(obj) ?: return
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

    /**
     * A bundle from alternating keys and values, e.g. obtainArg("id", 3, "board", board).
     */
    @JvmStatic
    fun obtainArg(vararg keyValues: Any?): Bundle {
        val bundle = Bundle()
        for (i in 0 until keyValues.size - 1 step 2) {
            bundle.putValue(keyValues[i] as String, keyValues[i + 1])
        }
        return bundle
    }

    /**
     * The Context of a Context, Fragment or View; null for anything else or a detached fragment.
     */
    @JvmStatic
    fun contextObjToContext(obj: Any?): Context? = when (obj) {
        is Context -> obj
        is Fragment -> obj.context
        is View -> obj.context
        else -> null
    }

    private fun activityOf(obj: Any): Activity? = when (obj) {
        is Activity -> obj
        is Fragment -> obj.activity
        else -> null
    }
}

/**
 * Puts value under key by its type; a null value removes key. A list must hold Parcelables.
 */
internal fun Bundle.putValue(key: String, value: Any?) {
    when (value) {
        null -> remove(key)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Boolean -> putBoolean(key, value)
        is Float -> putFloat(key, value)
        is Double -> putDouble(key, value)
        is CharSequence -> putCharSequence(key, value)
        is Parcelable -> putParcelable(key, value)
        is List<*> -> putParcelableArrayList(key, value.mapTo(ArrayList()) { it as Parcelable })
        is Serializable -> putSerializable(key, value)
        else -> throw IllegalArgumentException("can't put ${value.javaClass} into a Bundle")
    }
}
