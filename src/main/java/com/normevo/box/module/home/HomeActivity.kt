/*
 * Runs the main tabbed screen of the app. On creation it shows a splash fragment, wires an SDK
 * listener that turns update error codes into forced update events, registers activity names with
 * SDK blacklists and starts statistics and recommendation loading. The splash later calls
 * closeSplash, which removes or hides it, builds the tabs through HomeTabBuild, replays any
 * pending non-forced update dialog and registers a logout receiver. Intents carrying "key_action"
 * can restart the tabs, finish the activity, switch tabs or reload them. mPreTabIndex is shared by
 * the tab listener, the page statistics and the back-press handling.
 */
package com.normevo.box.module.home

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TabHost
import androidx.core.graphics.drawable.DrawableCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.normevo.box.GlobalActivityLifeCycle
import com.normevo.box.GlobalErrorHandle
import com.normevo.box.KeepTaskUnique
import com.normevo.box.R
import com.normevo.box.data.bean.UpdateBean
import com.normevo.box.data.event.TabDoubleClickEvent
import com.normevo.box.databinding.ActivityHomeBinding
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.box.module.home.application.ApplicationFragment
import com.normevo.box.module.splash.SplashFragment
import com.normevo.box.module.update.XForceUpdateActivity
import com.normevo.box.module.webviewapp.WebAppActivity
import com.normevo.box.utils.StatHelper
import com.normevo.box.utils.toUpdateBean
import com.normevo.box.widget.tab.HomeTabBuild
import com.normevo.box.widget.tab.SimpleMenuItem
import com.normevo.box.widget.tab.StableFragmentTabHost
import com.normevo.kwhttp.CommonResponse
import com.normevo.sdk.AiWanSDK
import com.normevo.sdk.data.ApkBean
import com.normevo.sdk.data.AwUserInfo
import com.normevo.sdk.extend.AwSDKExtend
import com.normevo.sdk.extend.GlobalErrorCodeListener
import com.normevo.sdk.extend.RequestCallback
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity
import com.google.gson.Gson
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.squareup.moshi.Moshi
import com.peldevia.base.arch.BaseVMActivity
import com.peldevia.base.util.IntentStarter
import com.peldevia.base.util.IntentUtils
import com.peldevia.net.NetConfig
import com.normevo.sdk.tools.channel.ChannelUtils
import com.peldevia.utils.ext.toast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * des: 首页
 */
class HomeActivity : BaseVMActivity<ActivityHomeBinding, HomeViewModel>() {

    override val mViewModel: HomeViewModel by viewModel()

    private val moshi: Moshi by inject()

    /**
     * Index of the tab last seen as current. The tab listener updates it after each change, and
     * page start and end statistics read it.
     */
    private var mPreTabIndex = 0
    /**
     * Time in milliseconds of the previous back press that reached the exit check. It starts at 0,
     * so the first press always shows the toast.
     */
    private var mAgoPress: Long = 0
    private var mCurrPress: Long = 0
    /**
     * Created and registered only once, in registerLoginOutReceiver, and unregistered in
     * onDestroy.
     */
    private var mLogoutReceiver: LogoutReceiver? = null

    /**
     * Null means the tabs are not built yet. initTab builds them lazily, and key_action 1 clears
     * the field so the next initTab rebuilds them.
     */
    private var mHomeTabBuild: HomeTabBuild? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.d("$TAG onConfigurationChanged() called with: newConfig = [$newConfig]")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        QMUIStatusBarHelper.translucent(this)
        val fakeStatusBar = findViewById<View>(R.id.fakeStatusBar)
        fakeStatusBar.layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(this)

        // A launch intent can already carry a key_action, which is handled the same way as one
        // delivered later through onNewIntent.
        intent?.extras?.let { bundle ->
            handleBundle(bundle)
        }

        debugFragmentLifeCycle()

        // Mission task alerts stay disabled from here until onSplashFinished enables them again.
        addSplash()

