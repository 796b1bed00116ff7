/*
 * Registration screen that wires the view model and activity into the layout, checks the phone
 * number, code and passwords locally before passing them to the view model, and closes itself once
 * the view model posts a success event.
 */
package com.normevo.box.module.account.register

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import com.normevo.box.data.event.RegisterEvent
import com.normevo.box.databinding.ActivityRegisterBinding
import com.normevo.box.module.account.login.LoginActivity
import com.normevo.funbox.R
import com.peldevia.base.arch.BaseVMActivity
import com.normevo.sdk.tools.DeviceUtils as DeviceUtil
import com.peldevia.utils.ext.toast
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterActivity : BaseVMActivity<ActivityRegisterBinding, RegisterViewModel>() {

    override val mViewModel: RegisterViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val topBar = mViewBinding.qrbRegister
        topBar.setChangeAlphaWhenPress(true)

        mToolBar?.run {
            setTitleGravity(Gravity.CENTER)
            setTitle("注册")
        }

        // lifecycleOwner lets LiveData bound in the layout refresh the views on its own.
        mViewBinding.run {
            this.component = this@RegisterActivity
            this.viewModel = this@RegisterActivity.mViewModel
            lifecycleOwner = this@RegisterActivity
        }


        // Only tag 1 is handled; any other tag leaves the screen open with no message.
        mViewModel.action.observe(this, Observer<RegisterEvent> {
            if (it.tag == 1) {
                toast("注册成功")
                finish()
            }
        })

        mViewBinding.etPhoneNumber.postDelayed({ DeviceUtil.showKeyBoard(mViewBinding.etPhoneNumber) }, 500)
    }


    fun onClickView(view: View) {
        when (view.id) {

            R.id.tv_to_register_right -> {
                LoginActivity.start(this@RegisterActivity)
            }
            R.id.qrb_send_code -> {
                // Starts the countdown without checking the phone field first.
                mViewModel.startCountDown()
            }
            R.id.qrb_register -> {
                //收起键盘
                DeviceUtil.hideKeyBoard(currentFocus?.windowToken, this)
                toRegister()
            }
        }
    }

    /**
     * 校验输入后注册
     */
    fun toRegister() {
        val phone = mViewBinding.etPhoneNumber.text.toString()
        if (phone.isEmpty()) {
            toast("手机号不能为空")
            return
        }
        //检查手机号合法性
        if (!Regex("^[1][3-9][0-9]{9}$").matches(phone)) {
            toast("请输入正确格式手机号")
            return
        }

        val code = mViewBinding.etCode.text.toString()
        if (code.isEmpty()) {
            toast("验证码不能为空")
            return
        }

        val password = mViewBinding.etPassword.text.toString()
        if (password.isEmpty()) {
            toast("密码不能为空")
            return
        }
        val passwordAg = mViewBinding.etPasswordComfirm.text.toString()
        // An exact string match, so an empty confirmation always fails here because the password
        // was already found non-empty.
        if (password != passwordAg) {
            toast("两次输入密码不一致")
            return
        }
        // Reached only when every check above passes; each failed check shows one message and
        // returns.
        mViewModel.register(phone, code, password)
    }

    companion object
}
