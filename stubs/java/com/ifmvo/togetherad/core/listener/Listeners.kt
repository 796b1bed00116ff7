// Stand-in for TogetherAd's ad listeners (com.ifmvo.togetherad core, not served): the callbacks the app
// overrides, all with empty defaults. With no provider present, only onAdFailedAll is ever called.
package com.ifmvo.togetherad.core.listener

interface BannerListener {
    fun onAdStartRequest(providerType: String?) {}
    fun onAdLoaded(providerType: String?) {}
    fun onAdFailedAll() {}
}

interface NativeListener {
    fun onAdStartRequest(providerType: String?) {}
}

interface SplashListener {
    fun onAdClicked(providerType: String?) {}
    fun onAdDismissed(providerType: String?) {}
    fun onAdFailedAll() {}
}

interface RewardListener {
    fun onAdLoaded(providerType: String?) {}
    fun onAdVideoComplete(providerType: String?) {}
    fun onAdClose(providerType: String?) {}
    fun onAdFailedAll() {}
}
