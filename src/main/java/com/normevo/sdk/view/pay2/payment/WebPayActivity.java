/*
 * Loads a payment page in a WebView, hands payment-app links off to other apps, then polls the
 * order status and reports the outcome to the caller through the activity result. start() packs
 * the order number and URL into extras and launches this activity for result with request code
 * 1000; initView checks both extras, configures the WebView and loads the URL. Once a payment app
 * is launched, goPay hides the page and sets mGoPay, and polling starts from startCountdown after
 * a one-second delay or on the next onResume, whichever comes first without a pause in between.
 * mGoPay and mDoPause are shared between lifecycle callbacks and that delayed runnable. Pull
 * callbacks finish the activity with RESULT_OK, or with RESULT_CANCELED plus a result code and
 * message.
 */
package com.normevo.sdk.view.pay2.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.normevo.sdk.arch.BaseActivity;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.StrUtils;
import com.normevo.sdk.view.pay2.pull.Pull;
import com.normevo.sdk.view.pay2.pull.PullCallback;

import java.net.URISyntaxException;

public class WebPayActivity extends BaseActivity implements PullCallback {
    public static final String TAG = "WebPayActivity";
    public static final String PREFIX_ALIPAYS = "alipays://";
    public static final String PREFIX_WEIXIN = "weixin://";

    public ProgressBar mProgressBar;
    public WebView mWebView;
    public LinearLayout mDialogLayout;
    /**
     * Both values come from the launch extras and must be non-empty, or initView finishes at once
     * with code 2.
     */
    public String mOrderNO, mPayUrl;
    /**
     * Stays null until startCountdown runs after goPay, which is why onBackPressed and onDestroy
     * check it for null first.
     */
    public Pull mPull;

    /**
     * mGoPay is set by goPay and never cleared; it stops page loads from driving the progress
     * dialog and lets startCountdown begin polling. mDoPause records a pause after goPay, so the
     * delayed check leaves the start of polling to onResume.
     */
    public boolean mGoPay, mDoPause;

    public static final int MSG_SHOW_HTML = 1;

    @SuppressLint("HandlerLeak")
    public Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHOW_HTML:
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * obj must be an Activity or a Fragment, since any other type fails the Fragment cast; the
     * result comes back to that caller's onActivityResult with request code 1000.
     */
    public static void start(Object obj, String url, String orderNum) {
        Context context;
        if (obj instanceof Activity) {
            context = (Context) obj;
        } else {
            context = ((Fragment) obj).getContext();
        }
        Intent intent = new Intent(context, WebPayActivity.class);
        // These extra keys must match the ones initView reads.
        intent.putExtra("key_order_no", orderNum);
        intent.putExtra("key_yj_pay_params", url);
        if (obj instanceof Fragment) {
            ((Fragment) obj).startActivityForResult(intent, 1000);
        } else {
            ((Activity) obj).startActivityForResult(intent, 1000);
        }
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(AppContext.INSTANCE, "aw_pay_yj_webview");
    }

