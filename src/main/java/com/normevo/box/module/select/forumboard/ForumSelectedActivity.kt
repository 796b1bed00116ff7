/*
 * Shows a screen where the user picks a forum board, with one tab per forum and each tab listing
 * that forum's boards. onActivityCreated binds the view model, starts the forum request and then
 * observes forumList. Each emitted list is split into parallel title and board-list arrays,
 * indexed by the same position. A new pager adapter is built from them, and the tabs are linked to
 * it.
 */
package com.normevo.box.module.select.forumboard

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.normevo.box.data.bean.forum.ForumBoard
import com.normevo.box.databinding.ActivitySelectForumBinding
import com.peldevia.base.arch.BaseVMActivity
import com.peldevia.base.util.IntentStarter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForumSelectedActivity :
    BaseVMActivity<ActivitySelectForumBinding, ForumSelectedViewModel>() {

    companion object {
        fun start(any: Any) {
            IntentStarter.create(any)
                .withRequestCode(100)
                .startActivity(ForumSelectedActivity::class.java)
        }
    }

    override val mViewModel: ForumSelectedViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        mToolBar?.apply {
            setTitle("选择板块")
            setTitleGravity(Gravity.CENTER)
        }

        // Requesting before observing loses nothing, because LiveData hands its current value to
        // an observer when it becomes active.
        mViewModel.requestData()
        mViewModel.forumList.observe(this, {
            val titles = arrayListOf<String>()
            val data = arrayListOf<ArrayList<ForumBoard>>()
            it.forEach { forum ->
                titles.add(forum.title ?: "")
                // The cast holds because requestData rebuilds each non-null board list with
                // toCollection(arrayListOf()); a missing list becomes an empty one.
                data.add((forum.forumBoard ?: arrayListOf<ForumBoard>()) as ArrayList<ForumBoard>)
            }
            // Every emission, including one caused by a refresh, replaces the adapter, so all
            // pages are rebuilt from the new lists.
            mViewBinding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getCount(): Int {
                    return data.size
                }

                override fun getPageTitle(position: Int): CharSequence {
                    // A forum with a null title gets an empty tab label, because it was stored as
                    // "".
                    return titles[position]
                }

                override fun getItem(position: Int): Fragment {
                    return ForumSelectedInnerFragment.newInstance(data[position])
                }
            }
            // This must run after the adapter is set, since the tabs take their count and labels
            // from getCount and getPageTitle.
            mViewBinding.tabLayout.setupWithViewPager(mViewBinding.viewPager)

        })
    }
}
