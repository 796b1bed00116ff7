/*
 * Provides a base Dialog for SDK popups, using a theme looked up by resource name. onCreate sets
 * the layout. If SDK data is not initialised it dismisses itself and finishes the host activity.
 * Otherwise it applies window settings and builds a progress dialog. It then wires mLoadingStatus
 * so that LOADING shows the spinner and any other state hides it, and finally calls initView.
 * dismiss does the teardown: it unregisters the one-shot receiver, destroys the keyboard listener
 * and calls AwHttpClient cancelAll with the class name. show prints and swallows exceptions thrown
 * by Dialog.show.
 */
package com.normevo.sdk.arch;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.happyhttp.HappyHttp;
import com.normevo.kwhttp.AwHttpClient;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.extend.AwSDKExtend;
import com.normevo.sdk.net.MainApi;
import com.normevo.sdk.net.ObservableLoadStatus;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.KeyboardChangeListener;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.VisibleInject;
import com.normevo.sdk.view.dialog.ProgressDialog;

public abstract class BaseDialog extends Dialog implements
        KeyboardChangeListener.KeyBoardListener {
    public static final String TAG = "BaseDialog";
    /**
     * Created only in setUpDialog when the window and its WindowManager exist, so it may stay
     * null; dismiss checks for that.
     */
    public KeyboardChangeListener mKeyboardChangeListener;
    public ObservableLoadStatus mLoadingStatus = new ObservableLoadStatus();
    public ProgressDialog mProgressDialog;
    /**
     * Latest one-shot receiver, or null once it has fired or the dialog is dismissed.
     */
    public BroadcastReceiver mReceiver = null;

    public BaseDialog(@NonNull Context context) {
        // The theme id is resolved by name at runtime.
        super(context, ResourceUtils.getThemeId(context, "AW.Theme.Light.NoTitle.Dialog"));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the init check, unlike BaseActivity, which checks first.
        setContentView(getLayoutId());
        if (!SDKData.isInit()) {
            // At this point mProgressDialog and mKeyboardChangeListener are still null; the null
            // checks in dismiss and hideProgress handle that.
            dismiss();
            // getActivityContext falls back to the plain context, so the instanceof check is still
            // needed before casting.
            if (getActivityContext() != null && getActivityContext() instanceof Activity) {
                ((Activity) (getActivityContext())).finish();
            }
            return;
        }
        // Window setup runs before initView, so layout params and the keyboard listener already
        // exist when subclasses build their views.
        setUpDialog();
        mProgressDialog = new ProgressDialog(getContext());
        VisibleInject.injectVisible(this);
        manageLoadingStatus();
        initView();
    }


    /**
     * 注册相关广播，只能注册一个广播，随点随销毁
     */
    public void registerReceiver(@NonNull String action, @NonNull StartBoxBroadcastCallback startBoxBroadcastCallback) {
        // One-shot receiver on the app's local broadcasts, like BaseActivity's.
        if (mReceiver != null) LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        mReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // The callback runs first; the receiver then unregisters itself, so it fires at
                // most once.
                startBoxBroadcastCallback.onReceive(intent.getExtras());
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
                mReceiver = null;
            }
        };
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, new IntentFilter(action));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AwSDKExtend.onNewTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 管理加载的状态
     */
    private void manageLoadingStatus() {
        mLoadingStatus.addNotifier(new ObservableLoadStatus.Notifier() {
            @Override
            public void OnChanged(ObservableLoadStatus.LoadStatus loading) {
                AWLog.d(TAG, "OnChanged() called with: loading = [" + loading + "]");
                switch (loading) {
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


    public Context getActivityContext() {
        // Returns the context itself if it is an Activity; otherwise it unwraps one
        // ContextThemeWrapper level, which a themed Dialog adds around its context. If neither
        // yields an Activity, the plain context is returned.
        if (getContext() instanceof Activity) {
            return getContext();
        } else {
            if (getContext() instanceof ContextThemeWrapper) {
                Context context = ((ContextThemeWrapper) getContext())
                        .getBaseContext();
                if (context instanceof Activity) {
                    return context;
                }
            }
        }
        return getContext();
    }

    public void setUpDialog() {
        Window window = getWindow();
        // If the window or its manager is null, nothing here runs, including the cancel flags.
        if (window != null && window.getWindowManager() != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params = getLayoutParams(params);
            if (AWLog.isEnable()) {
                AWLog.d("width", params);
            }

            window.setAttributes(params);
            int mode = getSoftInputMode();
            // The default is ADJUST_RESIZE; returning 0 or less leaves the window's own soft-input
            // mode.
            if (mode > 0) {
                window.setSoftInputMode(mode);
            }
            mKeyboardChangeListener = new KeyboardChangeListener(this);
            mKeyboardChangeListener.setKeyBoardListener(this);
            // The default false makes the dialog closable neither by back nor by touching outside.
            if (!enableCancel()) {
                setCancelable(false);
                setCanceledOnTouchOutside(false);
            }
        }
    }

    public boolean enableCancel() {
        return false;
    }

    public int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    public abstract void initView();

    public abstract int getLayoutId();

    /**
     * The default returns the same attributes object unchanged.
     */
    public WindowManager.LayoutParams getLayoutParams(WindowManager.LayoutParams params) {
        // 设置mDialog的height和width
        return params;
    }

    public MainApi getMainApi() {
        return HappyHttp.getInstance().create(MainApi.class);
    }

    @Override
    public void dismiss() {
        // The pending one-shot receiver is removed first so it cannot fire after the dialog is
        // gone.
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        super.dismiss();
        AWLog.d(TAG, "dismiss: ");
        if (mKeyboardChangeListener != null) {
            mKeyboardChangeListener.destroy();
        }
        // Cancels AwHttpClient work registered under this class name, as BaseActivity does in
        // onDestroy.
        AwHttpClient.newInstance().cancelAll(getClass().getName());
    }


    public ObservableLoadStatus getLoadingStatus() {
        return mLoadingStatus;
    }

    public void showProgress() {
        // Not cancellable by default, unlike BaseActivity's showProgress.
        showProgress(null, false);
    }

    public void showProgress(String message, boolean cancel) {
        if (mProgressDialog != null) {
            mProgressDialog.setCancelable(cancel);
            mProgressDialog.setCanceledOnTouchOutside(cancel);
            if (message != null) {
                mProgressDialog.setMessage(message);
            }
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

    public <T extends View> T findViewByStr(String resName) {
        int viewID = ResourceUtils.getResourceId(getContext(), resName);
        return findViewById(viewID);
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        AWLog.d(TAG, "onKeyboardChange() called with: isShow = [" + isShow + "], keyboardHeight = [" + keyboardHeight + "]");
    }

    @Override
    public void show() {
        try {
            // Exceptions from Dialog.show are printed, not thrown to the caller.
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the broadcast intent's extras, which may be null.
     */
    public interface StartBoxBroadcastCallback {
        void onReceive(Bundle bundle);
    }

}
