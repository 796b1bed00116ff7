/*
 * Shows one app's detail screen: it binds an AppDetailViewModel, built from the fragment
 * arguments, to the layout and turns the view model's LiveData flags into UI actions. Most flag
 * observers act only on true and then set the flag back to false, so each request is handled once.
 * Taps on the coupon and mission buttons open bottom popups, and a tap on a popup item goes to
 * showBottomItemClickDialog, which may lead to the reusable speed dialog. That dialog starts a
 * video ad, and an activity result with request code 1 and RESULT_OK calls speed() on the view
 * model. A banner ad is shown on creation when ads are enabled and is destroyed in onDestroyView.
 */
package com.normevo.box.module.home.game.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.databinding.FragmentAppDetailBinding
import com.normevo.box.module.ad.luttery.CircleLotteryFragment
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.box.module.home.block.BlockAdapter
import com.normevo.box.module.home.block.onBlockClickHandler
import com.normevo.box.module.home.intentfilter.IntentFilterDispatcher
import com.normevo.box.module.search.SearchFragment
import com.normevo.box.module.splash.SpeedDialog
import com.normevo.box.utils.ApkClickHandler
import com.normevo.box.utils.getSimpleDiffCallback
import com.normevo.box.utils.StatHelper
import com.normevo.funbox.R
import com.bumptech.glide.Glide
import com.ifmvo.togetherad.core.helper.AdHelperBanner
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.BaseVMFragment
import com.peldevia.base.arch.list.adapter.OnItemClickListener
import com.peldevia.base.util.IntentStarter
import com.peldevia.utils.AppUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class AppDetailFragment : BaseVMFragment<FragmentAppDetailBinding, AppDetailViewModel>() {

    /**
     * Koin creates the view model with this fragment's arguments bundle as its parameter, so the
     * extras set by either start overload reach the view model.
     */
    override val mViewModel: AppDetailViewModel by viewModel { parametersOf(arguments) }
    private val mAdHelperBanner = AdHelperBanner()

    /**
     * Created once in onFragmentCreated and reused by every showSpeedDialog call; it stays null
     * until then.
     */
    private var mSpeedDialog: SpeedDialog? = null

    companion object {

        /**
         * 启动“应用详情”界面
         *
         * @param source 源界面
         * @param id   应用ID
         */
        fun start(source: Any, id: Int, fromTaskCenter: Boolean) {
            // Opens the screen by app id only, and also passes whether it was opened from the task
            // center.
            val intentStarter = IntentStarter.create(source)
            intentStarter.withData("id", id)
            intentStarter.withData("from_task_center", fromTaskCenter)
            intentStarter.startFragment(AppDetailFragment::class.java)
        }

        /**
         * 启动“应用详情”界面
         *
         * @param source 源界面
         * @param app   App应用详情
         */
        fun start(source: Any, app: MarketInfo) {
            // Passes the whole MarketInfo under "app" instead of an id and sets no task-center
            // flag.
            val intentStarter = IntentStarter.create(source)
            intentStarter.withData("app", app)
            intentStarter.startFragment(AppDetailFragment::class.java)
        }
    }

    override fun getStatName(): String {
        return "AppDetailFragment"
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // Light status bar mode is paired with the white bar colour below so the status icons stay
        // readable.
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        activity?.window?.statusBarColor = resources.getColor(R.color.white)

        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        // Glide load gif
        Glide.with(this).asGif().load(R.drawable.app_detail_float_lottery).into(mViewBinding.lottery)
        // memoAll is given showAllMemo as its fold control; the showAllMemo branch of the click
        // listener unfolds it.
        mViewBinding.memoAll.setFoldView(mViewBinding.showAllMemo, false)
        mViewBinding.setOnClickListener(View.OnClickListener {
            when (it.id) {
                R.id.search -> {
                    // Each tracked tap sends a "detail_page_click" event tagged with the current
                    // app's title.
                    StatHelper.sendEventWithApp(context!!, "detail_page_click", "搜索", mViewModel.mApp.value!!.title)
                    SearchFragment.start(this)
                }
                R.id.lottery -> {
                    CircleLotteryFragment.start(this)
                }
                R.id.coupon -> {
                    StatHelper.sendEventWithApp(context!!, "detail_page_click", "代金券", mViewModel.mApp.value!!.title)
                    showCoupon()
                }
                R.id.mission -> {
                    StatHelper.sendEventWithApp(context!!, "detail_page_click", "任务", mViewModel.mApp.value!!.title)
                    showMission()
                }
                R.id.showAllMemo -> {
                    // Expanding is one-way: the button hides itself and nothing in this code folds
                    // the memo again.
                    it.visibility = View.GONE
                    mViewBinding.memoAll.setIsFolded(false)
                }
                com.normevo.sdk.R.id.back -> {
                    onToolbarBackPress()
                }
            }
        })

        initAd()
        // The callback returns true for every view id, but only the two ad buttons start
        // VideoAdActivity.
        mSpeedDialog = SpeedDialog { view ->
            when (view.id) {
                R.id.gotoAd, R.id.gotoSpeedDownload -> {
                    StatHelper.sendEventWithApp(context!!, "detail_page_click", "加速观看广告", mViewModel.mApp.value!!.title)
                    VideoAdActivity.start(this)
                }
                else -> {}
            }
            true
        }

        // LiveData gives its latest value to new observers, so resetting the flag to false stops
        // the dialog from opening again when observation restarts.
        mViewModel.lIsShowSpeedDialog.observe(this, Observer {
            if (it == true) {
                StatHelper.sendEventWithApp(context!!, "detail_page_click", "加速", mViewModel.mApp.value!!.title)
                showSpeedDialog()
                mViewModel.lIsShowSpeedDialog.value = false
            }
        })
        mViewModel.lHandleClick.observe(this, Observer {
            if (it) {
                // A null or empty web URL counts as a native app ("app_want_click"); any other URL
                // is logged as "h5_want_click".
                if (mViewModel.mApp.value?.web?.url.isNullOrEmpty()) {
                    StatHelper.sendEventWithApp(context!!, "app_want_click", "详情", mViewModel.mApp.value!!.title)
                } else {
                    StatHelper.sendEventWithApp(context!!, "h5_want_click", "详情", mViewModel.mApp.value!!.title)
                }
                StatHelper.sendEventWithApp(context!!, "detail_page_click", "打开", mViewModel.mApp.value!!.title)
                // ApkClickHandler does the actual open or download work, using the view model's
                // API and APK engine.
                ApkClickHandler.handleMarkClick(this, mViewModel.mApp.value!!, mViewModel.mainApi, mViewModel.apkEngine)
                mViewModel.lHandleClick.value = false
            }
        })
        // This flag is not reset, so every true value sends the broadcast again, with a payload
        // such as "app:start:42" for app id 42.
        mViewModel.lSendBroadcast.observe(this, Observer {
            if (it) {
                IntentFilterDispatcher.sendBroadCastToSdk(context!!, 14, "app:start:${mViewModel.mApp.value!!.id}")
            }
        })

        // The list is built only for a non-null, non-empty value, and each such update replaces
        // the adapter.
        mViewModel.lCategoryBlockList.observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                initCategoryAppList()
            }
        })
    }

    fun initAd() {
        // The banner shows only when ads are enabled and the fragment is still attached to an
        // activity.
        if (UserManager.mAdIsOpen) {
            activity?.let {
                mAdHelperBanner.show(it, "banner2_1", null, mViewBinding.adContainer)
            }
        }
    }

    fun initCategoryAppList() {
        val recyclerView = mViewBinding.recommendRecycleView
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Item clicks are logged and then passed to the fragment's onBlockClickHandler extension;
        // the list comes straight from lCategoryBlockList.
        recyclerView.adapter = BlockAdapter(getSimpleDiffCallback(), 19, 12, null,
                object : OnItemClickListener<BaseBlock<*>> {
                    override fun onItemClick(view: View, t: BaseBlock<*>, position: Int) {
                        Timber.d("onItemClick, view: $view, t: $t, position: $position")
                        this@AppDetailFragment.onBlockClickHandler(view, t, position)
                    }
                }, null).apply {
            submitList(mViewModel.lCategoryBlockList.value)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result code is ignored here.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mViewModel.speed()
        }
    }

    /**
     * Works as a toggle: if a SpeedDialog with this tag already exists it is removed right away,
     * otherwise the shared instance is shown under that tag.
     */
    fun showSpeedDialog() {
        val fragment = childFragmentManager.findFragmentByTag(SpeedDialog::class.java.simpleName)
        val transaction = this.childFragmentManager.beginTransaction()
        if (fragment != null) {
            transaction.remove(fragment)
            // The state-loss variant lets the removal commit even after the fragment's state has
            // been saved.
            transaction.commitNowAllowingStateLoss()
        } else {
            mSpeedDialog?.show(transaction, SpeedDialog::class.java.simpleName)
        }

    }

    // 任务
    fun showMission() {
        val mission = mViewModel.mApp.value!!.mission
        // Returns quietly when the app has no missions, so no empty popup is shown.
        if (mission == null || mission?.isEmpty() == true) return
        // Tapping a mission passes its title to showBottomItemClickDialog as the prompt title.
        val popupView = XPopup.Builder(context).asCustom(MissionListBottomPopup(activity!!, mViewModel.mApp.value!!.mission!!) {
            showBottomItemClickDialog(it.title)
        })!!
        popupView.show()
    }

    // 代金券
    fun showCoupon() {
        // Same guard as showMission: a null or empty wallet opens no popup.
        val wallet = mViewModel.mApp.value!!.wallet
        if (wallet == null || wallet?.isEmpty() == true) return
        val popupView = XPopup.Builder(context).asCustom(CouponListBottomPopup(activity!!, mViewModel.mApp.value!!.wallet!!) {
            showBottomItemClickDialog(it.title)
        })!!
        popupView.show()
    }

    fun showBottomItemClickDialog(title: String) {
        // The download state is read before onClickSpeedBtn runs, so the check below uses the
        // state before the click.
        val downloadingState = mViewModel.mApp.value?.android?.extendInfo?.get()?.downloadingState
        mViewModel.onClickSpeedBtn(mViewBinding.downloadLayout)
        // The prompt appears only when nothing is downloading, lIsSpeed is false, the app has no
        // web URL and its package is not installed; otherwise only onClickSpeedBtn takes effect.
        if (downloadingState == null || downloadingState == ApkExtendInfo.DownloadingState.none) {
            if (mViewModel.lIsSpeed.value == false && mViewModel.mApp.value!!.web?.url == null && !AppUtils.isInstall(context, mViewModel.mApp.value!!.android!!.packageName)) {
                val builder = QMUIDialog.MessageDialogBuilder(activity)
                builder.setTitle(title)
                builder.setMessage("游戏正在下载中，游戏内更多任务等你来玩。快去加速下载吧！")
                // The dialog cannot be dismissed by back or outside taps, so the user must choose
                // one of the two actions.
                builder.setCancelable(false)
                builder.setCanceledOnTouchOutside(false)
                // Both actions do the same thing: close the prompt and toggle the speed dialog.
                builder.addAction(0, "好的", 2, object : QMUIDialogAction.ActionListener {
                    override fun onClick(dialog: QMUIDialog, index: Int) {
                        dialog.dismiss()
                        showSpeedDialog()
                    }
                })
                builder.addAction(0, "加速", 0, object : QMUIDialogAction.ActionListener {
                    override fun onClick(dialog: QMUIDialog, index: Int) {
                        dialog.dismiss()
                        showSpeedDialog()
                    }
                })
                builder.show()
            }
        }
    }

    override fun onDestroyView() {
        // The banner is released before the base class tears down the view that holds its
        // container.
        mAdHelperBanner.destroy()
        super.onDestroyView()

    }

    /**
     * The base toolbar is turned off; the layout's own back view reaches onToolbarBackPress
     * through the click listener.
     */
    override fun isSupportToolbar(): Boolean {
        return false
    }

}
