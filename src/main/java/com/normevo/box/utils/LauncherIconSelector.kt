package com.normevo.box.utils

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/**
 * Switches the launcher entry between the normal icon and the "second app" icon. Both are
 * activity-aliases of the launcher activity (EmptyActivity) in the manifest; the second one starts disabled.
 */
class LauncherIconSelector(context: Context) {
    private val mPackageManager = context.packageManager
    private val mDefault = ComponentName(context, DEFAULT_ALIAS)
    private val mSecond = ComponentName(context, SECOND_ALIAS)

    fun currentSecond(): Boolean =
        mPackageManager.getComponentEnabledSetting(mSecond) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED

    fun changeIcon(second: Boolean) {
        setEnabled(mSecond, second)
        setEnabled(mDefault, !second)
    }

    private fun setEnabled(component: ComponentName, enabled: Boolean) {
        mPackageManager.setComponentEnabledSetting(
            component,
            if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    companion object {
        const val DEFAULT_ALIAS = "com.normevo.box.module.home.DefaultLauncher"
        const val SECOND_ALIAS = "com.normevo.box.module.home.SecondLauncher"
    }
}
