/*
 * Lists the boards of one forum, without load-more. newInstance puts the boards in the arguments
 * under "forum_list", and Koin passes those arguments to the view model, which reads its list from
 * them. A tap stores the board in selectBoard and opens tag selection for its id. When a result
 * carries "tag_list", the tags and the stored board are returned together; any other result is
 * reported as a failure.
 */
package com.normevo.box.module.select.forumboard

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.normevo.box.data.bean.forum.ForumBoard
import com.normevo.box.databinding.FragmentListBinding
import com.normevo.box.module.select.tag.TagSelectFragment
import com.normevo.funbox.R
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.createPageAdapter
import com.peldevia.base.arch.list.loadmore.LoadMoreType
import com.peldevia.base.util.IntentUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ForumSelectedInnerFragment : BaseListFragment<FragmentListBinding, ForumSelectedInnerViewModel, ForumBoard>() {

    /**
     * This holds the tapped board until the tag result arrives, so onActivityResult can pair it
     * with the chosen tags.
     */
    private var selectBoard:ForumBoard?=null

    /**
     * The arguments Bundle becomes the bundle constructor parameter of
     * ForumSelectedInnerViewModel.
     */
    override val mViewModel: ForumSelectedInnerViewModel by viewModel { parametersOf(arguments) }

    override val mAdapter: CommonAdapter<ForumBoard> =
        createPageAdapter(19, R.layout.item_select_forum)

    override fun isSupportToolbar() = false

    override fun onItemClick(view: View, data: ForumBoard, position: Int) {
        if (activity != null) {
            selectBoard=data
            TagSelectFragment.start(this, data!!.id)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // apply returns its non-null receiver, so the fail branch runs only when data is null or
        // has no "tag_list" extra.
        data?.getParcelableArrayListExtra<Parcelable>("tag_list")?.apply {
            // obtainArg takes alternating keys and values
            val mBundle=IntentUtils.obtainArg("tag_list",this,"board",selectBoard as Any)
            IntentUtils.success(this@ForumSelectedInnerFragment,mBundle)
        }?:IntentUtils.fail(this)
    }



    override fun getLoadMoreType() = LoadMoreType.NONE

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewModel.onFetchData()
        mViewBinding.lifecycleOwner = this
    }

    companion object {
        fun newInstance(data: ArrayList<ForumBoard>): ForumSelectedInnerFragment {
            val fragment = ForumSelectedInnerFragment()
            val arg = Bundle()
            // This key must match the one loadList reads in ForumSelectedInnerViewModel, or the
            // page will show an empty list.
            arg.putParcelableArrayList("forum_list", data)
            fragment.arguments = arg
            return fragment
        }
    }

}
