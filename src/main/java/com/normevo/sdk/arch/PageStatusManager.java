/*
 * Wraps a page's content view in a FrameLayout and stacks three overlay layers on it: loading,
 * empty and error. All three start hidden, and the show methods switch which one is visible.
 * Layouts and the optional inner container id come from an IPageStatusHelper, which also receives
 * reload-button clicks. genStatusView must run before any show or hide call, because the layer
 * fields are only set there.
 */
package com.normevo.sdk.arch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.normevo.sdk.tools.ResourceUtils;

public class PageStatusManager {

  /**
   * Each layer is null until genStatusView assigns it.
   */
  public View mLoadingView;
  public View mEmptyView;
  public View mErrorView;
  public IPageStatusHelper mPageStatusHelper;
  public Context mContext;

  public PageStatusManager(Context context, IPageStatusHelper helper) {
    mPageStatusHelper = helper;
    mContext = context;
  }

  public View genStatusView(LayoutInflater inflater, View contentView) {
    FrameLayout frameLayout;
    // A content root that is already a FrameLayout is reused; any other view is wrapped in a new
    // full-size frame.
    if (contentView instanceof FrameLayout) {
      frameLayout = (FrameLayout) contentView;
    } else {
      frameLayout = new FrameLayout(mContext);
      frameLayout.setLayoutParams(
          new ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      frameLayout.addView(contentView);
    }

    // 生成加载中布局
    mLoadingView = inflater.inflate(mPageStatusHelper.getLoadingViewLayoutId(), null);
    mLoadingView.setVisibility(View.GONE);

    // 生成空布局
    mEmptyView = inflater.inflate(mPageStatusHelper.getEmptyViewLayoutId(), null);
    mEmptyView.setVisibility(View.GONE);

    // 生成错误布局
    mErrorView = inflater.inflate(mPageStatusHelper.getErrorViewLayoutId(), null);
    View reloadBtn =
        mErrorView.findViewById(ResourceUtils.getResourceId(mContext, "reloadBtn"));
    // The reload button is optional; an error layout without the "reloadBtn" id just has no click
    // handler.
    if (reloadBtn != null) {
      reloadBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mPageStatusHelper.onClickErrorReload();
        }
      });
    }

    // 默认隐藏
    mErrorView.setVisibility(View.GONE);

    // 装入容器
    if (mPageStatusHelper.getStatusContainViewId() != 0) {
      // The container is looked up inside contentView. If it is missing or not a FrameLayout, the
      // layers fall through to the root. Both paths return the root frame.
      View view = contentView.findViewById(mPageStatusHelper.getStatusContainViewId());
      if (view != null) {
        if (view instanceof FrameLayout) {
          FrameLayout fLayout = (FrameLayout) view;
          fLayout.addView(mLoadingView);
          fLayout.addView(mEmptyView);
          fLayout.addView(mErrorView);
          return frameLayout;
        }
      }
    }

    // 未指定容器或容器不是 FrameLayout 时，把状态布局装入根布局
    frameLayout.addView(mLoadingView);
    frameLayout.addView(mEmptyView);
    frameLayout.addView(mErrorView);
    return frameLayout;
  }

  /**
   * 显示内容布局，状态布局隐藏
   */
  public void showContentView() {
    // The content view is never hidden itself; hiding all three layers reveals it.
    mLoadingView.setVisibility(View.GONE);
    mEmptyView.setVisibility(View.GONE);
    mErrorView.setVisibility(View.GONE);
  }

  /**
   * 显示错误页，加载中布局以及空布局隐藏
   */
  public void showErrorView() {
    mLoadingView.setVisibility(View.GONE);
    mEmptyView.setVisibility(View.GONE);
    mErrorView.setVisibility(View.VISIBLE);
  }

  /**
   * 显示空布局，加载中布局以及错误布局隐藏
   */
  public void showEmptyView() {
    mLoadingView.setVisibility(View.GONE);
    mErrorView.setVisibility(View.GONE);
    mEmptyView.setVisibility(View.VISIBLE);
  }

  /**
   * 显示加载中布局，空布局以及错误布局隐藏
   */
  public void showLoadingView() {
    mErrorView.setVisibility(View.GONE);
    mEmptyView.setVisibility(View.GONE);
    mLoadingView.setVisibility(View.VISIBLE);
  }

  /**
   * 隐藏加载中布局
   */
  public void hideLoadingView() {
    // Leaves the empty and error layers as they are.
    mLoadingView.setVisibility(View.GONE);
  }
}
