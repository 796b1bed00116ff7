/*
 * Base class for full-screen fragment pages, with the same page-status machinery as
 * BaseDialogFragment. It inflates the subclass layout, wraps it with loading, empty and error
 * layers through PageStatusManager, and drives them from mLoadingStatus. mOnlyLoadingStatus
 * toggles a non-cancelable ProgressDialog. Subclasses provide the layout and initView and may tune
 * the loading count and the auto-empty/error hooks. The back key is not consumed by default, and
 * onDestroy clears a pending receiver, hides the progress dialog and asks the HTTP client to
 * cancel by class name.
 */
package com.normevo.sdk.arch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.happyhttp.HappyHttp;
import com.normevo.kwhttp.AwHttpClient;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.net.MainApi;
import com.normevo.sdk.net.ObservableLoadStatus;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.VisibleInject;
import com.normevo.sdk.view.dialog.ProgressDialog;

public abstract class BaseFragment extends Fragment implements IPageStatusHelper {

  /**
   * Switches the status layers; mOnlyLoadingStatus only shows or hides the progress dialog.
   */
  public ObservableLoadStatus mLoadingStatus = new ObservableLoadStatus();
  public ObservableLoadStatus mOnlyLoadingStatus = new ObservableLoadStatus();

  /**
   * Content is shown on the LOADED event that finds mLoadedCount equal to mLoadingCount; earlier
   * LOADED events only increment mLoadedCount.
   */
  public int mLoadedCount;
  public int mLoadingCount;

  public ProgressDialog mProgressDialog;
  public PageStatusManager mPageStatusManager;

