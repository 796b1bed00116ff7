package com.normevo.box.data.bean.content

import androidx.annotation.Keep
import com.normevo.sdk.data.AwUserInfo

import java.util.Date

/**
 * @ClassName:      CommentInfo
 */
@Keep
data class CommentInfo(
    val id:Int,
    val user:AwUserInfo?,
    val content:List<BaseContent<*>>?,
    val createAt:Date?,
    val threadUser:AwUserInfo?=null,
    val forumBoardThread:ForumBoardThread?=null,
    val isSupport:Boolean=false
)
