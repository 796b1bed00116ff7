/*
 * Holds string codes for ad providers and screen orientations; each enum entry carries its string
 * value.
 */
package com.normevo.box.data

object Constants {

    enum class AdProviderType(val type: String) {
        CSJ("csj"),
    }

    enum class Orientation(val type: String) {
        PORTRAIT("portrait"),
        LANDSCAPE("landscape"),
        UNSPECIFIED("unspecified"),
    }
}
