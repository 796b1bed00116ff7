/*
 * Contract for supplying a ListVideoPlayManager, and an implementation may return null.
 */
package com.normevo.box.module.thread.list

interface ListVideoPlayManagerProvider {

    fun provideListVideoPlayManager(): ListVideoPlayManager?
}
