/*
 * Shows a web page under a title bar with a back button. start puts the title and url into the
 * intent. initView reads them back, configures the WebView and loads the url. A loading view is
 * shown from page start to page finish. When no title was passed, the page's own title fills the
 * header once loading finishes.
 */
package com.normevo.sdk.view.protocol;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.normevo.sdk.arch.BaseActivity;
import com.normevo.sdk.tools.ResourceUtils;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public class ProtocolActivity extends BaseActivity {

    public String title, url;

    /**
     * The extra keys "title" and "url" must match the ones initView reads back.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(this, "aw_activity_protocol");
    }

    public TextView tv_title;

    @Override
    public void initView() {
        findViewByStr("ivBack").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final QMUILoadingView loadingView = (QMUILoadingView) findViewByStr("loadingView");
        loadingView.setColor(ResourceUtils.getColor(ResourceUtils.getColorId(this, "aw_color_666666")));
        tv_title = (TextView) findViewByStr("tv_title");
        WebView webView = (WebView) findViewByStr("webView");

        Intent intent = getIntent();
        // The back button listener and the views are already set at this point, so with no intent
        // the screen stays blank but can still be closed.
        if (null == intent) {
            return;
        }

        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");

        tv_title.setText(title);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // JavaScript and DOM, app-cache and database storage are turned on for the page, while
        // file access is turned off.
        settings.setAllowFileAccess(false);
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        //开启 application Cache功能
        settings.setAppCacheEnabled(true);
        //开启 database storage API功能
        settings.setDatabaseEnabled(true);

        // These two setters only exist from API 16, which is why they sit behind the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingView.setVisibility(View.GONE);
                // This uses the field set from the intent, not the url parameter; a null or empty
                // title extra falls back to the document title.
                if (title == null || title.isEmpty()) tv_title.setText(view.getTitle());
            }

        });

        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.loadUrl(url);
    }

}
