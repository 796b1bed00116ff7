/*
 * Downloads an update APK and reports on it to AppUpdateActivity through local broadcasts on
 * "com.awsdk.broadcast.update". Each broadcast carries an UpdateIntentBean under
 * "intent_update_progress". The target file name comes from an MD5 of the full URL plus the
 * version name, so an earlier non-empty download is reused without a network request. After a
 * download or a reuse, a forced update goes straight to the installer, and any other update
 * reopens AppUpdateActivity in optional mode. UpdateIntentBean is the parcelable message, and its
 * action field tells success, progress and failure apart.
 */
package com.normevo.sdk.view;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.kwhttp.AwHttpClient;
import com.normevo.kwhttp.download.DownloadRequest;
import com.normevo.kwhttp.download.DownloadResponse;
import com.normevo.sdk.data.ApkBean;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.DynamicSourceDownload;
import com.normevo.sdk.tools.SdkUtils;
import com.normevo.sdk.tools.StrUtils;
import com.normevo.sdk.tools.url.UrlUtils;

import java.io.File;

public class AppUpdateService extends Service {
    public static void start(Context context, ApkBean apkBean) {
        Intent intent = new Intent(context, AppUpdateService.class);
        intent.putExtra("intent_update", apkBean);
        context.startService(intent);
    }

