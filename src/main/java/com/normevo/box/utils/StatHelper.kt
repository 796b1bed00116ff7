package com.normevo.box.utils

import android.content.Context

import com.baidu.mobstat.StatService

/**
 * 统计: pages and events go to Baidu Mobstat. Events with an app carry its title as the "app"
 * attribute, and the page or block the click came from as the label.
 */
object StatHelper {

    fun init(ctx: Context, channel: String) {
        StatService.setAppChannel(ctx, channel, true)
        StatService.start(ctx)
    }

    fun sendEvent(ctx: Context, eventId: String, label: String?) {
        StatService.onEvent(ctx, eventId, label ?: "")
    }

    fun sendEventWithApp(ctx: Context, eventId: String, page: String?, appTitle: String?) {
        StatService.onEvent(ctx, eventId, page ?: "", 1, mapOf("app" to (appTitle ?: "")))
    }

    fun pageStart(ctx: Context, pageName: String) {
        StatService.onPageStart(ctx, pageName)
    }

    fun pageEnd(ctx: Context, pageName: String) {
        StatService.onPageEnd(ctx, pageName)
    }
}
