/*
 * Provides a base FragmentActivity for SDK screens. onCreate stops early when SDK data is not
 * initialised; otherwise it wraps the subclass layout in a PageStatusManager view, builds a
 * progress dialog, calls initView and wires two ObservableLoadStatus objects. mLoadingStatus
 * switches the page between loading, content, empty and error views, counting LOADED events
 * against getLoadingCount before it shows content. mOnlyLoadingStatus only shows or hides the
 * progress dialog. Two local broadcast receivers are kept: a one-shot one set by registerReceiver
 * and one that finishes the activity on the logout action. onDestroy unregisters both and calls
 * AwHttpClient cancelAll with the class name.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.happyhttp.HappyHttp;
import com.normevo.kwhttp.AwHttpClient;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.extend.AwSDKExtend;
import com.normevo.sdk.net.MainApi;
import com.normevo.sdk.net.ObservableLoadStatus;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.SdkUtils;
import com.normevo.sdk.tools.VisibleInject;
import com.normevo.sdk.view.dialog.ProgressDialog;

public abstract class BaseActivity extends FragmentActivity implements
        IPageStatusHelper {
    /**
     * Number of extra LOADED events to absorb before the content view is shown; set once from
     * getLoadingCount in onCreate.
     */
    public int mLoadingCount;
    /**
     * LOADED events absorbed so far; onClickErrorReload resets it to 0 so a reload waits for the
     * same number again.
     */
    public int mLoadedCount;
    /**
     * Drives the full-page status views; mOnlyLoadingStatus below only drives the progress dialog.
     */
    public ObservableLoadStatus mLoadingStatus = new ObservableLoadStatus();
    /**
     * 只有加载中的状态
     */
    public ObservableLoadStatus mOnlyLoadingStatus = new ObservableLoadStatus();
    public PageStatusManager mPageStatusManager;
    public ProgressDialog mProgressDialog;
    /**
     * Holds only the latest one-shot receiver and is null once it has fired.
     */
    public BroadcastReceiver mReceiver = null;
    /**
     * Finishes this activity when the logout action is broadcast locally.
     */
    public BroadcastReceiver mLoginOutReceiver;
    /**
     * Wall-clock time of the last onResume.
     */
    public long mStartTime;
    /**
     * Time since boot at the last onResume; unlike mStartTime it does not jump when the clock is
     * changed.
     */
    public long mStartTimeReal;


    /**
     * 注册相关广播，只能注册一个广播，随点随销毁
     */
    public void registerReceiver(@NonNull String action, @NonNull BaseDialog.StartBoxBroadcastCallback startBoxBroadcastCallback) {
        // One-shot: the callback runs once, then the receiver unregisters and clears the field so
        // onDestroy does not unregister it again. A new call unregisters the previous receiver
        // and replaces the field.
        if (mReceiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // getExtras is null when the broadcast has no extras, so callbacks must accept a
                // null bundle.
                startBoxBroadcastCallback.onReceive(intent.getExtras());
                LocalBroadcastManager.getInstance(BaseActivity.this).unregisterReceiver(mReceiver);
                mReceiver = null;
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter(action));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setUpScreenOrientation();
        super.onCreate(savedInstanceState);
        // Finishing here leaves mPageStatusManager, mProgressDialog and both receivers null; the
        // null checks in hideProgress and onDestroy cover that path.
        if (!SDKData.isInit()) {
            finish();
            return;
        }
        AWLog.d(getClass().getSimpleName(), "onCreate");
        mLoadingCount = getLoadingCount();
        mPageStatusManager = new PageStatusManager(this, this);
        // A layout id of 0 sets no content view, though the status manager is still built.
        if (getLayoutId() != 0) {
            // The view returned by genStatusView, not the raw inflated layout, becomes the content
            // view.
            setContentView(mPageStatusManager.genStatusView(LayoutInflater.from(this), LayoutInflater.from(this).inflate(getLayoutId(), null)));
        }
        mProgressDialog = new ProgressDialog(this);
        // Back may cancel the default dialog but an outside touch may not; showProgress later
        // overwrites both flags.
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage("正在加载中...");
        initView();
        VisibleInject.injectVisible(this);
        manageLoadingStatus();
        registerSessionInvalidReceiver();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is passed to AwSDKExtend before normal dispatch, and the result of normal
        // dispatch is returned.
        AwSDKExtend.onNewTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current orientation under "orientation" so onRestoreInstanceState can request
        // it again.
        outState.putInt("orientation", SdkUtils.getOrientation(this));
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // -1 is the default when the key is missing, so only a stored non-negative value is
            // re-requested.
            int orientation = savedInstanceState.getInt("orientation", -1);
            if (orientation > -1) {
                setRequestedOrientation(orientation);
            }
        }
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


    public void registerSessionInvalidReceiver() {
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app process
        // reach it.
        IntentFilter filter = new IntentFilter("com.awsdk.broadcast.logout.user");
        try {
            mLoginOutReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    finish();
                }
            };
            LocalBroadcastManager.getInstance(this).registerReceiver(mLoginOutReceiver, filter);
        } catch (Exception e) {
            if (AWLog.isEnable()) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 管理加载的状态
     */
    private void manageLoadingStatus() {
        mLoadingStatus.addNotifier(new ObservableLoadStatus.Notifier() {
            @Override
            public void OnChanged(ObservableLoadStatus.LoadStatus loading) {
                switch (loading) {
                    case LOADING_STATUS_LOADING:
                        mPageStatusManager.showLoadingView();
                        break;
                    case LOADING_STATUS_LOADED:
                        // Example with getLoadingCount returning 2: the first LOADED raises
                        // mLoadedCount to 1, the second to 2, and the third shows content. With 0
                        // the first LOADED shows content, and later LOADED events keep showing it.
                        if (mLoadedCount == mLoadingCount) {
                            mPageStatusManager.showContentView();
                        } else {
                            mLoadedCount++;
                        }
                        break;
                    case LOADING_STATUS_LOAD_EMPTY: {
                        // When auto-empty is off, only the loading view is hidden and the current
                        // page stays.
                        if (isNeedAutoEmpty()) {
                            mPageStatusManager.showEmptyView();
                        } else {
                            mPageStatusManager.hideLoadingView();
                        }
                        break;
                    }
                    case LOADING_STATUS_LOAD_ERROR:
                        if (isNeedAutoError()) {
                            mPageStatusManager.showErrorView();
                        } else {
                            mPageStatusManager.hideLoadingView();
                        }
                        break;
                    // Any other state just hides the loading view.
                    default:
                        mPageStatusManager.hideLoadingView();
                        break;
                }
            }
        });
        mOnlyLoadingStatus.addNotifier(new ObservableLoadStatus.Notifier() {
            @Override
            public void OnChanged(ObservableLoadStatus.LoadStatus loading) {
                switch (loading) {
                    // LOADING shows the progress dialog, and every other state hides it.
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


    public abstract void initView();

    /**
     * Return false to keep the current page on LOAD_EMPTY and only hide the loading view.
     */
    public boolean isNeedAutoEmpty() {
        return true;
    }

    public boolean isNeedAutoError() {
        return true;
    }


    @Override
    public void onClickErrorReload() {
        // Only resets the counter; the reload itself is left to the subclass.
        mLoadedCount = 0;
    }

    @Override
    public int getStatusContainViewId() {
        return 0;
    }

    @Override
    public int getEmptyViewLayoutId() {
        // Status layouts are looked up by resource name through ResourceUtils, not through R ids.
        return ResourceUtils.getLayoutId(this, "aw_layout_empty");
    }

    @Override
    public int getErrorViewLayoutId() {
        return ResourceUtils.getLayoutId(this, "aw_layout_error");
    }

    @Override
    public int getLoadingViewLayoutId() {
        return ResourceUtils.getLayoutId(this, "aw_layout_loading");
    }

    public abstract int getLayoutId();

    /**
     * Default 0 means the first LOADED event shows the content view.
     */
    public int getLoadingCount() {
        return 0;
    }

    public void showProgress() {
        // Cancellable by default, unlike BaseDialog's showProgress, which is not.
        showProgress(null, true);
    }

    public void showProgress(String message, boolean cancel) {
        if (mProgressDialog != null) {
            mProgressDialog.setCancelable(cancel);
            mProgressDialog.setCanceledOnTouchOutside(cancel);
            // A null message keeps the current text, which starts as the one set in onCreate.
            if (message != null) {
                mProgressDialog.setMessage(message);
            }
            // Checking isShowing avoids showing an already visible dialog again; the flags and
            // message still update.
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
    }

    public void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    /**
     * 进度状态的监听事件
     *
     * @return ObservableLoadStatus
     */
    public ObservableLoadStatus getLoadingStatus() {
        return mLoadingStatus;
    }

    public ObservableLoadStatus getOnlyLoadingStatus() {
        return mOnlyLoadingStatus;
    }

    private void setUpScreenOrientation() {
        AWLog.d("gameOrientationPortrait", "setUpScreenOrientation: SCREEN_ORIENTATION_LOCKED");
    }

    public MainApi getMainApi() {
        // Asks HappyHttp to create a MainApi on every call.
        return HappyHttp.getInstance().create(MainApi.class);
    }

    public <T extends View> T findViewByStr(String resName) {
        // Resolves the id by resource name; the generic return type lets the caller assign the
        // view without a cast.
        int viewID = ResourceUtils.getResourceId(this, resName);
        return findViewById(viewID);
    }

    @Override
    public void onDestroy() {
        // Dismisses the progress dialog before the activity is destroyed so its window is not left
        // attached.
        hideProgress();
        super.onDestroy();
        // Cancels AwHttpClient work registered under this class name.
        AwHttpClient.newInstance().cancelAll(getClass().getName());
        // Non-null only if the one-shot receiver has not fired yet.
        if (mReceiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        if (mLoginOutReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(mLoginOutReceiver);
            } catch (Exception e) {
                if (AWLog.isEnable()) {
                    e.printStackTrace();
                }
            }
        }

    }
}