    @Override
    public void onPause() {
        super.onPause();
        // While not finishing, a pause after goPay means the payment app is in front, so the
        // delayed check in goPay must not start polling; on finish, the exit animation is turned
        // off.
        if (!isFinishing()) {
            mDoPause = true;
        } else {
            overridePendingTransition(0, 0);
        }
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void initView() {
        findAllView();
        mPayUrl = getIntent().getStringExtra("key_yj_pay_params");
        mOrderNO = getIntent().getStringExtra("key_order_no");
        // With either extra missing, setup stops here, so the WebView never loads.
        if (StrUtils.isEmpty(mPayUrl) || StrUtils.isEmpty(mOrderNO)) {
            callBackPayFail(2, "参数错误");
            return;
        }
        // Remote WebView debugging is enabled only in debug builds on API 19 and above, where the
        // call exists.
        if (Build.VERSION.SDK_INT >= 19 && SDKData.isBuildDebug()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        mWebView.requestFocus();
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        settings.setDomStorageEnabled(true);// 是否开启 DOM storage API 功能
        settings.setAppCacheMaxSize(1024 * 1024 * 8);// 设置html5 Application cache缓存大小
        String appCacheDir = mWebView.getContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCacheDir);//缓存文件
        settings.setAllowFileAccess(true);//是否启用本地文件权限
        settings.setAppCacheEnabled(true);//是否开启 Application Cache 功能
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                AWLog.d("WebPayActivity", "onPageStarted: " + url);
                showWebViewLoading(true);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                AWLog.d(TAG, "Webpay onPageFinished " + "url=" + s);
                super.onPageFinished(webView, s);
                showWebViewLoading(false);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                AWLog.d(TAG, "Webpay onReceivedError " + "errorCode=" + errorCode + description + failingUrl);
            }

            // Returning true for the three handled schemes keeps the WebView from trying to load
            // them itself; every other URL returns false and loads in place.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AWLog.d(TAG, "Webpay shouldOverrideUrlLoading url= " + url);
                // goPay runs only if startActivity did not throw, so a failed launch leaves the
                // page visible and polling off.
                if (url.startsWith(PREFIX_ALIPAYS)) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        view.getContext().startActivity(intent);
                        goPay();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    return true;
                } else if (url.startsWith(PREFIX_WEIXIN)) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        view.getContext().startActivity(intent);
                        goPay();
                    } catch (Throwable e) {
                        AWLog.d(TAG, "Webpay shouldOverrideUrlLoading Throwable: " + e.getMessage());
                        Toast.makeText(view.getContext(), "启动失败，需要安装微信", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                } else if (url.startsWith("intent:")) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (URISyntaxException | ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                AWLog.d(TAG, "Webpay shouldInterceptRequest request=" + url);
                WebResourceResponse webResourceResponse = super.shouldInterceptRequest(view, url);
                return webResourceResponse;
            }
        });
        mWebView.loadUrl(mPayUrl);
    }

    private void findAllView() {
        mWebView = findViewByStr("webView");
        mDialogLayout = findViewByStr("layDialog");
        mProgressBar = findViewByStr("pb");
        // The maximum of 5 matches onPull, which sets the progress to 5 - num: num 5 shows 0, num
        // 3 shows 2, num 0 fills the bar.
        mProgressBar.setMax(5);
        findViewByStr("btnCancel").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling from the dialog finishes with code 2, the same code used for a back
                // press.
                callBackPayFail(2, "用户取消");
            }
        });
        findViewByStr("btnSubmit").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming only hides the dialog and shows a progress message; the poll already
                // started by startCountdown keeps running.
                mDialogLayout.setVisibility(View.GONE);
                showProgress("正在获取支付结果...", false);
            }
        });
    }

    /**
     * Pending callbacks are removed first, so repeated launches leave just one delayed check.
     * After 1000 ms, if no pause happened since this call, polling starts; if the payment app
     * covered this activity, onPause has set mDoPause and onResume starts polling instead.
     */
    private void goPay() {
        AWLog.d(TAG, "onGoPay: ");
        mGoPay = true;
        mDoPause = false;
        mHandle.removeCallbacksAndMessages(null);
        mWebView.setVisibility(View.GONE);
        hideProgress();
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                //延时后若页面未暂停，则开始查询支付结果
                if (!mDoPause) {
                    startCountdown();
                }
            }
        }, 1000);
    }

    @Override
    public void onBackPressed() {
        // A back press is ignored while a poll is in process; otherwise it cancels with code 2.
        // Back is never passed to super, so it never finishes the activity by default.
        if (mPull == null || !mPull.isProcess()) {
            callBackPayFail(2, "用户取消");
        }
    }

    private void callBackPaySuccess() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Code 2 marks cancellation or bad parameters and code 1 a failed poll; the WebView platform
     * reads these extra keys back with the same names.
     */
    private void callBackPayFail(int code, String msg) {
        AWLog.d(TAG, "callBackPayFail() called with: code = [" + code + "], msg = [" + msg + "]");
        Intent intent = new Intent();
        intent.putExtra("key_pay_result_code", code);
        intent.putExtra("key_pay_result_message", msg);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    private void showWebViewLoading(boolean isShow) {
        AWLog.d(TAG, "showLoading() called with: isShow = [" + isShow + "] mGoPay " + mGoPay);
        // After goPay the page is hidden and the progress display belongs to polling, so page load
        // events no longer show or hide it.
        if (mGoPay) {
            return;
        }
        if (isShow) {
            showProgress("正在请求数据", false);
        } else {
            hideProgress();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first; until goPay has run, it only hides the
        // loading progress.
        startCountdown();
    }

    private void startCountdown() {
        // A poll already in process is never restarted, so both the delayed runnable and onResume
        // can call this without starting two polls.
        if (mPull != null && mPull.isProcess()) {
            AWLog.d(TAG, "startCountdown: cancel");
            return;
        }
        showWebViewLoading(false);
        if (mGoPay) {
            mDialogLayout.setVisibility(View.VISIBLE);
            mPull = new Pull();
            mPull.start(mOrderNO, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the handler keeps the delayed runnable from calling startCountdown after the
        // activity is gone.
        mHandle.removeCallbacksAndMessages(null);
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        if (mPull != null) {
            mPull.cancel();
        }
    }

    @Override
    public void onSuccess(int orderStatus) {
        callBackPaySuccess();
    }

    @Override
    public void onPull(int num) {
        mProgressBar.setProgress(5 - num);
    }

    @Override
    public void onFail(String err) {
        // Any poll failure finishes with code 1 and the error text.
        callBackPayFail(1, err);
    }
}
