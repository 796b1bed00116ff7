/*
 * Menu entry that carries a CategoryInfo; showTitle reads that tag's title and needs tag set.
 */
package com.normevo.box.data.bean.block.menu

import com.normevo.box.data.bean.CategoryInfo

/**
 * @ClassName:      TagMenu
 */
class TagMenu(icon: String?, type: String?, var tag: CategoryInfo?) :
    BaseMenu(icon, type) {
    override val showTitle: String
        get() = tag!!.title
}
