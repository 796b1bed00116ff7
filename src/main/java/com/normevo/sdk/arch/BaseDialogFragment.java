/*
 * Base class for dialog-style pages: it builds a fixed-width, non-cancelable dialog window,
 * inflates the subclass layout and wraps it with loading, empty and error layers through
 * PageStatusManager. Two ObservableLoadStatus fields drive the UI. mLoadingStatus switches those
 * layers, and mOnlyLoadingStatus shows or hides a ProgressDialog. A subclass supplies the layout
 * id, fills its views in initView, and may override the width, animation, back-key, loading-count
 * and auto-empty/error hooks. It can also wait once for a local broadcast through
 * registerReceiver. On destroy, a still-pending receiver is removed, the progress dialog is hidden
 * and the HTTP client is asked to cancel by class name.
 */
package com.normevo.sdk.arch;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.happyhttp.HappyHttp;
import com.normevo.kwhttp.AwHttpClient;
import com.normevo.sdk.extend.AwSDKExtend;
import com.normevo.sdk.net.MainApi;
import com.normevo.sdk.net.ObservableLoadStatus;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.VisibleInject;
import com.normevo.sdk.view.dialog.ProgressDialog;

public abstract class BaseDialogFragment extends DialogFragment implements IPageStatusHelper {

  /**
   * Drives the page's status layers through the notifier set up in manageLoadingStatus.
   * mOnlyLoadingStatus only shows or hides the progress dialog and leaves the layers alone.
   */
  public ObservableLoadStatus mLoadingStatus = new ObservableLoadStatus();
  public ObservableLoadStatus mOnlyLoadingStatus = new ObservableLoadStatus();
  /**
   * Root returned from onCreateView: the subclass layout wrapped by PageStatusManager, with the
   * status layers added.
   */
  public View statusView;

  /**
   * mLoadedCount counts LOADED events already absorbed, and mLoadingCount is the limit read from
   * getLoadingCount. Content is shown only once the two are equal.
   */
  public int mLoadedCount;
  public int mLoadingCount;

  public ProgressDialog mProgressDialog;
  public PageStatusManager mPageStatusManager;

