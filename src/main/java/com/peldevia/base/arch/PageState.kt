package com.peldevia.base.arch

/**
 * What a page shows. loadType tells list screens where the state belongs: FETCH to the whole page,
 * REFRESH to the pull-to-refresh spinner and MORE to the load-more footer.
 */
class PageState(
    val pageStateType: PageStateType,
    var showMsg: String? = null,
    var loadType: LoadType = LoadType.FETCH
) {
    fun loadType(loadType: LoadType): PageState = apply { this.loadType = loadType }

    override fun toString(): String = "PageState($pageStateType, $loadType, $showMsg)"
}

enum class PageStateType { NORMAL, LOADING, EMPTY, ERROR }

enum class LoadType { FETCH, REFRESH, MORE }
