/*
 * Drives a phone-number change screen through LiveData fields bound to the view. checkPhoneNumber
 * sends the entered number to the API and keeps the reply in check. If the reply carries a code,
 * the number is bound at once through bindPhoneNumber; otherwise the code input is shown. A
 * successful bind refreshes the login session and stored user, posts a profile event and sets
 * action. startNumberCountDown runs separately and relabels the button each second.
 */
package com.normevo.box.module.account.editprofile.phonenumber

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.normevo.box.data.bean.profile.PhoneNumberChecked
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.event.ProfileModifiedEvent
import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.net.NetConfig
import com.peldevia.utils.ext.toast
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

class PhoneNumberModifiedViewModel(val api : MainApi,application: Application) : BaseViewModel(application = application ){
    /**
     * Set only by checkPhoneNumber, and read in the same block right after the request.
     */
    lateinit var check : PhoneNumberChecked
    val numberLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val codeLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val numberTextStr: MutableLiveData<String> by lazy {
        MutableLiveData<String>("获取验证码")
    }
    val numberTextState: MutableLiveData<Boolean> by lazy {

        MutableLiveData<Boolean>(true)
    }
    val showCodeEditText:  MutableLiveData<Boolean> by lazy {

        MutableLiveData<Boolean>(false)
    }
    val action:  MutableLiveData<Boolean> by lazy {

        MutableLiveData<Boolean>(false)
    }


    /**
     * 开始获取验证码倒计时
     */
    fun startNumberCountDown() {
        // Stays false until the countdown loop finishes and posts true again.
        numberTextState.value = false
        execute {
            // One initial second plus 59 one-second steps gives about 60 seconds before the label
            // is restored; for example, 59s appears after the first second.
            delay(1000)
            for (i in 59 downTo 1) {
                numberTextStr.postValue("${i}s")
                delay(1000)
            }
            numberTextStr.postValue("获取验证码")
            numberTextState.postValue(true)
        }
    }

    fun checkPhoneNumber(){
        executeWithPageState {
            // With no number entered, no request is sent and check keeps whatever value it already
            // has.
            numberLiveData.value?.let {
                val params = MainApi.CheckPhoneNumberParams(
                    mobile = it
                )
                check = api.checkPhoneNumber(params)

            }
            val code = check.code
            // A non-null code lets the number be bound without user input; a null code asks the
            // user to type one.
            if (code != null){
                showCodeEditText.postValue(false)
                bindPhoneNumber(check.id,check.mobile,code)
            }else{
                showCodeEditText.postValue(true)
            }
        }.onSuccess { }.onError { }
    }

    fun bindPhoneNumber(id : Int,mobile : String?,code : String?){
        executeWithPageState {
            val params = MainApi.BindPhoneNumberParams(
                id = id,
                mobile = mobile,
                code = code
            )
            api.bindPhoneNumber(params)
        }.onSuccess { userInfo ->
            userInfo?.apply {
                // The returned session replaces the current login, together with the user's id.
                session?.let {
                    NetConfig.loginIn(it, this.id)
                }
                UserManager.saveUserInfo(getApplication<Application>(), this)
                // 已绑定新的手机号，绑定成功后返回新的生成的session, 跟着刷新数据
                EventBus.getDefault().post(ProfileModifiedEvent(this))
            }
            // action turns true once binding succeeds.
            toast(getApplication<Application>(),"修改成功");action.value = true
        }.onError { toast(getApplication<Application>(),"修改失败") }
    }
}
