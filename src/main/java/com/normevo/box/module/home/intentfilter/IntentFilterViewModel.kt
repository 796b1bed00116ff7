package com.normevo.box.module.home.intentfilter

import android.app.Application
import com.normevo.box.data.net.MainApi
import com.normevo.sdk.data.AwUserManager
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.net.NetConfig
import org.koin.java.KoinJavaComponent.inject

/**
 * The Application is taken from Koin when the object is built and passed to BaseViewModel.
 */
class IntentFilterViewModel : BaseViewModel(inject(Application::class.java).value) {

    /**
     * Each onSuccess and onError handler below calls exactly one of these methods.
     */
    interface ReLoginCallback {
        fun onSuccess()

        fun onFailure()
    }

    /**
     * Logs in with a username and password; the request runs inside execute, and its result goes
     * to the onSuccess or onError chain.
     */
    fun loginByName(username: String, pwd: String, reLoginCallback: ReLoginCallback) {
        execute {
            inject(MainApi::class.java).value.loginByName(MainApi.LoginByNameParams(username, pwd))
        }.onSuccess {
            // A null response counts as a failed login.
            if (it == null) {
                reLoginCallback.onFailure()
            } else {
                // The user info is stored and the session and id are registered with both
                // AwUserManager and NetConfig before success is reported, so the callback already
                // sees a logged-in state.
                AwUserManager.saveAwUserInfo(it)
                AwUserManager.login(it.session, it.id)
                NetConfig.loginIn(it.session, it.id)
                reLoginCallback.onSuccess()
            }
        }.onError {
            reLoginCallback.onFailure()
        }
    }

    /**
     * Logs in in two steps: checking the phone number yields an id and a code, and both are then
     * sent with the phone in the login request.
     */
    fun loginByPhone(phone: String, reLoginCallback: ReLoginCallback){
        execute {
            val checkModel = inject(MainApi::class.java).value.checkPhoneNumberWhenLogin(MainApi.CheckPhoneNumberParams(phone))
            // Without a code the block yields null, and the null check in onSuccess turns that
            // into onFailure.
            if (checkModel.code != null){
                inject(MainApi::class.java).value.loginByPhoneNumber(
                    MainApi.BindPhoneNumberParams(checkModel.id, phone, checkModel.code)
                )
            } else {
                null
            }
        }.onSuccess {
            if (it == null) {
                reLoginCallback.onFailure()
            } else {
                AwUserManager.saveAwUserInfo(it)
                AwUserManager.login(it.session, it.id)
                NetConfig.loginIn(it.session, it.id)
                reLoginCallback.onSuccess()
            }
        }.onError {
            // An error from either request reports failure.
            reLoginCallback.onFailure()
        }
    }
}
