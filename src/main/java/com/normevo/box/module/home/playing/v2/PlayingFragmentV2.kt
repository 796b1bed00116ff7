/*
 * Shows a list screen whose header holds a scrolling one-line ticker and a four-cell icon grid,
 * above a paged list of MyGame and BaseBlock rows supplied by PlayingViewModelV2. getHeaderView
 * binds the header and wires the ticker and grid. onFragmentCreated starts loading, then observes
 * the view model's list, load-more state and refresh count. A lazily created ListVideoPlayManager
 * is attached to the list, reset on every refresh count change, and handed out through
 * provideListVideoPlayManager. Clicks arrive in three places: onItemClick for list rows, the grid
 * adapter's own listener for header cells, and handleClickEvent for header views that reach this
 * fragment through the binding's component variable.
 */
package com.normevo.box.module.home.playing.v2

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.normevo.box.data.bean.MyGame
import com.normevo.box.data.bean.VideoInfo
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.block.BigBannerBlockContent
import com.normevo.box.data.bean.block.BlockListContent
import com.normevo.box.databinding.PlayingV2HeaderViewBinding
import com.normevo.box.module.CommonViewModel
import com.normevo.box.module.ad.luttery.LutteryFragment
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.box.module.base.headerlist.BaseListWithHeaderFragment2
import com.normevo.box.module.home.block.onBlockClickHandler
import com.normevo.box.module.home.game.detail.AppDetailFragment
import com.normevo.box.module.home.playing.RedpackDialog
import com.normevo.box.module.home.playing.ShaveDialog
import com.normevo.box.module.home.profile.task.exchange.ExchangeFragment
import com.normevo.box.module.thread.list.ListVideoPlayManager
import com.normevo.box.module.thread.list.ListVideoPlayManagerProvider
import com.normevo.box.utils.ApkClickHandler
import com.normevo.box.utils.getSimpleDiffCallback
import com.normevo.box.utils.StatHelper
import com.normevo.funbox.R
import com.normevo.sdk.tools.ResourceUtils
import com.normevo.sdk.view.task.utils.HtmlUtils
import com.peldevia.base.arch.list.adapter.BaseViewHolder
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.adapter.OnItemClickListener
import com.peldevia.base.arch.list.loadmore.LoadMoreState
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The item type is Any because the list mixes MyGame rows with BaseBlock rows, and onItemClick
 * tells them apart at runtime.
 */
