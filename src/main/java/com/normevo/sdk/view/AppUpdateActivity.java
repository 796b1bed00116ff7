/*
 * Shows the app-update UI in one of two modes chosen by the "intent_update_activity_action" extra.
 * In optional mode it offers to install an APK that AppUpdateService has already saved. In force
 * mode it starts AppUpdateService itself and shows a progress dialog that cannot be cancelled. It
 * then follows the service's local broadcasts on "com.awsdk.broadcast.update" to show progress,
 * store the downloaded path or offer a retry. onPause sets mPause, and that flag lets onResume
 * show a forced-install prompt while the downloaded file exists.
 */
package com.normevo.sdk.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.sdk.arch.BaseActivity;
import com.normevo.sdk.data.ApkBean;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.SdkUtils;

import java.io.File;

public class AppUpdateActivity extends BaseActivity {
    public static final int ACTION_FORCE_UPDATE = 119;
    public static final int ACTION_OPTIONAL_UPDATE_CONFIRM = 988;
    public int mAction;
    public ApkBean mApkBean;
    public Dialog mOptionalInstall;
    /**
     * Path of the downloaded APK. It is set from the intent in optional mode or from a success
     * broadcast in force mode, and onResume reads it.
     */
    public String mDownloadedFile;
    /**
     * Set on every pause and never cleared, so the forced-install prompt in onResume needs at
     * least one earlier pause.
     */
    public boolean mPause = false;
    public Dialog mForceInstallDialog;
    public ProgressDialog mForceProgressDialog;
    public Dialog mForceRetryDialog;
    public BroadcastReceiver mBroadCastReceiver;

    public static void startOptionalAsk(Context context, ApkBean apkBean, String file) {
        Intent intent = new Intent(context, AppUpdateActivity.class);
        intent.putExtra("intent_update_downloaded_file", file);
        intent.putExtra("intent_update", apkBean);
        intent.putExtra("intent_update_activity_action", ACTION_OPTIONAL_UPDATE_CONFIRM);
        intent.addFlags(268500992);
        context.startActivity(intent);
    }

    /**
     * No file path is passed here; in this mode the path arrives later through the success
     * broadcast.
     */
    public static void startForceUpdate(Context context, ApkBean apkBean) {
        Intent intent = new Intent(context, AppUpdateActivity.class);
        intent.putExtra("intent_update_activity_action", ACTION_FORCE_UPDATE);
        intent.putExtra("intent_update", apkBean);
        intent.addFlags(604045312);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        mApkBean = getIntent().getParcelableExtra("intent_update");
        // Both modes read the ApkBean, so without it the activity closes at once.
        if (mApkBean == null) {
            finish();
        } else {
            // An action matching neither constant falls through both branches and leaves the
            // activity open with no dialog.
            mAction = getIntent().getIntExtra("intent_update_activity_action", 0);
            AWLog.d("AppUpdateActivity", "mAction:" + mAction + " mApkBean:" + mApkBean);
            String message = null;
            // The version memo becomes the dialog message, and an empty memo falls back to a fixed
            // update title.
            if (TextUtils.isEmpty(mApkBean.getAppVersion().getMemo())) {
                message = "新版本更新";
            } else {
                message = mApkBean.getAppVersion().getMemo();
            }

            if (mAction == ACTION_OPTIONAL_UPDATE_CONFIRM) {
                mDownloadedFile = getIntent().getStringExtra("intent_update_downloaded_file");
                // With no path, or with a file that no longer exists, there is nothing to install,
                // so the activity closes.
                if (mDownloadedFile != null && new File(mDownloadedFile).exists()) {
                    // The dialog cannot be cancelled, so the user must pick a button, and both
                    // buttons end the activity.
                    mOptionalInstall = new AlertDialog.Builder(this).setTitle("更新").setMessage(message).setPositiveButton("安装更新", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startInstallGameBox(new File(mDownloadedFile));
                            finish();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    }).setCancelable(false).create();
                    mOptionalInstall.show();
                } else {
                    finish();
                }
            } else if (mAction == ACTION_FORCE_UPDATE) {
                AppUpdateService.start(this, mApkBean);
                mForceProgressDialog = new ProgressDialog(this);
                mForceProgressDialog.setProgressStyle(1);
                mForceProgressDialog.setTitle("应用更新中");
                // The bar starts indeterminate and switches to a determinate 0–100 bar on the
                // first progress broadcast.
                mForceProgressDialog.setIndeterminate(true);
                mForceProgressDialog.setMessage(message);
                mForceProgressDialog.setCancelable(false);
                mForceProgressDialog.setCanceledOnTouchOutside(false);
                mForceProgressDialog.setMax(100);
                mForceProgressDialog.show();
                // Built now but shown only after a failure broadcast. Its button shows the
                // progress dialog again and restarts the service with the same ApkBean.
                mForceRetryDialog = new AlertDialog.Builder(this)
                        .setTitle("重试")
                        .setMessage("更新下载失败，请重试")
                        .setNegativeButton("重试", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                mForceProgressDialog.setInverseBackgroundForced(true);
                                mForceProgressDialog.show();
                                AppUpdateService.start(AppUpdateActivity.this, mApkBean);
                            }
                        })
                        .create();

