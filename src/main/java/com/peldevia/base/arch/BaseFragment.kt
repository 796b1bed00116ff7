/*
 * Inflates a fragment's ViewBinding of type VB, optionally wraps it with a QMUITopBar layout, and
 * runs coroutines on Dispatchers.Main under a SupervisorJob that is cancelled in onDestroy.
 * onCreateView calls initView, then onViewCreated calls the subclass onFragmentCreated. When
 * getStatName returns a name, page start and end are reported to StatService in onResume and
 * onPause. Back handling goes through onKeyBack, which both the toolbar button and BaseActivity
 * use.
 */
package com.peldevia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.baidu.mobstat.StatService
import com.qmuiteam.qmui.widget.QMUITopBar
import com.peldevia.base.R
import com.peldevia.base.util.IntentUtils
import com.peldevia.base.util.invokeInflate

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import timber.log.Timber

abstract class BaseFragment<VB : ViewBinding> : Fragment(), CoroutineScope {

    //l-->lifecycle
    val TAG = "frag-lifecycle: ${javaClass.simpleName}"

    var mToolBar: QMUITopBar? = null

    var DEBUG_LIFECYCLE = false

    lateinit var mViewBinding: VB

    /**
     * A SupervisorJob, so one failing child coroutine does not cancel its siblings; it is created
     * on first use.
     */
    val mJob: Job by lazy {
        SupervisorJob()
    }

    /**
     * Combines mJob with the main dispatcher, so coroutines launched here run on the main thread
     * and are cancelled together with mJob.
     */
    override val coroutineContext: CoroutineContext by lazy {
        mJob + Dispatchers.Main
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (DEBUG_LIFECYCLE) {
            Timber.d("$TAG onCreateView() called with: inflater = [" + inflater + "], container = [" + container + "], savedInstanceState = [" + savedInstanceState + "]")
        }
        return initView(inflater, container)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    open fun initView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBinding = onCreateViewBinding(inflater, container)
        var resultView: View = mViewBinding.root
        // Wrapping needs a non-null container; without one the bare binding root is returned and
        // no toolbar is set up here.
        if (isSupportToolbar() && container != null) {
            resultView = surroundToolbarLayout(resultView, container)
            if (mToolBar != null && isNeedBackIcon()) {
                setBackButtonClickListener()
            }
            return resultView
        } else {
            return resultView
        }
    }

    open fun setBackButtonClickListener() {
        mToolBar!!.addLeftBackImageButton().setOnClickListener(View.OnClickListener {
            onToolbarBackPress()
        })
    }

    /**
     * onKeyBack(true) marks the call as coming from the toolbar; if the fragment does not consume
     * it, IntentUtils.fail is called with this fragment.
     */
    open fun onToolbarBackPress() {
        if (!onKeyBack(true)) {
            IntentUtils.fail(this)
        }
    }

    /**
     * Same wrapping as in BaseActivity, but it inflates with the fragment's context and uses
     * parent only for layout params.
     */
    fun surroundToolbarLayout(view: View, parent: View?): View {
        val toolbarView = view.findViewById<View>(R.id.appToolbar)
        if (toolbarView is QMUITopBar) {
            mToolBar = toolbarView
            return view
        }
        val root = LayoutInflater.from(context).inflate(R.layout.base_root_with_qmuitopbar_layout, parent as ViewGroup?,
            false) as LinearLayout
        mToolBar = root.findViewById<View>(R.id.appToolbar) as QMUITopBar
        val content = root.findViewById<View>(R.id.appContent) as FrameLayout
        content.addView(view, FrameLayout.LayoutParams(-1,//MATCH_PARENT
                -1//MATCH_PARENT
        ))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(view, savedInstanceState)
    }

    /**
     * Delegates inflation to invokeInflate with this fragment, inflater and container.
     */
    fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        return invokeInflate(this, inflater, container)
    }

    override fun onResume() {
        super.onResume()
        if (DEBUG_LIFECYCLE) {
            Timber.d("$TAG onResume() called")
        }
        val statName = getStatName()
        if (statName != null) {
            StatService.onPageStart(context, statName)
        }
    }

    /**
     * Page end is reported before super.onPause, mirroring the start that is reported after
     * super.onResume.
     */
    override fun onPause() {
        val statName = getStatName()
        if (statName != null) {
            StatService.onPageEnd(context, statName)
        }
        super.onPause()
        if (DEBUG_LIFECYCLE) {
            Timber.d("$TAG onPause() called")
        }
    }

    override fun onStop() {
        super.onStop()
        if (DEBUG_LIFECYCLE) {
            Timber.d("$TAG onStop() called")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (DEBUG_LIFECYCLE) {
            Timber.d("$TAG onDestroy() called")
        }
        // Cancels every coroutine in this scope; because this happens in onDestroy, coroutines
        // keep running between onDestroyView and here.
        mJob.cancel()
    }

    open fun getStatName(): String? {
        return null
    }

    open fun isNeedBackIcon(): Boolean {
        return true
    }

    open fun isSupportToolbar(): Boolean {
        return true
    }

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)

    /**
     * Returns true to consume a back press. fromBar is true from the toolbar button and false from
     * BaseActivity.onBackPressed, and the default consumes nothing.
     */
    open fun onKeyBack(fromBar: Boolean): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
