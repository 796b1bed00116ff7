/*
 * Holds one integer tag value, set at construction and read-only afterwards.
 */
package com.normevo.box.data.event

class SettingEvent(val tag: Int)
