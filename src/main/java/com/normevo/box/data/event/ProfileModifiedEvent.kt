/*
 * Holds the AwUserInfo passed at construction in one read-only property.
 */
package com.normevo.box.data.event

import com.normevo.sdk.data.AwUserInfo

class ProfileModifiedEvent(val userInfo: AwUserInfo)