                IntentFilter intentFilter = new IntentFilter("com.awsdk.broadcast.update");
                mBroadCastReceiver = new BroadcastReceiver() {
                    public void onReceive(Context context, Intent intent) {
                        AppUpdateService.UpdateIntentBean updateIntentBean = intent.getParcelableExtra("intent_update_progress");
                        AWLog.d("AppUpdateActivity", "updateIntentBean:" + updateIntentBean);
                        if (updateIntentBean != null) {
                            switch (updateIntentBean.getAction()) {
                                // The stored path is what onResume later uses to offer the forced
                                // install.
                                case AppUpdateService.UpdateIntentBean.ACITON_SUCCESS:
                                    mDownloadedFile = updateIntentBean.getDownloadFile();
                                    mForceProgressDialog.dismiss();
                                    break;
                                case AppUpdateService.UpdateIntentBean.ACITON_PROGRESS:
                                    if (!mForceProgressDialog.isShowing()) {
                                        mForceProgressDialog.show();
                                    }

                                    if (mForceProgressDialog.isIndeterminate()) {
                                        mForceProgressDialog.setIndeterminate(false);
                                    }

                                    // For example, 3,000,000 of 12,000,000 bytes gives 0.25 × 100
                                    // = 25. The service sends progress only when both values are
                                    // positive, so the division never sees a zero total.
                                    int progress = (int) ((float) updateIntentBean.getDownload() / (float) updateIntentBean.getTotal() * 100.0F);
                                    mForceProgressDialog.setProgress(progress);
                                    break;
                                // A failure swaps the progress dialog for the retry dialog.
                                case AppUpdateService.UpdateIntentBean.ACITON_FAIL:
                                    mForceProgressDialog.dismiss();
                                    mForceRetryDialog.show();
                            }
                        }

                    }
                };
                LocalBroadcastManager.getInstance(this).registerReceiver(mBroadCastReceiver, intentFilter);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean pause = mPause;
        // The prompt appears only for a forced update, after a pause, with an existing downloaded
        // file; a null getForce counts as not forced.
        if (mApkBean != null && mApkBean.getForce() != null && mApkBean.getForce() && pause && mDownloadedFile != null && (new File(mDownloadedFile)).exists()) {
            // Created once and reused on later resumes.
            if (mForceInstallDialog == null) {
                // The dialog cannot be cancelled and its button installs without finishing, so the
                // prompt comes back on each later resume while the file exists.
                mForceInstallDialog = new AlertDialog.Builder(this).setTitle("更新提示").setMessage("必须安装此更新才能继续使用").setNegativeButton("安装更新", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startInstallGameBox(new File(mDownloadedFile));
                    }
                }).setCancelable(false).create();
            }

            mForceInstallDialog.show();
        }

    }

    private void startInstallGameBox(File file) {
        SdkUtils.installApp(this, file.getAbsolutePath());
    }

    @Override
    public void onPause() {
        super.onPause();
        mPause = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only force mode registers a receiver, so in other modes this field stays null.
        if (mBroadCastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadCastReceiver);
        }

    }
}
