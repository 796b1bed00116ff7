/*
 * Shows a user's profile page with a collapsing header and three tabbed lists that are built only
 * after the view model delivers user info. The view model is created with this fragment's
 * arguments, and start() fills those arguments with the user id under "id". Each lUserInfo
 * emission calls afterDataRespond, which installs the pager adapter and links the pager and the
 * tab layout so each follows the other. The app bar listener writes lCollapsed, so bound views can
 * react to the header state. Every tab fragment gets the loaded user's id as "user_id", and the
 * two comment tabs differ only in "comment_action".
 */
package com.normevo.box.module.person

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.normevo.box.databinding.FragmentPersonBinding
import com.normevo.box.module.person.comment.PersonCommentListFragment
import com.normevo.box.module.thread.list.ForumThreadListFragment
import com.normevo.box.utils.AppBarStateChangeListener
import com.normevo.sdk.data.AwUserInfo
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.peldevia.base.arch.BaseVMFragment
import com.peldevia.base.util.IntentStarter
import kotlinx.android.synthetic.main.fragment_person.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PersonFragment : BaseVMFragment<FragmentPersonBinding, PersonViewModel>() {

    /**
     * The fragment's arguments Bundle, which may be null, is passed to Koin as the parameter for
     * building PersonViewModel.
     */
    override val mViewModel: PersonViewModel by viewModel { parametersOf(arguments) }

    companion object {
        fun start(any: Any, userId: Long) {
            IntentStarter.create(any).apply { withData("id", userId) }.startFragment(PersonFragment::class.java)
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.let {
            it.lifecycleOwner = this
            it.viewModel = mViewModel
            it.component = this
        }
        // Runs on every emission, not only the first, so each update sets up the pager again.
        mViewModel.lUserInfo.observe(this, Observer {
            //数据响应后加载ViewPager
            afterDataRespond()
        })
        initSystemUI()
        initToolbar()
    }

    fun initSystemUI() {
        if (activity != null && activity!!.window != null) {
            QMUIStatusBarHelper.translucent(activity)
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the layout extend under the status bar,
            // which is why initToolbar pads the toolbar by the status bar height.
            activity!!.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    fun initToolbar() {
        toolbar.setNavigationOnClickListener { onToolbarBackPress() }
        toolbar.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(context), 0, 0)
        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State?) {
                // lCollapsed is true only when the bar is fully collapsed; a null state or any
                // intermediate state counts as expanded.
                when (state) {
                    State.EXPANDED -> {
                        //展开状态
                        mViewModel.lCollapsed.value = false
                    }
                    State.COLLAPSED -> {
                        //折叠状态
                        mViewModel.lCollapsed.value = true
                    }
                    else -> {
                        //中间状态
                        mViewModel.lCollapsed.value = false
                    }
                }
            }

        })
    }

    fun afterDataRespond() {
        //初始化ViewPager
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {

                // Position 0 is the user's threads and position 1 is comments with action
                // "comment". Any other position, which with getCount of 3 can only be 2, uses
                // "commentBy".
                return when (position) {
                    //发帖
                    0 ->
                        childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, ForumThreadListFragment::class.java.name).apply {
                            // If lUserInfo is still null, the bundle has no "user_id" key at all,
                            // rather than a zero id.
                            val bundle = Bundle()
                            (mViewModel.lUserInfo.value as AwUserInfo?)?.let { userInfo ->
                                bundle.putLong("user_id", userInfo.id)
                            }
                            arguments = bundle
                        }
                    //评论
                    1 ->
                        childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, PersonCommentListFragment::class.java.name).apply {
                            val bundle = Bundle()
                            bundle.putString("comment_action", "comment")
                            (mViewModel.lUserInfo.value as AwUserInfo?)?.let { userInfo ->
                                bundle.putLong("user_id", userInfo.id)
                            }
                            arguments = bundle
                        }

                    else -> {
                        childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, PersonCommentListFragment::class.java.name).apply {
                            val bundle = Bundle()
                            bundle.putString("comment_action", "commentBy")
                            (mViewModel.lUserInfo.value as AwUserInfo?)?.let { userInfo ->
                                bundle.putLong("user_id", userInfo.id)
                            }
                            arguments = bundle
                        }
                    }

                }
            }

            // Pages and tabs are matched by index in the two listeners below, so getTabAt returns
            // null for any page index that has no tab.
            override fun getCount(): Int {
                return 3
            }

        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Pager to tab: swiping selects the matching tab and moves the indicator. The
                // tab-to-pager direction is wired just after this.
                tabLayout.selectTab(tabLayout.getTabAt(position), true)
            }
        })

        // Tab to pager: selecting a tab switches the pager to the same index, closing the two-way
        // link.
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns false because this fragment sets up the toolbar from its own layout in initToolbar.
     */
    override fun isSupportToolbar(): Boolean {
        return false
    }

    fun onClickFollow(view: View) {
        val userInfo = mViewModel.lUserInfo.value as AwUserInfo?
    }
}
