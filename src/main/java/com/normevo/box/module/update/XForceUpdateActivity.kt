/*
 * Shows an app update screen that either downloads or installs the APK described by an UpdateBean
 * passed in the intent. startForceUpdate puts the bean under "bundle_update", and the view model
 * is resolved through Koin with the whole extras bundle as its parameter. The binding gets the
 * activity as its component, which is how onClickButton can be reached from the layout. Back
 * presses are ignored while the bean is marked force; otherwise the UPDATE task is completed in
 * KeepTaskUnique before the screen closes.
 */
package com.normevo.box.module.update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.normevo.box.KeepTaskUnique
import com.normevo.box.data.adapter.getDownloadUrl
import com.normevo.box.data.bean.UpdateBean
import com.normevo.box.databinding.ActivityForceUpdateBinding
import com.peldevia.apk.DownloadConfig
import com.peldevia.base.arch.BaseVMActivity
import com.peldevia.net.NetConfig
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import kotlin.LazyThreadSafetyMode

class XForceUpdateActivity : BaseVMActivity<ActivityForceUpdateBinding, ForceUpdateViewModel>() {
    companion object {
        fun startForceUpdate(context: Context, updateBean: UpdateBean?) {
            val intent = Intent(context, XForceUpdateActivity::class.java)
            intent.putExtra("bundle_update", updateBean)
            context.startActivity(intent)
        }
    }


    /**
     * Resolved lazily without locking, so first access must come after the intent is available;
     * Koin builds ForceUpdateViewModel from intent.extras.
     */
    override val mViewModel: ForceUpdateViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ForceUpdateViewModel> { parametersOf(intent.extras) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mToolBar?.run {
            removeAllLeftViews()
            setTitle("更新")
            setTitleGravity(Gravity.CENTER)
        }
        mViewBinding.run {
            lifecycleOwner = this@XForceUpdateActivity
            viewModel = mViewModel
            component = this@XForceUpdateActivity
        }
    }

    override fun onBackPressed() {
        // A null bean or a false force flag lets back proceed.
        if (mViewModel.updateBean.value?.force == true) return
        KeepTaskUnique.getInstance().completeTask(NetConfig.ERROR_CODE.UPDATE)
        super.onBackPressed()
    }

    /**
     * 下载，安装点击响应
     */
    fun onClickButton(view: View) {
        // The !! throws if buttonShow has never been set.
        if (!mViewModel.buttonShow.value!!) return
        // When error is true the APK is downloaded again, named "awupdate-" plus the bean's md5;
        // otherwise the existing download is installed.
        if (mViewModel.error.value == true) {
            mViewModel.apkEngine.download(
                mViewModel.updateBean.value?.uri!!.getDownloadUrl(),
                DownloadConfig(
                    downloadFileName = "awupdate-" + mViewModel.updateBean.value?.md5,
                )
            )
        } else {
            // With a null bean nothing happens; otherwise the uri's download URL and the bean's
            // size go to installApk.
            mViewModel.updateBean.value?.run {
                mViewModel.apkEngine.installApk(this@XForceUpdateActivity, uri.getDownloadUrl(), size)
            }
        }
    }

}
