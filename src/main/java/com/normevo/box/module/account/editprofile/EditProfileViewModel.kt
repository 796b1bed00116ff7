/*
 * Drives a profile-editing screen: it loads the stored user info, sends edits to the server and
 * publishes the result through LiveData, local storage and EventBus. Changing the avatar takes two
 * steps: uploadAvatar queues an image upload, and the upload listener's success callback then
 * calls modifyProfile with the uploaded uri. initUserInfo must run before modifyProfile is called
 * with a missing argument, because the default values read the lateinit userInfo. Real-name
 * verification fetches the whole user info again rather than patching the local copy.
 */
package com.normevo.box.module.account.editprofile

import android.app.Application
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.event.ProfileModifiedEvent
import com.normevo.box.data.event.TaskEvent
import com.normevo.box.data.net.MainApi
import com.normevo.sdk.data.AwUserInfo
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.base.coroutine.Coroutine
import com.peldevia.net.upload.FileType
import com.peldevia.net.upload.Task
import com.peldevia.net.upload.UploadClient
import com.peldevia.net.upload.UploadResult
import com.peldevia.utils.ext.toast

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EditProfileViewModel(
        private val uploadClient: UploadClient,
        val api: MainApi,
        application: Application
) : BaseViewModel(application) {

    /**
     * Set by initUserInfo or realNameVerified; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userInfo: AwUserInfo

    val userInfoObservable by lazy { MutableLiveData<AwUserInfo>() }

    /**
     * Added in init and removed in onCleared, so the client stops calling this view model once it
     * is cleared.
     */
    private val uploadListener = object : UploadClient.UploadListener {
        override fun onSuccess(task: Task, uploadResult: UploadResult) {
            setStateNormal()
            modifyProfile(avatar = uploadResult.uri)
        }

        override fun onFail(task: Task, t: Throwable) {
            setStateError(t)
        }

        // Every progress callback only marks the page as loading; the byte counts are ignored.
        override fun onProgress(task: Task, total: Long, written: Long) = setStateLoading()
    }

    init {
        uploadClient.addListener(uploadListener)
    }

    fun initUserInfo() {
        userInfo = UserManager.getUserInfo(getApplication())
        userInfoObservable.value = userInfo
    }

    fun uploadAvatar(uri: Uri?) {
        uri ?: return
        uploadClient.addTask(uri, FileType.image)
    }

    /**
     * Each default keeps the field the caller leaves out, so modifyProfile(avatar = x) resends the
     * current nickname unchanged.
     */
    fun modifyProfile(
            nickname: String = userInfo.nickname,
            avatar: String = userInfo.avatar
    ) {
        val coroutine: Coroutine<AwUserInfo> = executeWithPageState {
            val params = MainApi.ModifyPrifileParams(nickname, avatar)
            api.editProfile(params)
            // If editProfile throws, these lines are skipped and userInfo keeps its old values.
            userInfo.nickname = nickname
            userInfo.avatar = avatar
            userInfo
        }
        coroutine.apply {
            onSuccess {
                userInfoObservable.value = it
                UserManager.saveUserInfo(getApplication(), it!!)
                EventBus.getDefault().post(ProfileModifiedEvent(it))
                EventBus.getDefault().post(TaskEvent())
                getApplication<Application>().toast("修改成功")
            }
            onError {
                getApplication<Application>().toast("修改失败")
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        uploadClient.removeListener(uploadListener)
    }

    override fun isNeedEventBus(): Boolean = true

    /**
     * This also receives the events this class posts itself, which set the LiveData to the value
     * it already holds.
     */
    @Subscribe
    fun onSubscribeLoginCompleted(event: ProfileModifiedEvent) {
        userInfoObservable.value = event.userInfo
    }

    fun realNameVerified(realName: String?, cardId: String?) {
        executeWithPageState {
            val params = MainApi.VerifyRealNameParams(realName, cardId)
            api.verifyRealName(params)
            // The block's result is the freshly fetched user info, which then replaces userInfo as
            // a whole.
            api.getUserInfo()
        }.apply {
            onSuccess {
                userInfo = it!!
                userInfoObservable.value = it
                UserManager.saveUserInfo(getApplication(), it)
                EventBus.getDefault().post(ProfileModifiedEvent(it!!))
                getApplication<Application>().toast("认证成功")
            }
            onError {
                getApplication<Application>().toast("认证失败")
            }
        }
    }

    companion object
}
