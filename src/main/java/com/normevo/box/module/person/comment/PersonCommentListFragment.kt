/*
 * Shows one user's comments as a list without its own toolbar. The fragment's arguments go to the
 * view model, which reads its query parameters from them. The fragment starts the first fetch once
 * the view is created. A tap on a comment's thread summary opens that thread's detail page.
 */
package com.normevo.box.module.person.comment

import android.os.Bundle
import android.view.View
import com.normevo.box.data.bean.content.CommentInfo
import com.normevo.box.databinding.FragmentListBinding
import com.normevo.box.module.thread.detail.ForumThreadDetailFragment
import com.normevo.funbox.R
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.createPageAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PersonCommentListFragment : BaseListFragment<FragmentListBinding, PersonCommentListViewModel, CommentInfo>() {

    /**
     * The fragment arguments are passed straight through as the view model's bundle, so the caller
     * must put "user_id" and optionally "comment_action" in them.
     */
    override val mViewModel: PersonCommentListViewModel by viewModel { parametersOf(arguments) }

    override val mAdapter: CommonAdapter<CommentInfo> = createPageAdapter(19, R.layout.item_person_comment, 12)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        // Runs after the base setup so the list and adapter exist before the first page arrives.
        mViewModel.onFetchData()
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onItemClick(view: View, data: CommentInfo, position: Int) {
        when (view.id) {
            R.id.threadSummary -> {
                // Comments with no forumBoardThread ignore the click; otherwise the thread's id is
                // passed to the detail page.
                data.forumBoardThread?.apply {
                    ForumThreadDetailFragment.start(this@PersonCommentListFragment, id)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
