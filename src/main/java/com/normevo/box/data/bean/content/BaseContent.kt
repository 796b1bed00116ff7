/*
 * Parcelable base for a content item: name says which kind it is and data holds the typed payload;
 * the constants are the names that have dedicated subtypes.
 */
package com.normevo.box.data.bean.content

import android.os.Parcelable
import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
abstract class BaseContent<T:Any?>(val name:String?,open val data:T) : Parcelable {

    companion object{
        const val CONTENT_TYPE_MARKET ="market"
        const val CONTENT_TYPE_IMAGE ="image"
        const val CONTENT_TYPE_TEXT ="text"
        const val CONTENT_TYPE_VIDEO ="video"
    }
}
