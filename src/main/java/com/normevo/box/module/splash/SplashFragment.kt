/*
 * Runs the splash page and turns integer action codes from SplashViewModel into UI work: loading
 * the thread list and lucky wheel, opening dialogs, or handing control back to HomeActivity. On a
 * first install, loading waits until the user accepts a consent dialog; otherwise
 * mViewModel.start() runs at once. The wheel listener fills mRuseReward in onStart, and onSelected
 * reads it back, so a reward always comes from the draw that just finished. The speed and reward
 * dialogs are built once in onFragmentCreated and then shown again or hidden by their fragment
 * tag.
 */
package com.normevo.box.module.splash

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevo.funbox.R
import com.normevo.box.data.adapter.getRealUrl
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.bean.task.RuseReward
import com.normevo.box.data.net.MainApi
import com.normevo.box.databinding.DialogUserProtocolBinding
import com.normevo.box.databinding.FragmentSplashBinding
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.home.profile.task.center.TaskCenterFragment
import com.normevo.box.module.setting.protocol.ProtocolActivity
import com.normevo.box.module.thread.detail.ForumThreadDetailFragment
import com.normevo.box.module.thread.list.ListVideoPlayManager
import com.normevo.box.module.thread.list.ListVideoPlayManagerProvider
import com.normevo.box.utils.ApkClickHandler
import com.normevo.box.utils.StatHelper
import com.normevo.box.utils.negate
import com.normevo.box.utils.getSimpleDiffCallback
import com.normevo.box.widget.LuckyPanelView
import com.normevo.sdk.AiWanSDK
import com.baidu.mobstat.StatService
import com.ifmvo.togetherad.core.custom.splashSkip.SplashSkipViewSimple2
import com.ifmvo.togetherad.core.helper.AdHelperSplash
import com.ifmvo.togetherad.core.listener.SplashListener
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.BaseVMFragment
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.adapter.OnItemClickListener
import com.peldevia.base.arch.stateview.StateView
import com.peldevia.utils.ext.toast
import kotlinx.android.synthetic.main.fragment_splash.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import java.util.regex.Pattern

/**
 * Also gives mListVideoPlayManager to children through ListVideoPlayManagerProvider, so they can
 * share the same playback manager.
 */
class SplashFragment : BaseVMFragment<FragmentSplashBinding, SplashViewModel>(), ListVideoPlayManagerProvider {
    override val mViewModel: SplashViewModel by viewModel()
    /**
     * Created once in onFragmentCreated and reused for every draw; null before that.
     */
    var mLuckyRewardDialog: LuckyRewardDialog? = null
    var mSpeedDialog: SpeedDialog? = null
    /**
     * Reward of the latest wheel draw, written when the draw starts and shown when it lands.
     */
    var mRuseReward: RuseReward? = null

    //滑动管理者
    val mListVideoPlayManager: ListVideoPlayManager? by lazy {
        // Null when the fragment has no context at first access, and lazy keeps that null, so
        // every use goes through ?.
        context?.let { ListVideoPlayManager(it) }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.viewModel = mViewModel
        mViewBinding.onClickListener = mViewModel.onClickListener
        mViewBinding.lifecycleOwner = this
        // When showSecondApp is already true the consent check is skipped; otherwise
        // protocolDialog decides whether start() must wait for consent.
        if (mViewModel.showSecondApp.value != true) {
            protocolDialog()
        } else {
            mViewModel.start()
        }
        initForumThreadList()

        // Codes with no branch here are ignored. Codes 1 and 3 both end the splash: 1 passes
        // isSecond=false, so the splash ad is tried first, and 3 goes straight to HomeActivity.
        mViewModel.action.observe(this, Observer { action ->
            when (action?.action) {
                2 -> {
                    initTab()
                }
                3 -> {
                    closeSplash()
                }
                1 -> {
                    closeSplash(false)
                }
                8 -> {
                    reloadTab()
                }
                5 -> {
                    loadThreadListData()
                }
                6 -> {
                    loadLuckyData()
                }
                19 -> {
                    showRetryDialog()
                }
                7 -> {
                    gotoWithdraw()
                }
                4 -> {
                    gotoMission()
                }
                9 -> {
                    showSpeedDialog()
                }
            }
        })
        // Both the ad button and the speed-download button log the event and open VideoAdActivity,
        // and the callback returns true for every view id.
        mSpeedDialog = SpeedDialog { v ->
            when (v.id) {
                R.id.gotoAd, R.id.gotoSpeedDownload -> {
                    StatHelper.sendEvent(context!!, "download_page_click", "加速观看广告")
                    VideoAdActivity.start(this)
                }
            }
            true
        }
        // Continuing from the reward dialog starts another draw on the same wheel view.
        mLuckyRewardDialog = LuckyRewardDialog(object : LuckyRewardDialog.LuckyRewardClickCallback {
            override fun onContinueLottery() {
                lucky.onClickLottery()
            }
        })
        mLuckyRewardDialog?.setRuseName("幸运大转盘")

        AiWanSDK.hideFloatView(activity)
    }

