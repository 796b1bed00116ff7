/*
 * Reads T from the generic superclass of a subclass such as object : TypeHelper<List<X>>() {}, and
 * canonicalizes it with Moshi.
 */
package com.peldevia.base.arch.cache

import com.squareup.moshi.internal.Util

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeHelper<T> {

    val type: Type by lazy {
        val parameterized = this.javaClass.genericSuperclass as ParameterizedType
        Util.canonicalize(parameterized.actualTypeArguments[0])
    }

}
