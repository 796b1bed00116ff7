/*
 * Starts `HomeActivity` and finishes at once, so this activity does not stay in the back stack.
 */
package com.normevo.box.module.empty

import android.os.Bundle
import com.normevo.box.databinding.ActivityEmptyBinding
import com.normevo.box.module.home.HomeActivity
import com.peldevia.base.arch.BaseActivity

/**
 * @Description: 空Activity，在这里启动主页
 */
class EmptyActivity : BaseActivity<ActivityEmptyBinding>() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        HomeActivity.start(this)
        finish()
    }

    override fun isSupportToolbar(): Boolean = false
}
