/*
 * Shows a forum board screen whose header, follow button and tabbed thread lists are bound to
 * ForumBoardViewModel. Once the view exists, the fragment makes the status bar translucent, pads
 * the toolbar and then waits for lForumBoard to emit. Each emission builds a ViewPager with one
 * ForumThreadListFragment page per board tag, plus a matching custom tab. Swiping or tapping a tab
 * writes lSelectTag, and that recomputes lAllowPublishThread. The follow and publish handlers read
 * the same LiveData values.
 */
package com.normevo.box.module.home.community.board

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.normevo.box.data.bean.forum.ForumBoardTag
import com.normevo.box.databinding.FragmentForumBoardBinding
import com.normevo.box.databinding.LayoutForumBoardTagBinding
import com.normevo.box.module.post.standard.PostStandardActivity
import com.normevo.box.module.thread.list.ForumThreadListFragment
import com.normevo.box.utils.AppBarStateChangeListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUIViewPager
import com.peldevia.base.arch.BaseVMFragment
import com.peldevia.base.util.IntentStarter
import com.peldevia.utils.ext.toast
import kotlinx.android.synthetic.main.fragment_forum_board.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ForumBoardFragment :
    BaseVMFragment<FragmentForumBoardBinding, ForumBoardViewModel>() {

    companion object {
        /**
         * Only the board id goes into the starter. The resulting arguments bundle reaches
         * ForumBoardViewModel through parametersOf when mViewModel is first read.
         */
        fun start(any: Any, id: Int) {
            val starter = IntentStarter.create(any)
            starter.withData("id", id)
            starter.startFragment(ForumBoardFragment::class.java)
        }
    }

    override val mViewModel: ForumBoardViewModel by viewModel {
        parametersOf(
            arguments
        )
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.component = this
        initSystemUI()
        initToolbar()

        // This runs on every emission of the board, and each run calls afterDataRespond again.
        mViewModel.lForumBoard.observe(this) {
            afterDataRespond()
        }
        // The == false checks also disable publishing when the board or either isAdmin flag is
        // null. For example, board isAdmin = false with tag isAdmin = null gives false.
        mViewModel.lSelectTag.observe(this) {
            // Publishing is allowed only when neither the board nor the selected tag is marked admin
            mViewModel.lAllowPublishThread.value =
                mViewModel.lForumBoard.value?.isAdmin == false && it.isAdmin == false
        }
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    fun initSystemUI() {
        activity?.let { act ->
            if (act.window != null) {
                QMUIStatusBarHelper.translucent(act)
                val decorView = act.window.decorView
                // These flags let content draw behind the status bar. The top padding that
                // initToolbar adds to the toolbar keeps it below that bar.
                val option =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                decorView.systemUiVisibility = option
            }
        }
    }

    fun initToolbar() {
        toolbar.setNavigationOnClickListener {
            onToolbarBackPress()
        }
        toolbar.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(context), 0, 0)

        // Every state other than EXPANDED, including the in-between one, sets lCollapsed to true.
        // So it is false only while the header is fully expanded.
        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                when (state) {
                    State.EXPANDED ->
                        mViewModel.lCollapsed.value = false
                    State.COLLAPSED ->
                        mViewModel.lCollapsed.value = true
                    else ->
                        mViewModel.lCollapsed.value = true
                }
            }
        })
    }

    fun onClickFollow(view: View) {
        // isFollow is the action to take. It is true when the board is not followed or the flag is
        // null, which sends 1 to followBoard; otherwise 0 unfollows.
        val isFollow =
            mViewModel.lForumBoard.value?.isFollowed?.get() != true
        mViewModel.followBoard(if (isFollow) 1 else 0) {
            toast(
                this@ForumBoardFragment, if (isFollow) "关注成功" else "取消关注成功"
            )
        }
    }

    fun onClickPublishThread(view: View) {
        val forumBoard = mViewModel.lForumBoard.value
        val tag = mViewModel.lSelectTag.value
        // A tag is passed on only when its id is above 0. A missing tag, or an id of 0 or less,
        // sends null instead of a list.
        PostStandardActivity.start(
            this@ForumBoardFragment, forumBoard, if ((tag?.id ?: 0) > 0) listOf(tag!!) else null
        )
    }

    fun afterDataRespond() {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed, while
        // neighbouring pages stay started.
        val adapter = object : FragmentStatePagerAdapter(
            childFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int): Fragment {
                return childFragmentManager.fragmentFactory.instantiate(
                    requireContext().classLoader,
                    ForumThreadListFragment::class.java.name
                ).apply {
                    val bundle = Bundle()
                    val forumBoard = mViewModel.lForumBoard.value
                    if (forumBoard != null) {
                        bundle.putInt("board_id", forumBoard.id)
                        // The page position indexes forumBoardTag directly, so position 2 loads
                        // the third tag's id. A null tag list or null tag falls back to 0.
                        bundle.putInt("board_tag_id", forumBoard.forumBoardTag?.get(position)?.id ?: 0)
                    }
                    arguments = bundle
                }
            }

            override fun getCount(): Int {
                // The page count equals the tag count, or 0 when the list is null. The !! relies
                // on lForumBoard being set, because this adapter is only built from its observer.
                return mViewModel.lForumBoard.value!!.forumBoardTag?.size ?: 0
            }
        }
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // This keeps the tab strip in step with swipes and publishes the newly shown tag,
                // which in turn re-evaluates lAllowPublishThread.
                tabLayout.selectTab(tabLayout.getTabAt(position), true)
                mViewModel.lForumBoard.value?.forumBoardTag?.get(position)?.let {
                    mViewModel.lSelectTag.value = it
                }
            }
        })
        mViewModel.lForumBoard.value!!.forumBoardTag?.let { forumBoardTag ->
            forumBoardTag.forEach { tag ->
                val tab =
                    tabLayout.newTab()

                // Each tab hosts a data-bound layout inside a TabView. That layout gets its own
                // tag plus the shared lSelectTag LiveData.
                tab.view = let {
                    val v = tabLayout.TabView(context!!)
                    val binding = LayoutForumBoardTagBinding.inflate(
                        LayoutInflater.from(v.context),
                        tabLayout, false
                    )
                    binding.lifecycleOwner = this
                    binding.viewModel = tag
                    binding.selectTag = mViewModel.lSelectTag
                    v.addView(binding.root)
                    v.setOnClickListener {
                        // indexOf finds the first tag equal to this one, so the tab's position in
                        // the list picks the matching pager page.
                        viewPager.setCurrentItem(forumBoardTag.indexOf(tag))
                    }
                    v
                }
                tabLayout.addTab(tab)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
