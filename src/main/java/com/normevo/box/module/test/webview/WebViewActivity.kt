/*
 * Hosts a WebView test screen. On creation it enables JavaScript, DOM storage, database and file
 * access for the page, installs a client that logs each navigation request, and loads a fixed
 * page. Its view model is an empty one, fetched lazily through ViewModelProvider the first time
 * mViewModel is read.
 */
package com.normevo.box.module.test.webview

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import com.normevo.box.databinding.ActivityWebviewBinding
import com.normevo.box.module.EmptyViewModel
import com.peldevia.base.arch.BaseVMActivity
import com.peldevia.utils.ext.threadLog

class WebViewActivity : BaseVMActivity<ActivityWebviewBinding, EmptyViewModel>() {

    /**
     * Created on first read, so the ViewModelProvider lookup happens no earlier than the first
     * access to mViewModel.
     */
    private val viewModelDelegate = lazy {
        ViewModelProvider(this).get(EmptyViewModel::class.java)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mViewBinding.apply {
            webview.settings.apply {
                javaScriptEnabled = true
                allowFileAccess = true
                domStorageEnabled = true
                setAppCacheEnabled(true)
                databaseEnabled = true
                allowFileAccessFromFileURLs = true
            }

            webview.webViewClient = object : WebViewClient() {
                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    threadLog("shouldOverrideUrlLoading${request?.url}")
                    // The override only logs; returning the default result lets the WebView keep
                    // loading the request itself.
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }

            webview.loadUrl("http://www.33lc.com/h5/")
        }
    }

    override val mViewModel: EmptyViewModel get() {
        return viewModelDelegate.value
    }

}
