/*
 * Shows a tabbed home feed: page 0 is an unfiltered thread list, and each loaded category adds one
 * more page that gets its title as an argument. The ViewModel supplies the category list, and once
 * lCategoryListLoaded turns true, initTab builds the pager and tabs. The pager adapter stores the
 * visible child in mCurrentFragment. Double-tap scroll-to-top, category reloads and the manual
 * pause/resume in onHiddenChanged all act on that child. Selecting a tab publishes that category's
 * nested sub-category list, or null, through lSelectTabCategoryList.
 */
package com.normevo.box.module.home.homepage

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.normevo.box.R
import com.normevo.box.data.bean.CategoryInfo
import com.normevo.box.databinding.FragmentHomepageBinding
import com.normevo.box.module.home.profile.task.backpack.BackpackFragment
import com.normevo.box.module.search.SearchFragment
import com.normevo.box.module.thread.list.ForumThreadListFragment
import com.normevo.box.module.thread.list.IScrollToTop
import com.normevo.box.module.thread.list.ReloadDataListener
import com.normevo.box.utils.StatHelper
import com.normevo.box.utils.negate
import com.google.android.material.tabs.TabLayout
import com.qmuiteam.qmui.widget.QMUIViewPager
import com.peldevia.base.arch.BaseVMFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class HomePageFragment : BaseVMFragment<FragmentHomepageBinding, HomePageViewModel>() {
    /**
     * Set by the adapter's setPrimaryItem and null until the pager has shown a page; every call
     * that acts on the visible child goes through it.
     */
    var mCurrentFragment: Fragment? = null
    override fun isSupportToolbar(): Boolean = false

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.component = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.onClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (v?.id) {
                    R.id.coinPic, R.id.wallet, R.id.coinCount -> {
                        BackpackFragment.start(this@HomePageFragment)
                    }
                    R.id.searchLayout -> {
                        SearchFragment.start(this@HomePageFragment)
                    }
                }
            }
        }

        // The pager and tabs can only be built once the category list exists, since the page count
        // and titles come from it.
        mViewModel.lCategoryListLoaded.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                initTab()
            }
        })

        // Any emitted value triggers a scroll; the value itself is ignored, and pages that do not
        // implement IScrollToTop are skipped.
        mViewModel.lTabDoubleClick.observe(viewLifecycleOwner, Observer {
            val fragment = mCurrentFragment as? IScrollToTop
            fragment?.scrollToTop()
        })
    }

    fun initTab() {
        // One page per category plus the fixed first page, so every page stays alive while the
        // user swipes between tabs.
        requireView().findViewById<QMUIViewPager>(R.id.viewPager).offscreenPageLimit =
            mViewModel.mCategoryList.size + 1
        requireView().findViewById<QMUIViewPager>(R.id.viewPager).setAdapter(object :
            FragmentStatePagerAdapter(
                childFragmentManager,
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
            override fun getItem(position: Int): Fragment {
                // Page 0 gets no arguments, which makes it the unfiltered list; page n reads
                // category n - 1, e.g. position 3 uses mCategoryList[2].
                return if (position == 0) {
                    childFragmentManager.fragmentFactory.instantiate(
                        requireContext().classLoader,
                        ForumThreadListFragment::class.java.name
                    )
                } else {
                    val fragment = childFragmentManager.fragmentFactory.instantiate(
                        requireContext().classLoader,
                        ForumThreadListFragment::class.java.name
                    )
                    val bundle = Bundle()
                    bundle.putString(
                        "forum_thread_tag_title",
                        mViewModel.mCategoryList[position - 1].title
                    )
                    fragment.arguments = bundle
                    fragment
                }
            }

            override fun getCount(): Int {
                return mViewModel.mCategoryList.size + 1
            }

            override fun getPageTitle(position: Int): CharSequence? {
                // Fixed title for the unfiltered first page; other titles use the same position -
                // 1 offset as getItem.
                return if (position == 0) {
                    "最新"
                } else {
                    mViewModel.mCategoryList[position - 1].title
                }
            }

            override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
                // Recorded before calling super so mCurrentFragment always matches the page the
                // adapter treats as primary.
                mCurrentFragment = `object` as Fragment
                super.setPrimaryItem(container, position, `object`)
            }
        })
        requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(
            requireView().findViewById(
                R.id.viewPager
            )
        )
        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    StatHelper.sendEvent(context!!, "community_category_click", tab?.text.toString())
                    // The first tab has no category behind it, so it publishes null to clear any
                    // sub-category list.
                    if (requireView().findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 0) {
                        mViewModel.lSelectTabCategoryList.value = null
                    } else {
                        mViewModel.lSelectTabCategoryList.value = getSelectTabCategoryList(
                            requireView().findViewById<TabLayout>(R.id.tabLayout)
                                .selectedTabPosition - 1
                        )
                    }
                }
            })
    }

    /**
     * Returns the children of the first child of the category at currentItem that has isList
     * false, isNav true and a non-empty children list. For example, children [A(isList=true),
     * B(isList=false, isNav=true, children=[x, y])] yield [x, y]. It returns null when no child
     * matches or when children is null.
     */
    fun getSelectTabCategoryList(currentItem: Int): MutableList<CategoryInfo>? {
        mViewModel.mCategoryList[currentItem].children?.forEach {
            if (it.isList == false && it.isNav == true && it.children.isNullOrEmpty().not()) {
                return it.children
            }
        }
        return null
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, the visible child's lifecycle is driven here by
     * hand while this fragment is hidden or shown. This only happens when its lifecycle is a
     * LifecycleRegistry.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.d("onHiddenChanged, hidden: $hidden")
        if (hidden) {
            (mCurrentFragment?.lifecycle as? LifecycleRegistry)?.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        } else {
            (mCurrentFragment?.lifecycle as? LifecycleRegistry)?.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Resolved through Koin, with this fragment's arguments passed as constructor parameters.
     */
    override val mViewModel: HomePageViewModel by viewModel { parametersOf(arguments) }

    /**
     * First applies negate to every currently selected entry of the published sub-category list,
     * then applies it to the clicked entry. After that it asks the visible page to reload, if that
     * page implements ReloadDataListener.
     */
    val mOnCategoryClickListener = object : HomePageViewModel.OnCategoryClickListener {
        override fun onCategoryClick(categoryInfo: CategoryInfo) {
            StatHelper.sendEvent(context!!, "community_category_click", categoryInfo.title)
            mViewModel.lSelectTabCategoryList.value?.forEach {
                if (it.isSelected.get()) {
                    it.isSelected.negate()
                }
            }
            categoryInfo.isSelected.negate()
            // id 0 reloads with the category of the current tab
            if (categoryInfo.id == 0) {
                (mCurrentFragment as? ReloadDataListener)?.reloadData(
                    mViewModel.mCategoryList[requireView().findViewById<QMUIViewPager>(R.id.viewPager).currentItem - 1]
                )
            } else {
                (mCurrentFragment as? ReloadDataListener)?.reloadData(categoryInfo)
            }
        }
    }
}