  public long mStartTime;
  public long mStartTimeReal;

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    // When SDKData is not initialised, this returns right after super.onCreate is called.
    if (!SDKData.isInit()) {
      return;
    }
  }

  /**
   * 子类实现
   *
   * @return 布局文件Id
   */
  public abstract int getLayoutId();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    // Inflated with no parent, so the root's layout_* attributes wait until PageStatusManager adds
    // it to a frame.
    View view = inflater.inflate(getLayoutId(), null);
    mProgressDialog = new ProgressDialog(getActivity());
    // Unlike BaseDialogFragment, this progress dialog is non-cancelable from the start.
    mProgressDialog.setCancelable(false);
    mProgressDialog.setCanceledOnTouchOutside(false);
    mProgressDialog.setMessage("正在加载中...");

    // The count is read before the notifiers are registered. The notifiers use mPageStatusManager,
    // so no status may be posted before it is set on the next lines.
    mLoadingCount = getLoadingCount();
    manageLoadingStatus();
    mPageStatusManager = new PageStatusManager(getContext(), this);
    View statusView = mPageStatusManager.genStatusView(inflater, view);

    initView(statusView); // 回调给子类实现

    VisibleInject.injectVisible(this);

    // Consuming every unhandled touch keeps it from reaching views beneath the fragment.
    statusView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // 拦截触控事件，避免穿透到下层
        return true;
      }
    });

    return statusView;
  }

  public int getLoadingCount() {
    // 0 means the first LOADED event shows the content.
    return 0;
  }

  /**
   * 子类实现
   *
   * @return 是否需要自动显示空布局
   */
  public boolean isNeedAutoEmpty() {
    return true;
  }

  /**
   * 子类实现
   *
   * @return 是否需要自动显示错误布局
   */
  public boolean isNeedAutoError() {
    return true;
  }

  /**
   * 初始化白板层之上的控件
   */
  public abstract void initView(View rootView);

  @Override
  public int getLoadingViewLayoutId() {
    return ResourceUtils.getLayoutId(getContext(), "aw_layout_loading");
  }

  @Override
  public int getEmptyViewLayoutId() {
    return ResourceUtils.getLayoutId(getContext(), "aw_layout_empty");
  }

  @Override
  public int getErrorViewLayoutId() {
    return ResourceUtils.getLayoutId(getContext(), "aw_layout_error");
  }

  @Override
  public int getStatusContainViewId() {
    // 0 makes PageStatusManager put the status layers on the root frame.
    return 0;
  }

  @Override
  public void onClickErrorReload() {
    // Only resets the counter; reloading data is up to the subclass.
    mLoadedCount = 0;
  }

  /**
   * 广播接收器，收到一次广播后自动注销
   */
  public BroadcastReceiver mReceiver = null;

  public void registerReceiver(
      @NonNull String filterAction, @NonNull final BaseDialog.StartBoxBroadcastCallback callback) {
    // Registered on the app's local broadcasts, like BaseActivity's. It unregisters itself after
    // the first one.
    if (null != mReceiver) {
      LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }
    mReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The bundle is handed to the callback first, then the receiver removes itself, so it
        // fires at most once.
        callback.onReceive(bundle);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        mReceiver = null;
      }
    };
    LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, new IntentFilter(filterAction));
  }

  @Override
  public void onResume() {
    super.onResume();
    // Recorded on each resume in both wall-clock and monotonic elapsed time.
    mStartTime = System.currentTimeMillis();
    mStartTimeReal = SystemClock.elapsedRealtime();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  /**
   * 获取页面真实名称
   *
   * @return 真实名称
   */
  public abstract String getRealPageName();

  private void manageLoadingStatus() {

    mLoadingStatus.addNotifier(new ObservableLoadStatus.Notifier() {
      @Override
      public void OnChanged(ObservableLoadStatus.LoadStatus status) {
        switch (status) {
          case LOADING_STATUS_LOADING:
            mPageStatusManager.showLoadingView();
            break;
          case LOADING_STATUS_LOADED:
            // Example: with getLoadingCount() returning 1, the first LOADED event raises
            // mLoadedCount to 1 and the second shows the content.
            if (mLoadedCount == mLoadingCount) {
              mPageStatusManager.showContentView();
            } else {
              mLoadedCount++;
            }
            break;
          case LOADING_STATUS_LOAD_EMPTY:
            if (isNeedAutoEmpty()) {
              mPageStatusManager.showEmptyView();
            } else {
              // With the auto layer turned off, only the loading layer is hidden.
              mPageStatusManager.hideLoadingView();
            }
            break;
          case LOADING_STATUS_LOAD_ERROR:
            if (isNeedAutoError()) {
              mPageStatusManager.showErrorView();
            } else {
              mPageStatusManager.hideLoadingView();
            }
            break;
          default:
            // Any other status just hides the loading layer.
            mPageStatusManager.hideLoadingView();
            break;
        }
      }
    });

    mOnlyLoadingStatus.addNotifier(new ObservableLoadStatus.Notifier() {
      @Override
      public void OnChanged(ObservableLoadStatus.LoadStatus status) {
        switch (status) {
          case LOADING_STATUS_LOADING:
            // Only LOADING shows the dialog; every other status hides it.
            showProgress();
            break;
          default:
            hideProgress();
            break;
        }
      }
    });
  }

  /**
   * 显示进度对话框，不可取消，文案使用默认值
   */
  public void showProgress() {
    // Makes the dialog non-cancelable and keeps its current message.
    showProgress(null, false);
  }

  /**
   * 显示进度对话框
   *
   * @param message 显示文案
   * @param isCanceled 是否可以取消
   */
  public void showProgress(String message, boolean isCanceled) {
    if (mProgressDialog != null) {
      mProgressDialog.setCancelable(isCanceled);
      mProgressDialog.setCanceledOnTouchOutside(isCanceled);
      if (message != null) {
        mProgressDialog.setMessage(message);
      }
      // Avoids calling show() on a dialog that is already visible.
      if (!mProgressDialog.isShowing()) {
        mProgressDialog.show();
      }
    }
  }

  /**
   * 隐藏进度弹窗
   */
  public void hideProgress() {
    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
    }
  }

  /**
   * 显示空布局
   */
  public void showEmptyView() {
    mPageStatusManager.showEmptyView();
  }

  /**
   * 显示内容布局
   */
  public void showContentView() {
    mPageStatusManager.showContentView();
  }

  public ObservableLoadStatus getLoadingStatus() {
    return mLoadingStatus;
  }

  public ObservableLoadStatus getOnlyLoadingStatus() {
    return mOnlyLoadingStatus;
  }

  /**
   * 返回具体的 ApiService
   */
  public MainApi getMainApi() {
    // Each call asks HappyHttp to create a MainApi service.
    return HappyHttp.getInstance().create(MainApi.class);
  }

  /**
   * 通过字符串id获取View
   */
  public <T extends View> T findViewByStr(View rootView, String idName) {
    return rootView.findViewById(ResourceUtils.getResourceId(getActivity(), idName));
  }

  /**
   * Returning false leaves the back press unconsumed, unlike BaseDialogFragment, which returns
   * true.
   */
  public boolean onBackPressed() {
    // 默认不处理返回键
    return false;
  }

  @Override
  public void onDestroy() {
    // mReceiver is non-null only while a one-shot registration has not fired yet.
    if (null != mReceiver) {
      LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }
    hideProgress();
    AWLog.d("BaseFragment", getClass().getSimpleName() + "onDestroy() called");
    super.onDestroy();
    // Called after super.onDestroy with the subclass's full class name.
    AwHttpClient.newInstance().cancelAll(getClass().getName());
  }
}
