package com.normevo.box.module.home.intentfilter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.box.module.home.game.detail.AppDetailFragment
import com.normevo.box.module.home.profile.task.center.TaskCenterFragment
import com.normevo.sdk.data.AwUserManager
import com.normevo.sdk.tools.BoxUtils
import timber.log.Timber

/**
 * 处理SDK调起盒子的动作（无界面）：先让盒子登录与游戏相同的账号，再按 sdk_key_action 打开对应页面，然后关闭调起页。
 */
class IntentFilterFragment : Fragment() {

    // Built by its no-argument constructor: the default factory would look for an (Application) one.
    private val mViewModel: IntentFilterViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(IntentFilterViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh dispatch acts; a fragment restored with its activity has done its work.
        if (savedInstanceState != null) return
        val action = arguments?.getInt(BoxUtils.KEY_ACTION, 0) ?: 0
        @Suppress("UNCHECKED_CAST")
        val params = (arguments?.getSerializable(BoxUtils.KEY_PARAMS) as? Map<String?, String?>) ?: emptyMap()
        Timber.d("IntentFilterFragment action = $action, params = $params")

        val callback = object : IntentFilterViewModel.ReLoginCallback {
            override fun onSuccess() = dispatch(action, params)

            // The game's account could not be taken over; the action still runs for the current user.
            override fun onFailure() = dispatch(action, params)
        }
        val uid = params[BoxUtils.KEY_UID]?.toLongOrNull()
        val uname = params[BoxUtils.KEY_UNAME]
        val secretCode = params[BoxUtils.KEY_USECRET_CODE]
        val phone = params[BoxUtils.KEY_UPHONE]
        // 游戏账号与盒子当前账号不同时重新登录
        when {
            uid == null || (AwUserManager.isLogin() && AwUserManager.getUser().id == uid) -> dispatch(action, params)
            !uname.isNullOrEmpty() && !secretCode.isNullOrEmpty() -> mViewModel.loginByName(uname, secretCode, callback)
            !phone.isNullOrEmpty() -> mViewModel.loginByPhone(phone, callback)
            else -> dispatch(action, params)
        }
    }

    private fun dispatch(action: Int, params: Map<String?, String?>) {
        val activity = activity ?: return
        // The pages report back to the game through IntentFilterDispatcher.sendBroadCastToSdk, which
        // needs the params of their action.
        IntentFilterDispatcher.putEvent(action, params)
        val event = params[BoxUtils.KEY_TASK_EVENT]
        when (action) {
            BoxUtils.ACTION_VIDEO_AD -> VideoAdActivity.start(
                activity,
                isFromSdk = true,
                isFromGameSdk = params[BoxUtils.KEY_IN_BOX] != "1",
                action = action,
                event = event
            )
            BoxUtils.ACTION_TASK_CENTER -> TaskCenterFragment.start(activity)
            BoxUtils.ACTION_TASK_EVENT -> {
                // App tasks ("app:start:<id>", "app:open:<id>", "app:install:<id>") are done on the
                // app's detail page; any other task is picked in the task center.
                val appId = event?.takeIf { it.startsWith("app:") }?.substringAfterLast(':')?.toIntOrNull()
                if (appId != null) {
                    AppDetailFragment.start(activity, appId, true)
                } else {
                    TaskCenterFragment.start(activity)
                }
            }
        }
        activity.finish()
    }

    companion object {
        fun newInstance(bundle: Bundle?): IntentFilterFragment =
            IntentFilterFragment().apply { arguments = bundle }
    }
}
