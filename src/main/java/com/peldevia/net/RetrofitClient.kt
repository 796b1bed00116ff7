/*
 * Builds the Retrofit instance: the base URL comes from NetConfig.domain, the OkHttp client gets
 * timeouts, logging, the shared-header interceptor and the optional NetConfig.toServer redirect,
 * and the Moshi converter factory receives this client. Common responses given to
 * handleCommonNetEvent are posted to a main-looper Handler, which calls onNetEvent, and onNetEvent
 * forwards them to networkEvent. NetConfig.initUrl must run before create, because reading the
 * lateinit domain throws otherwise. Subclasses can override the open builder methods to change the
 * client or the Retrofit setup.
 */
package com.peldevia.net

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.squareup.moshi.Moshi
import com.peldevia.net.convert.MoshiConverterFactory
import com.peldevia.net.interceptor.CommonParamsInterceptor
import com.peldevia.utils.LogUtils
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

open class RetrofitClient(val moshi: Moshi) : CommonNetworkEvent {

    /**
     * When this is null, onNetEvent drops the response.
     */
    var networkEvent: NetworkEvent? = null

    var trustAllSslCertificate = false

    // Delivers common responses to onNetEvent on the main thread
    private val handler: Handler =
        Handler(Looper.getMainLooper()) { msg: Message ->
            onNetEvent(msg.obj as CommonResponse)
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // here.
            false
        }

    open fun onNetEvent(commonResponse: CommonResponse) {
        networkEvent?.onNetEvent(commonResponse)
    }

    open fun getOkHttpBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
            .connectTimeout(20000, TimeUnit.MILLISECONDS)
            .readTimeout(20000, TimeUnit.MILLISECONDS)
            .writeTimeout(30000, TimeUnit.MILLISECONDS)


        val loggerInterceptor = HttpLoggingInterceptor()
        // Full request and response bodies are logged only while LogUtils reports logging as
        // enabled.
        loggerInterceptor.level = if (LogUtils.isEnable()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        // OkHttp runs interceptors in the order they are added, so the logger sees each request
        // before CommonParamsInterceptor does.
        builder
            .addInterceptor(loggerInterceptor)
            .addInterceptor(CommonParamsInterceptor(NetConfig.HEADERS))

        return NetConfig.toServer(builder)
    }

    open fun getUploadOkHttpBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
            .connectTimeout(200000, TimeUnit.MILLISECONDS)
            .readTimeout(200000, TimeUnit.MILLISECONDS)
            .writeTimeout(200000, TimeUnit.MILLISECONDS)
        val loggerInterceptor = HttpLoggingInterceptor()
        val level = HttpLoggingInterceptor.Level.BASIC
        loggerInterceptor.level = level
        builder
            .addInterceptor(loggerInterceptor)
            .addInterceptor(CommonParamsInterceptor(NetConfig.HEADERS))

        return builder
    }

    open fun getRetrofitBuilder(): Retrofit.Builder {
        val builder = Retrofit.Builder()
        builder.baseUrl(NetConfig.domain)
        builder.callFactory(getOkHttpBuilder().build())
        // Passes this client to the converter factory, so the converter can use it as its
        // CommonNetworkEvent.
        builder.addConverterFactory(MoshiConverterFactory.create(moshi, this))
        return builder
    }

    fun create(): Retrofit {
        val builder = getRetrofitBuilder()
        return builder.build()
    }

    /**
     * Callable from any thread, because the response is delivered on the main thread; final so
     * subclasses cannot skip that step.
     */
    final override fun handleCommonNetEvent(commonResponse: CommonResponse) {
        val msg = handler.obtainMessage()
        msg.obj = commonResponse
        msg.sendToTarget()
    }

    override fun isSuccess(status: Int): Boolean {
        // Only 0 counts as success; for example, status 1 is a failure.
        return status == 0
    }

    interface NetworkEvent {
        fun onNetEvent(commonResponse: CommonResponse)
    }
}
