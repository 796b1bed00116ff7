/*
 * Holds one integer action value, set at construction and read-only afterwards.
 */
package com.normevo.box.data.event

class SplashEvent(val action: Int)
