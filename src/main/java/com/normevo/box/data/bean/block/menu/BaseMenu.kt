/*
 * Base type for menu entries, where the JSON type string picks the subclass; showIcon and
 * showTitle supply display values that subclasses may override.
 */
package com.normevo.box.data.bean.block.menu

import com.squareup.moshi.JsonClass

/**
 * @ClassName:      BaseMenu
 * @Description:     菜单基类, json 中的 type 字段决定具体子类型
 */
@JsonClass(generateAdapter = true)
open class BaseMenu(open var icon: String?, open var type: String?) {
    open val showIcon: String? get() = icon
    open val showTitle: String get() = "未知'"

    companion object {
        const val TYPE_TAG = "tag"
        const val TYPE_LINK = "link"
    }
}
