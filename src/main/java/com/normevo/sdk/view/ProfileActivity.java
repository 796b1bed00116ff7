/*
 * Hosts a ProfileDialog without a layout of its own. initView creates and shows the dialog, and
 * the activity then forwards the system callbacks the dialog depends on. A permission result for
 * request code 1 reopens the dialog's options only if every requested permission was granted.
 * Successful activity results with codes 3 or 4 are passed, with that code and the returned
 * intent, to the dialog's avatar upload.
 */
package com.normevo.sdk.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.normevo.sdk.arch.BaseActivity;
import com.normevo.sdk.view.dialog.ProfileDialog;

public class ProfileActivity extends BaseActivity {

    /**
     * Null until initView runs, which is why both callbacks check it before use.
     */
    public ProfileDialog dialog;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProfileActivity.class));
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        dialog = new ProfileDialog(this);
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) { // 请求权限结果
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    return;
                }
            }
            if (dialog != null) {
                dialog.showOptionsDialog();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results stop here, so the dialog never sees an intent from an
        // aborted pick.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Both codes fall through to the same call; the dialog receives the original
            // requestCode to tell them apart.
            case 4:
            case 3:
                // 上传头像
                if (dialog != null) {
                    dialog.uploadAvatar(requestCode, data);
                }
                break;
        }
    }
}
