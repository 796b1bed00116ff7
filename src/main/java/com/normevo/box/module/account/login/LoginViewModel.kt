package com.normevo.box.module.account.login

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.normevo.box.data.bean.profile.PhoneNumberChecked
import com.normevo.box.data.event.LoginEvent
import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.utils.ext.toast

class LoginViewModel(val api: MainApi, application: Application) :
    BaseViewModel(application) {

    /**
     * Set only by a successful first-page check; the second-page branch reads its id, so calling
     * that branch before such a check throws an uninitialized-property exception.
     */
    lateinit var check: PhoneNumberChecked

    val phoneNumber: MutableLiveData<String> by lazy { MutableLiveData("") }
    val code: MutableLiveData<String> by lazy { MutableLiveData("") }
    /**
     * Starts true and is only set false when the first-page check finds no code, which shows the
     * verification code input.
     */
    val isHideVerificationCode: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }
    val action: MutableLiveData<LoginEvent> by lazy { MutableLiveData<LoginEvent>() }

    /**
     * True checks the phone number and may log in straight away; false logs in with the id from
     * that earlier check and the code the user typed.
     */
    fun checkIdentityOrLogin(isFirstPage: Boolean) {
        if (isFirstPage) {
            executeWithPageState {
                check = api.checkPhoneNumberWhenLogin(MainApi.CheckPhoneNumberParams(phoneNumber.value!!))
            }.onSuccess {
                // No code on record: show the verification code input; otherwise log in with the returned code
                if (check.code == null) {
                    isHideVerificationCode.value = false
                } else {
                    login(check.id, phoneNumber.value!!, check.code.toString())
                }
            }.onError {
                toast(getApplication(), "登录失败")
            }
        } else {
            login(check.id, phoneNumber.value!!, code.value!!)
        }

    }

    /**
     * Both branches above end here; its failures show the same toast as a failed check.
     */
    fun login(id: Int, mobile: String, code: String) {
        executeWithPageState {
            api.loginByPhoneNumber(MainApi.BindPhoneNumberParams(id, mobile, code))
        }.onSuccess {
            // Assumes a non-null login result; null throws here.
            action.value = LoginEvent(it!!)
        }.onError {
            toast(getApplication(), "登录失败")
        }
    }
}
