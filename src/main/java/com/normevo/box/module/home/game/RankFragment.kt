/*
 * Shows one ranking tab per block from RankViewModel, each tab hosting a GameListFragment built
 * for that block. When the block list arrives non-empty, initTab wires a ViewPager adapter over it
 * and binds the tab segment to the pager, so the list must be set before any adapter method runs.
 * The adapter records the primary page in mCurrentFragment, and a later double-click signal from
 * the view model scrolls that page to the top if it supports it.
 */
package com.normevo.box.module.home.game

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer

import com.normevo.box.R
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.databinding.FragmentGameBinding
import com.normevo.box.module.home.game.list.GameListFragment
import com.normevo.box.module.search.SearchFragment
import com.normevo.box.module.thread.list.IScrollToTop
import com.normevo.box.widget.itab.IQMUITabSegment
import com.normevo.box.widget.itab.IndicatorDrawable
import com.qmuiteam.qmui.widget.QMUIViewPager
import com.peldevia.base.arch.BaseVMFragment

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RankFragment : BaseVMFragment<FragmentGameBinding, RankViewModel>() {

    override val mViewModel: RankViewModel by viewModel { parametersOf(arguments) }

    /**
     * Set by the adapter's setPrimaryItem; null until the pager has shown a page.
     */
    var mCurrentFragment: Fragment? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.onClickListener = View.OnClickListener {
            when (it.id) {
                com.normevo.funbox.R.id.search -> {
                    SearchFragment.start(this)
                }
            }
        }
        // Each non-empty emission rebuilds the adapter and tab wiring from scratch; a null or
        // empty list leaves the pager untouched.
        mViewModel.lRankBlockList.observe(viewLifecycleOwner, Observer {
            if (!it.isNullOrEmpty()) {
                initTab()
            }
        })

        // The Boolean itself is ignored: every emission asks the visible page to scroll up, and a
        // page that does not implement IScrollToTop is left alone.
        mViewModel.lTabDoubleClick.observe(viewLifecycleOwner, Observer {
            if (mCurrentFragment is IScrollToTop) {
                (mCurrentFragment as IScrollToTop).scrollToTop()
            }
        })
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    fun initTab() {
        // Matching the limit to the block count, e.g. 5 blocks gives a limit of 5, keeps every
        // page alive once created instead of letting off-screen pages be torn down.
        requireView().findViewById<QMUIViewPager>(R.id.viewPager).offscreenPageLimit =
            mViewModel.lRankBlockList.value!!.size
        requireView().findViewById<QMUIViewPager>(R.id.viewPager).adapter =
            object : FragmentStatePagerAdapter(childFragmentManager,
                BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getItem(position: Int): Fragment {
                    // Pages are created by class name through the child manager's fragment
                    // factory, then given the block at this position and its title as arguments.
                    return childFragmentManager.fragmentFactory
                        .instantiate(
                            requireContext().classLoader,
                            GameListFragment::class.java.name
                        ).apply {
                            arguments = Bundle().apply {
                                putParcelable(
                                    "rank_block",
                                    mViewModel.lRankBlockList.value!![position]
                                )
                                putString("parent", mViewModel.lRankBlockList.value!![position].title)
                            }
                        }
                }

                override fun getCount(): Int {
                    return mViewModel.lRankBlockList.value!!.size
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return mViewModel.lRankBlockList.value!![position].title
                }

                override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
                    // The pager calls this for the page on screen, so this is where the
                    // double-click target is kept current.
                    mCurrentFragment =
                        obj as Fragment
                    super.setPrimaryItem(container, position, obj)
                }
            }
        val indicatorDrawable = IndicatorDrawable(requireContext())
        requireView().findViewById<IQMUITabSegment>(R.id.tabLayout).indicatorDrawable =
            indicatorDrawable
        requireView().findViewById<IQMUITabSegment>(R.id.tabLayout).scrollMode =
            IQMUITabSegment.ScrollMode.Scroll
        requireView().findViewById<IQMUITabSegment>(R.id.tabLayout)
            .setupWithViewPager(requireView().findViewById<QMUIViewPager>(R.id.viewPager))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
