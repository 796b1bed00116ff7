/*
 * Makes sure the box app is installed, then launches it. If the package already exists, startBox
 * looks for its target activity and passes the intent's action and params to BoxUtils.goGameBox.
 * If it does not, the activity shows a progress layout and downloads the apk, or reuses a cached
 * non-empty copy named by the URL's hash, and then opens the installer. isStartInstall records
 * that the installer was started. On any resume after the first one, the activity checks whether
 * the package now exists: if so it launches the box and deletes the downloaded files, otherwise it
 * shows a failure toast and closes.
 */
package com.normevo.sdk.view;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.normevo.kwhttp.download.DownloadRequest;
import com.normevo.kwhttp.download.DownloadResponse;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.BoxUtils;
import com.normevo.sdk.tools.DynamicSourceDownload;
import com.normevo.sdk.tools.FileUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.SdkUtils;
import com.normevo.sdk.tools.StrUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.url.UrlUtils;

import java.io.File;
import java.util.HashMap;

public class StartBoxActivity extends FragmentActivity {

    public static final String IS_START_INSTALL = "isStartInstall";
    /**
     * Written to the saved state, but a value restored in onCreate is reset to false at once; only
     * startInstallGameBox sets it to true.
     */
    public boolean isStartInstall;
    /**
     * The first onResume always follows onCreate, so only later resumes, such as a return from the
     * installer, are checked.
     */
    public boolean isFirstResume = true;
    public ProgressBar mPb;
    public TextView mTvPb;
    public DownloadRequest downloadResume;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            isStartInstall = savedInstanceState.getBoolean(IS_START_INSTALL);
        }
        if (isStartInstall) {
            isStartInstall = false;
        }
        if (isInstallBox()) {
            startBox();
        } else {
            setContentView(ResourceUtils.getLayoutId(AppContext.INSTANCE, "aw_key_start_box_activity"));
            this.mTvPb = findViewById(ResourceUtils.getResourceId(this, "tvProgress"));
            this.mPb = findViewById(ResourceUtils.getResourceId(this, "pb"));
            startDownloadBox(UrlUtils.getUnionUrl("download/app/1_1.apk"));
        }
    }

    private boolean isInstallBox() {
        return SdkUtils.isInstall(AppContext.INSTANCE, BoxUtils.getBoxPackageName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(IS_START_INSTALL, isStartInstall);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstResume) {
            onSecondResume();
        }
        isFirstResume = false;
    }

    private void onSecondResume() {
        AWLog.d("test", "onSecondResume: ");
        if (isStartInstall) {
            // If the user cancelled the install, the package is still missing, and the activity
            // reports failure and finishes.
            if (isInstallBox()) {
                startBox();
                // Deletes only plain files at the top level of the download directory; any
                // subdirectories stay.
                clearDownloadHistory();
            } else {
                startFail("onResume isStartInstall true");
            }
        }
    }

    private void clearDownloadHistory() {
        File downloadDir = getExternalFilesDir("download");
        if (downloadDir != null && downloadDir.isDirectory()) {
            File[] files = downloadDir.listFiles();
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                    AWLog.d("clearDownloadHistory", "clearDownloadHistory: " + file.getName());

                }
            }
        }
    }

    private void startFail(String format) {
        AWLog.d(StartBoxActivity.class.getSimpleName(), format);
        ToastUtils.toast(ResourceUtils.getString(this, "aw_open_box_fail"));
        finish();
    }

    private void startDownloadBox(final String targetUrl) {
        AWLog.d("StartBoxActivity", "startDownloadBox() called with: gameBoxInfo = [" + targetUrl + "]");
        File file = getApkFIle(targetUrl);
        // A cached file with content skips the download, while a zero-length file is downloaded
        // again.
        if (file.exists() && file.length() > 0) {
            startInstallGameBox(file);
            return;
        }
        AWLog.d("downloadcheck", "startDownloadBox: check ");
        DynamicSourceDownload.getInstance().download(targetUrl, file.getAbsolutePath(), new DownloadRequest.OnDownloadListener() {

            @Override
            public void onCompleted(DownloadResponse response) {
                AWLog.d("downloadcheck", "onCompleted: " + String.valueOf(response.getResult()));
                startInstallGameBox(response.getResult());
            }

            @Override
            public void onProgress(long total, long downloaded) {
                // Skips updates while the total is unknown (0), which avoids dividing by zero.
                if (total > 0 && downloaded > 0) {
                    // Uses float math because integer division would give 0. For example, 25 of
                    // 200 bytes gives 0.125 × 100 = 12.
                    int mProgress = (int) (((float) downloaded / ((float) total)) * 100);
                    updateProgress(mProgress);
                }
            }

            @Override
            public void onFailure(DownloadResponse response) {
                AWLog.d("downloadcheck", "onFailure: ");
                startFail("download fail");
            }
        });
    }

    private File getApkFIle(final String targetUrl) {
        // Naming the file by the MD5 of the URL maps the same URL to the same path, which makes
        // the cache check above work.
        return DynamicSourceDownload.getDownloadUploadApkPath(getApplicationContext(), StrUtils.md5Hash(targetUrl));
    }


    private boolean checkSign(String signString, File file) {
        if (TextUtils.isEmpty(signString)) {
            // An empty expected value passes without hashing the file at all.
            return true;
        }
        String fileMD5 = FileUtils.getFileMD5(file);
        // Compares with the file's MD5 string exactly, so the two must match in case as well.
        boolean isSignOk = signString != null && signString.equals(fileMD5);
        AWLog.d("StartBoxActivity", "check sign result|" + isSignOk + "|" + fileMD5 + "|" + signString);
        return isSignOk;
    }

    private void startInstallGameBox(File file) {
        SdkUtils.installApp(this, file.getAbsolutePath());
        // Set only after the installer has been launched; onSecondResume reads it when the user
        // comes back.
        isStartInstall = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.isFinishing()) {
            // Turns off the exit animation only when the activity is really finishing, not when it
            // is just paused.
            overridePendingTransition(0, 0);
        }
    }

    public void updateProgress(int mProgress) {
        if (this.mPb != null) {
            // The bar leaves indeterminate mode on the first real progress value so that the value
            // becomes visible.
            if (this.mPb.isIndeterminate()) {
                this.mPb.setIndeterminate(false);
            }
            this.mPb.setProgress(mProgress);
        }
        if (this.mTvPb != null) {
            this.mTvPb.setText(ResourceUtils.getString(this, "aw_download_progress") + mProgress + "%");
        }
    }

    /**
     * 启动盒子
     */
    private void startBox() {
        String activityName = null;
        try {
            PackageManager pm = this.getPackageManager();
            PackageInfo packageInfo = null;
            try {
                // 获取到所有的 Activity 信息
                packageInfo = pm.getPackageInfo(BoxUtils.getBoxPackageName(), PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageInfo != null) {
                // Matches the exact class name. If none matches, activityName stays null and
                // goGameBox receives true as its last argument.
                for (ActivityInfo activityInfo : packageInfo.activities) {
                    if (activityInfo.name.equals("com.normevo.box.module.home.IntentFilterActivity")) {
                        activityName = activityInfo.name;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Stack traces are printed only when logging is enabled.
            if (AWLog.isEnable()) {
                e.printStackTrace();
            }
        }

        if (this.getIntent() != null) {
            int action = this.getIntent().getIntExtra("sdk_key_action", 0);
            HashMap params = (HashMap) this.getIntent().getSerializableExtra("sdk_key_params");
            // With no action extra (default 0), the box is neither launched nor is the activity
            // finished.
            if (action > 0) {
                AWLog.d("StartBoxActivity", "start game box success = " + BoxUtils.goGameBox(this, action, params, activityName == null));
                this.finish();
            }
        } else {
            this.startFail("getIntent() is null");
        }
    }
}
