package com.peldevia.net

import android.text.TextUtils
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import timber.log.Timber

object NetConfig {
    /**
     * Each CommonParamsInterceptor receives this map, and loginIn and loginOut change it in place.
     */
    val HEADERS: MutableMap<String, Any> = mutableMapOf()
    /**
     * These are lateinit, so initUrl must run before any client reads them; an earlier read
     * throws.
     */
    lateinit var domain: String
    lateinit var imageDomain: String
    lateinit var videoDomain: String
    lateinit var unionDomain: String

    fun initUrl(domain: String, imageDomain: String, videoDomain: String, unionDomain: String) {
        NetConfig.domain = domain
        NetConfig.imageDomain = imageDomain
        NetConfig.videoDomain = videoDomain
        NetConfig.unionDomain = unionDomain
    }

    /**
     * With the backend-address setting (the system property funbox.server), requests for other
     * hosts, such as the fixed addresses of the test screens, go to that server with their path
     * and query. Without it the builder is left as it is.
     */
    fun toServer(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val server = System.getProperty("funbox.server")?.toHttpUrl() ?: return builder
        return builder.addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }
    }

    fun initHeader(header: () -> Map<String, Any?>) {
        // Merges: keys already present are overwritten, all others are kept; null values are left out.
        header().forEach { (key, value) -> if (value != null) HEADERS[key] = value }
    }

    fun loginIn(sessionId: String, id: Long) {
        Timber.d("awaccount: box net login save session and user id, id= $id")
        // An empty sessionId keeps any previous session header, but user is always replaced.
        if (!TextUtils.isEmpty(sessionId)) {
            HEADERS["session"] = sessionId
        }
        HEADERS["user"] = id
    }

    fun loginOut() {
        Timber.d("awaccount: box net loginOut")
        HEADERS.remove("session")
        HEADERS.remove("user")
    }

    fun <T> provideApiService(
        retrofit: Retrofit,
        clazz: Class<T>
    ): T {
        return retrofit.create(clazz)
    }

    enum class ERROR_CODE(var code: Int) {
        NOT_START(400),
        NOT_PERMISSION(401),
        NEED_LOGIN(403),
        UPDATE(410),
        UNKNOWN(-1),
        COMMON(1);

        companion object {
            /**
             * A code with no match, such as 0, maps to UNKNOWN.
             */
            fun fromCode(code: Int): ERROR_CODE {
                for (c in values()) {
                    if (c.code == code) {
                        return c
                    }
                }
                return UNKNOWN
            }
        }
    }
}
