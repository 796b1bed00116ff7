/*
 * Shows a short toast on the main thread, using the shared main Handler and the process
 * Application.
 */
package com.normevo.sdk.tools;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Shows a short toast from any thread; an empty message shows nothing.
     */
    public static void toast(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Off the main thread, the call reposts itself to the main Handler and then runs again
        // from the top there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MainHandlerInstance.INSTANCE.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    toast(msg);
                }
            });
            return;
        }
        Toast.makeText(AppContext.INSTANCE, msg, Toast.LENGTH_SHORT).show();
    }
}
