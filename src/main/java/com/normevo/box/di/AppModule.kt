/*
 * Declares the Koin modules that wire the app's shared singletons. These are the networking chain
 * built on one Moshi instance, a cached MP4 downloader, the APK engine and the global activity
 * lifecycle tracker, plus view-model definitions registered through viewModelDefinitions. Context
 * and Application are not bound here, so Koin start-up must supply them.
 */
package com.normevo.box.di

import android.app.Application
import android.content.Context
import com.normevo.box.GlobalActivityLifeCycle
import com.normevo.box.data.net.MainApi
import com.normevo.box.data.net.RetrofitMoshiProvider
import com.normevo.box.utils.VIDEO_CACHE_PATH
import com.hr.videoproxy.downloader.MultipleMp4Downloader
import com.squareup.moshi.Moshi
import com.peldevia.apk.ApkEngine
import com.peldevia.net.NetConfig
import com.peldevia.net.RetrofitClient
import com.peldevia.net.RetrofitFactory
import com.peldevia.net.upload.UploadClient
import org.koin.dsl.module
import retrofit2.Retrofit

val viewModelModule = module {
    viewModelDefinitions(this)
}

val netModule = module {
    // Koin resolves each get() lazily, so the chain MainApi to Retrofit to RetrofitClient to Moshi
    // works whatever order the singles are declared in.
    single<MainApi> { NetConfig.provideApiService(get<Retrofit>(), MainApi::class.java) }
    single<RetrofitClient> { RetrofitClient(get<Moshi>()) }
    single<Retrofit> { RetrofitFactory().create(get<RetrofitClient>()) }
    single<UploadClient> { UploadClient(get<RetrofitClient>(), get<Context>()) }
    single<Moshi> { RetrofitMoshiProvider().create() }
    single<MultipleMp4Downloader> {
        // Only the cache path and the fourth parameter are given; the two in between keep their defaults
        MultipleMp4Downloader(
            VIDEO_CACHE_PATH,
            maxCacheCount = 40
        )
    }
}

val appModule = module {
    single<ApkEngine> { ApkEngine(get<Application>()) }

    // Reuses the Moshi and MainApi singletons from netModule, so appModule only resolves when
    // netModule is loaded as well.
    single<GlobalActivityLifeCycle> { GlobalActivityLifeCycle(get<ApkEngine>(), get<Moshi>(), get<MainApi>()) }

}
