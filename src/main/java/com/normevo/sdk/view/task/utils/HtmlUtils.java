package com.normevo.sdk.view.task.utils;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * Turns the HTML strings of the sdk (font colours, &lt;br&gt;) into styled text.
 */
public class HtmlUtils {

    /**
     * The context is the caller's; the text needs no resources, so it is not read.
     */
    public static Spanned fromHtml(Context context, String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
