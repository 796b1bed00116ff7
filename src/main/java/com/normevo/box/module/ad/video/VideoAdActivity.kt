/*
 * Shows a rewarded video ad through AdHelperReward when UserManager.mAdIsOpen is set; otherwise it
 * waits one second and skips the ad. In both cases it then reports back and finishes: SDK launches
 * get a broadcast through IntentFilterDispatcher, and other callers get RESULT_OK. The extras
 * written by start are the ones read in onActivityCreated and onAdClose, so their keys must stay
 * in step. The window is kept fullscreen, transitions are suppressed and back presses are ignored.
 */
package com.normevo.box.module.ad.video

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.normevo.box.GlobalActivityLifeCycle
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.event.VideoAdWillDisable
import com.normevo.box.databinding.ActivityVideoAdBinding
import com.normevo.box.module.home.intentfilter.IntentFilterDispatcher
import com.normevo.box.utils.adVideoEnable
import com.normevo.box.utils.countAdVideo
import com.normevo.box.utils.getAdVideoCount
import com.normevo.box.utils.StatHelper
import com.ifmvo.togetherad.core.helper.AdHelperReward
import com.ifmvo.togetherad.core.listener.RewardListener
import com.peldevia.base.arch.BaseVMActivity
import com.peldevia.base.util.IntentStarter
import com.peldevia.utils.ext.toast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class VideoAdActivity : BaseVMActivity<ActivityVideoAdBinding, VideoAdViewModel>() {

    /**
     * This is lateinit and assigned only on the ad branch, so reading it when mAdIsOpen is false
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adHelperReward: AdHelperReward
    override val mViewModel: VideoAdViewModel by viewModel()
    private val globalActivityLifeCycle: GlobalActivityLifeCycle by inject()
    /**
     * Read from the "from_sdk" extra; it decides whether completion is reported by broadcast or by
     * setResult.
     */
    private var isFromSdk: Boolean = false

    companion object {
        /**
         * requestCode defaults to 1, which lets a caller pick up the RESULT_OK set on the non-SDK
         * path.
         */
        fun start(context: Any, isFromSdk: Boolean = false, isFromGameSdk: Boolean = false,
                  requestCode: Int = 1, action: Int? = null, event: String? = null
        ) {
            IntentStarter
                .create(context)
                .withData("from_sdk", isFromSdk)
                .withData("bundle_action", action)
                .withData("event", event)
                .withData("bundle_from_game_sdk", isFromGameSdk)
                .openWithoutAnim()
                .withRequestCode(requestCode)
                .startActivity(VideoAdActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before any content is added to the window, so it comes
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        intent?.run {
            isFromSdk = getBooleanExtra("from_sdk", false)
        }
        // This only matters when isFromSdk is true, where it chooses between the GAME and BOX_SDK
        // stat labels.
        val isFromGameSdk =
            intent?.run { getBooleanExtra("bundle_from_game_sdk", false) }
                ?: false

        //广告开关
        if (UserManager.mAdIsOpen) {
            // Label choice: a non-SDK launch gives "BOX", an SDK plus game launch gives "GAME",
            // and an SDK-only launch gives "BOX_SDK".
            StatHelper.sendEvent(
                this,
                "reward_video",
                if (isFromSdk) {
                    if (isFromGameSdk) "GAME" else "BOX_SDK"
                } else {
                    "BOX"
                }
            )
            // Flow: load() leads to onAdLoaded, which shows the ad. Closing it reaches onAdClose,
            // which reports and finishes. If every provider fails, onAdFailedAll fires.
            adHelperReward = AdHelperReward(
                this,
                "reward",
                object : RewardListener {
                    override fun onAdVideoComplete(providerType: String?) {
                        super.onAdVideoComplete(providerType)
                        Timber.d("onAdVideoComplete: ")
                    }

                    override fun onAdFailedAll() {
                        Timber.d("onAdFailedAll")
                        // On failure no broadcast or setResult is sent, so a non-SDK caller
                        // receives the default RESULT_CANCELED.
                        toast("广告播放失败，请稍后再试")
                        finish()
                    }

                    override fun onAdLoaded(providerType: String?) {
                        adHelperReward.show()
                        // Turns off the transition animation as the ad is shown.
                        overridePendingTransition(0, 0)
                        Timber.d("onAdLoaded, providerType: $providerType")
                    }

                    override fun onAdClose(providerType: String?) {
                        if (isFromSdk) {
                            // A missing event extra becomes an empty string, and a missing
                            // bundle_action becomes 0.
                            val event = intent.getStringExtra("event") ?: ""
                            IntentFilterDispatcher.sendBroadCastToSdk(
                                this@VideoAdActivity,
                                intent.getIntExtra("bundle_action", 0),
                                event
                            )
                        } else {
                            setResult(RESULT_OK)
                        }
                        finish()
                    }
                }
            ).apply {
                load()
            }
        }
        else {
            // Fires only when the count is exactly 5, as read before countAdVideo increments it
            // below.
            if (getAdVideoCount() == 5) {
                EventBus.getDefault().post(VideoAdWillDisable())
            }
            if (!adVideoEnable(this)) {
                toast("已经为您免看广告!")
            }

            // Waits one second, then reports exactly as onAdClose does.
            launch {
                delay(1000)
                if (isFromSdk) {
                    val event = intent.getStringExtra("event") ?: ""
                    IntentFilterDispatcher.sendBroadCastToSdk(
                        this@VideoAdActivity,
                        intent.getIntExtra("bundle_action", 0),
                        event
                    )
                } else {
                    setResult(RESULT_OK)
                }
                finish()
            }
        }
        // Runs on both branches, after the checks above have read the current count.
        countAdVideo()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so fullscreen comes back whenever the activity returns to the
        // foreground.
        setSystemUI()
    }

    //屏蔽物理返回键，广告页面
    override fun onBackPressed() {
    }

    fun setSystemUI() {
        // The window flag hides the status bar. The view flags also hide navigation, and
        // IMMERSIVE_STICKY lets a swipe show the bars only briefly.
        val screenAttribute: Int = WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.setFlags(screenAttribute, screenAttribute)

        val visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        val decorView = window.decorView
        decorView.systemUiVisibility = visibility
    }


    override fun onPause() {
        super.onPause()
        // Only a finishing activity skips its close animation; an ordinary pause keeps the default
        // one.
        if (isFinishing) {
            /**
             * 取消activity关闭的动画效果
             */
            overridePendingTransition(0, 0)
        }
    }

    override fun isSupportToolbar(): Boolean = false
}
