package com.normevo.box.module.webviewapp

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import com.normevo.box.data.Constants.Orientation
import com.normevo.box.databinding.ActivityWebappBinding
import com.normevo.box.utils.StatHelper
import com.peldevia.base.arch.BaseVMActivity
import com.peldevia.base.util.IntentStarter
import com.peldevia.base.util.IntentUtils
import com.peldevia.utils.ext.threadLog
import com.peldevia.utils.ext.toast
import java.net.URISyntaxException

class WebAppActivity : BaseVMActivity<ActivityWebappBinding, WebAppViewModel>() {


    companion object {
        fun start(contentObj: Any?, url: String?, orientation: String?) {
            IntentStarter.create(contentObj).run {
                withData("bundle_webapp_url", url)
                withData("bundle_webapp_orientation", orientation)
                // Asks the system to open the activity as its own document task.
                withFlag(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                startActivity(WebAppActivity::class.java)
            }
        }
    }

    override val mViewModel: WebAppViewModel by lazy {
        ViewModelProvider(this).get(WebAppViewModel::class.java)
    }


    /**
     * No toolbar is used; the page fills the screen.
     */
    override fun isSupportToolbar(): Boolean {
        return false
    }


    /**
     * mCurrPress and mAgoPress are timestamps used by the double-press check; mAgoPress starts at
     * 0, so the first press always falls outside the window.
     */
    var mCurrPress: Long = 0;
    var mAgoPress: Long = 0;

    fun onClickClose(view: View?) {
        onBackPressed()
    }

    override fun onBackPressed() {
        mCurrPress = System.currentTimeMillis();
        // Example: presses at 10,000 ms and 11,500 ms differ by 1,500 ms, under 3,000, so
        // IntentUtils.success runs. mAgoPress is updated on every press, so slow presses each just
        // show the toast.
        if (mCurrPress - mAgoPress < 3 * 1000) {
            IntentUtils.success(this)
        } else {
            toast("再按一次退出游戏")
        }
        mAgoPress = mCurrPress;
    }


    override fun onDestroy() {
        super.onDestroy()
        // Child views are removed before destroy releases the WebView.
        mViewBinding.webview.removeAllViews()
        mViewBinding.webview.destroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The intent is replaced first so that onActivityCreated reads the new URL and
        // orientation. The component guard keeps the binding from being reassigned.
        this.intent = intent
        onActivityCreated(null)
    }


    /**
     * Matches on each Orientation's type string; null or unknown values become UNSPECIFIED.
     */
    fun String?.toOrientationEnum(): Orientation {
        return Orientation.values().find { this == it.type } ?: Orientation.UNSPECIFIED
    }

    @SuppressLint("SetJavaScriptEnabled", "SourceLockedOrientationActivity")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mViewBinding.run {
            if (component == null) {
                component = this@WebAppActivity
            }
        }

        fullScreen()
        val url = intent.getStringExtra("bundle_webapp_url")
        val orientation = intent.getStringExtra("bundle_webapp_orientation").toOrientationEnum()
        // UNSPECIFIED leaves whatever orientation was requested before, including one set by an
        // earlier intent.
        when (orientation) {
            Orientation.PORTRAIT -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            Orientation.LANDSCAPE -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            else -> {}
        }

        mViewBinding.webview.run {
            this.settings.apply {
                this.javaScriptEnabled = true
                this.allowFileAccess = true
                this.domStorageEnabled = true
                this.setAppCacheEnabled(true)
                this.databaseEnabled = true
                this.allowFileAccessFromFileURLs = false
                this.allowUniversalAccessFromFileURLs = false
            }
            webViewClient = object : WebViewClient() {
                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    threadLog("shouldOverrideUrlLoading" + request?.url)
                    val url = request?.url?.toString()
                    // The URL is sent to an external app, and any failure shows a toast. Returning
                    // true keeps the WebView from loading it.
                    if (url != null && url.startsWith("alipays://")) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            view!!.context.startActivity(intent)
                        } catch (e: Throwable) {
                            Toast.makeText(view!!.context, "启动失败，需要安装支付宝", Toast.LENGTH_SHORT).show()
                        }
                        return true
                    }
                    if (url != null && url.startsWith("weixin://")) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            view!!.context.startActivity(intent)
                        } catch (e: Throwable) {
                            Toast.makeText(view!!.context, "启动失败，需要安装微信", Toast.LENGTH_SHORT).show()
                        }
                        return true
                    }
                    // Returning false lets the WebView load the URL itself; this also covers a
                    // null URL.
                    if (url == null || !url.startsWith("intent:")) {
                        return false
                    }
                    try {
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        // Adding the browsable category and clearing the component and selector
                        // means the parsed intent cannot name a specific component. It resolves only to
                        // activities that accept browsable links.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        startActivity(intent)
                    } catch (e: URISyntaxException) {
                        e.printStackTrace()
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                    // True is returned even when parsing or launching fails, so an intent: URL is
                    // never loaded in the WebView.
                    return true
                }


                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // The progress bar is shown when a page starts and hidden when it finishes,
                    // and onProgressChanged moves it in between.
                    mViewBinding.webViewProgress.show()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    mViewBinding.webViewProgress.hide()
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    mViewBinding.webViewProgress.setWebProgress(newProgress)
                }
            }

            loadUrl(url)
        }
    }

    override fun onPause() {
        super.onPause()
        // The StatHelper page timing here pairs with pageStart in onResume.
        StatHelper.pageEnd(this, "WebAppActivity")
        mViewBinding.webview.onPause()
    }


    override fun onResume() {
        super.onResume()
        StatHelper.pageStart(this, "WebAppActivity")
        mViewBinding.webview.onResume()
    }

    /**
     * 隐藏系统界面
     */
    fun hideSystemUI() {
        // IMMERSIVE lets a swipe bring the bars back, and they stay visible until these flags are
        // set again. fullScreen's listener handles that.
        window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 布局保持稳定
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // 布局延伸到导航栏下
                or View.SYSTEM_UI_FLAG_IMMERSIVE // 沉浸模式
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 布局延伸到状态栏下
                or View.SYSTEM_UI_FLAG_FULLSCREEN // 隐藏状态栏
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                )
    }


    /**
     * 全屏
     */
    fun fullScreen() {
        // 隐藏虚拟按键
        hideSystemUI()
        //监听系统界面的出现
        window?.decorView?.setOnSystemUiVisibilityChangeListener { visibility ->
            //延时 2 秒后再检查
            window?.decorView?.postDelayed({
                //状态栏显示时再次隐藏系统界面
                if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                    // The visibility value was captured when the change fired. If the status bar
                    // was showing, the UI is hidden again after 2,000 ms.
                    hideSystemUI()
                }
            }, 2000)
        }
    }

}
