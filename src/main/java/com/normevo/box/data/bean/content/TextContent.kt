/*
 * Wraps a string as content with the fixed tag "text" and parcels just that string.
 */
package com.normevo.box.data.bean.content

import android.os.Parcel
import android.os.Parcelable

/**
 * The type tag "text" comes from the constructor, so only the string is parcelled.
 */
class TextContent(data: String) : BaseContent<String>("text", data), Parcelable {
    override var data: String = data

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
    }

    companion object CREATOR : Parcelable.Creator<TextContent> {
        override fun createFromParcel(parcel: Parcel): TextContent {
            // A null string read from the parcel becomes empty text.
            return TextContent(parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<TextContent?> {
            // Same as arrayOfNulls: a typed array of size null slots.
            return Array(size) { null }
        }
    }
}
