/*
 * Extension on CoroutineScope with an empty body, so calling it has no effect.
 */
package com.normevo.box.module.thread.list

import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.loadData2() {
}
