package com.normevo.box.data.bean.block

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @ClassName:      TagListBlockContent
 * @Description:     tag标签列表
 */
@Parcelize
data class TagListBlockContent(val tag: List<String>?) : BlockContent, Parcelable
