package com.normevo.box.utils

import android.app.Application
import android.content.Context
import android.widget.ImageView

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.normevo.box.BuildConfigClone
import com.normevo.box.data.adapter.getRealImageUrl
import com.peldevia.base.arch.list.ItemCallbackWithData

import org.koin.java.KoinJavaComponent

import java.io.File

/**
 * Cache folder of the list videos, under the app's cache dir.
 */
val VIDEO_CACHE_PATH: String
    get() = File(KoinJavaComponent.get(Application::class.java).cacheDir, "video").absolutePath

/**
 * The default list diff: items match by JudgeItemContentAreSame key, contents by equality.
 */
fun <T> getSimpleDiffCallback(): ItemCallbackWithData<T> = ItemCallbackWithData()

fun ObservableBoolean.negate() = set(!get())

fun MutableLiveData<Boolean>.negate() {
    value = value != true
}

fun ObservableInt.inc() = set(get() + 1)

fun ObservableInt.dec() = set(get() - 1)

/**
 * Runs action with 0 until times, like repeat.
 */
inline fun each(times: Int, action: (Int) -> Unit) {
    for (i in 0 until times) action(i)
}

/**
 * Loads a drawable res or an image url (relative urls go through getRealImageUrl).
 */
fun ImageView.loadImage(src: Any) {
    Glide.with(this).load(if (src is String) getRealImageUrl(src) else src).into(this)
}

/**
 * The second-app promotion applies while it is enabled and the launcher shows its icon.
 */
fun isSecondApp(ctx: Context): Boolean =
    BuildConfigClone.SECOND_APP_ENABLE && LauncherIconSelector(ctx).currentSecond()
