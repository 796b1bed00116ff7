/*
 * Models one forum thread, or an ad placeholder, for a list UI, and lets it be passed through a
 * Parcel. writeToParcel and CREATOR.createFromParcel share one field order, putting an int flag of
 * 1 or 0 before the nullable board, tag lists and app, and a count before each list. The like
 * count, comment count and support flag are observable holders, so a bound view can follow changes
 * to them in place. The lazy text, image and video lists and feedAd sit outside the constructor
 * and are not parceled, compared, hashed or printed.
 */
package com.normevo.box.data.bean.content

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.normevo.box.data.bean.ImageInfo
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.VideoInfo
import com.normevo.box.data.bean.forum.ForumBoard
import com.normevo.box.data.bean.forum.ForumBoardTag
import com.normevo.box.data.bean.forum.ForumTag
import com.normevo.sdk.data.AwUserInfo
import com.peldevia.base.arch.list.JudgeItemContentAreSame
import java.util.Date

data class ForumBoardThread(
        val id: Int,
        val user: AwUserInfo?,
        val title: String?,
        val content: List<BaseContent<*>>,
        val forumBoard: ForumBoard?,
        val forumBoardTag: List<ForumBoardTag>? = null,
        val tag: List<ForumTag>? = null,
        val createAt: Date,
        val forumBoardThreadLikeCount: ObservableInt = ObservableInt(0),
        val forumBoardThreadCommentCount: ObservableInt = ObservableInt(0),
        val isSupport: ObservableBoolean = ObservableBoolean(false),
        val app: MarketInfo?,
        val type: String?
        ) : Parcelable, JudgeItemContentAreSame {
    /**
     * The list is not allocated until textList is first read; the image and video delegates below
     * work the same way.
     */
    private val textListDelegate = lazy {
        arrayListOf<String>()
    }

    private val imageListDelegate = lazy {
        arrayListOf<ImageInfo>()
    }

    private val videoListDelegate = lazy {
        arrayListOf<VideoInfo>()
    }
    /**
     * The ad constructor fills this with an ad object of any type carried alongside the
     * placeholder thread.
     */
    var feedAd: Any? = null

    /**
     * Builds an ad placeholder: id 0, no user, title, board, tags or app, empty content, the
     * current time as createAt, zeroed counters and type "ad".
     */
    constructor(feedAd: Any?) : this(0, null, null, arrayListOf(), null,
            null, null, Date(), ObservableInt(0), ObservableInt(0), ObservableBoolean(false)
            , null, "ad") {
        this.feedAd = feedAd
    }

    /**
     * The item key is the thread id, so every placeholder built by the ad constructor shares key
     * 0.
     */
    override fun getKey(): Any? = id

    val imageList: MutableList<ImageInfo>
        get() = imageListDelegate.value

    val textList: MutableList<String>
        get() = textListDelegate.value

    val videoList: MutableList<VideoInfo>
        get() = videoListDelegate.value

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Compares the thirteen constructor values in declaration order and returns false at the first
     * difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForumBoardThread) return false
        if (id != other.id) return false
        if (user != other.user) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (forumBoard != other.forumBoard) return false
        if (forumBoardTag != other.forumBoardTag) return false
        if (tag != other.tag) return false
        if (createAt != other.createAt) return false
        if (forumBoardThreadLikeCount != other.forumBoardThreadLikeCount) return false
        if (forumBoardThreadCommentCount != other.forumBoardThreadCommentCount) return false
        if (isSupport != other.isSupport) return false
        if (app != other.app) return false
        return type == other.type
    }

    /**
     * Folds the same fields as equals with multiplier 31, and a null field adds 0; for example id
     * 5 and a null user give 31 * 5 + 0 = 155 before title is mixed in.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + content.hashCode()
        result = 31 * result + (forumBoard?.hashCode() ?: 0)
        result = 31 * result + (forumBoardTag?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + createAt.hashCode()
        result = 31 * result + forumBoardThreadLikeCount.hashCode()
        result = 31 * result + forumBoardThreadCommentCount.hashCode()
        result = 31 * result + isSupport.hashCode()
        result = 31 * result + (app?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ForumBoardThread(id=$id, user=$user, title=$title, content=$content, forumBoard=$forumBoard, forumBoardTag=$forumBoardTag, tag=$tag, createAt=$createAt, forumBoardThreadLikeCount=$forumBoardThreadLikeCount, forumBoardThreadCommentCount=$forumBoardThreadCommentCount, isSupport=$isSupport, app=$app, type=$type)"
    }

    /**
     * The parcel holds no field names, so this order must match createFromParcel exactly; flags go
     * to writeParcelable calls, while nested writeToParcel calls get 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeParcelable(user, flags)
        parcel.writeString(title)
        parcel.writeInt(content.size)
        // writeParcelable records each item's class name, which lets the reader rebuild the right
        // BaseContent subclass.
        content.forEach {
            parcel.writeParcelable(it, flags)
        }
        // A present object is written as 1 followed by its body; a null one is written as 0 alone.
        if (forumBoard != null) {
            parcel.writeInt(1)
            forumBoard.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // A present list is written as 1, its size, then each tag; two tags give 1, 2, tag, tag,
        // an empty list gives 1, 0, and null gives just 0.
        if (forumBoardTag != null) {
            parcel.writeInt(1)
            parcel.writeInt(forumBoardTag.size)
            forumBoardTag.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (tag != null) {
            parcel.writeInt(1)
            parcel.writeInt(tag.size)
            tag.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // The Date goes through Java serialization and is cast back on read.
        parcel.writeSerializable(createAt)
        parcel.writeParcelable(forumBoardThreadLikeCount, flags)
        parcel.writeParcelable(forumBoardThreadCommentCount, flags)
        parcel.writeParcelable(isSupport, flags)
        if (app != null) {
            parcel.writeInt(1)
            app.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<ForumBoardThread> {
        /**
         * Reads values in the order writeToParcel wrote them, so a change on either side must be
         * mirrored on the other.
         */
        override fun createFromParcel(parcel: Parcel): ForumBoardThread {

            val id = parcel.readInt()
            // readParcelable needs a class loader to resolve the class name stored with the user.
            val user = parcel.readParcelable<AwUserInfo>(this::class.java.classLoader)
            val title = parcel.readString()
            val content = run {
                val size = parcel.readInt()
                arrayListOf<BaseContent<*>>().apply {
                    repeat(size) {
                        // Each item comes back as the BaseContent subclass named by its stored
                        // class name; a null read throws at the !! below, because content holds
                        // only non-null items.
                        val c = parcel.readParcelable<BaseContent<*>>(ForumBoardThread::class.java.classLoader)
                        add(c!!)
                    }
                }
            }
            var forumBoard: ForumBoard? = null
            // Any non-zero flag counts as present; 0 leaves forumBoard null.
            if (parcel.readInt() != 0) {
                forumBoard = ForumBoard.createFromParcel(parcel)
            }
            var fbtList: List<ForumBoardTag>? = null
            if (parcel.readInt() != 0) {
                fbtList = run {
                    val size = parcel.readInt()
                    arrayListOf<ForumBoardTag>().apply {
                        repeat(size) {
                            val t = ForumBoardTag.createFromParcel(parcel)
                            add(t)
                        }
                    }
                }
            }
            var fbList: List<ForumTag>? = null
            if (parcel.readInt() != 0) {
                fbList = run {
                    val size = parcel.readInt()
                    arrayListOf<ForumTag>().apply {
                        repeat(size) {
                            val t = ForumTag.createFromParcel(parcel)
                            add(t)
                        }
                    }
                }
            }
            // The cast throws ClassCastException if the value read is not a Date.
            val createAt = parcel.readSerializable() as Date
            // The !! makes a missing counter fail with NullPointerException instead of yielding a
            // null field.
            val forumBoardThreadLikeCount = parcel.readParcelable<ObservableInt>(this::class.java.classLoader)!!
            val forumBoardThreadCommentCount = parcel.readParcelable<ObservableInt>(this::class.java.classLoader)!!
            val isSupport = parcel.readParcelable<ObservableBoolean>(this::class.java.classLoader)!!
            var app: MarketInfo? = null
            if (parcel.readInt() != 0) {
                app = MarketInfo.createFromParcel(parcel)
            }
            val type = parcel.readString()

            // feedAd is not restored here, so a parceled ad placeholder comes back with feedAd
            // null.
            return ForumBoardThread(id, user, title, content, forumBoard, fbtList, fbList
                    , createAt, forumBoardThreadLikeCount, forumBoardThreadCommentCount
                    , isSupport, app, type)
        }

        override fun newArray(size: Int): Array<ForumBoardThread?> {
            return Array(size) { null }
        }
    }

}
