/*
 * Models one list item whose key for JudgeItemContentAreSame is its position, while equality and
 * hash use name and position together.
 */
package com.normevo.box.module.test.list.bean

import com.peldevia.base.arch.list.JudgeItemContentAreSame

data class MockPageApi(
    val name: String? = null,
    val position: Int = 0,
) : JudgeItemContentAreSame {

    override fun getKey() = position

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MockPageApi) return false

        if (name != other.name) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + position
        return result
    }

    /**
     * Declared in the body, outside the constructor, so it takes no part in equals, hashCode, copy
     * or toString.
     */
    var src: String? = null
}
