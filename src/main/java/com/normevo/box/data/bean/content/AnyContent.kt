/*
 * Content for names with no dedicated subtype, keeping the name and optional Parcelable data.
 */
package com.normevo.box.data.bean.content

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class AnyContent(val type: String?, override var data: Parcelable?) :
    BaseContent<Any?>(type, data), Parcelable