        AwSDKExtend.setGlobalErrorCodeListener(object : GlobalErrorCodeListener {
            override fun onGlobalErrorEvent(
                errorCode: Int,
                response: CommonResponse<Any>
            ): Boolean {
                // Only the update error code is handled here. Every other code, and any update
                // payload that fails to parse, falls through and returns false.
                if (errorCode == NetConfig.ERROR_CODE.UPDATE.code) {
                    Timber.d("app:update:from sdk global error code $response")
                    try {
                        // A result that is already an ApkBean is converted directly. Otherwise
                        // content is used as-is when it is a String, or serialized to JSON first,
                        // and then parsed into UpdateBean.
                        val updateBean: ApkBean = if (response.result is ApkBean) {
                            (response.result as ApkBean).toUpdateBean()
                        } else {
                            val gson = Gson()
                            val json = if (response.content is String) {
                                response.content as String
                            } else {
                                gson.toJson(response.content)
                            }
                            gson.fromJson(json, UpdateBean::class.java)
                        }
                        // Updates that arrive through this global error path are always marked as
                        // forced before they are forwarded.
                        updateBean.force = true
                        val commonResponse =
                            com.peldevia.net.CommonResponse(
                                updateBean,
                                errorCode,
                                response.msg
                            )
                        val globalActivityLifeCycle: GlobalActivityLifeCycle by inject()
                        globalActivityLifeCycle.onNetEvent(commonResponse)
                        // Returning true tells the listener's caller that this code was consumed
                        // here.
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return false
            }
        })

        //加入任务窗口黑名单
        AwSDKExtend.addToMissionTaskBlackList(XForceUpdateActivity::class.java.simpleName)
        AwSDKExtend.addToMissionTaskBlackList(WebAppActivity::class.java.simpleName)
        AwSDKExtend.addToMissionTaskBlackList(VideoAdActivity::class.java.simpleName)
        AwSDKExtend.addToMissionTaskBlackList(TTRewardExpressVideoActivity::class.java.simpleName)

        //加入浮窗黑名单
        AwSDKExtend.addToFloatViewBlackList(XForceUpdateActivity::class.java.simpleName)

        // Statistics are initialised with the channel read for this install.
        StatHelper.init(this, ChannelUtils.getChannel(this))

        //tab bottom center
        Glide.with(this).load(R.drawable.gif_tab_bottom_center).into(findViewById<ImageView>(R.id.iv_bottom_center))

        //拉取游戏推荐信息
        mViewModel.requestRecommendApp()
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(intent)

        newIntent?.extras?.let { bundle ->
            handleBundle(bundle)
        }
    }

    private fun handleBundle(bundle: Bundle) {
        // A missing key reads as 0, which matches no branch, so the bundle is ignored.
        when (bundle.getInt("key_action", 0)) {

            //重启整个tab页
            1 -> {
                //开屏会根据isSecond来确定是否加载viewpager fragment或者显示viewpager
                mHomeTabBuild = null
                // Passing false removes the splash fragment instead of hiding it, so addSplash can
                // then insert a fresh one.
                removeSplashPage(false)

                // Clearing the tabs and re-adding the splash run in a coroutine after the removal
                // has been committed.
                launch {
                    mHomeTabBuild = null
                    mViewBinding.tabhost.removeAllTab()
                    addSplash()
                }
            }

            2 -> {
                finish()
            }

            //相应的tab
            3 -> {
                val tabIndex = bundle.getInt("key_tab_index", -1)
                // A missing index (-1) is ignored, and so is any index received before the tabs
                // exist.
                if (tabIndex >= 0) {
                    if (mHomeTabBuild != null) {
                        mViewBinding.tabhost.currentTab = tabIndex
                    }
                }
            }

            4 -> {
                reloadTab()
            }
        }
    }

    /**
     * Builds the tab host once and attaches its listeners, then applies the selected-tab tint. The
     * tint step runs on every call, including calls made after the tabs already exist.
     */
    fun initTab() {
        if (mHomeTabBuild == null) {
            mHomeTabBuild =
                HomeTabBuild(mViewBinding.tabhost, supportFragmentManager, this).also {
                    it.buildTab()
                    it.setOnTabChangeListener(object : TabHost.OnTabChangeListener {
                        override fun onTabChanged(tabId: String?) {
                            Timber.d("onTabChanged() called with: tabId = [$tabId]")

                            // Page statistics move from the previous tab's name to the new tab's
                            // name, using mPreTabIndex before it is overwritten at the end of this
                            // listener.
                            StatHelper.pageEnd(
                                this@HomeActivity,
                                getCurRealFragmentName(mPreTabIndex)
                            )
                            StatHelper.sendEvent(this@HomeActivity, "tab_change", tabId!!)

                            val currentIndex = mViewBinding.tabhost.currentTab
                            StatHelper.pageStart(
                                this@HomeActivity,
                                getCurRealFragmentName(currentIndex)
                            )

                            // Tab 3 gets a white fake status bar with light status bar mode, tab 2
                            // gets a fixed ARGB color, and every other tab gets colorPrimary. Tabs
                            // other than 3 use dark mode.
                            if (currentIndex == 3) {
                                findViewById<View>(R.id.fakeStatusBar)
                                    .setBackgroundColor(resources.getColor(R.color.white))
                                QMUIStatusBarHelper.setStatusBarLightMode(this@HomeActivity)

                            } else if (currentIndex == 2) {
                                findViewById<View>(R.id.fakeStatusBar)
                                    .setBackgroundColor(0xFFEC694E.toInt())
                                QMUIStatusBarHelper.setStatusBarDarkMode(this@HomeActivity)

                            } else {
                                findViewById<View>(R.id.fakeStatusBar)
                                    .setBackgroundColor(resources.getColor(R.color.colorPrimary))
                                QMUIStatusBarHelper.setStatusBarDarkMode(this@HomeActivity)
                            }
                            changeTabColor(currentIndex, mPreTabIndex)
                            mPreTabIndex = currentIndex
                        }
                    })

                    it.setOnTabClickListener(object : HomeTabBuild.OnTabClickListener {
                        override fun onTabClick(view: View, index: Int) {
                            // A click on the tab that is already current at that moment is
                            // broadcast as TabDoubleClickEvent, so the visible fragment can react.
                            if (mViewBinding.tabhost.currentTab == index) {
                                EventBus.getDefault().post(TabDoubleClickEvent(index))
                            }
                        }
                    })
                }
        }

        val tabCount = mHomeTabBuild!!.tabCount
        // Each pass tints the current tab and clears the tint on `index` when they differ. For
        // example, with 5 tabs and current 0, the passes leave tab 0 tinted and tabs 1 to 4
        // untinted.
        for (index in 0 until tabCount) {
            changeTabColor(mViewBinding.tabhost.currentTab, index)
        }
    }

    /**
     * The current tab is always tinted. The previous tab's tint is cleared only when it is a
     * different tab, so re-selecting the same index never removes its tint.
     */
    private fun changeTabColor(currentIndex: Int, preIndex: Int) {
        changeTabColorImpl(currentIndex, true)
        if (preIndex != currentIndex) {
            changeTabColorImpl(preIndex, false)
        }
    }

    private fun changeTabColorImpl(index: Int, select: Boolean) {

        val item = mViewBinding.tabhost.tabWidget.getChildTabViewAt(index).findViewById<SimpleMenuItem>(
            R.id.ivTabIcon)

        // Tints the item's left compound drawable. Passing a null tint list clears the tint.
        val drawable = item.compoundDrawables[0]
        if (select) {
            DrawableCompat.setTint(drawable, resources.getColor(R.color.colorPrimary))
        } else {
            DrawableCompat.setTintList(drawable, null)
        }
    }

    /**
     * Maps a tab index to one of the five fixed page names used for statistics. It assumes the
     * index lies within 0 to 4.
     */
    private fun getCurRealFragmentName(index: Int): String =
        TAB_FRAGMENT_NAME_LIST[index]

    fun reloadTab() {
        //刷新tab
        val stableFragmentTabHost = mViewBinding.tabhost
        stableFragmentTabHost!!.reloadAllTab()
    }

    /**
     * 关闭开屏页
     */
    fun closeSplash(isSecond: Boolean) {
        removeSplashPage(isSecond)

        launch {
            // The 300 ms wait runs before initTab and the post-splash work.
            delay(300L)
            if (!isSecond) {
                initTab()
            }

            onSplashFinished()
        }

        window.decorView.post { QMUIStatusBarHelper.setStatusBarDarkMode(this@HomeActivity) }

    }

    /**
     * 卸载开屏页
     */
    private fun removeSplashPage(isSecond: Boolean) {
        val splashFragment =
            supportFragmentManager.findFragmentByTag(SplashFragment::class.java.simpleName)
        // Nothing is done unless the splash exists and is currently visible, so repeated calls do
        // nothing.
        if (splashFragment != null && splashFragment.isVisible) {
            val transaction = supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.splash_close, R.anim.splash_close)
            if (!isSecond) {
                transaction.remove(splashFragment)
            } else {
                transaction.hide(splashFragment)
            }
            // Committing now, while allowing state loss, makes the change visible immediately and
            // lets it run even after state has been saved.
            transaction.commitNowAllowingStateLoss()
        }
    }

