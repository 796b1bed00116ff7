/*
 * Holds one mutable content item of a post, tracking its local source (content and thumbnail Uris)
 * next to its remote upload state (url, ids, thumbnail url). Upload results, upload progress and
 * focus sit in data-binding observables, so they can change while the item instance itself stays
 * the same.
 */
package com.normevo.box.data.bean.post

import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.peldevia.base.arch.list.JudgeItemContentAreSame
import com.peldevia.net.upload.UploadResult

/**
 * 帖子内容
 * @property memo String? 回复内容
 * @property remoteUrl String? 上传的远程地址
 * @property uploadResult UploadResult? 上传结果
 */
class PostContent(
    var type: String?,
    var tempId: Int,
    var memo: String? = null,
    var memoHint: String? = null,
    var remoteUrl: String? = null,
    var remoteId: Long = 0,
    var remoteThumbId: Long = 0,
    var remoteThumbUrl: String? = null,
    var uploadResult: ObservableField<UploadResult?> = ObservableField(),
    var thumpUploadResult: ObservableField<UploadResult?> = ObservableField(),
    var localUri: Uri? = null,
    var localThumb: Uri? = null,
    var groupId: Long? = 0,
    var uploadProgress: ObservableInt = ObservableInt(0),
    var focusable: ObservableBoolean = ObservableBoolean(false)
) : JudgeItemContentAreSame {
    /**
     * The key is tempId alone, so items sharing a tempId give equal keys whatever their type, memo
     * or upload state.
     */
    override fun getKey(): Any {
        return tempId
    }

    /**
     * Leaves out remoteId, remoteThumbId, remoteThumbUrl and thumpUploadResult.
     */
    override fun toString(): String {
        return "PostContent(type='$type', tempId=$tempId, memo=$memo, memoHint=$memoHint, remoteUrl=$remoteUrl, uploadResult=$uploadResult, localFile=${localUri}, localFileThumb=$localThumb, groupId=$groupId, uploadProgress=$uploadProgress, focusable=$focusable)"
    }
}