class PlayingFragmentV2 : BaseListWithHeaderFragment2<PlayingViewModelV2, Any>(),
    ListVideoPlayManagerProvider {

    override fun isSupportToolbar(): Boolean = false

    override val mViewModel: PlayingViewModelV2 by viewModel()

    override val mAdapter: CommonAdapter<Any> = PlayingAdapter(this)

    /**
     * The viewModel, lifecycleOwner and component variables are set before the root is returned,
     * so the layout's expressions and LiveData bindings work as soon as the header is shown.
     * component = this lets layout expressions call public methods of this fragment such as
     * handleClickEvent.
     */
    override fun getHeaderView(): View {
        val headerViewBinding = PlayingV2HeaderViewBinding.inflate(layoutInflater)
        headerViewBinding.viewModel = mViewModel
        headerViewBinding.lifecycleOwner = this
        headerViewBinding.component = this
        initHeaderView(headerViewBinding)
        return headerViewBinding.root
    }

    fun initHeaderView(headerViewBinding: PlayingV2HeaderViewBinding) {
        textSwitch(headerViewBinding)
        initGrid(headerViewBinding)
    }

    fun initGrid(headerViewBinding: PlayingV2HeaderViewBinding) {
        // The screen width, less 32dp, is split into two columns, and the cover height is 0.378 of
        // the column width. At 1080 px wide with 32dp = 96 px, the width is (1080 - 96) / 2 = 492
        // and the height is (0.378 * 492).toInt() = 185.
        val coverWidth = (ResourceUtils.getScreenSize(requireContext()).x - ResourceUtils.dip2px(requireContext(), 32F)) / 2
        val coverHeight = (0.378f * coverWidth).toInt()
        val gridRecyclerView = headerViewBinding.gridRecyclerView
        // The items are drawable ids, but the click listener picks its action by position, not by
        // item value. The action for each position therefore depends on the order of the icons
        // array below.
        gridRecyclerView.adapter = object : CommonAdapter<Int>(
            getSimpleDiffCallback(),
            19,
            2,
            null,
            object : OnItemClickListener<Int> {
                override fun onItemClick(view: View, t: Int, position: Int) {
                    // Each position first sends a "money_page_click" stat event with its own
                    // label. Position 0 opens the turntable screen, 1 toggles ShaveDialog, 2
                    // toggles RedpackDialog and 3 opens VideoAdActivity. Other positions do
                    // nothing.
                    when(position) {
                        2 -> {
                            StatHelper.sendEvent(context!!, "money_page_click", "红包")
                            // This acts as a toggle. If a dialog with this tag is already
                            // attached, it is removed at once with commitNowAllowingStateLoss,
                            // which also works after state has been saved. Otherwise a new dialog
                            // is shown. A second tap therefore never stacks a duplicate.
                            childFragmentManager.findFragmentByTag(RedpackDialog::class.java.simpleName)
                                .run {
                                    val beginTransaction = childFragmentManager.beginTransaction()
                                    if (this != null) {
                                        beginTransaction.remove(this)
                                        beginTransaction.commitNowAllowingStateLoss()
                                    } else {
                                        // show commits the transaction under this tag, which is
                                        // the tag the next tap looks up with findFragmentByTag.
                                        RedpackDialog().show(beginTransaction, RedpackDialog::class.java.simpleName)
                                    }
                                }
                        }
                        1 -> {
                            StatHelper.sendEvent(context!!, "money_page_click", "刮刮卡")
                            childFragmentManager.findFragmentByTag(ShaveDialog::class.java.simpleName)
                                .run {
                                    val beginTransaction = childFragmentManager.beginTransaction()
                                    if (this != null) {
                                        beginTransaction.remove(this)
                                        beginTransaction.commitNowAllowingStateLoss()
                                    } else {
                                        ShaveDialog().show(beginTransaction, ShaveDialog::class.java.simpleName)
                                    }
                                }
                        }
                        0 -> {
                            StatHelper.sendEvent(context!!, "money_page_click", "大转盘")
                            LutteryFragment.start(this@PlayingFragmentV2)
                        }
                        3 -> {
                            StatHelper.sendEvent(context!!, "money_page_click", "小视频")
                            VideoAdActivity.start(this@PlayingFragmentV2)
                        }
                    }
                }
            },
            null
        ) {
            // The cover size is set again on every bind, after the base binding, so recycled
            // holders always get the computed column size.
            override fun onBindViewHolder(
                holder: BaseViewHolder<ViewDataBinding>,
                position: Int
            ) {
                super.onBindViewHolder(holder, position)
                val item = holder.binding.root.findViewById<ImageView>(R.id.cover)
                item.layoutParams.width = coverWidth
                item.layoutParams.height = coverHeight
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_playing_grid
            }
        }

        val icons = intArrayOf(
            R.drawable.gif_turntable,
            R.drawable.gif_scratch_card,
            R.drawable.gif_red_envelope,
            R.drawable.gif_watch_video
        )
        (gridRecyclerView.adapter as CommonAdapter<Any>).submitList(icons.toList())
    }

    /**
     * Each text change swaps the TextSwitcher's two TextViews, which the factory creates.
     */
    fun textSwitch(headerViewBinding: PlayingV2HeaderViewBinding) {
        val textSwitcher = headerViewBinding.textSwitcher
        // 显示的 TextView 的工厂类
        val factory =
            ViewSwitcher.ViewFactory {
                val tv = TextView(requireContext())
                tv.textSize = 11f
                tv.setTextColor(0xFF494949.toInt())
                tv.gravity = Gravity.CENTER_VERTICAL
                tv
            }
        textSwitcher.setFactory(factory)
        //为 TextSwitcher 添加显示和隐藏的动画
        val top2bottom = TranslateAnimation(
            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f
        )
        // The outgoing view slides up by its own height (offset 0 to -1), and the incoming view
        // rises from one height below (offset 1 to 0). Each move takes 1000 ms, so each new line
        // scrolls up into place.
        val buttom2top = TranslateAnimation(
            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        )
        buttom2top.duration = 1000
        top2bottom.duration = 1000

        //设置显示和消失的动画
        textSwitcher.outAnimation = top2bottom
        textSwitcher.inAnimation = buttom2top
        // Observed with the view lifecycle as owner, so updates stop once the fragment's view is
        // destroyed.
        mViewModel.userMakeMoneyInfo.observe(viewLifecycleOwner, object : Observer<PlayingViewModelV2.UserMakeMoneyInfo> {
            // Each emission fills user_make_money_info with username, method, amount and unit. The
            // result is parsed as HTML so its markup is styled, and setText runs the switch
            // animations.
            override fun onChanged(userMakeMoneyInfo: PlayingViewModelV2.UserMakeMoneyInfo) {
                val text: String = resources.getString(
                    R.string.user_make_money_info,
                    userMakeMoneyInfo.username,
                    userMakeMoneyInfo.method, userMakeMoneyInfo.amount, userMakeMoneyInfo.unit
                )
                headerViewBinding.textSwitcher.setText(
                    HtmlUtils.fromHtml(
                        requireContext(),
                        text
                    )
                )
            }
        })
    }

    /**
     * lazy runs once, on first access. If context is null at that moment, the null result is
     * cached and the manager stays null for this fragment instance.
     */
    val mListVideoPlayManager: ListVideoPlayManager? by lazy {
        context?.let { ListVideoPlayManager(it) }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        // Loading starts before the observers are registered. This is harmless, because LiveData
        // gives a new observer its latest value.
        mViewModel.onFetchData()
        mViewModel.requestData()

        mViewModel.liveDataList.observe(viewLifecycleOwner, object : Observer<List<Any?>?> {
            override fun onChanged(o: List<Any?>?) {
                // A new decoration is built on every list change, but it is added only when none
                // is present. The divider is therefore attached once, however many times the list
                // changes.
                val playingItemDecoration =
                    PlayingItemDecoration.Builder()
                        .leftMargin(ResourceUtils.dip2px(requireContext(), 12f))
                        .lineWidth(1)
                        .build()
                if ((0 until mRecyclerView.itemDecorationCount).none { mRecyclerView.getItemDecorationAt(it) is PlayingItemDecoration })
                    mRecyclerView.addItemDecoration(playingItemDecoration)
            }

        })

        mViewModel.lLoadMoreState.observe(viewLifecycleOwner, object : Observer<LoadMoreState?> {
            override fun onChanged(loadMoreState: LoadMoreState?) {
                // Each emitted load-more state is passed straight to the adapter.
                mAdapter.changeLoadMoreState(loadMoreState!!)
            }

        })


        // 播放视频相关
        mListVideoPlayManager?.listenInnerRecyclerViewVideoPlay(this, mRecyclerView) { outerPosition, innerPosition ->
            var videoInfo: VideoInfo? = null
            // The lambda maps an (outer row, inner item) pair to the VideoInfo to play, or to
            // null. The outer index is checked against dataList first, so out-of-range positions
            // give null. For a BigBannerBlockContent row, only inner 0 has a video. For a
            // BlockListContent, a video is found only when its first element is a
            // BigBannerBlockContent, and every in-range element is then cast to that type. For
            // example, outer 3 with inner 2 on a three-banner list returns banner 2's videoInfo.
            // MyGame rows and other rows give null.
            if (outerPosition in 0 until mViewModel.dataList.size) {
                val data = mViewModel.dataList[outerPosition]
                if (data is BaseBlock<*>) {
                    when (val content = data.content) {
                        is BigBannerBlockContent -> {
                            if (innerPosition == 0) {
                                videoInfo = content.banner.videoInfo
                            }
                        }
                        is BlockListContent<*> -> {
                            if (content.size > 0 && content[0] is BigBannerBlockContent) {
                                if (innerPosition in 0 until content.size)
                                    videoInfo = (content[innerPosition] as BigBannerBlockContent).banner.videoInfo
                            }
                        }
                    }
                }
            }
            // The lambda's last expression is its result.
            videoInfo
        }

        mViewModel.lRefreshCount.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(integer: Int) {
                // 新数据到来, 重置视频播放管理器
                mListVideoPlayManager?.reset()
            }
        })
    }


    /**
     * For a MyGame row, the clicked child's id picks the action: delete by position, open as a
     * native app, or open as H5. Any other id, including the row itself, sends a "goto_detail"
     * stat event and opens the app's detail page. BaseBlock rows go to onBlockClickHandler. Rows
     * of any other type are ignored.
     */
    override fun onItemClick(view: View, item: Any, position: Int) {
        if (item is MyGame) {
            when (view.id) {
                R.id.bt_delete -> {
                    mViewModel.delete(position)
                }
                R.id.bt_android -> {
                    StatHelper.sendEventWithApp(context!!, "app_want_click", "赚钱", item.app.title)
                    ApkClickHandler.handleMarkClick(
                        this,
                        item.app,
                        mViewModel.api,
                        mViewModel.apkEngine,
                        ApkClickHandler.OpenType.android
                    )
                }
                R.id.bt_item_h5 -> {
                    StatHelper.sendEventWithApp(context!!, "app_want_click", "赚钱", item.app.title)
                    ApkClickHandler.handleMarkClick(
                        this,
                        item.app,
                        mViewModel.api,
                        mViewModel.apkEngine,
                        ApkClickHandler.OpenType.h5
                    )
                }
                else -> {
                    StatHelper.sendEventWithApp(context!!, "goto_detail", "赚钱", item.app.title)
                    AppDetailFragment.start(this@PlayingFragmentV2, item.app)
                }
            }
        } else if (item is BaseBlock<*>) {
            onBlockClickHandler(view, item, position)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK calls submitWatchVideoAdTask. It does so on a newly
        // constructed CommonViewModel, not one scoped to this fragment. Other codes and results
        // are ignored.
        when (requestCode) {
            1 -> {
                if (resultCode == RESULT_OK) {
                    val commonViewModel = CommonViewModel()
                    commonViewModel.submitWatchVideoAdTask()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This returns the same lazy instance used in onFragmentCreated, and null if context was null
     * on first access.
     */
    override fun provideListVideoPlayManager(): ListVideoPlayManager? {
        return mListVideoPlayManager
    }

    /**
     * When the fragment is hidden or shown with show/hide, its own lifecycle is moved to ON_PAUSE
     * or ON_RESUME. This affects observers that were given `this` as owner, such as the header
     * binding and the video play listener. Observers registered on viewLifecycleOwner have a
     * separate lifecycle and do not see these events. If lifecycle is not a LifecycleRegistry,
     * nothing is sent.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.d("onHiddenChanged, hidden: %s", hidden)
        if (hidden) {
            (lifecycle as? LifecycleRegistry)?.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        } else {
            (lifecycle as? LifecycleRegistry)?.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
    }

    /**
     * Both the cash and exchange ids open ExchangeFragment. Any other id is ignored.
     */
    fun handleClickEvent(view: View) {
        when (view.id) {
            R.id.tvCash3, R.id.tvExchange3 -> {
                ExchangeFragment.start(this@PlayingFragmentV2)
            }
        }
    }

}
