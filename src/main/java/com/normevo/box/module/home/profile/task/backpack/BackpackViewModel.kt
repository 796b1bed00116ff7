/*
 * Loads the whole backpack in a single MainApi call and never uses pageIndex, which is why the
 * fragment turns load-more off.
 */
package com.normevo.box.module.home.profile.task.backpack

import android.app.Application

import com.normevo.box.data.bean.task.Backpack
import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.list.BaseListViewModel

class BackpackViewModel(private val api: MainApi, application: Application) : BaseListViewModel<Backpack>(application) {
    override suspend fun loadList(): List<Backpack> {
        return api.getBackpackList()
    }
}
