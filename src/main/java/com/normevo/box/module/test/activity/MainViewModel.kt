/*
 * Drives a set of demo actions and reports their results as status text in the lazily created
 * message LiveData or as toasts. The view model registers itself as an UploadClient listener at
 * construction and unregisters in onCleared, so upload progress, success and failure are all
 * written to message. Network calls to mainApi run inside the BaseViewModel execute or
 * executeWithPageState blocks, and their results are handled by chained onSuccess or onError
 * callbacks.
 */
package com.normevo.box.module.test.activity

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.net.upload.FileType
import com.peldevia.net.upload.Task
import com.peldevia.net.upload.UploadClient
import com.peldevia.net.upload.UploadResult
import com.peldevia.utils.FileUtils
import com.peldevia.utils.ext.threadLog
import com.peldevia.utils.ext.toast
import java.io.File
import kotlinx.coroutines.delay

class MainViewModel(
    private val uploadClient: UploadClient,
    val mainApi: MainApi,
    application: Application
) : BaseViewModel(application), UploadClient.UploadListener {

    val message: MutableLiveData<String> by lazy { MutableLiveData() }

    init {
        uploadClient.addListener(this)
    }

    fun requestUserName() {
        threadLog("1")
        // The block calls the suspending fetchName, so it runs as a coroutine. It uses postValue
        // because that may be called from any thread, while the later callbacks set value
        // directly, which Android allows only on the main thread.
        val coroutine = execute {
            threadLog("2")
            message.postValue("start loading...")
            fetchName()
        }
        coroutine.onSuccess {
            threadLog("3")
            message.value = it
        }
        coroutine.onError {
            threadLog("4")
            message.value = it.message
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the registration in init so the upload client keeps no listener reference to
        // this cleared view model.
        uploadClient.removeListener(this)
    }

    suspend fun fetchName(): String {
        // Suspends for a fixed 5000 ms and then returns a constant string, so requestUserName
        // shows its loading text for about five seconds.
        delay(5000)
        return "Xiao ming is coming ~"
    }

    fun requestResultIsNull() {
        executeWithPageState {
            mainApi.execAndReturnEmptyObject()
        }.onSuccess {
            toast(getApplication<Application>(), "github $it")
        }

    }


    fun uploadChunkFile(file: File) {
        uploadClient.addListener(this)
        uploadClient.addTask(Uri.fromFile(file), FileType.video)
    }


    fun requestStart(deviceName:String,deviceBrandModel: String, deviceAndroidVersion:String) {

        executeWithPageState {
            mainApi.start()
        }.onSuccess {
            toast(getApplication<Application>(), "startSuccess")
        }

    }

    override fun onFail(task: Task, throwable: Throwable) {
        message.value = "upload fail ${throwable.message}"
    }

    override fun onSuccess(task: Task, uploadResult: UploadResult) {
        message.value = "upload success $uploadResult"
    }

    /**
     * Both byte counts are formatted with FileUtils.formatDiskSize before being joined into one
     * string, and each progress call replaces the previous message.
     */
    override fun onProgress(task: Task, total: Long, written: Long) {
        message.value = "upload process  total ${FileUtils.formatDiskSize(total)} uploaded: ${
            FileUtils.formatDiskSize(written)
        }"
    }

    fun submitTask() {
        execute {
            val submitTaskParams = MainApi.SubmitTaskParams("custom:153syapp", 1)
            mainApi.submitTask(submitTaskParams)
        }
    }
}
