/*
 * Composes a new post as a vertical list of text, image and video blocks held by PostViewModel.
 * The adapter picks a layout per block from the hash of its type string. Text fields report a
 * delete key pressed on an empty field back to the view model. Media buttons first check storage
 * permission, then open a picker, and the picked Uris come back through onActivityResult to
 * insertImage or insertVideo.
 */
package com.normevo.box.module.post

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.normevo.box.data.bean.post.PostContent
import com.normevo.box.databinding.ActivityPostBinding
import com.normevo.box.utils.Glide4EngineForMatisse
import com.normevo.funbox.R
import com.peldevia.base.arch.PageState
import com.peldevia.base.arch.list.BaseListActivity
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.loadmore.LoadMoreType
import com.peldevia.utils.ext.toast
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pub.devrel.easypermissions.EasyPermissions

/**
 * 发帖的Activity
 */
class PostActivity : BaseListActivity<ActivityPostBinding, PostViewModel, PostContent>(),
    EasyPermissions.PermissionCallbacks {

    /**
     * These codes let onActivityResult tell image picks from video picks.
     */
    companion object {
        //选择图片视频的请求码
        const val REQUEST_CODE_CHOOSE_IMAGE = 1

        const val REQUEST_CODE_CHOOSE_VIDEO = 2
    }

    /**
     * The view model gets a new empty Bundle, not this activity's intent extras.
     */
    override val mViewModel: PostViewModel by viewModel { parametersOf(Bundle()) }

    /**
     * 列表的viewType取内容类型字符串的hashCode
     */
    override val mAdapter: CommonAdapter<PostContent> by lazy {
        // Being lazy matters here: focusChange and keyListener are declared further down, so an
        // eager initialiser would read them before they are set and pass nulls into the map.
        object : CommonAdapter<PostContent>(
            diffCallback,
            19,
            12,
            mutableMapOf(13 to focusChange, 14 to keyListener),
            this@PostActivity
        ) {
            init {
                setHasStableIds(true)
            }

            override fun getItemViewType(position: Int): Int {
                // The type string's hash is the view type, so a block of type "text" gets
                // "text".hashCode() and maps to the text layout below.
                return (mViewModel.dataList[position] as PostContent).type.hashCode()
            }

            override fun getItemId(position: Int): Long {
                return position.toLong()
            }

            /**
             * Any type other than "text" falls back to the image and video layout.
             */
            override fun getLayoutId(viewType: Int): Int {
                return when (viewType) {
                    "image".hashCode(), "video".hashCode() -> R.layout.item_post_imagevideo
                    "text".hashCode() -> R.layout.item_post_text
                    else -> R.layout.item_post_imagevideo
                }
            }
        }
    }

    /**
     * 文本项的焦点变化回调
     */
    val focusChange = View.OnFocusChangeListener { v, hasFocus ->
        (v.getTag(R.id.item_data_tag) as PostContent?)?.apply {

        }
    }

    /**
     * 文本输入框中，当输入的文字为空字符串时按下删除键，交给ViewModel处理
     */
    val keyListener = View.OnKeyListener { v, keyCode, event ->
        (v.getTag(R.id.item_data_tag) as PostContent?)?.apply {
            // The cast requires this listener to be attached only to EditText views; on any other
            // view it throws ClassCastException.
            val editText = v as EditText
            // Checking ACTION_DOWN makes one press of delete produce one call, not a second one on
            // key up.
            if (event.action == KeyEvent.ACTION_DOWN &&
                event.keyCode == KeyEvent.KEYCODE_DEL && editText.text.isEmpty()
            ) {
                mViewModel.onBackPressed(this)
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still handles the key
        // itself.
        false
    }

    override fun isEnableRefresh(): Boolean {
        return false
    }

    override fun getLoadMoreType(): LoadMoreType {
        return LoadMoreType.NONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no item animator, list changes from the view model show without item animations.
        mRecyclerView.itemAnimator = null
        mToolBar

        setTitle("发布帖子")
        mViewBinding.apply {
            lifecycleOwner = this@PostActivity
            viewModel = mViewModel
            component = this@PostActivity

            // Filling the viewport lets the content stretch to the full height of the scroll
            // layout even when it is short.
            nestedScrollLayout.apply {
                isFillViewport = true
                isNestedScrollingEnabled = true
            }
        }
        // Called after the binding gets its view model, so the bound views see the data as it
        // loads.
        mViewModel.onFetchData()
    }

    override fun dispatchPageState(pageState: PageState?) {

    }

    override fun onItemClick(view: View, data: PostContent, position: Int) {

    }

    /**
     * 选择文件的处理
     */
    fun onClickView(view: View) {
        // On this click the picker opens only if permission is already held; otherwise the
        // permission is requested with code 300 and the rationale string.
        when {
            //如果已经拥有了权限
            EasyPermissions.hasPermissions(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) -> {
                fileSelect(view)
            }
            else -> {
                EasyPermissions.requestPermissions(
                    this,
                    resources.getString(R.string.permission_rationale),
                    300,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        toast("请允许存储权限")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * 文件选择，支持选择视频和图片，视频限选一个，图片最多选6个
     */
    fun fileSelect(view: View) {
        // Views other than bt_video and bt_img do nothing. Video allows one pick and images up to
        // six.
        when (view.id) {
            R.id.bt_video -> {
                Matisse.from(this)
                    .choose(MimeType.ofVideo())
                    .maxSelectable(1)
                    .imageEngine(Glide4EngineForMatisse())
                    .forResult(REQUEST_CODE_CHOOSE_VIDEO)
            }
            R.id.bt_img -> {
                Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .maxSelectable(6)
                    .imageEngine(Glide4EngineForMatisse())
                    .forResult(REQUEST_CODE_CHOOSE_IMAGE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled pickers and null or empty results leave the post unchanged.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    REQUEST_CODE_CHOOSE_IMAGE -> {
                        val uriList = Matisse.obtainResult(data)
                        if (uriList != null && uriList.size > 0) {
                            mViewModel.insertImage(uriList)
                        }
                    }
                    REQUEST_CODE_CHOOSE_VIDEO -> {

                        val uriList = Matisse.obtainResult(data)
                        if (uriList != null && uriList.size > 0) {
                            mViewModel.insertVideo(uriList)
                        }
                    }
                }
            }
        }
    }
}
