package com.normevo.box.data.bean.search

import com.squareup.moshi.internal.Util

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Keeps a generic type past erasure for Moshi: object : JsonTypeToken<List<String>>() {}.type
 */
abstract class JsonTypeToken<T> {

    val type: Type
        get() = Util.canonicalize((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0])
}
