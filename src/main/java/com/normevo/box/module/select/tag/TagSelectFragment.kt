/*
 * Shows a paged list of forum board tags, lets the user toggle at most three of them, and hands
 * the checked tags back to the launching activity. The fragment arguments, including the "id"
 * passed to start, go to the view model, which loads the pages. The toolbar is built and the first
 * fetch is triggered in onActivityCreated. Each tag's observable selected flag is the real
 * selection state, while mSelectedTag mirrors it only to count against the limit. The toolbar
 * button collects the flagged tags from the current list and finishes the activity with RESULT_OK
 * and the "tag_list" extra.
 */
package com.normevo.box.module.select.tag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.normevo.box.data.bean.forum.ForumBoardTag
import com.normevo.box.databinding.FragmentListBinding
import com.normevo.funbox.R
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.createPageAdapter
import com.peldevia.base.util.IntentStarter
import com.peldevia.utils.ext.toast
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TagSelectFragment :
    BaseListFragment<FragmentListBinding, TagSelectViewModel, ForumBoardTag>() {
    override val mViewModel: TagSelectViewModel by viewModel {
        parametersOf(
            arguments
        )
    }

    // 19 is the data-binding variable id of the item layout
    override val mAdapter: CommonAdapter<ForumBoardTag> =
        createPageAdapter(19, R.layout.item_tag)

    /**
     * Mirror of the checked tags, used only to enforce the limit. It is pruned against the current
     * list before every toggle, so stale entries do not count.
     */
    private val mSelectedTag= LinkedHashSet<ForumBoardTag>()
    override fun onItemClick(
        view: View, tagSelect: ForumBoardTag, position: Int
    ) {
        // drop tags that are no longer items of the current list, e.g. after a reload
        val current = mViewModel.liveDataList.value
        // Matching is by identity. If the list value is null the elvis yields true, so every entry
        // is removed and the count starts from zero.
        mSelectedTag.removeAll { old -> current?.none { it === old } ?: true }
        // at most three tags; a selected tag can always be deselected
        if (mSelectedTag.size<3 || tagSelect.selected.get()) {
            val selected=!tagSelect.selected.get()
            tagSelect.selected.set(selected)
            if (selected) {
                mSelectedTag.add(tagSelect)
            }else{
                mSelectedTag.remove(tagSelect)
            }
        }else{
            toast("最多选择三个标签")
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mToolBar?.apply {
            setTitleGravity(Gravity.CENTER)
            setTitle("选择话题")
            val rightTextButton = addRightTextButton("选好了", R.id.submit)

            rightTextButton?.apply {
                setOnClickListener {
                    // The result is built from the selected flags in the current list, not from
                    // mSelectedTag.
                    val list = mViewModel.liveDataList.value
                        ?.filter { (it as ForumBoardTag).selected.get() }
                    activity?.apply {
                        val intent= Intent().apply {
                                putParcelableArrayListExtra("tag_list", list as ArrayList<ForumBoardTag>)
                        }
                        setResult(Activity.RESULT_OK,intent)
                        finish()
                    }
                }
            }

        }

        // The first page is requested only after the toolbar and its submit listener are in place.
        mViewModel.onFetchData()
        mViewBinding.lifecycleOwner = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The id reaches TagSelectViewModel through the arguments bundle, and the chosen tags come
         * back under request code 101.
         */
        fun start(any: Any?,id:Int) {
            IntentStarter.create(any).withData("id",id)
                .withRequestCode(101)
                .startFragment(TagSelectFragment::class.java)
        }
    }
}
