/*
 * Builds an activity's content from a ViewBinding of type VB, optionally wrapped in a QMUITopBar
 * layout, and exposes a MainScope coroutine scope that is cancelled in onDestroy. onCreate first
 * reads the finish-without-animation extra, then initView inflates and sets the content, then the
 * subclass onActivityCreated runs. Touch events go to AwSDKExtend before normal dispatch, and back
 * presses are offered first to the current BaseFragment.
 */
package com.peldevia.base.arch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.normevo.sdk.extend.AwSDKExtend
import com.qmuiteam.qmui.widget.QMUITopBar
import com.peldevia.base.R
import com.peldevia.base.util.invokeInflate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import timber.log.Timber

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), CoroutineScope by MainScope() {

    //l-->lifecycle
    val TAG = "aty-lifecycle: ${javaClass.simpleName}"

    /**
     * Only gates the Timber lifecycle logs; it must already be true when onCreate runs for that
     * call to be logged.
     */
    var DEBUG_LIFECYCLE = false

    lateinit var mViewBinding: VB

    var mToolBar: QMUITopBar? = null

    @CallSuper
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (DEBUG_LIFECYCLE) {
            Timber.d("$TAG onCreate() called with: savedInstanceState = [" + savedInstanceState + "]")
        }
        val finishWithoutAnim = intent.getBooleanExtra(FINISH_WITHOUT_ANIM, false)
        setFinishWithoutAnim(finishWithoutAnim)

        // initView runs before onActivityCreated, so subclasses can use mViewBinding and mToolBar
        // there.
        initView()
        onActivityCreated(savedInstanceState)
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            AwSDKExtend.onNewTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * When the toolbar is supported, the binding root is wrapped or reused, and the back button is
     * added only if a toolbar was found and isNeedBackIcon returns true.
     */
    open fun initView() {
        mViewBinding = onCreateViewBinding()
        var contentView = mViewBinding.root
        if (isSupportToolbar()) {
            contentView = surroundToolbarLayout(contentView)
            if (mToolBar != null && isNeedBackIcon()) {
                setBackButtonClickListener()
            }
            setContentView(contentView)
        } else {
            setContentView(contentView)
        }
    }

    open fun setBackButtonClickListener() {
        mToolBar!!.addLeftBackImageButton().setOnClickListener(View.OnClickListener {
            onToolbarBackPress()
        })
    }

    open fun onToolbarBackPress() {
        onBackPressed()
    }

    /**
     * Returns view unchanged when it already contains a QMUITopBar with id appToolbar. Otherwise
     * it inflates the base root layout without attaching it to parent and adds view into
     * appContent, filling both dimensions. Either way mToolBar is set.
     */
    fun surroundToolbarLayout(view: View, parent: ViewGroup? = null): View {
        val toolbarView = view.findViewById<View>(R.id.appToolbar)
        if (toolbarView is QMUITopBar) {
            mToolBar = toolbarView
            return view
        }
        val root = layoutInflater.inflate(R.layout.base_root_with_qmuitopbar_layout, parent,
            false) as LinearLayout
        mToolBar = root.findViewById<View>(R.id.appToolbar) as QMUITopBar
        val content = root.findViewById<View>(R.id.appContent) as FrameLayout
        content.addView(view, FrameLayout.LayoutParams(-1,//MATCH_PARENT
                -1//MATCH_PARENT
        ))
        return root
    }

    open fun getCurrFragment(): Fragment? {
        return null
    }

    /**
     * A BaseFragment from getCurrFragment may consume the press through onKeyBack(false), and the
     * activity's default back handling runs only if it returns false. With the default null
     * fragment, this is a plain back press.
     */
    override fun onBackPressed() {
        val fragment = getCurrFragment()
        if (fragment != null && fragment is BaseFragment<*>) {
            //尝试交给子Fragment拦截后退事件
            val handled = fragment.onKeyBack(false)
            if (!handled) {
                super.onBackPressed()
            } else {
                Timber.d("")
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Only switches the flag from false to true; a false argument never clears it.
     */
    fun setFinishWithoutAnim(finishWithoutAnim: Boolean) {
        if (!isFinishWithoutAnim && finishWithoutAnim) {
            this.isFinishWithoutAnim = finishWithoutAnim
        }
    }

    open fun isNeedBackIcon(): Boolean {
        return true
    }

    open fun isSupportToolbar(): Boolean {
        return true
    }

    @JvmField
    var isFinishWithoutAnim = false;

    override fun finish() {
        super.finish()
        if (isFinishWithoutAnim) {
            overridePendingTransition(0, 0);
        }
    }

    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        Timber.d("overridePendingTransition: ")
    }

    override fun onDestroy() {
        super.onDestroy()
        if (DEBUG_LIFECYCLE) {
            Timber.d("$TAG onDestroy() called")
        }
        // Cancels the MainScope, so coroutines launched from this activity stop with it.
        cancel()
    }

    override fun onStop() {
        super.onStop()
        if (DEBUG_LIFECYCLE) {
            Timber.d("$TAG onStop() called")
        }
    }

    override fun onResume() {
        super.onResume()
        if (DEBUG_LIFECYCLE) {
            Timber.d("$TAG onResume() called")
        }
    }

    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    companion object {
        const val FINISH_WITHOUT_ANIM = "finish_without_anim"
    }

    /**
     * Inflation is delegated to invokeInflate with this activity and its layoutInflater.
     */
    fun onCreateViewBinding(): VB {
        return invokeInflate(this, layoutInflater)
    }
}
