/*
 * Screen for composing a standard post, with its media entries shown in a three-column grid. The
 * media buttons check storage permission and then open a Matisse picker, using the permission code
 * plus 1000 as the request code. onActivityResult maps codes 1001 to 1004 back to view model
 * insert methods, while codes 100 and 101 carry board and tag choices. The adapter picks an item
 * layout from the hash of each entry's type, and "add" entries open the mixed picker when clicked.
 * Observers on view model events move keyboard focus or end the screen after posting.
 */
package com.normevo.box.module.post.standard

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevo.box.data.bean.forum.ForumBoard
import com.normevo.box.data.bean.forum.ForumBoardTag
import com.normevo.box.data.bean.post.PostContent
import com.normevo.box.databinding.ActivityPostStandardBinding
import com.normevo.box.module.select.forumboard.ForumSelectedActivity
import com.normevo.box.module.select.tag.TagSelectFragment
import com.normevo.box.utils.Glide4EngineForMatisse
import com.normevo.box.utils.negate
import com.normevo.funbox.BR
import com.normevo.funbox.R
import com.qmuiteam.qmui.kotlin.dip
import com.peldevia.base.arch.PageState
import com.peldevia.base.arch.list.BaseListActivity
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.loadmore.LoadMoreType
import com.peldevia.base.util.IntentStarter
import com.peldevia.base.util.IntentUtils
import com.normevo.sdk.tools.DeviceUtils as DeviceUtil
import com.peldevia.utils.ext.toast
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

class PostStandardActivity : BaseListActivity<ActivityPostStandardBinding, PostStandardViewModel, PostContent>(), EasyPermissions.PermissionCallbacks {

    companion object {
        /**
         * The "board" and "tag_list" extras reach the view model inside the bundle that mViewModel
         * passes to parametersOf.
         */
        fun start(context: Any, board: ForumBoard? = null, tagList: List<ForumBoardTag>? = null) {
            IntentStarter.create(context).apply {
                withData("board", board)
                withData("tag_list", tagList)
            }.startActivity(PostStandardActivity::class.java)
        }
    }

    /**
     * An empty Bundle stands in when the intent has no extras, so the view model always gets a
     * non-null bundle.
     */
    override val mViewModel by viewModel<PostStandardViewModel> { parametersOf(intent.extras ?: Bundle()) }

    override fun isEnableRefresh() = false

