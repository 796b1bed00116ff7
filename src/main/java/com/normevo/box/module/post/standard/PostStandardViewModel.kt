/*
 * Builds a new forum post, or edits an existing thread, from a title, a single text body and a
 * list of image and video items that upload while the user edits. Construction reads the board,
 * tags and optional thread from the Bundle, and loadList seeds the list with one "add"
 * placeholder. When editing, parseEditData then fills the fields and puts the thread's remote
 * media in front of that placeholder. Picked Uris go through handleUri, which starts UploadClient
 * tasks and inserts local items, and the upload callbacks write progress and results onto the
 * items whose Uri matches. post() validates each item, turns finished ones into RealContent and
 * sends a create or edit request depending on whether a thread was supplied.
 */
package com.normevo.box.module.post.standard

import android.app.Application
import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.normevo.box.MyApplication
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.bean.content.ImageContent
import com.normevo.box.data.bean.content.MarketContent
import com.normevo.box.data.bean.content.TextContent
import com.normevo.box.data.bean.content.VideoContent
import com.normevo.box.data.bean.forum.ForumBoard
import com.normevo.box.data.bean.forum.ForumBoardTag
import com.normevo.box.data.bean.post.PostContent
import com.normevo.box.data.bean.post.RealContent
import com.normevo.box.data.event.PostEvent
import com.normevo.box.data.event.PostNotSupportEvent
import com.normevo.box.data.net.MainApi
import com.bumptech.glide.Glide
import com.squareup.moshi.Moshi
import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.list.BaseListViewModel
import com.peldevia.net.upload.FileType
import com.peldevia.net.upload.Task
import com.peldevia.net.upload.UploadClient
import com.peldevia.net.upload.UploadResult
import com.peldevia.net.upload.info
import com.peldevia.utils.PathUtils
import com.peldevia.utils.ext.toast

import java.io.File
import java.io.FileOutputStream
import java.security.InvalidParameterException
import java.util.concurrent.atomic.AtomicInteger

import org.koin.java.KoinJavaComponent

import timber.log.Timber

/**
 * Registered as an upload listener in init and removed in onCleared. Its list items are
 * PostContent, and the insert positions used here keep the "add" placeholder after every media
 * item.
 */
