/*
 * Holds one search text, which may be null, as an event value.
 */
package com.normevo.box.data.bean.search

data class HotSearchEvent(val searchTxt:String?)
