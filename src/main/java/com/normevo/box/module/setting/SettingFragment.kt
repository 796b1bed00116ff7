/*
 * Builds the settings screen by binding itself as component and its view model to the layout, then
 * routing clicks by view id through handleClickEvent. Protocol rows open ProtocolActivity with a
 * resolved URL. The update, cache and logout rows call into the view model. Outcomes return
 * through mViewModel.action, where tag 1 closes the screen after logout and tag 2 passes the
 * stored commonResponse to GlobalErrorHandle to start an update download. The cache size lookup
 * starts as soon as the view is created.
 */
package com.normevo.box.module.setting

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.normevo.box.GlobalErrorHandle
import com.normevo.box.data.adapter.getRealUrl
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.databinding.ActivitySettingBinding
import com.normevo.box.module.setting.protocol.ProtocolActivity
import com.normevo.funbox.R
import com.normevo.sdk.tools.ToastUtils
import com.squareup.moshi.Moshi
import com.peldevia.base.arch.BaseVMFragment
import com.peldevia.base.util.IntentStarter
import com.peldevia.utils.ext.toast
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SettingFragment : BaseVMFragment<ActivitySettingBinding, SettingViewModel>() {
    override val mViewModel: SettingViewModel by viewModel()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        // Exposes this fragment to the layout under the binding variable component, next to the
        // view model.
        mViewBinding.component = this
        // Debug log only; it prints null when the arguments or the "xx" entry are missing.
        Timber.d("onFragmentCreated: ${arguments?.getParcelable<TestParcelableBean>("xx")}")
        mToolBar?.setTitle("设置")
        mToolBar?.setTitleGravity(Gravity.CENTER)
        mViewBinding.logout.setChangeAlphaWhenPress(true)
        val context = requireContext()
        mViewModel.requestCacheSize(context)
        // The fragment itself is the lifecycle owner, so actions are delivered only while it is
        // active.
        mViewModel.action.observe(this@SettingFragment) {
            when (it.tag) {
                // logged out
                1 -> {
                    toast("退出成功")
                    activity?.onBackPressed()
                }

                // update available
                2 -> {
                    activity?.let { at ->
                        ToastUtils.toast("正在下载更新")
                        // The download toast is already shown before this check. If no response is
                        // stored, the lambda returns without handling the update.
                        val commonResponse = mViewModel.commonResponse ?: return@observe
                        // Moshi is resolved lazily from Koin, only when an update action actually
                        // arrives.
                        val moshi by inject<Moshi>()
                        GlobalErrorHandle(at, commonResponse, moshi).handle()
                    }
                }
            }

        }

    }

    fun handleClickEvent(view: View) {
        when (view.id) {
            R.id.rl_user_protocol -> {
                ProtocolActivity.start(this,"用户协议",getRealUrl("start/agreement"))
            }
            R.id.rl_privacy_protocol -> {
                ProtocolActivity.start(this,"隐私政策",getRealUrl("start/privacy"))
            }
            R.id.rl_check_update -> {
                mViewModel.checkUpdate()
            }
            R.id.rl_clear_cache -> {
                // The toast follows the call immediately and does not wait for any result from
                // clearCache.
                mViewModel.clearCache(requireContext())
                toast("缓存你已清理")
            }
            R.id.logout -> {

                Toast.makeText(requireContext(), "退出登录", Toast.LENGTH_SHORT).show()
                // The local user state is cleared first, and only then is the view model told.
                // Leaving the screen is left to the tag 1 action observed above.
                UserManager.logout(requireActivity())
                mViewModel.logout()
            }
        }
    }


    companion object {
        fun start(any: Any?) {
            IntentStarter.create(any).startFragment(SettingFragment::class.java)
        }
    }

    override fun getStatName(): String = "SettingFragment"

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
