/*
 * Shows a web page inside a fragment, taking an optional title and a URL from its arguments
 * bundle. getInstance stores both under fixed keys, and initView reads them back, binds the title
 * bar, web view and progress bar, then calls configWebView to set up the WebView and start
 * loading. Page-start and progress events drive a SlowlyProgressBar that wraps the layout's
 * progress bar. A page title fills the title bar only when no title was passed in, and onDestroy
 * tears down the WebView and the progress wrapper.
 */
package com.normevo.sdk.view;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.normevo.sdk.arch.BaseFragment;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.StrUtils;
import com.normevo.sdk.widget.SlowlyProgressBar;

public class WebViewerFragment extends BaseFragment {

  public WebView mWebView;
  public ProgressBar mProgressBar;
  public TextView mTitleView;
  public SlowlyProgressBar mSlowlyProgressBar;

  /**
   * Title passed in through the arguments; when it is non-null, page titles never replace it.
   */
  public String mTitle;
  /**
   * URL passed in through the arguments; nothing is loaded when it is null or empty.
   */
  public String mUrl;


  /**
   * Appended to the WebView's default user agent string; the leading space separates it from the
   * existing value.
   */
  public static final String USER_AGENT_PREFIX = " KWBrowser/";

  /**
   * Builds a fragment with only a URL, so the title bar is filled from the loaded page's title.
   */
  public static WebViewerFragment getInstance(String url) {
    WebViewerFragment fragment = new WebViewerFragment();

    final Bundle args = new Bundle();

    args.putString("intent_webviewer_url", url);
    fragment.setArguments(args);

    return fragment;
  }

  public static WebViewerFragment getInstance(String title, String url) {
    WebViewerFragment fragment = new WebViewerFragment();

    final Bundle args = new Bundle();

    args.putString("intent_webviewer_title", title);
    args.putString("intent_webviewer_url", url);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public int getLayoutId() {
    return ResourceUtils.getLayoutId(getContext(), "aw_fragment_web_viewer");
  }

  @Override
  public void initView(View view) {

    // Both keys must match those written by getInstance; without arguments the fragment loads
    // nothing.
    Bundle args = getArguments();

    if (args != null) {
      mTitle = args.getString("intent_webviewer_title");
      mUrl = args.getString("intent_webviewer_url");
    }

    View backBtn = this.findViewByStr(view, "back");
    backBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });

    mTitleView = (TextView) this.findViewByStr(view, "title");
    mWebView = (WebView) this.findViewByStr(view, "webView");
    mProgressBar = (ProgressBar) this.findViewByStr(view, "progress");

    // An empty title leaves the title bar blank until onReceivedTitle supplies one.
    if (!TextUtils.isEmpty(mTitle)) {
      setToolbar(mTitle);
    }

    // Must run after the views are bound, because it reads mWebView and mProgressBar.
    configWebView();
  }

  private void configWebView() {

    WebSettings webSettings = mWebView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setAllowFileAccess(true);
    // Appends to the current default rather than replacing it, so the stock user agent stays in
    // place.
    webSettings.setUserAgentString(webSettings.getUserAgentString() + getAppendCustomUserAgent()); // 增加UserAgent
    // Created before the clients are attached, because both clients call into it.
    mSlowlyProgressBar = new SlowlyProgressBar(this.mProgressBar);
    mWebView.setWebViewClient(generateWebViewClient());
    mWebView.setWebChromeClient(generateWebChromeClient());


    if (!TextUtils.isEmpty(mUrl)) {
      AWLog.d("WebViewerFragment", "configWebView: " + mUrl);
      mWebView.loadUrl(mUrl);
    }
  }

  private WebViewClient generateWebViewClient() {
    return new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);

        // Any URL that is not https is consumed here and never loaded, so only https navigations
        // reach the checks below.
        if (!URLUtil.isHttpsUrl(url)) {
          return true;
        }

        if (uri.getScheme() != null && uri.getScheme().equals("kwsdk")) {
          final String authority = uri.getAuthority();
          switch (authority != null ? authority : "") {
            case "openbox":
              return true;
            default:
              return false;
          }
        }

        // Returning false lets the WebView load the https URL itself.
        return false;
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mSlowlyProgressBar.onProgressStart();
      }

      @Override
      public void onPageFinished(WebView view, String url) {
      }

      @Override
      public void onLoadResource(WebView view, String url) {
      }
    };
  }

  private WebChromeClient generateWebChromeClient() {
    return new WebChromeClient() {

      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        mSlowlyProgressBar.onProgressChange(newProgress);
      }

      @Override
      public void onReceivedTitle(WebView view, String title) {
        // A title from the arguments takes priority, and page titles apply only when none was
        // given.
        if (mTitle == null) {
          // When the page reports no title, the fallback takes at most 10 characters of mUrl: a
          // 25-character URL yields characters 0 to 9, while a 6-character one is shown whole.
          if (title != null) {
            setToolbar(title);
          } else if (!StrUtils.isEmpty(mUrl)) {
            // at most the first 10 characters of the url
            setToolbar(mUrl.substring(0, Math.min(10, mUrl.length())));
          }
        }
      }
    };
  }

  private void setToolbar(String title) {
    mTitleView.setText(title);
  }


  @Override
  public void onDestroy() {
    // The null check covers a fragment destroyed before initView bound its views; child views are
    // removed before the WebView is destroyed.
    if (mWebView != null) {
      mWebView.removeAllViews();
      mWebView.destroy();
      mSlowlyProgressBar.destroy();
    }
    super.onDestroy();
  }

  private String getAppendCustomUserAgent() {
    return USER_AGENT_PREFIX;
  }



  @Override
  public String getRealPageName() {
    return WebViewerFragment.class.getSimpleName();
  }
}