    /**
     * The service is used only through startService; binding returns null.
     */
    public IBinder onBind(Intent intent) {
        return null;
    }

    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A sticky restart brings no intent, and so no update to fetch.
        final ApkBean apkBean = intent == null ? null : intent.getParcelableExtra("intent_update");
        // Without an ApkBean there is nothing to download, so the service returns the base start
        // mode at once.
        if (apkBean == null) {
            return super.onStartCommand(intent, flags, startId);
        } else {
            // A relative URI is resolved against the union base, and an absolute "http" URI is
            // used unchanged.
            String fileUrl = UrlUtils.getUnionUrl(apkBean.getUri());
            File file;
            // A file is reused only when it exists and is not empty. An empty leftover file is
            // handed to the download request instead.
            if (( file = this.getApkFIle(fileUrl, apkBean.getAppVersion().getVersionName())).exists() && file.length() > 0L) {
                UpdateIntentBean updateIntentBean = new AppUpdateService.UpdateIntentBean(apkBean, AppUpdateService.UpdateIntentBean.ACITON_SUCCESS);
                updateIntentBean.setDownloadFile(file.getAbsolutePath());
                Intent updateIntent = new Intent("com.awsdk.broadcast.update");
                updateIntent.putExtra("intent_update_progress", updateIntentBean);
                updateIntent.putExtra("intent_update_downloaded_file", file.getAbsoluteFile());
                LocalBroadcastManager.getInstance(this).sendBroadcast(updateIntent);
                AWLog.d("downloadcheck", "exist download file   : " + updateIntentBean);
                // A forced update installs at once, and an optional one asks the user through
                // AppUpdateActivity.
                if (this.isForceUpdate(apkBean)) {
                    this.startInstallGameBox(file);
                } else {
                    AppUpdateActivity.startOptionalAsk(this, apkBean, file.getAbsolutePath());
                }
            } else {
                // The three callbacks map to the three UpdateIntentBean actions the activity's
                // receiver handles.
                DownloadRequest request = DownloadRequest.getDownloadResume(fileUrl, file.getAbsolutePath(), new DownloadRequest.OnDownloadListener() {
                    public void onCompleted(DownloadResponse response) {
                        AWLog.d("downloadcheck", "onCompleted: " + response.getResult());
                        UpdateIntentBean uIB = new AppUpdateService.UpdateIntentBean(apkBean, AppUpdateService.UpdateIntentBean.ACITON_SUCCESS);
                        uIB.setDownloadFile(response.getResult().getAbsolutePath());
                        Intent intent = new Intent("com.awsdk.broadcast.update");
                        intent.putExtra("intent_update_progress", uIB);
                        LocalBroadcastManager.getInstance(AppUpdateService.this).sendBroadcast(intent);
                        // The same forced-or-optional choice as the reuse path, applied to the
                        // file the response returned.
                        if (AppUpdateService.this.isForceUpdate(apkBean)) {
                            AppUpdateService.this.startInstallGameBox(response.getResult().getAbsoluteFile());
                        } else {
                            AppUpdateActivity.startOptionalAsk(AppUpdateService.this, apkBean, response.getResult().getAbsolutePath());
                        }

                    }

                    public void onProgress(long total, long itemCount) {
                        // Updates with a zero size are dropped, which keeps the activity's
                        // percentage calculation from dividing by zero.
                        if (total > 0L && itemCount > 0L) {
                            UpdateIntentBean updateIntentBean = new AppUpdateService.UpdateIntentBean(apkBean, AppUpdateService.UpdateIntentBean.ACITON_PROGRESS);
                            updateIntentBean.setTotal(total);
                            updateIntentBean.setDownload(itemCount);
                            Intent intent = new Intent("com.awsdk.broadcast.update");
                            intent.putExtra("intent_update_progress", updateIntentBean);
                            LocalBroadcastManager.getInstance(AppUpdateService.this).sendBroadcast(intent);
                        }

                    }

                    public void onFailure(DownloadResponse result) {
                        AWLog.d("downloadcheck", "onFailure: ");
                        UpdateIntentBean updateIntentBean = new AppUpdateService.UpdateIntentBean(apkBean, AppUpdateService.UpdateIntentBean.ACITON_FAIL);
                        // The failure message is carried in error, and the activity answers a
                        // failure by showing its retry dialog.
                        updateIntentBean.setError(result.getMsg());
                        Intent intent = new Intent("com.awsdk.broadcast.update");
                        intent.putExtra("intent_update_progress", updateIntentBean);
                        LocalBroadcastManager.getInstance(AppUpdateService.this).sendBroadcast(intent);
                    }
                });
                AwHttpClient.newInstance().call(request);
            }

            return super.onStartCommand(intent, flags, startId);
        }
    }

    private File getApkFIle(String fileUrl, String version) {
        // The name is "awupdate-" + md5(url) + version, so changing the URL or the version name
        // gives a different file and prevents reuse of an older APK.
        return DynamicSourceDownload.getDownloadUploadApkPath(this.getApplicationContext(), "awupdate-" + StrUtils.md5Hash(fileUrl) + version);
    }

    private boolean isForceUpdate(ApkBean apkBean) {
        // A null force flag counts as optional.
        return apkBean.getForce() != null ? apkBean.getForce() : false;
    }

    private void startInstallGameBox(File file) {
        SdkUtils.installApp(this, file.getAbsolutePath());
    }

    /**
     * Message passed inside the update broadcast. action is one of the ACITON_ constants, and the
     * other fields are filled only for the matching outcome: total and download for progress,
     * downloadFile for success, error for failure.
     */
    public static final class UpdateIntentBean implements Parcelable {
        public static final int ACITON_SUCCESS = 1;
        public static final int ACITON_PROGRESS = 2;
        public static final int ACITON_FAIL = 3;
        public ApkBean apkBean;
        public int action;
        public String downloadFile;
        public long total;
        public long download;
        public String error;
        /**
         * Rebuilds the bean from a Parcel through the Parcel constructor, as Parcelable requires.
         */
        public static final Creator<UpdateIntentBean> CREATOR = new Creator<UpdateIntentBean>() {
            public UpdateIntentBean createFromParcel(Parcel in) {
                return new UpdateIntentBean(in);
            }

            public UpdateIntentBean[] newArray(int size) {
                return new UpdateIntentBean[size];
            }
        };

        public UpdateIntentBean(ApkBean apkBean, int action) {
            this.apkBean = apkBean;
            this.action = action;
        }

        public ApkBean getApkBean() {
            return this.apkBean;
        }

        public void setApkBean(ApkBean apkBean) {
            this.apkBean = apkBean;
        }

        public int getAction() {
            return this.action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public String getDownloadFile() {
            return this.downloadFile;
        }

        public void setDownloadFile(String downloadFile) {
            this.downloadFile = downloadFile;
        }

        public long getTotal() {
            return this.total;
        }

        public void setTotal(long total) {
            this.total = total;
        }

        public long getDownload() {
            return this.download;
        }

        public void setDownload(long download) {
            this.download = download;
        }

        public String getError() {
            return this.error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the read order in the Parcel constructor: apkBean, action,
         * downloadFile, total, download, error. Changing one without the other misreads every
         * later field.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.apkBean, flags);
            dest.writeInt(this.action);
            dest.writeString(this.downloadFile);
            dest.writeLong(this.total);
            dest.writeLong(this.download);
            dest.writeString(this.error);
        }

        public UpdateIntentBean(Parcel in) {
            this.apkBean = in.readParcelable(ApkBean.class.getClassLoader());
            this.action = in.readInt();
            this.downloadFile = in.readString();
            this.total = in.readLong();
            this.download = in.readLong();
            this.error = in.readString();
        }

        public String toString() {
            return "UpdateIntentBean{apkBean=" + this.apkBean + ", action=" + this.action + ", downloadFile='" + this.downloadFile + '\'' + ", total=" + this.total + ", download=" + this.download + ", error='" + this.error + '\'' + '}';
        }

        /**
         * Leaves action at 0, which matches no ACITON_ constant, so the activity's switch ignores
         * such a bean.
         */
        public UpdateIntentBean() {
        }
    }
}
