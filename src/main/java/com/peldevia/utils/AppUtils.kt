package com.peldevia.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process

import com.normevo.sdk.tools.SdkUtils

object AppUtils {

    /**
     * True in the process named after the package, and when the process name can't be told.
     */
    fun isMainProcess(ctx: Context): Boolean {
        val name = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            (ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
                ?.firstOrNull { it.pid == Process.myPid() }?.processName
        }
        return name == null || name == ctx.packageName
    }

    /**
     * The int meta-data value under key in the manifest's application, 0 when absent.
     */
    fun getMetaDataInt(ctx: Context, key: String): Int =
        ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA).metaData?.getInt(key) ?: 0

    fun isInstall(ctx: Context?, packageName: String?): Boolean =
        ctx != null && !packageName.isNullOrEmpty() && SdkUtils.isInstall(ctx, packageName)

    /**
     * Starts the package's launcher activity; does nothing when it has none.
     */
    fun openApp(packageName: String?, ctx: Context) {
        val intent = ctx.packageManager.getLaunchIntentForPackage(packageName ?: return) ?: return
        ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun getDeviceModel(): String = Build.MODEL

    fun getDeviceBrand(): String = Build.BRAND

    fun getSystemVersion(): String = Build.VERSION.RELEASE
}
