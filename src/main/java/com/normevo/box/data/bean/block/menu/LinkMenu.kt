package com.normevo.box.data.bean.block.menu

/**
 * @ClassName:      LinkMenu
 * @Description:     链接菜单, 点击后在网页中打开 uri
 */
class LinkMenu(icon: String?, type: String?, var title: String?, var uri: String) :
    BaseMenu(icon, type) {

    override val showTitle: String
        get() = title ?: super.showTitle
}
