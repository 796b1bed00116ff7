/*
 * Contract for a component that can scroll its content back to the top.
 */
package com.normevo.box.module.thread.list

interface IScrollToTop {

    fun scrollToTop()
}
