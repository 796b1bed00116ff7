/*
 * Holds one market entry and moves it across an Android Parcel by hand. writeToParcel writes the
 * fields in a fixed order, and CREATOR.createFromParcel reads them back in that same order, so the
 * two methods must change together. Each nullable value is written as a 1 or 0 presence int before
 * its payload, and lists also get a size int before their items. Nested AndroidInfo, MarketTag,
 * CategoryInfo and WebInfo use their own writeToParcel and creators, while mission and wallet
 * items go through writeParcelable.
 */
package com.normevo.box.data.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import com.normevo.kwhttp.data.task.MissionTask
import com.normevo.kwhttp.data.task.Wallet
import com.peldevia.base.arch.list.JudgeItemContentAreSame

data class MarketInfo(
    var android: AndroidInfo?,
    val icon: String?,
    val id: Long,
    val tag: List<MarketTag>?,
    val category: List<CategoryInfo>?,
    val isPublic: Boolean?,
    val type: String?,
    val banner: String?,
    val cover: List<String>?,
    val memo: String?, // 简介
    val title: String?, // 名称
    val web: WebInfo?,
    val score: Float? = null,
    var orientation: String? = null,
    val mission: List<MissionTask>? = null,
    val wallet: List<Wallet>? = null,
    var rank: Int? = -1
) : Parcelable, JudgeItemContentAreSame {
    /**
     * Selection state for the UI. It is not written to the parcel, so an instance rebuilt by
     * createFromParcel starts unchecked.
     */
    @Transient
    var checked: ObservableBoolean = ObservableBoolean(false)

    /**
     * The key is id alone, so two entries with the same id share a key even when their other
     * fields differ.
     */
    override fun getKey(): Any {
        return id
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The presence flag comes first: 1 followed by the AndroidInfo body, or a lone 0. The
        // reader checks this flag before it calls AndroidInfo.createFromParcel.
        if (android != null) {
            parcel.writeInt(1)
            android?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(icon)
        parcel.writeLong(id)
        // Lists are written as flag, size, then items. One tag MarketTag(7, "a") becomes 1, 1, 7L,
        // "a", and a null list becomes a single 0.
        if (tag != null) {
            parcel.writeInt(1)
            parcel.writeInt(tag.size)
            for (tagItem in tag) {
                tagItem.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (category != null) {
            parcel.writeInt(1)
            parcel.writeInt(category.size)
            for (categoryItem in category) {
                categoryItem.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // A Boolean takes two ints: the presence flag, then 1 or 0 for the value.
        if (isPublic != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isPublic) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeString(banner)
        // Unlike the other lists, cover has no presence flag here. writeStringList encodes null
        // itself, and createStringArrayList on the reading side mirrors it.
        parcel.writeStringList(cover)
        parcel.writeString(memo)
        parcel.writeString(title)
        if (web != null) {
            parcel.writeInt(1)
            web?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (score != null) {
            parcel.writeInt(1)
            parcel.writeFloat(score)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(orientation)
        if (mission != null) {
            parcel.writeInt(1)
            parcel.writeInt(mission.size)
            for (missionItem in mission) {
                // writeParcelable records each item's class name along with its data, so
                // readParcelable can find the matching creator.
                parcel.writeParcelable(missionItem, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (wallet != null) {
            parcel.writeInt(1)
            parcel.writeInt(wallet.size)
            for (walletItem in wallet) {
                parcel.writeParcelable(walletItem, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (rank != null) {
            parcel.writeInt(1)
            // rank is non-null in this branch, so the -1 fallback is not reached. A null rank is
            // written as the lone 0 flag and reads back as null, not as the -1 default.
            parcel.writeInt(rank?:-1)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MarketInfo> {
        override fun createFromParcel(parcel: Parcel): MarketInfo {
            // Reads in exactly the order writeToParcel wrote. Each nonzero flag means a payload
            // follows.
            val android = if (parcel.readInt() != 0) {
                AndroidInfo.createFromParcel(parcel)
            } else {
                null
            }
            val icon = parcel.readString()
            val id = parcel.readLong()
            val tag = if (parcel.readInt() != 0) {
                val tagLen = parcel.readInt()
                val tagList = ArrayList<MarketTag>(tagLen)
                for (i in 0 until tagLen) {
                    tagList.add(MarketTag.createFromParcel(parcel))
                }
                tagList
            } else {
                null
            }
            val category = if (parcel.readInt() != 0) {
                val categoryLen = parcel.readInt()
                val categoryList = ArrayList<CategoryInfo>(categoryLen)
                for (i in 0 until categoryLen) {
                    categoryList.add(CategoryInfo.createFromParcel(parcel))
                }
                categoryList
            } else {
                null
            }
            // isPeriod rebuilds the value passed as isPublic: a 0 flag gives null, otherwise the
            // next int picks true or false.
            val isPeriod = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            }
            val type = parcel.readString()
            val banner = parcel.readString()
            val cover = parcel.createStringArrayList()
            val intro = parcel.readString()
            val title = parcel.readString()
            val web = if (parcel.readInt() != 0) {
                WebInfo.createFromParcel(parcel)
            } else {
                null
            }
            val score = if (parcel.readInt() != 0) {
                parcel.readFloat()
            } else {
                null
            }
            val orientation = parcel.readString()
            val mission = if (parcel.readInt() != 0) {
                val missionLen = parcel.readInt()
                val missionList = ArrayList<MissionTask>(missionLen)
                for (i in 0 until missionLen) {
                    // Item classes are resolved through MarketInfo's class loader. The !! throws
                    // if a stored item reads back as null.
                    missionList.add(parcel.readParcelable(MarketInfo::class.java.classLoader)!!)
                }
                missionList
            } else {
                null
            }
            val wallet = if (parcel.readInt() != 0) {
                val walletLen = parcel.readInt()
                val walletList = ArrayList<Wallet>(walletLen)
                for (i in 0 until walletLen) {
                    walletList.add(parcel.readParcelable(MarketInfo::class.java.classLoader)!!)
                }
                walletList
            } else {
                null
            }

            val rank = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            }
            // The arguments follow the constructor order: isPeriod fills isPublic and intro fills
            // memo.
            return MarketInfo(
                android, icon, id, tag, category, isPeriod, type, banner, cover, intro,
                title, web, score, orientation, mission, wallet, rank
            )
        }

        override fun newArray(size: Int): Array<MarketInfo?> {
            return arrayOfNulls(size)
        }
    }
}
