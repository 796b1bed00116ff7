package com.peldevia.base.arch.list

/**
 * Items whose keys are equal are the same item to ItemCallbackWithData, even when their contents
 * differ.
 */
interface JudgeItemContentAreSame {
    fun getKey(): Any?
}
