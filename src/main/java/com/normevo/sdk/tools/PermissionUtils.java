package com.normevo.sdk.tools;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the callback at once when every permission is granted; otherwise asks for the missing ones
 * with request code 1, whose result the activity handles in onRequestPermissionsResult.
 */
public class PermissionUtils {
    public static final int REQUEST_CODE = 1;

    public Activity mActivity;
    public String[] mPermissions;

    public PermissionUtils(Activity activity, String... permissions) {
        mActivity = activity;
        mPermissions = permissions;
    }

    public void requestPermissions(Callback callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.execute();
        } else {
            ActivityCompat.requestPermissions(mActivity, denied.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public interface Callback {
        void execute();
    }
}
