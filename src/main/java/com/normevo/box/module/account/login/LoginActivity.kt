/*
 * Logs in with a phone number and, unless the view model hides it, a verification code. toLogin
 * checks the inputs' format and hands off to checkIdentityOrLogin. When the view model's action
 * emits a result, its userInfo is used in turn: the network layer gets the session and id, the
 * user is saved, a ProfileModifiedEvent is posted, a toast is shown, and the screen closes.
 */
package com.normevo.box.module.account.login

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.event.ProfileModifiedEvent
import com.normevo.box.databinding.ActivityLogin2Binding
import com.normevo.sdk.R
import com.peldevia.base.arch.BaseVMActivity
import com.peldevia.base.util.IntentStarter
import com.peldevia.net.NetConfig
import com.normevo.sdk.tools.DeviceUtils as DeviceUtil
import com.normevo.sdk.tools.VerificationUtils
import com.peldevia.utils.ext.toast
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseVMActivity<ActivityLogin2Binding, LoginViewModel>() {
    override val mViewModel: LoginViewModel by viewModel()

    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.component = this

        mViewBinding.qrbLogin.setChangeAlphaWhenPress(true)

        mViewBinding.etPhoneNumber.postDelayed({
            DeviceUtil.showKeyBoard(mViewBinding.etPhoneNumber)
        }, 500)

        mViewModel.action.observe(this, Observer {
            // The session must be non-null, because the !! needs it; the session and id go to
            // NetConfig before the user is saved or announced.
            NetConfig.loginIn(it.userInfo.session!!, it.userInfo.id)

            UserManager.saveUserInfo(this, it.userInfo)
            EventBus.getDefault().post(ProfileModifiedEvent(it.userInfo))

            toast("登录成功")

            finish()
        })
    }

    fun handleClickEvent(view: View) {
        when(view.id) {
            // The login button's id comes from this module's R, while iv_back comes from the sdk's
            // R.
            com.normevo.funbox.R.id.qrb_login -> {
                // If no view has focus, the window token passed here is null.
                DeviceUtil.hideKeyBoard(currentFocus?.windowToken, this)
                toLogin()
            }
            R.id.iv_back -> finish()
            else -> {}
        }
    }

    //检查输入参数，检查成功则去登录
    fun toLogin() {
        val phoneNumber = mViewBinding.etPhoneNumber.text.toString()
        val code = mViewBinding.etCode.text.toString()

        if (!VerificationUtils.checkPhoneNumValid(phoneNumber)) {
            toast("手机号格式错误")
            return
        }

        // When isHideVerificationCode is true, the code's format check is skipped, and the same
        // flag is passed on to checkIdentityOrLogin.
        val maliciouslyTamperedWithVerificationCode = mViewModel.isHideVerificationCode.value!!

        if (!maliciouslyTamperedWithVerificationCode) {
            if (!VerificationUtils.checkCode(code)) {
                toast("验证码格式错误")
                return
            }
        }

        // Only inputs that passed the checks above reach the view model.
        mViewModel.checkIdentityOrLogin(maliciouslyTamperedWithVerificationCode)
    }

    companion object {
        fun start(any: Any) {
            val starter = IntentStarter.create(any)
            starter.startActivity(LoginActivity::class.java)
        }
    }
}
