/*
 * Holds metadata for one video and moves it through an Android Parcel. writeToParcel writes id and
 * uri, then each nullable field from w through image as a presence flag (1 or 0), with the value
 * following only when the flag is 1, and finally memo. createFromParcel reads the same sequence
 * back in the same order, so any field added or reordered must change both methods together.
 * restSeconds is not parcelled; it is rebuilt from duration whenever an instance is constructed.
 */
package com.normevo.box.data.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.ObservableInt

open class VideoInfo(val id: Long = 0,
                     open val uri: String?,
                     val w: Int? = null,
                     val h: Int? = null,
                     val size: Int? = null,
                     var duration: Float? = null,
                     val image: ImageInfo? = null,
                     val memo: String? = null) : Parcelable {

    /**
     * Set once at construction from the whole seconds of duration, truncated toward zero: 12.9
     * becomes 12, and null becomes 0. Assigning duration later leaves it unchanged.
     */
    val restSeconds: ObservableInt = ObservableInt(duration?.toInt() ?: 0)

    companion object CREATOR : Parcelable.Creator<VideoInfo> {
        override fun createFromParcel(parcel: Parcel): VideoInfo {
            return parcel.run {
                // Kotlin evaluates these arguments left to right, which keeps the reads in the
                // order that writeToParcel wrote them. Each conditional consumes a flag and reads
                // a value only when that flag is non-zero.
                VideoInfo(
                    readLong(),
                    readString(),
                    if (readInt() != 0) readInt() else null,
                    if (readInt() != 0)   readInt() else null,
                    if (readInt() != 0)   readInt() else null,
                    if (readInt() != 0)   readFloat() else null,
                    if (readInt() != 0)   ImageInfo.createFromParcel(parcel) else null,
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<VideoInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(id)
            writeString(uri)
            // For example, w = 1080 writes the pair 1, 1080, while a null w writes a single 0. The
            // h and size blocks below follow the same pattern.
            w.let {
                if (it != null) {
                    writeInt(1)
                    writeInt(it)
                } else {
                    writeInt(0)
                }
            }
            h.let {
                if (it != null) {
                    writeInt(1)
                    writeInt(it)
                } else {
                    writeInt(0)
                }
            }
            size.let {
                if (it != null) {
                    writeInt(1)
                    writeInt(it)
                } else {
                    writeInt(0)
                }
            }
            // The value is written as a float, to match readFloat on the reading side.
            duration.let {
                if (it != null) {
                    writeInt(1)
                    writeFloat(it)
                } else {
                    writeInt(0)
                }
            }
            // The nested ImageInfo writes its fields inline into this same parcel. The reader then
            // calls ImageInfo.createFromParcel on that parcel at this point, which keeps the two
            // sides aligned.
            image.let {
                if (it != null) {
                    writeInt(1)
                    it.writeToParcel(parcel, 0)
                } else {
                    writeInt(0)
                }
            }
            // memo is written last to match the final readString in createFromParcel.
            writeString(memo)
        }
    }
}
