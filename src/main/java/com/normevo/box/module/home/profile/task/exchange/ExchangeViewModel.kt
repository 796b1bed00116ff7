/*
 * Supplies the exchange list with an empty result on every load.
 */
package com.normevo.box.module.home.profile.task.exchange

import android.app.Application
import com.peldevia.base.arch.list.BaseListViewModel

class ExchangeViewModel(application: Application) : BaseListViewModel<Any>(application) {
    override suspend fun loadList(): List<Any> {
        return emptyList()
    }
}
