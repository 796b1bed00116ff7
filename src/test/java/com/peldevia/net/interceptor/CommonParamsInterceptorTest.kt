/*
 * Tests that the OkHttp client built by RetrofitClient adds NetConfig's headers to requests. A
 * local HTTP server keeps the headers of the latest request it receives. `send` makes one request
 * and returns those headers. The test expects the session and user headers while logged in,
 * expects them gone after logout, and expects the headers from initHeader in both cases.
 */
package com.peldevia.net.interceptor

import android.app.Application

import com.peldevia.net.NetConfig
import com.peldevia.net.RetrofitClient
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer

import java.net.InetSocketAddress

import okhttp3.Request

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonParamsInterceptorTest {

    private var received: Headers? = null

    /**
     * Port 0 lets the system pick a free port, so `send` reads the real port from the server
     * address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            received = exchange.requestHeaders
            // The 204 status with length -1 sends no body, so the client's call ends as soon as
            // the headers arrive.
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        start()
    }

    @After
    fun tearDown() {
        server.stop(0)
        // NetConfig keeps its login state outside this instance, so logging out here stops the
        // state from reaching other tests.
        NetConfig.loginOut()
    }

    private fun send(): Headers {
        val client = RetrofitClient(Moshi.Builder().build()).getOkHttpBuilder().build()
        client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/user").build()).execute().close()
        // The handler stores the headers before it responds, so they are set once execute returns.
        return received!!
    }

    @Test
    fun sendsLoginHeadersUntilLogout() {
        NetConfig.initHeader { mapOf("os" to "android", "channel" to null) }
        NetConfig.loginIn("s-42", 42L)
        val loggedIn = send()
        assertEquals("s-42", loggedIn.getFirst("session"))
        // The Long user id passed to loginIn is expected back as its decimal text.
        assertEquals("42", loggedIn.getFirst("user"))
        assertEquals("android", loggedIn.getFirst("os"))

        NetConfig.loginOut()
        val loggedOut = send()
        assertNull(loggedOut.getFirst("session"))
        assertNull(loggedOut.getFirst("user"))
        assertEquals("android", loggedOut.getFirst("os"))
    }
}
