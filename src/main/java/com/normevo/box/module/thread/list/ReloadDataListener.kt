/*
 * Callback for reloading data, taking an untyped argument that may be null.
 */
package com.normevo.box.module.thread.list

interface ReloadDataListener {

    fun reloadData(obj: Any?)
}
