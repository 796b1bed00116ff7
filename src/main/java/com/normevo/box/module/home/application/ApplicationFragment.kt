/*
 * Shows a tab pager whose first page is a fixed BlockListFragment and whose other pages are one
 * GameListFragment per category from ApplicationViewModel. Once the view model flags the category
 * list as loaded, initTab builds the adapter and hooks up the TabLayout. The adapter keeps
 * mCurrentFragment pointing at the visible page, and the tab double-click, sub-category click,
 * hide/show and back handling all act on that page. Everywhere in the file, pager position equals
 * category index plus one, because position 0 is the fixed page.
 */
package com.normevo.box.module.home.application

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.normevo.box.data.bean.CategoryInfo
import com.normevo.box.databinding.FragmentApplicationBinding
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.home.block.BlockListFragment
import com.normevo.box.module.home.game.list.GameListFragment
import com.normevo.box.module.home.homepage.HomePageViewModel
import com.normevo.box.module.home.profile.task.backpack.BackpackFragment
import com.normevo.box.module.search.SearchFragment
import com.normevo.box.module.thread.list.IScrollToTop
import com.normevo.box.module.thread.list.ListVideoPlayManagerProvider
import com.normevo.box.module.thread.list.ReloadDataListener
import com.normevo.box.utils.StatHelper
import com.normevo.box.utils.negate
import com.normevo.funbox.R
import com.google.android.material.tabs.TabLayout
import com.peldevia.base.arch.BaseVMFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class ApplicationFragment : BaseVMFragment<FragmentApplicationBinding, ApplicationViewModel>() {
    /**
     * Written only by the adapter's setPrimaryItem, so it stays null until the pager shows a page;
     * every use therefore goes through a safe cast and safe call.
     */
    var mCurrentFragment: Fragment? = null

    /**
     * Koin builds the view model with this fragment's arguments as its parameter.
     */
    override val mViewModel: ApplicationViewModel by viewModel { parametersOf(arguments) }

    override fun onFragmentCreated(v: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(v, savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.component = this
        mViewBinding.viewModel = mViewModel
        // One listener serves several views and is routed by view id; ids not listed here do
        // nothing.
        mViewBinding.onClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (v?.id) {
                    R.id.searchLayout -> {
                        SearchFragment.start(this@ApplicationFragment)
                    }
                    R.id.wallet,
                    R.id.coinCount,
                    R.id.coinPic -> {
                        BackpackFragment.start(this@ApplicationFragment)
                    }
                }
            }
        }

        // Only a true value builds the tabs; false or null leaves the pager as it is.
        mViewModel.lCategoryListLoaded.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                initTab()
            }
        })
        // The emitted value is ignored; only a current page that implements IScrollToTop reacts.
        mViewModel.lTabDoubleClick.observe(viewLifecycleOwner, Observer {
            (mCurrentFragment as? IScrollToTop)?.scrollToTop()
        })
    }

    fun initTab() {
        // The limit equals the category count and there is one page more than that, so every page
        // stays alive; with 3 categories there are 4 pages and a limit of 3.
        mViewBinding.viewPager.offscreenPageLimit = mViewModel.mCategoryList.size
        mViewBinding.viewPager.adapter =
            object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    // The fixed first page gets no arguments.
                    if (position == 0) return childFragmentManager.fragmentFactory.instantiate(
                        requireContext().classLoader,
                        BlockListFragment::class.java.name
                    )
                    return childFragmentManager.fragmentFactory.instantiate(
                        requireContext().classLoader,
                        GameListFragment::class.java.name
                    ).apply {
                        // Page index minus one selects the category, so position 2 reads
                        // mCategoryList[1]; "tag" and "parent" both get that category's title.
                        arguments = Bundle().apply {
                            putString("tag", mViewModel.mCategoryList[position - 1].title)
                            putString("parent", mViewModel.mCategoryList[position - 1].title)
                        }
                    }
                }

                // Adds one for the fixed first page, so an empty category list still yields a
                // single page.
                override fun getCount() = mViewModel.mCategoryList.size + 1

                override fun getPageTitle(position: Int): CharSequence? {
                    return if (position == 0) "推荐" else mViewModel.mCategoryList[position - 1].title
                }

                override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
                    // The pager passes the page that becomes current, and the field is updated
                    // before the superclass handles it.
                    mCurrentFragment = obj as Fragment
                    super.setPrimaryItem(container, position, obj)
                }
            }

        mViewBinding.tabLayout.setupWithViewPager(mViewBinding.viewPager)
        mViewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // context!! throws if the fragment is detached when a tab is selected.
                StatHelper.sendEvent(context!!, "home_category_click", tab?.text.toString())
                // The fixed page has no sub-categories, so the published list is cleared; any
                // other tab converts its position back to a category index.
                if (mViewBinding.tabLayout.selectedTabPosition == 0) {
                    mViewModel.lSelectTabCategoryList.value = null
                } else {
                    mViewModel.lSelectTabCategoryList.value = getSelectTabCategoryList(mViewBinding.tabLayout.selectedTabPosition - 1)
                }
            }
        })
    }

    /**
     * Calls negate on every published sub-category whose flag is set, then on the clicked one, and
     * asks the current page to reload if it implements ReloadDataListener.
     */
    val mOnCategoryClickListener = object : HomePageViewModel.OnCategoryClickListener {
        override fun onCategoryClick(categoryInfo: CategoryInfo) {
            StatHelper.sendEvent(context!!, "home_category_tab_click", categoryInfo.title)
            (mViewModel.lSelectTabCategoryList.value?: emptyList()).forEach {
                if (it.isSelected.get()) {
                    it.isSelected.negate()
                }
            }
            categoryInfo.isSelected.negate()
            // A null or nonzero id reloads with the clicked entry; an id of 0 reloads with the
            // top-level category of the current page, found through currentItem minus one.
            if (categoryInfo.id == null || categoryInfo.id != 0) {
                val rdl = mCurrentFragment as? ReloadDataListener ?: null
                rdl?.reloadData(categoryInfo)
            } else {
                val rdl = mCurrentFragment as? ReloadDataListener ?: null
                rdl?.reloadData(mViewModel.mCategoryList[mViewBinding.viewPager.currentItem - 1])
            }
        }
    }

    /**
     * pos is a category index, not a pager position. The method returns the children of the first
     * child group that is not a list, is a nav and has children, or null when there is no such
     * group.
     */
    fun getSelectTabCategoryList(pos: Int): List<CategoryInfo>? {
        mViewModel.mCategoryList[pos].children?.forEach {
            if (it.isList == false && it.isNav == true && (it.children != null && it.children!!.isNotEmpty())) {
                return it.children
            }
        }
        return null
    }

    /**
     * Hiding does not move the current page's lifecycle by itself, so pause and resume are pushed
     * by hand, and only when that lifecycle is a LifecycleRegistry.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.d("onHiddenChanged, hidden: $hidden")
        if (hidden) {
            (mCurrentFragment?.lifecycle as? LifecycleRegistry?)?.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        } else {
            (mCurrentFragment?.lifecycle as? LifecycleRegistry?)?.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
    }

    /**
     * The view argument is not read; the splash is shown and the current page's video is paused if
     * the page provides a play manager.
     */
    fun onClickShowDownloadingGame(view: View) {
        (activity as? HomeActivity?)?.showSplash()
        (mCurrentFragment as? ListVideoPlayManagerProvider)?.provideListVideoPlayManager()?.pauseCurVideo()
    }

    override fun onKeyBack(fromBar: Boolean): Boolean {
        // A null activity also takes this branch, because the check is != false.
        if (activity?.isFinishing != false) {
            return super.onKeyBack(fromBar)
        }
        // On any page other than the first, back returns to the first page and consumes the event.
        if (mViewBinding.viewPager.currentItem != 0) {
            mViewBinding.viewPager.currentItem = 0
            return true
        }
        return super.onKeyBack(fromBar)
    }

    // Finds the top-level category whose title, or whose first navigation group's sub-category title, matches the query
    fun selectTabCategoryByTitle(categoryInfo: CategoryInfo): Boolean {
        if (TextUtils.isEmpty(categoryInfo.title)) return false

        // Records which sub-category to mark as selected; a top-level title match uses a fixed
        // title instead.
        var subTitle = ""
        val pos = mViewModel.mCategoryList.indexOfFirst { ci ->
            if (ci.title == categoryInfo.title) {
                subTitle = "全部"
                return@indexOfFirst true
            } else {
                // Within each category only the first qualifying group is searched, because both
                // branches return from the lambda after that group.
                ci.children?.forEach {
                    if (it.isList == false && it.isNav == true && (it.children != null && it.children!!.isNotEmpty())) {
                        val sti = it.children!!.find {
                            it.title == categoryInfo.title
                        }
                        if (sti != null) {
                            subTitle = sti.title!!
                            return@indexOfFirst true
                        } else {
                            return@indexOfFirst false
                        }
                    }
                }
            }

            // Reached when the title differs and no child group qualifies.
            false
        }

        if (pos != -1) {
            // Category index plus one gives the pager position.
            mViewBinding.viewPager.currentItem = pos + 1
            // At most one entry stays selected, the one titled subTitle, and all the others are
            // cleared.
            getSelectTabCategoryList(pos)?.forEach {
                if (it.title == subTitle) {
                    it.isSelected.set(true)
                } else {
                    it.isSelected.set(false)
                }
            }

            val rdl = mCurrentFragment as? ReloadDataListener ?: null
            rdl?.reloadData(categoryInfo)
            return true
        }

        return false
    }

    override fun isSupportToolbar() = false
}
