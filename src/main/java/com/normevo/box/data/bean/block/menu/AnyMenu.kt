package com.normevo.box.data.bean.block.menu

/**
 * @ClassName:      AnyMenu
 * @Description:     未知类型菜单, 只显示默认标题
 */
class AnyMenu(icon: String?, type: String?) : BaseMenu(icon, type)