    /**
     * 显示重试对话框
     */
    fun showRetryDialog() {
        // Nothing is shown if the fragment has lost its context. The only button calls start()
        // again, which reruns the whole loading flow.
        context?.let {
            AlertDialog.Builder(it)
                .setTitle("提示")
                .setMessage("加载失败请重试")
                .setNegativeButton("重试") { dialog: DialogInterface, which: Int ->
                    mViewModel.start()
                }
                .show()
        }

    }

    /**
     * Acts as a toggle. If a dialog with this tag is already attached, it is removed at once;
     * otherwise the single SpeedDialog is shown.
     */
    fun showSpeedDialog() {
        StatHelper.sendEvent(context!!, "download_page_click", "加速")
        val fragment = childFragmentManager.findFragmentByTag(SpeedDialog::class.java.simpleName)
        val ft = childFragmentManager.beginTransaction()
        if (fragment != null) {
            ft.remove(fragment)
            ft.commitNowAllowingStateLoss()
        } else {
            mSpeedDialog?.show(ft, SpeedDialog::class.java.simpleName)
        }
    }

    /**
     * Called when the view model posts action 6, after mRuse has loaded; the listener is set again
     * on each call.
     */
    fun loadLuckyData() {
        lucky.setMLuckyPanelListener(object : LuckyPanelView.LuckyPanelListener {
            // Runs as a suspend call on the wheel. The server picks the landing index, and a
            // missing idx falls back to slot 0.
            override suspend fun onStart(): Int {
                StatHelper.sendEvent(context!!, "download_page_click", "抽奖")
                val result = mViewModel.api.submitRuse(MainApi.SubmitRuseParams("newUserLuckyWheel"))
                mRuseReward = result.ruseReward
                return result.idx ?: 0
            }

            override fun onLackTimes() {
                this@SplashFragment.toast("你的抽奖次数已用完，快去做任务吧")
            }

            // The reward is set before the dialog is shown, so the dialog shows the reward from
            // the draw just made. As in showSpeedDialog, an attached dialog is removed instead of
            // shown again.
            override fun onSelected(position: Int) {
                mLuckyRewardDialog?.setReward(mRuseReward)
                val fragment = childFragmentManager.findFragmentByTag(LuckyRewardDialog::class.java.simpleName)
                val ft = childFragmentManager.beginTransaction()
                if (fragment != null) {
                    ft.remove(fragment)
                    ft.commitNowAllowingStateLoss()
                } else {
                    mLuckyRewardDialog?.show(ft, LuckyRewardDialog::class.java.simpleName)
                }
            }
        })
        val panelView = lucky
        // Each configuration entry becomes an icon–label pair; entries without a wallet get no
        // icon and a thank-you label. A null configuration passes a null list.
        val list = mViewModel.mRuse?.configuration?.map {
            Pair(it.wallet?.icon, if (it.wallet != null) "${it.amount}${it.wallet.unit}${it.wallet.title}" else "谢谢参与")
        }
        panelView.setMPrizeList(list)
        // The remaining draws are the wallet balance divided by the cost per draw, truncated
        // toward zero. For example, 25.0 / 10 = 2.5, so 2 draws remain. With no cost set, the
        // count is 10000.
        if ((mViewModel.mRuse?.useWalletAmount ?: 0) > 0)
            lucky
                .setMRestTimes((mViewModel.mRuse?.useWallet?.walletUser?.amount ?: 0f).div(mViewModel.mRuse?.useWalletAmount!!)
                    .toInt())
        else
            lucky
                .setMRestTimes(10000)
    }

