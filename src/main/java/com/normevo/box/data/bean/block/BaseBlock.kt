/*
 * Abstract base for page blocks that carry an id, a type, a title and typed content. The type
 * string is matched against the constants below to choose a concrete subclass when decoding JSON.
 * getKey exposes the id as the item key, and showTitle is view state that lives outside the
 * constructor.
 */
package com.normevo.box.data.bean.block

import android.os.Parcelable

import androidx.databinding.ObservableBoolean

import com.squareup.moshi.JsonClass
import com.peldevia.base.arch.list.JudgeItemContentAreSame

@JsonClass(generateAdapter = true)
abstract class BaseBlock<T : BlockContent>(
    open var id: Long,
    open var type: String?,
    open var title: String?,
    open var content: T,
) : Parcelable, JudgeItemContentAreSame {

    /**
     * BaseBlockJsonAdapter compares these values with each block's JSON "type" field, and any
     * unmatched value falls back to AnyBlock.
     */
    companion object {
        const val TAG_LIST = "tag:list:grid" // 分类标签列表
        const val GAME_SEARCH_LIST = "app:list:search" // 搜索结果列表
        const val MENU_LIST_ICON = "category:list:icon"
        const val BANNER_LIST = "app:list:banner" // 轮播图列表
        const val GAME_BIG_BANNER = "app:banner" // 应用大图片
        const val GAME_LIST_VERTICAL = "app:list:vertical" // 竖向滑动应用列表
        const val GAME_LIST_HORIZONTAL = "app:list:line" // 横向滑动应用列表
        const val GAME_LIST_RANK = "app:list:rank"
        const val GAME_RECOMMEND_LIST = "app:list:install" // 应用列表
        const val AD_BANNER = "ad:banner"
        const val AD_FEED = "ad:feed"
    }

    /**
     * Not a constructor parameter, so every block starts with showTitle set to true.
     */
    val showTitle = ObservableBoolean(true)
    /**
     * Two blocks with the same id produce equal keys, whatever their title or content.
     */
    override fun getKey(): Any = id
}
