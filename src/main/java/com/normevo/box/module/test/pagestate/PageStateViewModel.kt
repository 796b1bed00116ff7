/*
 * Demonstrates page-state changes through the base execute helper. loadingSuccess sets the loading
 * state inside its block, waits 2 seconds, then stores a fixed name in userName and returns to
 * normal. loadingFail sets loading from onStart and throws after the same wait, so onError sets
 * the error state. A refresh click reruns the success flow.
 */
package com.normevo.box.module.test.pagestate

import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.peldevia.base.arch.BaseViewModel

import kotlinx.coroutines.delay

import timber.log.Timber

class PageStateViewModel(application: Application) : BaseViewModel(application) {
    val userName: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    fun loadingSuccess() {
        Timber.d("called")
        execute {
            // Loading is set inside the block here, whereas loadingFail sets it in onStart.
            setStateLoading()
            Timber.d("before")
            delay(2000)
            Timber.d("after")
            "小贱贱"
        }.onSuccess {
            userName.value = it
            Timber.d("success")
            setStateNormal()
        }
    }

    fun loadingFail(view: View) {
        Timber.d("loadingFail() called")
        execute {
            Timber.d("before")
            delay(2000)
            // The block never returns normally, so this flow goes through onError with this
            // exception.
            throw RuntimeException("I'am exception")
        }.onStart {
            setStateLoading()
        }.onSuccess {
            Timber.d("success")
            setStateNormal()
        }.onError {
            setStateError(it)
        }
    }

    override fun onClickRefresh() {
        super.onClickRefresh()
        // Refresh always reruns the success flow, whichever flow ran before.
        loadingSuccess()
    }
}
