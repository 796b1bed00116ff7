/*
 * Each call builds a new Moshi with the sub-list factory, Kotlin reflection, RFC 3339 dates and
 * the observable adapters.
 */
package com.normevo.box.data.net

import com.normevo.box.data.bean.block.sublist.SubListClassJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.Date

class RetrofitMoshiProvider {

    fun create(): Moshi {
        val moshiBuilder = Moshi.Builder()
        // Factories added earlier are consulted first, so this one is tried before the Kotlin
        // reflection factory.
        moshiBuilder.add(SubListClassJsonAdapter.FACTORY)
        moshiBuilder.add(KotlinJsonAdapterFactory())
        moshiBuilder.add(Date::class.java, Rfc3339DateJsonAdapter())
        moshiBuilder.add(CustomizeJsonAdapters())
        return moshiBuilder.build()
    }

}
