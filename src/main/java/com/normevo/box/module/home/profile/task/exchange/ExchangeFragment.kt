/*
 * Shows the coin exchange page as a list screen backed by ExchangeViewModel and puts the exchange
 * button behind SDK login and an identity check. The view binding receives the view model, this
 * fragment as its lifecycle owner and this fragment as its component. A click while logged out
 * runs the SDK login, registers the returned session with NetConfig, then checks the result's
 * identityVerified. A click while logged in reads the stored user from UserManager instead. In
 * both paths only an identityVerified value of 4 reaches execute(), and any other value opens the
 * SDK's real-name registration.
 */
package com.normevo.box.module.home.profile.task.exchange

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.databinding.FragmentExchangeBinding
import com.normevo.box.utils.StatHelper
import com.normevo.funbox.R
import com.normevo.sdk.AiWanSDK
import com.normevo.sdk.data.AwUserInfo
import com.normevo.sdk.extend.AwSDKExtend
import com.normevo.sdk.extend.RequestCallback
import com.normevo.sdk.tools.ToastUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.createPageAdapter
import com.peldevia.base.util.IntentStarter
import com.peldevia.net.NetConfig
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 金币兑换
 */
class ExchangeFragment : BaseListFragment<FragmentExchangeBinding, ExchangeViewModel, Any>() {

    companion object {
        /**
         * The caller is passed to IntentStarter as is, and no data is attached, so the page takes
         * no arguments.
         */
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(ExchangeFragment::class.java)
        }
    }

    override val mViewModel: ExchangeViewModel by viewModel()

    override val mAdapter: CommonAdapter<Any> = createPageAdapter(19, R.layout.item_coin)


    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        // Setting lifecycleOwner lets LiveData bound in the layout update the views while this
        // fragment is active.
        mViewBinding.let {
            it.viewModel = mViewModel
            it.lifecycleOwner = this
            it.component = this
        }

        initToolbar()

    }

    override fun onItemClick(view: View, t: Any, position: Int) {

    }

    fun initToolbar() {
        // A translucent status bar lets content draw beneath it, so the toolbar's parent gets top
        // padding equal to the status bar height to keep the title clear of it.
        QMUIStatusBarHelper.translucent(activity)
        mToolBar?.let {
            // Assumes the toolbar's direct parent is a LinearLayout; any other parent makes this
            // cast throw.
            val layout = it.parent as LinearLayout
            layout.setPadding(0, QMUIDisplayHelper.getStatusBarHeight(requireContext()), 0, 0)
            layout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.task_center_header_color))
            it.setTitle("兑换")
            it.setTitleGravity(Gravity.CENTER)
            it.setBackground(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.task_center_header_color)))
            // An alpha of 0 hides the divider under the toolbar so it blends into the header
            // colour.
            it.setBottomDividerAlpha(0)
        }
    }

    fun handleClickEvent(view: View) {
        when (view.id) {
            R.id.qrb_exchange -> {
                // The login event is recorded only on the logged-out path, before the SDK login
                // starts.
                if (!AiWanSDK.isLogin()) {
                    StatHelper.sendEvent(requireContext(), "exchange_page_click", "登录")
                    AwSDKExtend.login(requireContext(), object : RequestCallback<AwUserInfo> {
                        override fun onSuccess(result: AwUserInfo) {
                            // The session is handed to NetConfig before the identity check, so
                            // this happens whether or not real-name registration follows.
                            val session = AwSDKExtend.getUserSession()
                            NetConfig.loginIn(session.session, session.id)

                            //判断是否是真实用户
                            if (4 == result.identityVerified) {
                                execute()
                            }else{
                                AiWanSDK.realNameRegister(activity)
                            }

                        }

                        override fun onFail(throwable: Throwable) {

                        }
                    })
                } else {
                    // When already logged in, the identity state comes from the user cached by
                    // UserManager rather than from a fresh SDK login.
                    val userInfo = UserManager.getUserInfo(requireContext())
                    //判断是否是真实用户
                    if (4 == userInfo.identityVerified) {
                        execute()
                    } else {
                        // On the logged-in path an event is recorded only when identity is not
                        // verified; a verified user goes straight to execute() with no event.
                        StatHelper.sendEvent(requireContext(), "exchange_page_click", "实名认证")
                        AiWanSDK.realNameRegister(activity)
                    }
                }

            }
        }
    }


    fun execute() {
        ToastUtils.toast("去兑换金币正在紧张开发中~")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
