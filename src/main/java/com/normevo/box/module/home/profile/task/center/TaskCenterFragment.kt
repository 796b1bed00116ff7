/*
 * Shows a task center screen whose list mixes TaskType header rows and MissionTask rows taken from
 * TaskCenterViewModel.dataList. On creation it styles the toolbar, asks the view model to load
 * user info and then task data, and binds the view model and this fragment to the layout. A local
 * broadcast receiver registered in onFragmentCreated refetches the data when the complete-task
 * action arrives, and onDestroy unregisters it. Clicks on the sign button or on a task row's state
 * button send a "task_goto_click" stat event and then hand the task to TaskUtils.attemptDoTask.
 */
package com.normevo.box.module.home.profile.task.center

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.normevo.box.data.bean.task.TaskType
import com.normevo.box.databinding.FragmentTaskCenterBinding
import com.normevo.box.module.home.profile.task.exchange.ExchangeFragment
import com.normevo.box.utils.StatHelper
import com.normevo.funbox.R
import com.normevo.kwhttp.data.task.MissionTask
import com.normevo.sdk.view.task.utils.TaskUtils
import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.loadmore.LoadMoreType
import com.peldevia.base.util.IntentStarter
import com.peldevia.utils.ext.toast
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TaskCenterFragment : BaseListFragment<FragmentTaskCenterBinding, TaskCenterViewModel, Any>() {
    companion object {
        /**
         * Builds an IntentStarter from the caller and opens this fragment, passing
         * isFinishWithoutAnim to finishWithoutAnim.
         */
        fun start(from: Any, isFinishWithoutAnim: Boolean = false) {
            IntentStarter.create(from)
                    .finishWithoutAnim(isFinishWithoutAnim)
                    .startFragment(TaskCenterFragment::class.java)
        }
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the view model must be first read on a single
     * thread.
     */
    override val mViewModel: TaskCenterViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel<TaskCenterViewModel>()
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        initToolbar()
        mViewModel.initUserInfo()
        mViewModel.onFetchData()
        mViewBinding.viewModel = mViewModel
        // The binding needs a lifecycle owner for LiveData bound in the layout to update;
        // component exposes this fragment to the layout.
        mViewBinding.lifecycleOwner = this
        mViewBinding.component = this
        mViewBinding.icSign.root.findViewById<QMUIRoundButton>(R.id.qrb_sign).setOnClickListener {
            context!!.let {
                // A missing header task or title sends an empty string as the event value.
                StatHelper.sendEvent(it, "task_goto_click", mViewModel.headerMissionTask.value?.title
                        ?: "")
            }
            TaskUtils.attemptDoTask(mViewModel.headerMissionTask.value, activity)
        }
        // On each load-more state change, the adapter is updated and topContainer's scroll flags
        // are set to 0, so it no longer scrolls with the AppBarLayout.
        mViewModel.lLoadMoreState.observe(viewLifecycleOwner, Observer { state ->
            mAdapter.changeLoadMoreState(state)
            val params = mViewBinding.topContainer.layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = 0
            // Reassigning the params makes the changed flags take effect.
            mViewBinding.topContainer.layoutParams = params
        })
        IntentFilter().apply {
            addAction("com.awsdk.broadcast.complete.task")
        }.let {
            // The same receiver instance is unregistered in onDestroy.
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, it)
        }
    }

    fun initToolbar() {
        QMUIStatusBarHelper.translucent(activity)
        mToolBar?.let { bar ->
            (bar.parent as LinearLayout).apply {
                setPadding(0, QMUIDisplayHelper.getStatusBarHeight(requireContext()), 0, 0)
                (this).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.task_center_header_color))
            }
            bar.setTitle("任务中心")
            bar.setTitleGravity(Gravity.CENTER)
            bar.background = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.task_center_header_color))
            bar.setBottomDividerAlpha(0)
        }
    }

    /**
     * Rows use view type 1 for TaskType and 2 for MissionTask; getLayoutId returns -1 for any
     * other type.
     */
    override val mAdapter: CommonAdapter<Any> = object : CommonAdapter<Any>(diffCallback, 19, 2, null, this, retryClickListener) {
        override fun getLayoutId(viewType: Int): Int {
            return when (viewType) {
                1 -> R.layout.item_task_type
                2 -> R.layout.item_task
                else -> -1
            }
        }

        override fun getItemViewType(position: Int): Int {
            // While a load-more state is set, the base adapter chooses every row's type, and
            // dataList is not read.
            if (mViewModel.lLoadMoreState.value != null) {
                return super.getItemViewType(position)
            }
            val item = mViewModel.dataList[position]
            return when (item) {
                is TaskType -> 1
                is MissionTask -> 2
                else -> super.getItemViewType(position)
            }
        }

    }

    override fun onItemClick(view: View, item: Any, position: Int) {
        // Only MissionTask rows react, and only when the click is on their qrb_task_state button.
        if (item !is TaskType && item is MissionTask) {
            when (view.id) {
                R.id.qrb_task_state -> {
                    context!!.let {
                        StatHelper.sendEvent(it, "task_goto_click", item.title)
                    }
                    TaskUtils.attemptDoTask(item, activity)
                }
            }
        }
    }

    /**
     * The list has no load-more paging.
     */
    override fun getLoadMoreType(): LoadMoreType = LoadMoreType.NONE

    fun handleClickEvent(view: View) {
        when (view.id) {
            // The coin and cash buttons both open ExchangeFragment the same way.
            R.id.qrb_exchange_coin -> ExchangeFragment.start(this)
            R.id.qrb_exchange_cash -> ExchangeFragment.start(this)
            // This button only shows a toast saying that every task has already been claimed.
            R.id.qrb_unpick_up_task -> {
                toast("任务已领取完")
            }
        }
    }

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or any other action is ignored.
            when (intent?.action) {
                "com.awsdk.broadcast.complete.task" -> {
                    mViewModel.onFetchData()
                }
            }

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        receiver?.apply {
            // Pairs with the registration in onFragmentCreated, so broadcasts no longer trigger a
            // refetch after destruction.
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(this)
        }
    }
}
