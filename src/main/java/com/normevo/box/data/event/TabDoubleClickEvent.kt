/*
 * Holds one integer tabPosition value, set at construction and read-only afterwards.
 */
package com.normevo.box.data.event

class TabDoubleClickEvent(val tabPosition: Int)
