package com.normevo.sdk.view.pay2.bean.platform;

/**
 * Pay params handled by a web page (WebPayActivity).
 */
public interface UrlPayParams {

    /** The H5 payment page. */
    String getUrl();
}
