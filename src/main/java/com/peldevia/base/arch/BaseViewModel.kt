package com.peldevia.base.arch

import android.app.Application
import android.content.Context
import android.os.Looper

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.peldevia.base.coroutine.Coroutine

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import org.greenrobot.eventbus.EventBus

/**
 * Coroutines launched here run on the main thread and are cancelled in onCleared, which also
 * unregisters from EventBus.
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application),
    CoroutineScope by MainScope() {

    val mPageState: MutableLiveData<PageState> = MutableLiveData()

    val mContext: Context = application.applicationContext

    /**
     * block runs in context; the callbacks chained on the result run on the main thread.
     */
    fun <T> execute(
        scope: CoroutineScope = this,
        context: CoroutineContext = Dispatchers.IO,
        runBackground: suspend CoroutineScope.() -> T
    ): Coroutine<T> = Coroutine(scope, context, runBackground)

    /**
     * Like execute, with the page showing loading until asyncFetcher returns, then normal, or the
     * error when it throws.
     */
    fun <T> executeWithPageState(asyncFetcher: suspend CoroutineScope.() -> T): Coroutine<T> {
        setStateLoading()
        return execute {
            try {
                asyncFetcher().also { setStateNormal() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                setStateError(e)
                throw e
            }
        }
    }

    /**
     * Safe from any thread: off the main thread the state is posted.
     */
    private fun setPageState(pageState: PageState) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mPageState.value = pageState
        } else {
            mPageState.postValue(pageState)
        }
    }

    fun setStateLoading(msg: String? = null) = setPageState(PageState(PageStateType.LOADING, msg))

    fun setStateNormal() = setPageState(PageState(PageStateType.NORMAL))

    fun setStateError(t: Throwable) = setPageState(PageState(PageStateType.ERROR, t.message))

    /**
     * The retry of the error page.
     */
    open fun onClickRefresh() {}

    open fun isNeedEventBus(): Boolean = false

    fun register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        cancel()
    }
}
