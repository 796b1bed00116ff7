/*
 * Edits the account's phone number in two stages driven by the view model's showCodeEditText flag.
 * Layout clicks arrive in handleClickEvent, which checks the phone number's format on submit.
 * While the code field is hidden it asks the view model to check the number; once the field is
 * shown it checks the code's format and binds the number. The screen closes when the view model's
 * action LiveData emits true.
 */
package com.normevo.box.module.account.editprofile.phonenumber

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.normevo.box.databinding.ActivityPhoneNumberModifiedBinding
import com.normevo.funbox.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.peldevia.base.arch.BaseVMActivity
import com.peldevia.base.arch.stateview.StateView
import com.peldevia.base.util.IntentStarter
import com.normevo.sdk.tools.DeviceUtils as DeviceUtil
import com.normevo.sdk.tools.VerificationUtils
import com.peldevia.utils.ext.toast
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhoneNumberModifiedActivity : BaseVMActivity<ActivityPhoneNumberModifiedBinding, PhoneNumberModifiedViewModel>() {

    override val mViewModel: PhoneNumberModifiedViewModel by viewModel()

    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The status bar is made translucent, in keeping with isSupportToolbar returning false.
        QMUIStatusBarHelper.translucent(this)
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        // The layout gets this activity as component; handleClickEvent is public and takes a View,
        // so layout click bindings can call it.
        mViewBinding.component = this
        mViewBinding.ivClose.setChangeAlphaWhenPress(true)
        mViewBinding.qrbOk.setChangeAlphaWhenPress(true)
        // The keyboard is shown 500 ms later on the field's own queue, so the request runs after
        // the view is set up.
        mViewBinding.etPhoneNumber.postDelayed({
            DeviceUtil.showKeyBoard(mViewBinding.etPhoneNumber)
        }, 500)
        // Only a true value closes the screen; false keeps it open.
        mViewModel.action.observe(this, Observer {
            if(it){
                finish()
            }
        })
    }

    fun handleClickEvent(view: View) {
        when (view.id) {
            // The close id comes from the sdk's R, while the other ids come from this module's R.
            com.normevo.sdk.R.id.iv_close -> {
                finish()
            }
            R.id.tv_obtain_code -> {
                mViewModel.startNumberCountDown()
            }
            R.id.ib_extension -> {
                toast("展开最近记录")
            }
            R.id.qrb_ok -> {
                DeviceUtil.hideKeyBoard(currentFocus?.windowToken, this)
                val phoneNumberText = mViewBinding.etPhoneNumber.text.toString()
                val code = mViewBinding.etCertificationCode.text.toString()
                if (!VerificationUtils.checkPhoneNumValid(phoneNumberText)) {
                    toast("手机号格式错误")
                    return
                }
                // showCodeEditText must already hold a value, because the !! needs it; its value
                // selects the check stage or the bind stage.
                if (mViewModel.showCodeEditText.value!!) {
                    if (!VerificationUtils.checkCode(code)) {
                        toast("验证码格式错误")
                        return
                    } else {
                        // Binding takes its id and mobile from mViewModel.check and its code from
                        // codeLiveData, not from the local code string.
                        mViewModel.bindPhoneNumber(mViewModel.check.id, mViewModel.check.mobile, mViewModel.codeLiveData.value!!)
                    }
                } else {
                    mViewModel.checkPhoneNumber()
                }
            }
        }
    }

    override fun getStateViewBuilder(): StateView.Builder {
        // The state view uses a dedicated loading layout and the base class's retry listener.
        return StateView.Builder(this, null, false, getOnRetryClickListener(), R.layout.binding_phone_number_loading)
    }

    companion object {
        /**
         * Any caller object accepted by IntentStarter.create can launch this screen.
         */
        fun start(any: Any) {
            val starter = IntentStarter.create(any)
            starter.startActivity(PhoneNumberModifiedActivity::class.java)
        }
    }
}
