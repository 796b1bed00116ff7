package com.normevo.sdk.arch;

/**
 * Supplies the layouts and the container that PageStatusManager wraps around page content, and
 * receives the reload click of the error view.
 */
public interface IPageStatusHelper {

    int getLoadingViewLayoutId();

    int getEmptyViewLayoutId();

    int getErrorViewLayoutId();

    /**
     * @return id of a FrameLayout inside the content that hosts the status views, or 0 for the root
     */
    int getStatusContainViewId();

    void onClickErrorReload();
}
