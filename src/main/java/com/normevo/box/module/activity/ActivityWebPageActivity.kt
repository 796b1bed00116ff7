/*
 * Shows a web page in a WebView whose toolbar title and progress bar follow the page. The URL and
 * title come from the intent extras "activity_webpage_url" and "activity_webpage_title". The extra
 * title is replaced by the page title once the chrome client reports one. Page-start and progress
 * callbacks drive a SlowlyProgressBar. Before each navigation the client writes a hex string of
 * JSON headers plus a timestamp into the request's header map. The load starts only after both
 * clients are attached.
 */
package com.normevo.box.module.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import com.normevo.box.R
import com.normevo.box.databinding.ActivityActivityWebpageBinding
import com.normevo.sdk.widget.SlowlyProgressBar
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.squareup.moshi.Moshi
import com.peldevia.base.arch.BaseVMActivity
import com.peldevia.net.NetConfig
import com.peldevia.utils.CodesUtils
import com.peldevia.utils.ext.threadLog

class ActivityWebPageActivity :
    BaseVMActivity<ActivityActivityWebpageBinding, ActivityWebPageViewModel>() {

    companion object {

    }

    /**
     * Created on first access; ViewModelProvider(this) scopes it to this activity.
     */
    override val mViewModel: ActivityWebPageViewModel by lazy {
        ViewModelProvider(this).get(ActivityWebPageViewModel::class.java)
    }

    /**
     * Both start empty and are then overwritten by the intent extras, which are null when absent.
     */
    var mUrl: String? = ""
    var mTitle: String? = ""
    var mSlowlyProgressBar: SlowlyProgressBar? = null

    /**
     * The view argument is ignored, so every click behaves like the back key.
     */
    fun onClickEvent(view: View) {
        onBackPressed()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        // Passes this activity to the binding as its component variable.
        mViewBinding.setComponent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // A white bar paired with light mode above gives dark status icons on white.
        window.statusBarColor = resources.getColor(com.normevo.funbox.R.color.white)
        mToolBar?.addLeftImageButton(com.normevo.sdk.R.drawable.aw_ic_nav_back_close_black, View.generateViewId())
            ?.setOnClickListener {
                onClickEvent(it)
            }
        mUrl = intent.getStringExtra("activity_webpage_url")
        mTitle = intent.getStringExtra("activity_webpage_title")

        // TextUtils.isEmpty treats both null and "" as empty, so a missing extra leaves the title
        // for onReceivedTitle to fill.
        if (!TextUtils.isEmpty(mTitle)) {
            mToolBar?.setTitle(mTitle)
        }
        mSlowlyProgressBar = SlowlyProgressBar(findViewById<ProgressBar>(R.id.progress))

        val webView = mViewBinding.webview
        val setting = webView.settings
        //设置WebView是否支持使用JavaScript
        setting.javaScriptEnabled = true;
        //设置是否允许访问文件数据
        setting.allowFileAccess = true;
        //设置Dom存储接口
        setting.domStorageEnabled = true
        setting.setAppCacheEnabled(true)
        setting.databaseEnabled = true
        // Pages loaded from file URLs may use file access but may not reach other files or other
        // origins through scripts.
        setting.allowFileAccessFromFileURLs = false
        setting.allowUniversalAccessFromFileURLs = false
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                mSlowlyProgressBar?.onProgressStart()
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                threadLog("shouldOverrideUrlLoading" + request?.url)
                if (request != null) {
                    // Copies NetConfig.HEADERS into a new map, so the timestamp is never added to
                    // the shared headers.
                    val params = HashMap<String, Any>(NetConfig.HEADERS)
                    // Seconds, not milliseconds: 1700000000123 ms becomes 1700000000.
                    params["timestamp"] = System.currentTimeMillis() / 1000
                    try {
                        val moshiStr =
                          Moshi.Builder().build().adapter<MutableMap<*, *>>(Map::class.java)
                            .toJson(params)
                        val toByteArray = moshiStr.toByteArray()
                        // Hex-encodes the UTF-8 bytes of the JSON string.
                        val sign = CodesUtils.bytes2Hex(toByteArray)
                        request.requestHeaders.put("Authorization", sign)
                        request.requestHeaders.put("Content-Type", "application/json; charset=utf-8")
                    } catch (e: java.lang.Exception) {
                        // A serialization failure is only logged, and the navigation still goes
                        // ahead.
                        e.printStackTrace()
                    }
                }

                // The base client returns false, so the WebView loads the URL itself.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                mSlowlyProgressBar?.onProgressChange(newProgress)
            }

            // With no page title, the toolbar shows at most the first 10 characters of the URL: a
            // 25-character URL shows 10, a 6-character URL shows all 6.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (title != null) {
                    mTitle = title
                    mToolBar?.setTitle(mTitle)
                } else if (!TextUtils.isEmpty(mUrl)) {
                    mToolBar?.setTitle(mUrl!!.substring(0, Math.min(10, mUrl!!.length)))
                }
                super.onReceivedTitle(view, title)
            }


        }
        webView.loadUrl(mUrl)
    }

    /**
     * Tears down the progress bar and the WebView before the superclass finishes destruction.
     */
    override fun onDestroy() {
        mSlowlyProgressBar?.destroy()
        findViewById<WebView>(R.id.webview).destroy()
        super.onDestroy()
    }


}
