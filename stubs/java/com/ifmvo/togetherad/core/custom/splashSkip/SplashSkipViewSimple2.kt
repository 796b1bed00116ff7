// Stand-in for TogetherAd's SplashSkipViewSimple2 (com.ifmvo.togetherad core, not served): the skip button
// style of a splash ad. No splash ad is shown, so it is never drawn.
package com.ifmvo.togetherad.core.custom.splashSkip

class SplashSkipViewSimple2
