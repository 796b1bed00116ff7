package com.peldevia.base.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.peldevia.base.arch.BaseActivity

/**
 * Builds and sends an Intent from source (an Activity, a Fragment or any Context). With a request
 * code the result comes back to source's onActivityResult.
 */
class IntentStarter private constructor(private val source: Any?) {

    private val extras = Bundle()

    private var requestCode: Int? = null

    private var flags = 0

    fun withData(key: String, value: Any?): IntentStarter = apply { extras.putValue(key, value) }

    /**
     * Pairs of key and value, e.g. withData("id" to 3).
     */
    fun withData(vararg pairs: Any?): IntentStarter = apply { pairs.forEach { (it as Pair<*, *>).run { extras.putValue(first as String, second) } } }

    fun withRequestCode(requestCode: Int): IntentStarter = apply { this.requestCode = requestCode }

    fun withFlag(flag: Int): IntentStarter = apply { flags = flags or flag }

    /**
     * The started page closes without animation.
     */
    fun finishWithoutAnim(finishWithoutAnim: Boolean): IntentStarter =
        apply { extras.putBoolean(BaseActivity.FINISH_WITHOUT_ANIM, finishWithoutAnim) }

    /**
     * The started page opens without animation.
     */
    fun openWithoutAnim(): IntentStarter = withFlag(Intent.FLAG_ACTIVITY_NO_ANIMATION)

    fun startActivity(cls: Class<out Activity>) {
        val context = IntentUtils.contextObjToContext(source)
            ?: throw IllegalArgumentException("no Context in $source")
        val intent = Intent(context, cls).putExtras(extras).addFlags(flags)
        if (context !is Activity && source !is Fragment) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val code = requestCode
        when {
            code != null && source is Fragment -> source.startActivityForResult(intent, code)
            code != null && context is Activity -> context.startActivityForResult(intent, code)
            source is Fragment -> source.startActivity(intent)
            else -> context.startActivity(intent)
        }
    }

    /**
     * Opens cls in FragmentContainerActivity, with the data as the fragment's arguments.
     */
    fun startFragment(cls: Class<out Fragment>) {
        extras.putString(FragmentContainerActivity.FRAGMENT_CLASS, cls.name)
        startActivity(FragmentContainerActivity::class.java)
    }

    companion object {
        @JvmStatic
        fun create(obj: Any?): IntentStarter = IntentStarter(obj)
    }
}
