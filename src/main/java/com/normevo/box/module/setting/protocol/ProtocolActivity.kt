/*
 * Shows a titled web page: start() packs a toolbar title and a URL into the launching intent, and
 * onActivityCreated reads them back, sets up the toolbar and a JavaScript-enabled WebView, then
 * loads the URL. When no title is supplied, the toolbar takes the loaded page's own title instead.
 * onPause and onResume keep page statistics and the WebView's pause state in step with the
 * activity.
 */
package com.normevo.box.module.setting.protocol

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.normevo.box.databinding.ActivityWebviewBinding
import com.normevo.box.module.EmptyViewModel
import com.normevo.box.utils.StatHelper
import com.peldevia.base.arch.BaseVMActivity
import com.peldevia.base.util.IntentStarter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * WebView詳情
 */
class ProtocolActivity : BaseVMActivity<ActivityWebviewBinding, EmptyViewModel>() {

    /**
     * 外部調用入口
     */
    companion object {
        /**
         * @param title 標題
         * @param url 跳轉路徑
         */
        fun start(any: Any, title: String, url: String) {
            val starter = IntentStarter.create(any)
            // These extra keys must match the ones read in onActivityCreated, or the activity
            // opens with no title or URL.
            starter.withData("bundle_protocol_type", title)
            starter.withData("bundle_protocol_url", url)
            starter.startActivity(ProtocolActivity::class.java)
        }
    }

    override val mViewModel: EmptyViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val title = intent.getStringExtra("bundle_protocol_type")
        val url = intent.getStringExtra("bundle_protocol_url")

        // The toolbar may be absent; then the title, the gravity and the page-title fallback below
        // are all skipped.
        mToolBar?.let {
            if (title.isNotEmpty()) {
                it.setTitle(title)
            }
            it.setTitleGravity(Gravity.CENTER)
        }

        mViewBinding.webview.apply {
            settings.apply {
                javaScriptEnabled = true
                allowFileAccess = true
                domStorageEnabled = true
                setAppCacheEnabled(true)
                databaseEnabled = true
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
            }
            webViewClient = object : WebViewClient() {
                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // Returning the default lets the WebView follow links itself rather than
                    // handing them to another app.
                    return super.shouldOverrideUrlLoading(view, request)
                }

                // Called after every finished load, including links followed inside the WebView,
                // so the fallback title follows the current page.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Without a title passed in, show the page's own title
                    if (title.isEmpty()) {
                        mToolBar?.setTitle(view?.title)
                    }
                }
            }
            loadUrl(url)
        }
    }

    override fun onPause() {
        super.onPause()
        StatHelper.pageEnd(this, "ProtocolActivity")
        mViewBinding.webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        StatHelper.pageStart(this, "ProtocolActivity")
        mViewBinding.webview.onResume()
    }
}
