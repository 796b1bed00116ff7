/*
 * Opens the login flow by showing the registration or login dialog that fits the stored accounts.
 * start launches Mi8LoginDialogActivity instead when SdkUtils.isBadXiaomi8 returns true. onCreate
 * loads AccountStore and asks for storage permission if it is denied. registerOrLogin runs either
 * at once or from the permission callback, whatever the answer was. When the box app is installed
 * and SDKData.inBox is false, a background thread checks whether the box is running and, if it is
 * not, starts it from the UI thread.
 */
package com.normevo.sdk.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.normevo.sdk.arch.BaseActivity;
import com.normevo.sdk.data.AccountStore;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.BoxUtils;
import com.normevo.sdk.tools.SdkUtils;
import com.normevo.sdk.view.dialog.FastRegisterDialog;
import com.normevo.sdk.view.dialog.NameLoginDialog;
import com.normevo.sdk.view.dialog.PhoneLoginDialog;

import java.util.List;

public class LoginDialogActivity extends BaseActivity {

    public static final int WRITE_EXTERNAL_STORAGE_REQUEST = 1;
    /**
     * finish dismisses this dialog when it is set and showing.
     */
    public FastRegisterDialog fastRegisterDialog;

    public static void start(Context activity) {
        Class target = LoginDialogActivity.class;
        if (SdkUtils.isBadXiaomi8()) {
            target = Mi8LoginDialogActivity.class;
        }
        Intent intent = new Intent(activity, target);
        // The launch runs with no animation, and onPause cancels the exit transition to match.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NO_ANIMATION
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {}

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store is loaded before either path reaches registerOrLogin, which reads it.
        AccountStore.getInstance().init();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_STORAGE_REQUEST);
        } else {
            registerOrLogin();
        }
    }

    private void registerOrLogin() {
        List<AccountStore.KwAccount> account = AccountStore.getInstance().getAccount();
        // Only the first stored account's type picks the dialog. A null or empty list leads to
        // fast registration.
        if (account != null && account.size() > 0) {
            AccountStore.KwAccount kwAccount = account.get(0);

            // account type "2" logs in by user name, any other by phone
            if (kwAccount.getAccountType().equals("2")) {
                NameLoginDialog nameLoginDialog = new NameLoginDialog(this);
                nameLoginDialog.show();
            } else {
                PhoneLoginDialog phoneLoginDialog = new PhoneLoginDialog(this);
                phoneLoginDialog.show();
            }
        } else {
            FastRegisterDialog registerDialog = new FastRegisterDialog(this);
            registerDialog.show();
        }
        if (BoxUtils.isInstallBox(getApplicationContext())) {
            if (!SDKData.inBox) {
                // isAppAlive runs off the UI thread, and only the box start is posted back to the
                // UI thread.
                new Thread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        if (SdkUtils.isAppAlive(BoxUtils.getBoxPackageName())) {
                                            return;
                                        }
                                        runOnUiThread(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Log.d("ACTION_AWAKE_BOX", "run: ");
                                                        BoxUtils.startGameBox(
                                                                LoginDialogActivity.this,
                                                                13);
                                                    }
                                                });
                                    }
                                })
                        .start();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Zero transition resources remove the closing animation, but only when the activity is
        // finishing.
        if (isFinishing()) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void finish() {
        super.finish();
        Dialog dialog = fastRegisterDialog;
        if (dialog != null && dialog.isShowing()) {
            fastRegisterDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant is only logged. A denial still goes on to registerOrLogin, so the login flow
        // never waits on this permission.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AWLog.d("LoginDialogActivity", "storage|permissions|success|init|username");
        }
        registerOrLogin();
    }
}
