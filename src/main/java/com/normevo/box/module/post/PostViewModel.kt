/*
 * Holds the entries of a post being composed. The initial load returns one focused text entry, and
 * picked images or videos are appended as more entries through onLoadSuccess. Every entry takes
 * its id from one shared counter, so ids stay distinct across loads and inserts.
 */
package com.normevo.box.module.post

import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import com.normevo.box.data.bean.post.PostContent
import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.list.BaseListViewModel
import com.peldevia.net.upload.UploadClient
import java.util.concurrent.atomic.AtomicInteger

class PostViewModel(bundle: Bundle,
                    mainApi: MainApi,
                    uploadClient: UploadClient,
                    application: Application) : BaseListViewModel<PostContent>(application) {


    /**
     * andDecrement returns the current value and then lowers it, so ids run 0, -1, -2 and so on in
     * creation order.
     */
    val atomicIntegerId: AtomicInteger = AtomicInteger()

    override suspend fun loadList(): List<PostContent> {
        return arrayListOf(PostContent("text", atomicIntegerId.andDecrement, "请随便写点什么吧", focusable = ObservableBoolean(true)))
    }

    fun onBackPressed(postContent: PostContent) {

    }

    fun insertImage(list: List<Uri>) {
        // Each Uri becomes one image entry, and the batch is passed as LoadType.MORE rather than
        // as a fresh load.
        onLoadSuccess(list.map { PostContent("image", atomicIntegerId.andDecrement, "测试", localUri = it) }, LoadType.MORE)
    }

    fun insertVideo(list: List<Uri>) {
        onLoadSuccess(list.map { PostContent("video", atomicIntegerId.andDecrement, localUri = it) }, LoadType.MORE)
    }

}
