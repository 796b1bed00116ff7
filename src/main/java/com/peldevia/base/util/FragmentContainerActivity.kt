package com.peldevia.base.util

import android.os.Bundle
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.peldevia.base.R
import com.peldevia.base.arch.BaseActivity

/**
 * Hosts the fragment that IntentStarter.startFragment names, with the intent's extras as its
 * arguments. The fragment brings its own toolbar.
 */
class FragmentContainerActivity : BaseActivity<ViewBinding>() {

    override fun initView() {
        val container = FrameLayout(this).apply { id = R.id.base_fragment_container }
        mViewBinding = ViewBinding { container }
        setContentView(container)
    }

    override fun isSupportToolbar(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // After a restart the fragment manager has brought the fragment back already.
        if (savedInstanceState != null) return
        val fragment = supportFragmentManager.fragmentFactory
            .instantiate(classLoader, intent.getStringExtra(FRAGMENT_CLASS)!!)
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction().add(R.id.base_fragment_container, fragment).commitNow()
    }

    override fun getCurrFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.base_fragment_container)

    companion object {
        const val FRAGMENT_CLASS = "base_fragment_class"
    }
}
