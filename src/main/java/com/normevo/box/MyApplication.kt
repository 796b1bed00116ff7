/*
 * Sets up the app at startup, and only in the main process. It registers a banner ad provider with
 * the SDK, starts logging and Koin, and sets the network base URLs and the common request headers.
 * It then links the activity-lifecycle and network listeners and runs startup tasks. Koin must
 * start before the root-scope lookups and before initAd, which resolves Moshi lazily through
 * KoinJavaComponent. UserManager.mAdIsOpen is shared state: initAd sets it to true later, from a
 * coroutine, and each banner request checks it, so banners asked for before that happens are
 * skipped.
 */
package com.normevo.box

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.normevo.box.data.Constants
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.di.appModule
import com.normevo.box.di.netModule
import com.normevo.box.di.viewModelModule
import com.normevo.box.utils.adVideoEnable
import com.normevo.box.utils.spGetInt
import com.normevo.box.utils.spPut
import com.normevo.funbox.BuildConfig
import com.normevo.funbox.R
import com.normevo.sdk.data.AwUserInfo
import com.normevo.sdk.extend.AiWanAdProvider
import com.normevo.sdk.extend.AwSDKExtend
import com.ifmvo.togetherad.core.helper.AdHelperBanner
import com.ifmvo.togetherad.core.listener.BannerListener
import com.ifmvo.togetherad.csj.TogetherAdCsj
import com.squareup.moshi.Moshi
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.BaseApplication
import com.peldevia.net.NetConfig
import com.peldevia.net.RetrofitClient
import com.peldevia.utils.AppUtils
import com.normevo.sdk.tools.channel.ChannelUtils
import com.peldevia.utils.CodesUtils
import com.normevo.sdk.tools.DevicesId
import com.peldevia.utils.LogUtils
import com.peldevia.utils.PathUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import okio.buffer
import okio.source

import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.java.KoinJavaComponent

import timber.log.Timber

class MyApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        // Only the main process runs init; other processes of the app get none of the setup below.
        if (AppUtils.isMainProcess(this)) {
            init()
        }
    }

    fun init() {
        AwSDKExtend.setBuildDebug(false)
        AwSDKExtend.setAdProvider(object : AiWanAdProvider {
            // One AdHelperBanner serves every banner request made through this provider, and
            // releaseBannerAd destroys that same instance.
            val adHelperBanner = AdHelperBanner()
            override fun providerBannerAd(
                activity: Activity?,
                adContainer: ViewGroup?,
                adWidth: Int,
                adHeight: Int,
                adStausListener: AiWanAdProvider.AdStateListener?
            ) {

                // Rejecting a zero height here also keeps the division below from dividing by
                // zero.
                if (activity == null || adContainer == null || adWidth == 0 || adHeight == 0) {
                    return
                }
                // This stays false until initAd has loaded a config that allows ads, so early
                // requests return without showing anything.
                if (!UserManager.mAdIsOpen) {
                    return
                }
                // This is integer division: 300x250 gives 1 and picks banner1_1, while 600x300
                // gives 2 and 640x200 gives 3, which both pick banner2_1.
                val adunitId = if (adWidth / adHeight < 2) {
                    "banner1_1"
                } else {
                    "banner2_1"
                }
                adHelperBanner.show(
                    activity,
                    adunitId,
                    mapOf("width" to adWidth, "height" to adHeight),
                    adContainer,
                    object : BannerListener {
                        // The SDK's listener may be null, and in that case the load result is
                        // simply dropped.
                        override fun onAdLoaded(adType: String?) {
                            super.onAdLoaded(adType)
                            adStausListener?.onSuccess()

                        }

                        // Failure reaches the SDK only through onAdFailedAll, because no other
                        // failure callback is overridden here.
                        override fun onAdFailedAll() {
                            super.onAdFailedAll()
                            adStausListener?.onFail()
                        }
                    })
            }


            override fun releaseBannerAd() {
                adHelperBanner.destroy()
            }

        })


        LogUtils.initLog(false)

        // The lookups below and the injection of Moshi in initAd depend on these modules being
        // loaded first.
        val koinApp = startKoin {
            androidLogger()
            androidContext(this@MyApplication)
            modules(appModule, viewModelModule, netModule)
        }
        // System.getProperty returns the given default when the property is unset; all four calls
        // read the same key, so setting it overrides all four URLs at once.
        NetConfig.initUrl(
            System.getProperty("funbox.server", "https://api.gamehub.example/"),
            System.getProperty("funbox.server", "https://api.gamehub.example/"),
            System.getProperty("funbox.server", "https://api.gamehub.example/"),
            System.getProperty("funbox.server", "https://union.gamehub.example/")
        )
        // The header provider returns this same map on every call; session and user are added only
        // if a stored session exists at this moment.
        val params = mutableMapOf<String, Any?>(
            "device" to DevicesId.getDevicesIdReplaceLine(this),
            "channel" to ChannelUtils.getChannel(this),
            "app" to AppUtils.getMetaDataInt(this, "com.normevo.appid"),
            "version" to 964,
            "os" to "android"
        )
        UserManager.getUserSession()?.let {
            params["session"] = it.session
            params["user"] = it.id
        }
        NetConfig.initHeader {
            params
        }

        // Singletons are pulled directly from Koin's root scope through its internal registry.
        val activityRegister =
            koinApp.koin._scopeRegistry.rootScope.get<GlobalActivityLifeCycle>()
        val netChange = koinApp.koin._scopeRegistry.rootScope.get<RetrofitClient>()
        val apkEngine = koinApp.koin._scopeRegistry.rootScope.get<ApkEngine>()
        // The same GlobalActivityLifeCycle instance acts as the network event listener and as the
        // activity lifecycle callbacks.
        netChange.networkEvent = activityRegister
        registerActivityLifecycleCallbacks(activityRegister)
        //用户信息变化的全局监听sdk
        registerUserInfoChangeReceiver()
        apkEngine.init()
        initNotificationChannel()
        initVersion()
        initAd()
    }

    fun registerUserInfoChangeReceiver() {
        // Local broadcasts that carry an AwUserInfo extra are re-posted to the default EventBus;
        // intents without that extra are ignored.
        LocalBroadcastManager.getInstance(this).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.getParcelableExtra<AwUserInfo>("intent_userinfo")?.let {
                    EventBus.getDefault().post(it)
                }
            }
        }, IntentFilter("com.awsdk.broadcast.userinfo.change"))

    }

    /**
     * 初始化广告
     */
    fun initAd() {
        // The JSON is parsed on the IO dispatcher, and the checks and SDK init that follow run on
        // the main thread.
        MainScope().launch {
            val data = async(Dispatchers.IO) {
                // An empty AD_CONFIG falls back to the bundled raw ad resource; otherwise the hex
                // string is converted to bytes and parsed as UTF-8 JSON.
                if (BuildConfig.AD_CONFIG.isEmpty()) {
                    val moshi: Moshi by KoinJavaComponent.inject(Moshi::class.java)
                    val adapter = moshi.adapter<Map<String, Any?>>(Map::class.java)
                    resources.openRawResource(R.raw.ad).source().buffer().use { adapter.fromJson(it) }
                } else {
                    val moshi: Moshi by KoinJavaComponent.inject(Moshi::class.java)
                    val adapter = moshi.adapter<Map<String, Any?>>(Map::class.java)
                    adapter.fromJson(CodesUtils.hexToByte(BuildConfig.AD_CONFIG).toString(Charsets.UTF_8))
                }
            }.await()

            // If the config parses to null, ads stay off and mAdIsOpen keeps its earlier value.
            if (null == data) {
                return@launch
            }
            // A missing open key counts as true, and any value other than Boolean true (such as
            // the string "true") disables ads.
            val open = data["open"] ?: true
            //视频是否可以用
            val tvOpen = adVideoEnable(this@MyApplication)
            // Ads are enabled only when the config allows them and adVideoEnable also reports
            // true.
            if (open != true || !tvOpen) {
                return@launch
            }
            //初始化广告
            UserManager.mAdIsOpen = true
            // The flag is set before the csj map is checked, so a config without that map leaves
            // the flag true and skips TogetherAdCsj.init.
            val csjMap = data["csj"] as? Map<String, Any?> ?: return@launch
            // If csjAppId is missing or is not a string, an empty string is passed instead.
            TogetherAdCsj.init(
                this@MyApplication,
                Constants.AdProviderType.CSJ.type,
                data["csjAppId"] as? String ?: "",
                getString(com.normevo.sdk.R.string.app_name),
                csjMap
            )
        }
    }

    /**
     * 处理版本更新的逻辑
     */
    fun initVersion() {
        // A stored value of -1 is treated as a first launch.
        val lastCode = spGetInt(this, "SP_APP_VERSION")
        val currentVersionCode = 964
        // For example, a stored 963 with a current 964 takes the update branch: it stores 964,
        // turns off the recommend-app state and deletes the old update files.
        when {
            lastCode == -1 -> {
                //第一次启动
                spPut(this, "SP_APP_VERSION", currentVersionCode)
                Timber.d("app:start:first")
            }
            lastCode == currentVersionCode -> {
                Timber.d("app:start:normal")
            }
            else -> {
                //更新安装
                spPut(this, "SP_APP_VERSION", currentVersionCode)
                UserManager.setOpenRecommendAppState(this, false)
                Timber.d("app:start:update")
                // If buildPath returns null, nothing is deleted; otherwise only files whose names
                // start with awupdate- are removed.
                val apkPath = PathUtils.buildPath(2, "dlapk", true, this)
                apkPath?.let {
                    File(it).listFiles { _, name ->
                        return@listFiles name.startsWith("awupdate-")
                    }?.forEach {
                        it.delete()
                    }
                }
            }
        }

    }

    fun initNotificationChannel() {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only on API 26 and later, and the null check means the
        // channel is created just once, with later starts leaving it as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && null == notificationManager.getNotificationChannel(
                "channel_apk_download"
            )
        ) {
            val channel = NotificationChannel(
                "channel_apk_download",
                "升级",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Download notifications on this channel make no sound, light or vibration.
            channel.setSound(null, null)
            channel.enableLights(false)
            channel.enableVibration(false)
            notificationManager.createNotificationChannel(channel)
        }

    }
}
