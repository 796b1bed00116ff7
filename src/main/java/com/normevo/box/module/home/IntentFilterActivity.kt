/*
 * Receives intents from outside and passes their extras to IntentFilterDispatcher. If the SDK's
 * start info has no configuration yet, AwSDKExtend.init runs first and dispatch waits for its
 * success callback. An awake-only action extra closes the activity without doing anything else.
 */
package com.normevo.box.module.home

import android.os.Bundle
import com.normevo.box.databinding.ActivityEmptyBinding
import com.normevo.box.module.home.intentfilter.IntentFilterDispatcher
import com.normevo.sdk.data.AwStartInfo
import com.normevo.sdk.data.AwUserManager
import com.normevo.sdk.extend.AwSDKExtend
import com.normevo.sdk.extend.RequestCallback
import com.peldevia.base.arch.BaseActivity
import com.peldevia.utils.ext.toast
import timber.log.Timber

class IntentFilterActivity : BaseActivity<ActivityEmptyBinding>() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        if (onlyAwakeBox()) {
            finish()
            Timber.d("onActivityCreated: onlyAwakeBox")
            return
        }
        // Without a configuration, dispatch is deferred to init's success callback. On failure a
        // toast is shown and the activity finishes.
        if (AwUserManager.getAwStartInfo().configuration == null) {
            AwSDKExtend.init(this, object : RequestCallback<AwStartInfo> {
                override fun onSuccess(data: AwStartInfo?) {
                    intent.extras?.let {
                        // If the intent carries no extras, nothing is dispatched and this activity
                        // does not finish itself.
                        IntentFilterDispatcher(this@IntentFilterActivity).dispatcher(it)
                    }
                }

                override fun onFail(throwable: Throwable) {
                    toast("调起失败")
                    finish()
                }
            }, true)
        } else {
            intent.extras?.let {
                IntentFilterDispatcher(this).dispatcher(it)
            }
        }

    }

    fun onlyAwakeBox(): Boolean {
        // get returns the boxed extra, so only an Int 13 matches. The same digits stored as a
        // String or Long do not.
        return intent.extras?.get(KEY_ACTION) == ACTION_AWAKE_ONLY
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    companion object {
        private const val KEY_ACTION = "sdk_key_action"
        private const val ACTION_AWAKE_ONLY = 13
    }

}