    override val mAdapter: CommonAdapter<PostContent> by lazy {
        object : CommonAdapter<PostContent>(diffCallback, BR.viewModel, BR.onClickListener, subItemClickListener = this) {
            /**
             * The id is the adapter position, so every item after a deleted entry gets a new id.
             */
            override fun getItemId(position: Int) = position.toLong()

            /**
             * The view type is the hashCode of the type string, and getLayoutId matches it against
             * "add".hashCode(). Any other type uses the standard item layout.
             */
            override fun getItemViewType(position: Int) = mViewModel.dataList[position].type.hashCode()

            override fun getLayoutId(viewType: Int) = when (viewType) {
                "add".hashCode() -> R.layout.item_post_standard_more
                else -> R.layout.item_post_standard
            }
        }
    }


    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Three columns, matching the span count given to GridSpacingItemDecoration.
        return GridLayoutManager(this, 3)
    }

    override fun getLoadMoreType(): LoadMoreType = LoadMoreType.NONE

    override fun dispatchPageState(pageState: PageState?) {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mRecyclerView.apply {
            // With no item animator, inserts, deletes and progress changes are drawn without
            // animation.
            itemAnimator = null
            addItemDecoration(GridSpacingItemDecoration(3, this@PostStandardActivity.dip(3), false))
        }

        mToolBar?.apply {
            setTitle("发布帖子")
            addRightTextButton("发布", View.generateViewId()).setOnClickListener {
                mViewModel.post()
            }
        }

        mViewBinding.apply {
            lifecycleOwner = this@PostStandardActivity
            viewModel = mViewModel
            component = this@PostStandardActivity
            nestedScrollLayout.setFillViewport(true)
        }

        // true puts the keyboard on the title field and false on the memo field. tv_title_show
        // flips the value with negate.
        mViewModel.showTitle.observe(this, Observer {
            if (it) {
                DeviceUtil.showKeyBoard(mViewBinding.editTitle)
            } else {
                DeviceUtil.showKeyBoard(mViewBinding.editMemo)
            }
        })

        // A successful post shows a toast and reports success to IntentUtils. An unsupported post
        // shows its msg and reports failure.
        mViewModel.postEvent.observe(this, Observer {
            toast("发布成功")
            IntentUtils.success(this)
        })

        mViewModel.postNotSupportEvent.observe(this, Observer {
            toast(it.msg)
            IntentUtils.fail(this)
        })

        // The first load starts only after the views and observers above are set up.
        mViewModel.onFetchData()
    }

    fun onClickView(view: View) {
        when (view.id) {
            // Codes 4, 2 and 3 pick GIF, image and video. After the +1000 offset they return as
            // 1004, 1002 and 1003.
            R.id.bt_gif -> fileSelectWithPermissionRequest(4)
            R.id.bt_img -> fileSelectWithPermissionRequest(2)
            R.id.bt_video -> fileSelectWithPermissionRequest(3)
            R.id.bt_board_select -> {
                // In edit mode the board cannot be changed, so only a toast is shown.
                if(mViewModel.isEdit()){
                    toast("编辑模式不能更换板块")
                } else {
                    ForumSelectedActivity.start(this)
                }
            }
            R.id.bt_tag_select -> {
                val board = mViewModel.board
                // Picking tags needs a board id. With no board chosen, the board picker opens
                // first.
                if (board != null) {
                    TagSelectFragment.start(this, Integer.valueOf(board.id))
                } else {
                    ForumSelectedActivity.start(this)
                }
            }
            R.id.tv_title_show -> {
                mViewModel.showTitle.negate()
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        toast("请允许存储权限")
    }

    /**
     * The request code is the permission code given to requestPermissions, so the matching picker
     * opens directly.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        dispatcherFileSelect(requestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This forwarding makes EasyPermissions call onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    fun fileSelectWithPermissionRequest(permissionRequestCode: Int) {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            dispatcherFileSelect(permissionRequestCode)
        } else {
            EasyPermissions.requestPermissions(this,
                    resources.getString(R.string.permission_rationale),
                    permissionRequestCode, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * For example, permission code 2 gives 1002, which onActivityResult sends to insertImage.
     */
    fun getFileSelectRequestCode(requestCode: Int): Int {
        return requestCode + 1000
    }

    fun dispatcherFileSelect(permissionRequestCode: Int) {
        val fileSelectRequestCode = getFileSelectRequestCode(permissionRequestCode)
        val matisse = Matisse.from(this)

        // The limit counts every entry in dataList. With 4 entries, up to 6 files can be picked.
        // With 10 or more, only a toast appears and no picker opens.
        val imgCount = 10 - mViewModel.dataList.size
        if (imgCount <= 0) {
            toast("最多选择10个媒体文件")
            return
        }

        when (permissionRequestCode) {
            // Code 1 comes from the "add" tile and lets images and videos be mixed in one
            // selection.
            1 -> matisse.choose(MimeType.ofAll(), false).apply {
                showSingleMediaType(false)
                maxSelectable(imgCount)
                imageEngine(Glide4EngineForMatisse())
            }.forResult(fileSelectRequestCode)
            2 -> matisse.choose(MimeType.ofImage()).apply {
                maxSelectable(imgCount)
                showSingleMediaType(true)
                imageEngine(Glide4EngineForMatisse())
            }.forResult(fileSelectRequestCode)
            3 -> matisse.choose(MimeType.ofVideo()).apply {
                maxSelectable(imgCount)
                showSingleMediaType(true)
                imageEngine(Glide4EngineForMatisse())
            }.forResult(fileSelectRequestCode)
            4 -> matisse.choose(MimeType.ofGif()).apply {
                maxSelectable(imgCount)
                showSingleMediaType(true)
                imageEngine(Glide4EngineForMatisse())
            }.forResult(fileSelectRequestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // For each picker code, a null or empty selection changes nothing.
            1001 -> {
                val obtainResult = Matisse.obtainResult(data)
                if (obtainResult != null && obtainResult.size > 0) {
                    mViewModel.installUndefine(obtainResult)
                }
            }
            1002 -> {
                val obtainResult = Matisse.obtainResult(data)
                if (obtainResult != null && obtainResult.size > 0) {
                    mViewModel.insertImage(obtainResult)
                }
            }
            1003 -> {
                val obtainResult = Matisse.obtainResult(data)
                if (obtainResult != null && obtainResult.size > 0) {
                    mViewModel.insertVideo(obtainResult)
                }
            }
            1004 -> {
                val obtainResult = Matisse.obtainResult(data)
                if (obtainResult != null && obtainResult.size > 0) {
                    mViewModel.installGif(obtainResult)
                }
            }
            // Code 100 replaces both the board and the tags. If the extra is missing, board
            // becomes null.
            100 -> {
                val parcelableExtra = data?.getParcelableExtra<ForumBoard>("board")
                mViewModel.board = parcelableExtra
                mViewModel.setBoardTag(data?.getParcelableArrayListExtra("tag_list"))
            }
            101 -> {
                // Code 101 updates only the tags and leaves the board unchanged.
                mViewModel.setBoardTag(data?.getParcelableArrayListExtra("tag_list"))
            }
        }
    }


    override fun onItemClick(view: View, t: PostContent, position: Int) {
        when (view.id) {
            R.id.iv_delete -> {
                // tempId is logged before deleteItem runs, while the position still points at this
                // entry.
                Timber.d("position delete $position item: ${mViewModel.dataList[position].tempId}")
                mViewModel.deleteItem(position)
            }
            else -> {
                // An entry whose uploadProgress is -1 and that has a local Uri is sent to
                // retryUpload again. An "add" entry opens the mixed picker instead, and any other
                // entry ignores the click.
                if (t.uploadProgress.get() == -1 && t.localUri != null) {
                    toast("已重新开始上传")
                    mViewModel.retryUpload(t.localUri!!)
                } else if (t.type == "add") {
                    fileSelectWithPermissionRequest(1)
                }
            }
        }
    }

}
