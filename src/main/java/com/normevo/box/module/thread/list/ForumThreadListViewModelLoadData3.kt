/*
 * Sets the model's refresh flag at once, then calls onRefresh in a coroutine launched after 500
 * ms.
 */
package com.normevo.box.module.thread.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun CoroutineScope.loadData3(model: ForumThreadListViewModel){
    model.mRefresh.value = true
    launch(coroutineContext) {
        delay(500)
        model.onRefresh()
    }
}
