package com.normevo.box.data.bean.search

import com.peldevia.base.arch.cache.TypeHelper

/**
 * Keeps a generic type past erasure for Moshi: object : JsonTypeToken<List<String>>() {}.type
 */
typealias JsonTypeToken<T> = TypeHelper<T>
