/*
 * Data holder pairing an id and a mobile number with a code; the number and code may be null.
 */
package com.normevo.box.data.bean.profile

data class PhoneNumberChecked(val id: Int, val mobile: String?, val code: String?)