    /**
     * 开屏结束
     */
    private fun onSplashFinished() {

        //补发更新通知的任务
        if (KeepTaskUnique.getInstance().updateBean?.force != true
            && KeepTaskUnique.getInstance().updateBean != null) {

            val updateBean = KeepTaskUnique.getInstance().updateBean!!
            updateBean.force = false

            val commonResponse =
                com.peldevia.net.CommonResponse(
                    updateBean,
                    NetConfig.ERROR_CODE.UPDATE.code, "", null, null
                )

            KeepTaskUnique.getInstance().updateBean = null
            KeepTaskUnique.getInstance().completeTask(NetConfig.ERROR_CODE.UPDATE)

            Timber.d("app:update:from start api $updateBean")
            //弹窗
            GlobalErrorHandle(this, commonResponse, moshi).handle()
        }

        //显示浮窗
        AiWanSDK.showFloatView(this)

        // Guarded by a null check, so later splash cycles do not register the receiver a second
        // time.
        registerLoginOutReceiver()

        runOnUiThread {
            AwSDKExtend.enableMissionTaskAlert()
        }
    }

    /**
     * 显示开屏页
     */
    fun showSplash() {
        val splashFragment =
            supportFragmentManager.findFragmentByTag(SplashFragment::class.java.simpleName)
        // Only reveals a fragment that already exists, such as one hidden by closeSplash(true).
        // When there is none, nothing happens.
        if (splashFragment != null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.splash_open, R.anim.splash_open)
                .show(splashFragment)
                .commitNowAllowingStateLoss()
        }
    }

    /**
     * 添加开屏页
     */
    private fun addSplash() {
        //关闭提醒
        AwSDKExtend.disableMissionTaskAlert()

        val splashTag = SplashFragment::class.java.simpleName
        val transaction = supportFragmentManager.beginTransaction()

        // Any splash fragment with the same tag is removed in the same transaction that adds the
        // new one, so only one can exist under that tag.
        val splashFragment = supportFragmentManager.findFragmentByTag(splashTag)
        if (splashFragment != null) {
            transaction.remove(splashFragment)
        }
        transaction
            .add(
                R.id.splash_fragment,
                SplashFragment(),
                splashTag
            )
            .commitNowAllowingStateLoss()
    }

    private fun registerLoginOutReceiver() {
        if (mLogoutReceiver == null) {
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.awsdk.broadcast.logout.user")
            mLogoutReceiver = LogoutReceiver()
            LocalBroadcastManager.getInstance(this).registerReceiver(mLogoutReceiver!!, intentFilter)
        }
    }

    override fun isSupportToolbar() = false

    override fun onResume() {
        super.onResume()
        // Resumes the page timer for whichever tab was current last.
        StatHelper.pageStart(this, getCurRealFragmentName(mPreTabIndex))
    }

    override fun onPause() {
        super.onPause()
        StatHelper.pageEnd(this, getCurRealFragmentName(mPreTabIndex))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is only present when onSplashFinished ran, so the null check skips
        // unregistering otherwise.
        mLogoutReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
        AiWanSDK.exit(this)
    }

    override fun onBackPressed() {
        // A negative current tab means the tabs are not built, for example while the splash covers
        // the screen, so back presses are ignored.
        if (findViewById<StableFragmentTabHost>(R.id.tabhost).currentTab < 0) {
            return
        }

        // From any other tab, back switches to tab 0. On tab 0, ApplicationFragment may consume
        // the press first by returning true from onKeyBack.
        if (findViewById<StableFragmentTabHost>(R.id.tabhost).currentTab != 0) {
            findViewById<StableFragmentTabHost>(R.id.tabhost).currentTab = 0
        } else if ((mHomeTabBuild?.getTabFragment(0) as? ApplicationFragment)?.onKeyBack(false) == true) {
            // do nothing
        } else {
            mCurrPress = System.currentTimeMillis()
            // Two presses less than 3000 ms apart call IntentUtils.success. For example, a press
            // at 10000 after mAgoPress 0 shows the toast and stores 10000, and a press at 11500
            // gives 1500 < 3000.
            if (mCurrPress - mAgoPress < 3000) {
                IntentUtils.success(this)
            } else {
                toast(
                    this,
                    "再按一次退出" + this.resources.getString(R.string.app_name)
                )
            }
            mAgoPress = mCurrPress
        }
    }

    private fun debugFragmentLifeCycle() {}

    /**
     * Listens for the SDK logout broadcast on LocalBroadcastManager. It clears the network login,
     * asks the SDK to log in again and on success stores the new session.
     */
    inner class LogoutReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Timber.d("awaccount, Box accept login out message, NetConfig.loginOut()|reloadTab")
            NetConfig.loginOut()

            AwSDKExtend.login(this@HomeActivity, object :
                RequestCallback<AwUserInfo> {
                override fun onSuccess(data: AwUserInfo?) {
                    NetConfig.loginIn(AwSDKExtend.getUserSession().session, AwSDKExtend.getUserSession().id)

                    // Sends key_action 4 to this activity, so the tabs reload through onNewIntent
                    // and reloadTab.
                    startReloadHomeTab(this@HomeActivity)
                }

                override fun onFail(throwable: Throwable?) {
                    toast(this@HomeActivity, "登录失败")
                }
            })
        }
    }

    companion object {

        /**
         * Order must match the tab order built by HomeTabBuild, because indexes from the tab host
         * are looked up here.
         */
        private val TAB_FRAGMENT_NAME_LIST = arrayOf(
            "ApplicationFragment",
            "CommunityFragment",
            "PlayingFragmentV2",
            "RankFragment",
            "ProfileFragment"
        )

        fun start(activity: Activity) {
            val starter = IntentStarter.create(activity)
            // CLEAR_TOP with SINGLE_TOP brings an existing instance to the front and delivers the
            // intent to it through onNewIntent, instead of creating a new one.
            starter.withFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            starter.startActivity(HomeActivity::class.java)
        }

        /**
         * Requests key_action 1, which rebuilds the tabs behind a fresh splash.
         */
        fun startRestart(activity: Activity) {
            val intent = Intent(activity, HomeActivity::class.java)
            intent.putExtra("key_action", 1)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

            activity.startActivity(intent)
        }

        fun startReloadHomeTab(context: Context) {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("key_action", 4)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

            context.startActivity(intent)
        }
    }

}
