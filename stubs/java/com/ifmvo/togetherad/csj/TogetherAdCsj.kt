// Stand-in for TogetherAd's CSJ provider (com.ifmvo.togetherad csj, not served). The ByteDance ad SDK behind
// it is not present, so init registers no provider and every ad request ends in its failure callback.
@file:Suppress("UNUSED_PARAMETER")

package com.ifmvo.togetherad.csj

import android.content.Context

object TogetherAdCsj {
    fun init(context: Context, adProviderType: String, csjAdAppId: String, appName: String, idMap: Map<String, Any?>) {}
}