    /**
     * Uses a splash-specific loading layout in place of the default one.
     */
    override fun getStateViewBuilder(): StateView.Builder {
        return StateView.Builder(
            this,
            onRetryClickListener = getOnRetryClickListener(),
            loadingLayoutResId = R.layout.splash_loading
        )
    }

    /**
     * Assumes initForumThreadList has already set the adapter; the list is diffed through the
     * adapter's DiffUtil callback.
     */
    fun loadThreadListData() {
        (recyclerView.adapter as CommonAdapter<ForumBoardThread>).submitList(mViewModel.mThreadList)
    }

    /**
     * The adapter binds item data, a click listener and the shared volume switcher to the binding
     * variables listed below.
     */
    fun initForumThreadList() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        // 19、12、21 为数据绑定变量 id
        recyclerView.adapter = object : CommonAdapter<ForumBoardThread>(getSimpleDiffCallback(),
            19,
            12,
            mapOf(
                Pair(
                    21,
                    ListVideoPlayManager.mVolumeSwitcher
                )
            ),
            object : OnItemClickListener<ForumBoardThread> {
                // The volume button flips the switcher shared by all items, the download button
                // logs a web or app event and hands off to ApkClickHandler, and any other click
                // opens the thread detail.
                override fun onItemClick(view: View, t: ForumBoardThread, position: Int) {
                    when (view.id) {
                        // The switcher is shared through ListVideoPlayManager, so toggling it here
                        // affects every item bound to variable 21.
                        R.id.exo_volume -> ListVideoPlayManager.mVolumeSwitcher.negate()
                        R.id.bt_android -> {
                            // Items with no web URL count as app downloads; items with one count
                            // as H5 clicks.
                            if (t.app?.web?.url.isNullOrEmpty())
                                StatHelper.sendEventWithApp(context!!, "app_want_click", "下载页帖子列表", t.app?.title ?: "无名")
                            else
                                StatHelper.sendEventWithApp(context!!, "h5_want_click", "下载页帖子列表", t.app?.title ?: "无名")
                            ApkClickHandler.handleMarkClick(this@SplashFragment, t.app!!, mViewModel.api, KoinJavaComponent.inject(ApkEngine::class.java).value)
                        }
                        else -> {
                            ForumThreadDetailFragment.start(this@SplashFragment, t)
                        }
                    }
                }
            }) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_forum_thread
            }
        }
        // The lambda tells the manager which video to play at a list position: the first video of
        // that thread, or null when the thread has none.
        mListVideoPlayManager?.listenRecyclerViewScrollVideoPlay(
            this,
            recyclerView,
            scrollView
        ) { position ->
            val videoList = mViewModel.mThreadList
            // Positions outside the list give null. For example, position 3 with 3 threads is out
            // of range.
            if (position in 0 until videoList.size) {
                val videoListInItem = videoList[position].videoList
                if (!videoListInItem.isEmpty()) {
                    videoListInItem[0]
                } else null
            } else {
                null
            }
        }
    }

    /**
     * 关闭启动页，非二次进入时先展示开屏广告
     */
    fun closeSplash(isSecond: Boolean = true) {
        // On the first exit, the splash ad is shown and the splash is closed only after the ad is
        // dismissed, after it is clicked, or after every provider fails. If show throws, the
        // splash closes at once.
        if (!isSecond) {
            try {
                AdHelperSplash.setCustomSkipView(SplashSkipViewSimple2())
                AdHelperSplash.show(requireActivity(),
                    "splash",
                    adContainer,
                    object : SplashListener {
                        override fun onAdDismissed(providerType: String?) {
                            super.onAdDismissed(providerType)
                            (activity as? HomeActivity)?.closeSplash(isSecond)
                        }

                        override fun onAdFailedAll() {
                            super.onAdFailedAll()
                            (activity as? HomeActivity)?.closeSplash(isSecond)
                        }

                        override fun onAdClicked(providerType: String?) {
                            super.onAdClicked(providerType)
                            (activity as? HomeActivity)?.closeSplash(isSecond)
                        }
                    })
            } catch (e: Exception) {
                (activity as? HomeActivity)?.closeSplash(isSecond)
            }
        } else {
            // The second-entry path logs the event, closes straight away, and pauses the playing
            // list video so it stops behind the home screen.
            StatHelper.sendEvent(context!!, "download_page_click", "随便看看")
            (activity as? HomeActivity)?.closeSplash(isSecond)
            mListVideoPlayManager?.pauseCurVideo()
        }

    }

    /**
     * Both tab helpers do nothing when the host is not a HomeActivity.
     */
    fun initTab() {
        (activity as? HomeActivity)?.initTab()
    }

    fun reloadTab() {
        (activity as? HomeActivity)?.reloadTab()
    }

    /**
     * Pauses the list video after opening the task center so playback does not continue behind it.
     */
    fun gotoMission() {
        StatHelper.sendEvent(context!!, "download_page_click", "赚取更多")
        TaskCenterFragment.start(this)
        mListVideoPlayManager?.pauseCurVideo()
    }

    fun gotoWithdraw() {
        StatHelper.sendEvent(context!!, "download_page_click", "提现")
    }

    /**
     * On later launches this only calls start(). On a first install, statistics authorization is
     * turned off until the user agrees, and start() runs only from the agree button.
     */
    fun protocolDialog() {
        val initHelper = InitHelper(context!!)
        if (initHelper.firstInstall) {
            StatService.setAuthorizedState(mViewModel.mContext, false)
            val binding = DialogUserProtocolBinding.inflate(layoutInflater)
            binding.tvProtocol.text = getString(R.string.procotol, "示例乐园")
            val text = binding.tvProtocol.text
            val sp = SpannableString(text)
            // Each match of this phrase in the protocol text is colored, underlined and made
            // clickable.
            val pattern = Pattern.compile("点击链接")
            val matcher = pattern.matcher(sp)
            val color = ContextCompat.getColor(context!!, R.color.colorPrimary)
            var index = 0
            while (matcher.find()) {
                index++
                val start = matcher.start()
                val end = matcher.end()
                sp.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                sp.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The first match opens the privacy policy (type 2); every later match opens the
                // user agreement (type 1).
                sp.setSpan(ProtocolClickableSpan(if (index == 1) 2 else 1), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // LinkMovementMethod is needed for ClickableSpan taps to reach onClick.
                binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
            }
            binding.tvProtocol.text = sp
            // Not cancelable, so the dialog can only be closed with the agree or disagree buttons.
            val dialog = AlertDialog.Builder(context!!).setView(binding.root).setCancelable(false).create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(dialog.context, android.R.color.transparent)))
            dialog.show()
            // The layout is set after show(), so the window already has its attributes. The width
            // is 78% of the screen, truncated; for example, 1080 * 0.78 = 842.4 gives 842 px, and
            // the height is kept as it is.
            val h = dialog.window?.attributes?.height
            val width: Int = (QMUIDisplayHelper.getScreenWidth(dialog.context) * 0.78f).toInt()
            dialog.window?.setLayout(width, h!!)
            // Disagreeing finishes the host activity, so the app goes no further.
            binding.tvNotAgree.setOnClickListener {
                dialog.dismiss()
                activity?.finish()
            }
            // Agreeing runs InitHelper.init, turns statistics authorization on and starts loading,
            // in that order.
            binding.tvAgree.setOnClickListener {
                dialog.dismiss()
                initHelper.init()
                StatService.setAuthorizedState(mViewModel.mContext, true)
                mViewModel.start()
            }
        } else {
            mViewModel.start()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 1 calls speed() on the view model; every other
        // result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            mViewModel.speed()
        }
    }

    /**
     * protocolType 2 opens the privacy policy page; any other value opens the user agreement.
     */
    inner class ProtocolClickableSpan(val protocolType: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (protocolType == 2)
                ProtocolActivity.start(context!!, "隐私政策", getRealUrl("start/privacy"))
            else
                ProtocolActivity.start(context!!, "用户协议", getRealUrl("start/agreement"))

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The splash page is drawn without a toolbar.
     */
    override fun isSupportToolbar(): Boolean {
        return false
    }

    /**
     * Fixed name that BaseVMFragment can use for page statistics.
     */
    override fun getStatName(): String {
        return "SplashFragment"
    }

    /**
     * Child views call this to share the same playback manager; it returns null when the lazy
     * value could not get a context.
     */
    override fun provideListVideoPlayManager(): ListVideoPlayManager? {
        return mListVideoPlayManager
    }

    companion object
}
