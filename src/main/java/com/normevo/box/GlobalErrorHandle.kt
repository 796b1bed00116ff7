/*
 * Turns a non-zero CommonResponse status into an app action by mapping it to an ERROR_CODE.
 * Depending on the code, it resets and restarts the home screen, forces a login, shows a
 * permission toast, or starts an update flow. The login and update flows are guarded through
 * KeepTaskUnique: hasTask blocks re-entry, addTask marks the flow as running, and completeTask
 * releases it. The update flow parses an UpdateBean from the response and then shows a dialog or
 * starts the download.
 */
package com.normevo.box

import android.app.Activity
import android.content.Context
import com.normevo.box.data.adapter.getDownloadUrl
import com.normevo.box.data.bean.UpdateBean
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.update.ApkDownloadService
import com.normevo.box.module.update.UpdateDialog
import com.normevo.box.module.update.XForceUpdateActivity
import com.normevo.sdk.data.AwUserInfo
import com.normevo.sdk.extend.AwSDKExtend
import com.normevo.sdk.extend.RequestCallback
import com.squareup.moshi.Moshi
import com.peldevia.apk.ApkEngine
import com.peldevia.net.CommonResponse
import com.peldevia.net.NetConfig
import com.peldevia.net.NetConfig.ERROR_CODE
import com.peldevia.utils.ext.toast
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class GlobalErrorHandle(val currentActivity: Activity, private val commonResponse: CommonResponse, private val moshi: Moshi) {
    fun handle() {
        when (ERROR_CODE.fromCode(commonResponse.status)) {
            ERROR_CODE.NOT_START -> {
                // 未初始化
                UserManager.clearAllLocalUserData()
                HomeActivity.startRestart(currentActivity)
                // The current activity is finished after the restart intent is sent, so it does
                // not stay on the back stack with cleared user data.
                currentActivity.finish()
            }
            ERROR_CODE.NEED_LOGIN->{
                // When several responses report NEED_LOGIN, only the first starts a login until
                // the callback completes the task.
                if (KeepTaskUnique.getInstance().hasTask(ERROR_CODE.NEED_LOGIN)) {
                    return
                }
                KeepTaskUnique.getInstance().addTask(ERROR_CODE.NEED_LOGIN)
                UserManager.clearAllLocalUserData()
                AwSDKExtend.login(currentActivity, object : RequestCallback<AwUserInfo> {
                    override fun onSuccess(data: AwUserInfo) {
                        // The session from AwSDKExtend is copied into NetConfig before the home
                        // tab reloads, so requests after the reload carry the new login.
                        NetConfig.loginIn(AwSDKExtend.getUserSession().session, AwSDKExtend.getUserSession().id)
                        HomeActivity.startReloadHomeTab(currentActivity);
                        KeepTaskUnique.getInstance().completeTask(ERROR_CODE.NEED_LOGIN)
                    }
                    override fun onFail(throwable: Throwable) {
                        currentActivity.toast("登录失败")
                        // The task is completed on failure too, so a later NEED_LOGIN can open the
                        // login again.
                        KeepTaskUnique.getInstance().completeTask(ERROR_CODE.NEED_LOGIN)
                    }
                })
            }
            ERROR_CODE.NOT_PERMISSION -> {
                currentActivity.toast("用户出现问题，请联系管理员")
                HomeActivity.start(currentActivity)
            }
            ERROR_CODE.UPDATE->{
                handleUpdate(currentActivity)
            }
            else -> {
                Timber.tag("GlobalErrorCodeHandle").d("Error handle not support")
            }
        }
    }

    fun handleUpdate(context: Context) {
        if (KeepTaskUnique.getInstance().hasTask(ERROR_CODE.UPDATE)) {
            return
        }
        parseUpdateBean()?.let { updateBean->
            updateBean.packageName = context.packageName
            // A null force flag is treated as a forced update.
            if (updateBean.force == null) {
                //if force is null, set force to true.
                updateBean.force = true
            }
            Timber.d("app:update:box handleUpdate() called with: updateBean = [$updateBean]")
            // The guard is set before branching, and only cancelling the forced dialog releases it
            // in this method.
            KeepTaskUnique.getInstance().addTask(ERROR_CODE.UPDATE)
            if (updateBean.force == true) {
                UpdateDialog(context, updateBean, object : UpdateDialog.DialogClickListener {
                    override fun onConfirm() {
                        XForceUpdateActivity.startForceUpdate(context, updateBean)
                        ApkDownloadService.start(context, updateBean, 3)
                    }

                    override fun onCancel() {
                        KeepTaskUnique.getInstance().completeTask(ERROR_CODE.UPDATE)
                    }

                }).show()
            } else {
                // A non-forced update starts downloading straight away with no dialog.
                ApkDownloadService.start(context, updateBean, 3)
            }
        }

    }

    /**
     * 解析更新实体
     */
    fun parseUpdateBean(): UpdateBean? {
        try {
            val jsonAdapter = moshi.adapter(UpdateBean::class.java)
            val updateBean = commonResponse.result
            // An already typed result is returned as is, without the apkExtendInfo lookup done in
            // the other branch.
            if (updateBean is UpdateBean) {
                return updateBean
            } else {
                val updateBean = jsonAdapter.fromJsonValue(commonResponse.result);
                val apkEngine by KoinJavaComponent.inject<ApkEngine>(ApkEngine::class.java)
                // apkExtendInfo is built from the parsed packageName before handleUpdate
                // overwrites it with the context's package name.
                updateBean?.apkExtendInfo?.set(apkEngine.obtainApkInfo(url = updateBean.uri.getDownloadUrl(), appName = updateBean.packageName, size = updateBean.size))
                return updateBean
            }

        } catch (e: Exception) {
            // Any parse or lookup failure returns null, so handleUpdate does nothing and the
            // UPDATE guard stays unset.
            e.printStackTrace()
        }
        return null

    }

}
