/*
 * Drives the web-page screens against a server that is started once for the class. It covers the
 * first-run dialog's links, the event page with the headers it adds when it navigates, and a link
 * menu found in the home's block list. Each test begins with StartProgram.freshProcess and stops
 * Koin afterwards. Pages are checked twice: by the URL the shadow WebView last loaded, and by
 * fetching that URL from the server directly, since the shadow only records the URL.
 */
package com.normevo.box.module.activity

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView

import com.normevo.box.module.setting.protocol.ProtocolActivity
import com.normevo.box.start.StartProgram
import com.normevo.funbox.R
import com.peldevia.base.util.FragmentContainerActivity
import com.peldevia.utils.CodesUtils

import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.net.URL

/** The first-run dialog's links, the event web page with its signed navigation, and a block's link menu. */
@RunWith(RobolectricTestRunner::class)
class WebPageJobTest {

    /**
     * Starting and stopping the server at class level lets all tests share one server, while the
     * per-test hooks below reset everything else.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartProgram.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = StartProgram.stopServer()
    }

    @Before
    fun freshProcess() = StartProgram.freshProcess()

    /**
     * Koin is global, so it is stopped after each test to keep one test's context from carrying
     * into the next.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun firstRunLinksOpenPrivacyPolicyAndUserAgreement() {
        val splash = StartProgram.launch()
        val protocol = StartProgram.dialog()!!.findViewById<TextView>(R.id.tvProtocol)
        // The protocol text carries its links as ClickableSpans, and exactly two are expected.
        val links = (protocol.text as Spanned).getSpans(0, protocol.text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)

        // zip pairs each span with the title its page should show, so the order of the spans in
        // the text decides which title each page is checked for.
        for ((link, title) in links.zip(listOf("隐私政策", "用户协议"))) {
            link.onClick(protocol)
            // Each pass follows the activity that the click started from the splash, so each link
            // gets a fresh page.
            val page = StartProgram.follow(splash)
            assertTrue(page is ProtocolActivity)
            assertTrue(StartProgram.texts(page.window.decorView).contains(title))
            val url = shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl
            // Both documents are expected under the server's start/ path.
            assertTrue(url, url.startsWith(StartProgram.server.baseUrl() + "start/"))
            assertTrue(URL(url).readText().contains("<title>$title</title>"))
        }
    }

    @Test
    fun eventPageLoadsAndSignsItsNavigation() {
        val url = StartProgram.server.baseUrl() + "activity/event"
        // The URL and title reach the screen only through these two extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityWebPageActivity::class.java)
            .putExtra("activity_webpage_url", url)
            .putExtra("activity_webpage_title", "活动中心")
        val page = Robolectric.buildActivity(ActivityWebPageActivity::class.java, intent).setup().get()
        val webView = page.findViewById<WebView>(R.id.webview)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertTrue(StartProgram.texts(page.window.decorView).contains("活动中心"))
        assertTrue(URL(url).readText().contains("每日签到领金币"))

        // A link followed in the page: the request gets the box's headers, signed with the time.
        val headers = HashMap<String, String>()
        // This minimal WebResourceRequest returns a mutable map from getRequestHeaders, so any
        // headers the client writes into it can be read back.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url + "?day=2")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = headers
        }
        // The test calls the WebViewClient directly to make the page follow a link. The client is
        // expected to fill the map above with its headers.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
        // The Authorization value is hex. Turned into bytes and then text, it must parse as a JSON
        // object that has version and timestamp fields.
        val signed = JSONObject(String(CodesUtils.hexToByte(headers["Authorization"]!!)))
        // Only the fixed version and a positive timestamp are checked, since the time differs on
        // every run.
        assertEquals(964, signed.getInt("version"))
        assertTrue(signed.getLong("timestamp") > 0)
        assertEquals("application/json; charset=utf-8", headers["Content-Type"])
    }

    /** The home's category block holds the server's link menu, which opens its page. */
    @Test
    fun aBlockLinkMenuOpensItsPage() {
        val home = StartProgram.home()
        // This depth-first search returns the first TextView whose whole text equals the link
        // menu's title.
        fun find(view: View): View? = if (view is TextView && view.text.toString() == "活动") view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        var menu = find(home.window.decorView)
        // The title view may have no click listener of its own, so the loop climbs through parents
        // until one has one. If the text is not found, the !! fails the test.
        while (!menu!!.hasOnClickListeners()) menu = menu.parent as View
        menu.performClick()
        val page = StartProgram.follow(home)

        // The link menu's page is hosted in a FragmentContainerActivity, whose WebView id differs
        // in case from the protocol screen's.
        assertTrue(page is FragmentContainerActivity)
        val url = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertEquals(StartProgram.server.baseUrl() + "activity/event", url)
        assertTrue(URL(url).readText().contains("<title>活动中心</title>"))
    }
}
