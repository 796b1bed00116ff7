/*
 * Backs a registration screen: the send-code button's label and enabled flag are LiveData driven
 * by a countdown coroutine, and register reports success through action.
 */
package com.normevo.box.module.account.register

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.normevo.box.data.event.RegisterEvent
import com.peldevia.base.arch.BaseViewModel
import kotlinx.coroutines.delay

class RegisterViewModel(application: Application) : BaseViewModel(application) {

    val btnStr by lazy { MutableLiveData("发送验证码") }
    val btnState by lazy { MutableLiveData(true) }

    val action by lazy { MutableLiveData<RegisterEvent>() }

    fun startCountDown() {
        // Set synchronously before the coroutine starts, so the button is disabled at once; the
        // countdown re-enables it.
        btnState.value = false

        // Disable the button and show a 60-second countdown before re-enabling it
        execute {
            delay(1000)
            // After the initial one-second wait, 59 ticks follow, 60 seconds in all.
            for (i in 59 downTo 1) {
                btnStr.postValue("${i}s后获取")
                delay(1000)
            }
            btnStr.postValue("发送验证码")
            btnState.postValue(true)
        }

        execute { delay(10000) }.onSuccess {

        }.onError { e ->

        }
    }

    fun register(phoneNumber: String, code: String, password: String) {
        executeWithPageState {
            delay(2000)
        }.onSuccess {
                // Observers of action receive RegisterEvent(1) only after the block succeeds.
                action.value = RegisterEvent(1)
            }.onError { e ->
            }
    }

    companion object
}
