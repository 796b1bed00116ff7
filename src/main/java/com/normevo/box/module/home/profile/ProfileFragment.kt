/*
 * Shows a profile screen bound to ProfileViewModel and lists up to three mission tasks that the
 * user can start from each row's button. When the view is created, the fragment binds the view
 * model and itself into the layout, asks the model for data, and observes the model's task list. A
 * local broadcast receiver listens for two SDK actions: task completion makes the model reload its
 * tasks, and logout may set a pending flag that onResume clears. handleClickEvent sends each
 * clicked view id to a screen, to an SDK login or profile call, or to a toast.
 */
package com.normevo.box.module.home.profile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.normevo.box.databinding.FragmentProfileBinding
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.home.profile.task.backpack.BackpackFragment
import com.normevo.box.module.home.profile.task.center.TaskCenterFragment
import com.normevo.box.module.setting.SettingFragment
import com.normevo.box.utils.StatHelper
import com.normevo.box.utils.getSimpleDiffCallback
import com.normevo.funbox.R
import com.normevo.kwhttp.data.task.MissionTask
import com.normevo.sdk.AiWanSDK
import com.normevo.sdk.data.AwUserInfo
import com.normevo.sdk.extend.AwSDKExtend
import com.normevo.sdk.extend.RequestCallback
import com.normevo.sdk.view.task.utils.TaskUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.peldevia.base.arch.BaseVMFragment
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.adapter.OnItemClickListener
import com.peldevia.net.NetConfig
import com.peldevia.utils.ext.toast
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfileFragment : BaseVMFragment<FragmentProfileBinding, ProfileViewModel>() {
    companion object {}
    /**
     * The fragment's arguments bundle is passed to the view model as a Koin parameter, so the view
     * model sees the same extras this fragment was started with.
     */
    override val mViewModel: ProfileViewModel  by viewModel {parametersOf(arguments) }
    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The receiver sets this on logout when the activity is absent or unfocused, and the next
     * onResume resets it to false.
     */
    var mPendingRefresh = false
    override fun onResume() {
        super.onResume()
        if (mPendingRefresh) {
            mPendingRefresh = false
        }
    }
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.apply {
            viewModel = mViewModel
            lifecycleOwner = this@ProfileFragment
            component = this@ProfileFragment
        }
        // Data is requested before the observer is attached, but LiveData still hands its latest
        // value to an observer once that observer becomes active.
        mViewModel.requestData()
        // The observer follows the view's lifecycle, not the fragment's.
        mViewModel.otherMissionTasks.observe(viewLifecycleOwner, Observer {

             // Each emission installs a new adapter on rvTaskCenter and then submits only the
             // first three tasks. For example, five tasks show three rows, two tasks show two, and
             // an empty list shows none.
             this.mViewBinding.rvTaskCenter.apply {
                 // 19 and 2 are the data-binding variable ids used by item_task
                 adapter = object : CommonAdapter<MissionTask>(getSimpleDiffCallback(), 19, 2, subItemClickListener = OnItemClickListener<MissionTask>{ view, item, position ->
                     when(view.id){
                         // Only the task state button inside a row reacts. Its click logs
                         // "task_goto_click" with the task title and then hands that task to
                         // TaskUtils.
                         R.id.qrb_task_state ->{
                             StatHelper.sendEvent(this@ProfileFragment.context!!, "task_goto_click", item.title)
                             TaskUtils.attemptDoTask( item,activity)
                         }
                     }
                 }){
                     override fun getLayoutId(viewType: Int): Int {
                         return R.layout.item_task
                     }
                 }
             }
            (this@ProfileFragment.mViewBinding.rvTaskCenter.adapter as CommonAdapter<MissionTask>).submitList(it.take(3))
        })
        // The sign button acts on the model's header task at click time. If that task is null, the
        // logged title falls back to an empty string and attemptDoTask receives null.
        this.mViewBinding.icSign.apply {
            this.root.findViewById<QMUIRoundButton>(R.id.qrb_sign).setOnClickListener {
                StatHelper.sendEvent(this@ProfileFragment.context!!, "task_goto_click", this@ProfileFragment.mViewModel.headerMissionTask.value?.title?:"")
                TaskUtils.attemptDoTask(this@ProfileFragment.mViewModel.headerMissionTask.value, this@ProfileFragment.activity)
            }
        }

        // The receiver is registered only when a context is available, and the same receiver
        // instance is unregistered in onDestroy.
        context?.let {
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.awsdk.broadcast.logout.user")
            intentFilter.addAction("com.awsdk.broadcast.complete.task")
            LocalBroadcastManager.getInstance(it).registerReceiver(receiver, intentFilter)
        }

    }



    fun handleClickEvent(view: View) {
        when (view.id) {
            R.id.tv_my_coin_task -> {
                BackpackFragment.start(requireActivity())
            }
            // When logged in, the avatar or tip opens the SDK user center. Otherwise a login runs
            // first, and on success the home tab is reloaded.
            R.id.iv_avater,R.id.tv_click_tip ->{
                if (AiWanSDK.isLogin()) {
                    AiWanSDK.goUserCenter(activity)
                } else {
                    AwSDKExtend.login(
                        activity,
                        object :
                            RequestCallback<AwUserInfo> {
                            override fun onSuccess(data: AwUserInfo) {
                                // The new SDK session and id are stored in NetConfig before the
                                // home tab reload starts.
                                NetConfig.loginIn(AwSDKExtend.getUserSession().session,AwSDKExtend.getUserSession().id)
                                context?.let { HomeActivity.startReloadHomeTab(it) }
                            }

                            override fun onFail(throwable: Throwable) {
                                context?.toast("登录失败")

                            }
                        }
                    )
                }
            }
            // When logged in, the nickname opens the nickname editor straight away. Otherwise the
            // user logs in first, and a failed login does nothing.
            R.id.tv_nickname->{
                if (AiWanSDK.isLogin()) {
                    AwSDKExtend.editNickname(activity)
                } else {
                    AwSDKExtend.login(
                        activity,
                        object :
                            RequestCallback<AwUserInfo> {
                            override fun onSuccess(data: AwUserInfo) {
                                NetConfig.loginIn(AwSDKExtend.getUserSession().session,AwSDKExtend.getUserSession().id)
                                // The activity is checked again here because the callback can
                                // arrive after the fragment has detached.
                                activity?.let { AwSDKExtend.editNickname(it) }
                            }

                            override fun onFail(throwable: Throwable) {

                            }
                        }
                    )
                }
            }
            // The exchange center and ad views only show a toast; they do not navigate anywhere.
            R.id.tv_exchange_center -> {
                toast(getString(R.string.user_tip))
            }
            R.id.tv_more -> {
                TaskCenterFragment.start(requireActivity())
            }
            R.id.tv_setting->{
                SettingFragment.start(this)
            }
            R.id.qriv_ad->{
                toast("~")
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver)
        }
    }
    /**
     * On logout, the flag is set only if there is no activity or the activity lacks window focus;
     * a focused activity leaves it unchanged. On task completion, the model reloads its tasks,
     * which updates the list through the observer above.
     */
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            intent?.run {
                if ("com.awsdk.broadcast.logout.user" == action) {
                    activity?.let {
                        if (!it.hasWindowFocus()) {
                            mPendingRefresh = true
                        }
                    } ?: kotlin.run {
                        mPendingRefresh = true
                    }

                } else if ("com.awsdk.broadcast.complete.task" == action) {
                    // requestTasks is expected to update otherMissionTasks, which rebuilds the
                    // adapter and resubmits the first three tasks.
                    mViewModel.requestTasks()

                }
            }

        }


    }

}