  /**
   * Set on every resume. The wall-clock time can jump if the user changes the clock, while
   * elapsedRealtime keeps counting through deep sleep and never goes backwards.
   */
  public long mStartTime;
  public long mStartTimeReal;

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
  }

  /**
   * 子类实现
   *
   * @return 布局文件Id
   */
  public abstract int getLayoutId();

  // 内部类继承一个点击拦截子类
  public final class TouchDialog extends Dialog {

    public TouchDialog(@NonNull Context context) {
      super(context);
    }

    public TouchDialog(@NonNull Context context, int themeResId) {
      super(context, themeResId);
    }

    public TouchDialog(@NonNull Context context, boolean cancelable,
        @Nullable OnCancelListener cancelListener) {
      super(context, cancelable, cancelListener);
    }

    /**
     * Every touch reaching the dialog window goes to AwSDKExtend before normal dispatch, so the
     * extension also sees touches that child views later consume.
     */
    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
      // 将触摸事件转发给扩展模块
      AwSDKExtend.onNewTouchEvent(ev);
      return super.dispatchTouchEvent(ev);
    }
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    // getTheme() lets a subclass that overrides the DialogFragment theme style this window.
    Dialog dialog = new TouchDialog(getActivity(), getTheme());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    if (dialog.getWindow() != null) {
      // A result of 0 leaves the window's default animations unchanged.
      int animation = getDialogWindowAnimations();
      if (animation != 0) {
        dialog.getWindow().getAttributes().windowAnimations = animation;
      }

      //去除框架中默认的padding
      dialog.getWindow().setBackgroundDrawable(null);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        // The decor view's background is cleared as well. The version check is there because
        // View.setBackground exists only from API 16.
        dialog.getWindow().getDecorView().setBackground(null);
      }
      // The current attributes are copied before the width is changed, so the other window
      // settings survive setAttributes.
      WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
      lp.copyFrom(dialog.getWindow().getAttributes());
      if (this.getResources().getConfiguration().orientation
          == Configuration.ORIENTATION_PORTRAIT) {
        // For example, if ResourceUtils.getWidth returns 1080, the width becomes (int) (1080 *
        // 0.92) = 993, with the fraction dropped. In landscape, the height value is scaled
        // instead.
        lp.width = (int) (ResourceUtils.getWidth(getContext()) * getDialogWidthMultiple());
      } else {
        lp.width = (int) (ResourceUtils.getHeight(getContext()) * getDialogWidthMultipleLand());
      }
      dialog.getWindow().setAttributes(lp);

      // The dialog cannot be dismissed by back or an outside tap; back is routed to onBackPressed
      // by the key listener below.
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
    }

    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // This fires on ACTION_DOWN (and on key repeats), not on ACTION_UP. If onBackPressed
        // returns true the key is consumed, while the UP event always returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
          return onBackPressed();
        }
        return false;
      }
    });

    return dialog;
  }

  public int getDialogWindowAnimations() {
    return ResourceUtils.getThemeId(getContext(), "DialogAnimationFade");
  }

  /**
   * Fraction of the screen width used as the dialog width in portrait. Subclasses override it to
   * resize.
   */
  public float getDialogWidthMultiple() {
    return 0.92f;
  }

  public float getDialogWidthMultipleLand() {
    return 0.92f;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    // Inflating with a null parent means the layout root's layout_* attributes are not applied
    // until it is added to a container.
    View view = inflater.inflate(getLayoutId(), null);
    // A new progress dialog is created on every view creation. Until then, showProgress and
    // hideProgress do nothing because of their null checks.
    mProgressDialog = new ProgressDialog(getActivity());
    mProgressDialog.setCancelable(true);
    mProgressDialog.setCanceledOnTouchOutside(false);
    mProgressDialog.setMessage("正在加载中...");

    // The count must be read before any LOADED event arrives. The notifiers use
    // mPageStatusManager, which is assigned on the next lines, so no status change may be posted
    // before that.
    mLoadingCount = getLoadingCount();
    manageLoadingStatus();
    mPageStatusManager = new PageStatusManager(getContext(), this);
    statusView = mPageStatusManager.genStatusView(inflater, view);

    initView(statusView); // 回调给子类实现

    VisibleInject.injectVisible(this);

    // Returning true consumes every touch that no child view takes, so it stops at the dialog
    // content.
    statusView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // 拦截Dialog内触控事件的逃逸
        return true;
      }
    });

    // 查找加载中文本控件，可能为空
    mLoadingTextView = statusView
        .findViewById(ResourceUtils.getResourceId(getContext(), "loadingTxt"));

    return statusView;
  }

  /**
   * 子类实现
   *
   * @return 加载原始数据个数
   */
  public int getLoadingCount() {
    // With 0, the first LOADED event shows the content straight away.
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
   * 子类实现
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
    // 0 means no inner container, so PageStatusManager puts the status layers on the root frame.
    return 0;
  }

  @Override
  public void onClickErrorReload() {
    // Resets the counter so a reload again needs getLoadingCount() + 1 LOADED events. It does not
    // start any loading itself.
    mLoadedCount = 0;
  }

  /**
   * 广播接收器，收到一次广播后自动注销
   */
  public BroadcastReceiver mReceiver = null;

  public void registerReceiver(
      @NonNull String filterAction, @NonNull final BaseDialog.StartBoxBroadcastCallback callback) {
    // Only one receiver is live at a time; a new registration removes the pending one first.
    if (mReceiver != null) LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    mReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        callback.onReceive(bundle);
        // The callback runs before the receiver unregisters itself, so each registration delivers
        // at most one broadcast.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        mReceiver = null;
      }
    };
    LocalBroadcastManager.getInstance(getContext())
        .registerReceiver(mReceiver, new IntentFilter(filterAction));
  }

  @Override
  public void onResume() {
    super.onResume();
    mStartTime = System.currentTimeMillis();
    mStartTimeReal = SystemClock.elapsedRealtime();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  /**
   * 子类实现
   *
   * @return 获取页面真实名称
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
            // Example: with getLoadingCount() returning 2, the first two LOADED events only raise
            // the counter to 1 and then 2, and the third shows the content. Later LOADED events
            // keep showing it until the counter is reset.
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
              // When the auto layer is turned off, only the loading layer is hidden, and the
              // subclass decides what to show.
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
            // Any other status, such as an idle state, just hides the loading layer.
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
    // This sets the dialog to non-cancelable, even though onCreateView created it as cancelable.
    // The current message is kept.
    showProgress(null, false);
  }

  /**
   * 显示进度对话框
   *
   * @param message    提示文字
   * @param isCanceled 是否可以取消
   */
  public void showProgress(String message, boolean isCanceled) {
    if (mProgressDialog != null) {
      mProgressDialog.setCancelable(isCanceled);
      mProgressDialog.setCanceledOnTouchOutside(isCanceled);
      if (message != null) {
        mProgressDialog.setMessage(message);
      }
      // show() is called only when the dialog is not already visible, so repeated LOADING events
      // do not stack.
      if (!mProgressDialog.isShowing()) {
        mProgressDialog.show();
      }
    }
  }

  /**
   * 隐藏进度对话框
   */
  public void hideProgress() {
    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
    }
  }

  /**
   * 显示空布局，加载中布局和错误布局将隐藏
   */
  public void showEmptyView() {
    mPageStatusManager.showEmptyView();
  }

  /**
   * 显示内容布局，空布局和异常布局将消失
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
   * @return 返回具体的 ApiService
   */
  public MainApi getMainApi() {
    // Each call asks HappyHttp for a new MainApi service object.
    return HappyHttp.getInstance().create(MainApi.class);
  }

  /**
   * 根据 id名称获取控件
   */
  public <T extends View> T findViewByStr(View rootView, String idName) {
    // The id name is resolved through the activity; T is inferred at the call site, so a wrong
    // type fails with ClassCastException.
    return rootView.findViewById(ResourceUtils.getResourceId(getActivity(), idName));
  }

  /**
   * 加载中文本
   */
  public TextView mLoadingTextView;

  /**
   * Returning true consumes the back key, so by default the dialog stays open.
   */
  public boolean onBackPressed() {
    // 默认拦截返回键
    return true;
  }

  /**
   * 关闭所在的 Activity
   */
  public void close() {
    // Finishes the whole hosting activity, not just this dialog.
    Activity activity = getActivity();
    if (activity != null) {
      activity.finish();
    }
  }

  @Override
  public void onDestroy() {
    // getContext() is null once the fragment is detached, so the unregister is skipped then.
    if (null != mReceiver && getContext() != null) {
      LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }
    hideProgress();
    AWLog.d("BaseFragment", getClass().getSimpleName() + "onDestroy() called");
    super.onDestroy();
    // Runs after super.onDestroy and passes the subclass's full class name to cancelAll.
    AwHttpClient.newInstance().cancelAll(getClass().getName());
  }
}