class PostStandardViewModel(
    private val bundle: Bundle,
    val mainApi: MainApi,
    val uploadClient: UploadClient,
    application: Application
) :
    BaseListViewModel<PostContent>(application),
    UploadClient.UploadListener {
    /**
     * The setter pushes the title before storing the board, so the assignment in init already
     * updates boardTitle, and a null board clears it.
     */
    var board: ForumBoard? = null
        set(value) {
            boardTitle.value = value?.title
            field = value
        }

    /**
     * 自增长id生成
     */
    private val atomicIntegerId = AtomicInteger()
    val showTitle = MutableLiveData(false)
    val title = MutableLiveData<String>()
    val content = MutableLiveData<String>()
    val boardTitle = MutableLiveData<String>()
    /**
     * Shown while no tag is chosen; setBoardTag puts the same text back when the tag list is null
     * or empty.
     */
    val boardTagTitle = MutableLiveData("#选择标签 ")
    /**
     * Keyed by the thumbnail file's absolute path, with the source video Uri as the value; entries
     * are written only when a video thumbnail is ready.
     */
    val videoThumbFile = mutableMapOf<String, Uri>()
    private val contentResolver: ContentResolver
    val postEvent = MutableLiveData<PostEvent>()
    val postNotSupportEvent = MutableLiveData<PostNotSupportEvent>()
    /**
     * post() sends only the ids of these tags, and tags without an id are dropped.
     */
    private var boardTag: List<ForumBoardTag>? = ArrayList()
    private var forumBoardThread: ForumBoardThread? = null

    /**
     * The listener is registered before anything else, and contentResolver has to be assigned here
     * because it is a val without an initializer.
     */
    init {
        uploadClient.addListener(this)
        board = bundle.getParcelable("board")
        setBoardTag(bundle.getParcelableArrayList("tag_list"))
        forumBoardThread = bundle.getParcelable("forum_thread")
        contentResolver = (getApplication<Application>() as MyApplication).contentResolver
    }

    /**
     * Joins each tag title as "#title ", so tags "a" and "b" give "#a #b ". A null or empty list
     * falls back to the default label.
     */
    fun setBoardTag(value: List<ForumBoardTag>?) {
        var boardTagTitleA = ""
        value?.forEach {
            boardTagTitleA += "#" + it.tag.title + " "
        }
        if (boardTagTitleA.isNotBlank()) {
            boardTagTitle.value = boardTagTitleA
        } else {
            boardTagTitle.value = "#选择标签 "
        }
        boardTag = value
    }


    fun getUriType(uri: Uri): FileType? {
        val contentResolver = this.contentResolver
        // Takes the MIME major type, e.g. "image/jpeg" becomes "image". An unknown MIME type gives
        // null, and handleUri then skips the Uri. A prefix that names no FileType constant also
        // gives null.
        val type = contentResolver.getType(uri)?.substringBefore("/")
        // The major type is matched case-sensitively against constant names such as image and
        // video.
        return FileType.values().firstOrNull { it.name == type }
    }

    /**
     * The single "add" item marks the end of real content; checkContent reports it as "add", and
     * post() stops reading the list there.
     */
    override suspend fun loadList(): List<PostContent> {
        val result = mutableListOf<PostContent>()
        result.add(
            PostContent(
                "add",
                atomicIntegerId.getAndIncrement(),
                "增加"
            )
        )
        return result
    }

    /**
     * 处理编辑内容
     */
    override fun handleLoadTypeFetch(items: List<PostContent>, isEmpty: Boolean) {
        // The thread is parsed only after the base class has handled the fetched placeholder, so
        // the media inserted at index 0 ends up ahead of it.
        super.handleLoadTypeFetch(items, isEmpty)
        this.forumBoardThread?.let {
            parseEditData(it)
        }
    }

    fun parseEditData(forumBoardThread: ForumBoardThread) {
        //标题
        val title = forumBoardThread.title
        // A blank title leaves both the title and showTitle unchanged.
        if (title.isNullOrBlank().not()) {
            this.title.value = forumBoardThread.title
            showTitle.value = true
        }
        //board
        forumBoardThread.forumBoard?.title?.let {
            boardTitle.value = it
        }
        //标签
        this.setBoardTag(forumBoardThread.forumBoardTag)

        // Media items are collected first and added to dataList in one call at the end, and only
        // the text is written to content.
        var textContent: PostContent? = null
        val mediaList = mutableListOf<PostContent>()
        var textIndex = 0
        //内容
        forumBoardThread.content.forEach { baseContent ->
            when (baseContent) {
                is ImageContent -> {
                    // Each entry of one ImageContent becomes its own item with a remote id and URL
                    // but no local Uri, so checkImage accepts it through remoteId > 0.
                    baseContent.data.forEach {
                        mediaList.add(
                            PostContent(
                                baseContent.name,
                                atomicIntegerId.getAndIncrement(),
                                it.memo,
                                remoteId = it.id,
                                remoteUrl = it.uri
                            )
                        )
                    }
                }
                is TextContent -> {
                    // The first text block is accepted. A second stops parsing here.
                    if (textIndex > 0) {
                        // Because forEach is inline, this return leaves parseEditData itself: the
                        // title, board and tags are already shown, but the collected media and
                        // text are never applied.
                        cannotSupport("不支持多段文字内容")
                        return
                    }
                    textIndex++
                    textContent = PostContent(
                        baseContent.name,
                        atomicIntegerId.getAndIncrement(),
                        baseContent.data
                    )
                }
                is VideoContent -> {
                    // A video with no image gives no item.
                    baseContent.data.image?.let {
                        mediaList.add(
                            PostContent(
                                baseContent.name,
                                atomicIntegerId.getAndIncrement(),
                                baseContent.data.memo,
                                remoteId = baseContent.data.id,
                                remoteUrl = (baseContent.data.uri),
                                remoteThumbId = it.id,
                                remoteThumbUrl = it.uri
                            )
                        )
                    }
                }
                is MarketContent -> {
                    // Ends parsing the same way a second text block does, so nothing collected so
                    // far is applied.
                    cannotSupport("不支持market编辑")
                    return
                }
                else -> {

                }
            }
        }
        textContent?.let {
            this.content.value = it.memo
        }
        if (mediaList.size > 0) {
            // Inserting at index 0 keeps the thread's media in order and ahead of the placeholder.
            dataList.addAll(0, mediaList)
            sendData()
        }
    }

    fun cannotSupport(cause: String) {
        postNotSupportEvent.value = PostNotSupportEvent(cause)
    }


    /**
     * insertImage, insertVideo, installGif and installUndefine all delegate unchanged; the real
     * type comes from the MIME type in handleUri.
     */
    fun insertImage(result: List<Uri>) {
        handleUri(result)
    }

    fun insertVideo(result: List<Uri>) {
        handleUri(result)
    }

    fun installGif(result: List<Uri>) {
        handleUri(result)
    }

    fun installUndefine(result: List<Uri>) {
        handleUri(result)
    }

    /**
     * appendToList is false only from retryUpload, where the item is already in the list and only
     * the upload has to restart.
     */
    fun handleUri(list: List<Uri>, appendToList: Boolean = true) {
        list.forEach { uri ->
            val uriType = getUriType(uri)
            if (uriType != null) {
                Timber.d("insertUri: $uri type $uriType")
                if (uriType == FileType.video) {
                    // A Uri whose name cannot be read throws inside execute, which ends in the
                    // onError toast rather than a crash.
                    execute {
                        val fileName =
                            info(uri, getApplication())?.first ?: throw InvalidParameterException(
                                "非法Uri地址"
                            )
                        // Thumbnails are cached by video name, so a video named "clip.mp4" reuses
                        // "clip.mp4.jpg" in the thumb folder if that file already exists.
                        val thumbFile = getVideoThumbFile(fileName)
                        if (thumbFile.exists() == false) {
                            saveThumbToFile(uri, thumbFile)
                        }
                        thumbFile
                    }.onSuccess { thumbFile ->
                        videoThumbFile[thumbFile!!.absolutePath] = uri
                        val thumbUri =
                            Uri.fromFile(thumbFile)
                        // The thumbnail is uploaded as an image, and onSuccess matches its result
                        // through the item's localThumb.
                        uploadClient.addTask(thumbUri, FileType.image)
                        uploadClient.addTask(
                            uri, uriType, Task.TaskType.Fragment
                        )
                        // Video items are added only once the thumbnail exists, so they always
                        // carry localThumb.
                        if (appendToList) {
                            //添加item到列表
                            addLocalUriToList(
                                uri, thumbUri,
                                uriType
                            )
                        }
                    }.onError {
                        toast(mContext, "部分添加失败")
                    }
                } else {
                    // Other types are listed at once and uploaded as a single task, with no
                    // thumbnail.
                    if (appendToList) {
                        //添加item到列表
                        addLocalUriToList(uri, uriType = uriType)
                    }
                    uploadClient.addTask(uri, uriType, Task.TaskType.Single)
                }

            }
        }
    }

    /**
     * Compares against localUri only; remote items from an edited thread have none, so they never
     * match.
     */
    fun checkUriExist(uri: Uri): Boolean {
        dataList.forEach {
            if (uri == it.localUri) {
                return true
            }
        }
        return false
    }

    /**
     * 视频缩略图保存
     */
    fun saveThumbToFile(uri: Uri, targetFile: File) {
        // get() blocks until the frame is decoded; it is called only from the execute block in
        // handleUri. The bitmap is then written as JPEG at quality 100.
        Glide.with(getApplication<Application>())
            .asBitmap()
            .load(uri)
            .thumbnail(1.0f)
            .submit()
            .get()
            .let {
                val outputStream = FileOutputStream(targetFile)
                it.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
            }
    }

    /**
     * 根据视频名获取缩略图文件
     */
    fun getVideoThumbFile(videoName: String): File {
        val folder =
            PathUtils.buildPath(
                2, "thumb", true,
                getApplication()
            )
        return File(folder, "$videoName.jpg")
    }


    /**
     * 添加到列表
     *
     * @param uri 本地Uri
     * @param videoThumbUri 缩略图的本地Uri
     */
    fun addLocalUriToList(uri: Uri, videoThumbUri: Uri? = null, uriType: FileType) {
        if (checkUriExist(uri)) {
            Timber.d("addLocalUriToList: ignore if exist Uri")
            return
        }
        PostContent(
            uriType.name,
            atomicIntegerId.getAndIncrement(),
            localUri = uri,
            localThumb = videoThumbUri
        ).let {
            // Inserting at size - 1 puts the item just before the trailing placeholder: [add]
            // becomes [new, add].
            dataList.add(dataList.size - 1, it)
        }
        sendData()
    }

    /**
     * 删除item
     */
    fun deleteItem(position: Int) {
        // The list is republished as a REFRESH copy, and then the upload is stopped for local
        // items. This needs type to be a FileType name, and remote items have no localUri, so no
        // task is stopped for them.
        val result = dataList[position]
        dataList.removeAt(position)
        onLoadSuccess(dataList.toList(), LoadType.REFRESH)
        result.localUri?.let {
            uploadClient.stopTask(
                uploadClient.obtainTask(it, fileType = FileType.valueOf(result.type!!))
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        uploadClient.removeListener(this)
    }

    /**
     * -1 is used as the failure marker in uploadProgress.
     */
    override fun onFail(task: Task, throwable: Throwable) {
        dataList.forEach {
            if (task.uri == it.localUri) {
                it.uploadProgress.set(-1)
            }
        }
    }

    /**
     * One task can match either an item's main file or its thumbnail, and each goes to its own
     * result field.
     */
    override fun onSuccess(task: Task, uploadResult: UploadResult) {
        Timber.d("Upload onSuccess: uri ${task.uri} result $uploadResult")
        dataList.forEach {
            if (task.uri == it.localUri) {
                it.uploadResult.set(uploadResult)
            } else if (task.uri == it.localThumb) {
                it.thumpUploadResult.set(uploadResult)
            }
        }
    }

    override fun onProgress(task: Task, total: Long, written: Long) {
        dataList.forEach {
            if (task.uri == it.localUri) {
                // Progress is a whole percentage: 512 written of 2048 gives 25.
                it.uploadProgress.set((written.toDouble() / total.toDouble() * 100).toInt())
            }
        }
    }

    fun post() {
        val titleString = title.value
        val contentString = content.value
        // Either a title or body text is enough to continue.
        if (titleString.isNullOrBlank() && contentString.isNullOrBlank()) {
            toast(mContext, "请输入内容")
            return
        }
        if (board == null) {
            toast(mContext, "请点击右下角选择板块")
            return
        }
        val realContentList = mutableListOf<RealContent.Content>()
        // A non-null body always comes first as a "text" block, ahead of all media.
        contentString?.let {
            realContentList.add(RealContent.Content("text", it))
        }
        // return@loop ends the scan at the placeholder, so anything after it is ignored, while the
        // plain returns leave post() without sending.
        run loop@{
            dataList.forEach {
                val contentCheck = checkContent(it)
                when {
                    // A null check result means a ready image or video, but it is also what
                    // unknown types give; those make postTransformToReal return null and show the
                    // conversion toast.
                    contentCheck.isNullOrBlank() -> {
                        val content = postTransformToReal(it)
                        if (content != null) {
                            realContentList.add(content)
                        } else {
                            toast(mContext, "转换错误")
                            return
                        }
                    }
                    contentCheck == "add" -> {
                        return@loop
                    }
                    else -> {
                        toast(mContext, contentCheck)
                        return
                    }
                }
            }
        }
        // board cannot be null here because of the check above. The thread id is null for a new
        // post and set when editing.
        val realContent = RealContent(
            board!!.id.toLong(),
            this.forumBoardThread?.id?.toLong(),
            realContentList,
            boardTag?.mapNotNull { it.id?.toLong() },
            titleString
        )
        requestPost(realContent, isEdit())
    }

    fun isEdit(): Boolean {
        return forumBoardThread != null
    }

    fun requestPost(realContent: RealContent, edit: Boolean) {
        // Moshi is taken from Koin only to log the request body as JSON.
        Timber.d("postRequest() called with: realContent = [${KoinJavaComponent.inject(Moshi::class.java).value.adapter(
            RealContent::class.java).toJson(realContent)}]")
        executeWithPageState {
            setStateLoading("正在发布帖子")
            if (edit){
                mainApi.postEdit(realContent)
            }else{
                mainApi.post(realContent)
            }
        }.onSuccess {
            // A new PostEvent is set on each success so observers are notified.
            postEvent.value = PostEvent()
        }.onError {
            toast(mContext, it.message ?: it.toString())
        }
    }

    fun postTransformToReal(it: PostContent): RealContent.Content? {
        when (it.type) {
            "image" -> {
                // A remote id from an edited thread wins; otherwise the upload result's id is
                // used, which checkImage has already required.
                val remoteId =
                    if (it.remoteId > 0) it.remoteId else it.uploadResult.get()?.id?.toLong()!!
                return RealContent.Content(
                    it.type, arrayListOf(
                        RealContent.Data(remoteId, it.memo)
                    )
                )
            }
            "video" -> {
                val remoteId =
                    if (it.remoteId > 0) it.remoteId else it.uploadResult.get()?.id?.toLong()!!
                // The thumbnail id follows the same rule, using the thumbnail's own upload result.
                val remoteThumbId =
                    if (it.remoteThumbId > 0) it.remoteThumbId else it.thumpUploadResult.get()?.id?.toLong()!!
                return RealContent.Content(
                    it.type, RealContent.VideoData(
                        remoteId,
                        RealContent.Data(remoteThumbId, null),
                        it.memo
                    )
                )
            }
        }
        return null
    }

    /**
     * Returns null when the item is ready, "add" for the placeholder, or a message to show; other
     * types give null.
     */
    fun checkContent(postContent: PostContent): String? {
        if ("image" == postContent.type) {
            return checkImage(postContent)
        } else if ("video" == postContent.type) {
            return checkVideo(postContent)
        } else if ("add" == postContent.type) {
            return "add"
        }
        return null
    }

    fun checkImage(postContent: PostContent): String? {
        if (postContent.remoteId > 0) {
            return null
        } else if (postContent.uploadResult.get() != null) {
            return null
        }
        return "请等待上传完成"
    }

    fun checkVideo(postContent: PostContent): String? {
        if (postContent.remoteId > 0) {
            return null
        } else if (postContent.uploadResult.get() != null && postContent.thumpUploadResult.get() != null) {
            return null
        }
        return "请等待上传完成"
    }

    /**
     * Runs the Uri through handleUri again without appending, so new upload tasks start for the
     * item already in the list.
     */
    fun retryUpload(t: Uri) {
        handleUri(listOf(t), false)
    }

}
