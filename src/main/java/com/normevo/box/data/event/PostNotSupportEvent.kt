/*
 * Holds one message string, set at construction and read-only afterwards.
 */
package com.normevo.box.data.event

class PostNotSupportEvent(val msg: String)
