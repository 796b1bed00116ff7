/*
 * Drives a splash screen that optionally builds a record for a second app from build constants,
 * checks whether that app is installed, downloads it, initializes an SDK, loads forum threads and
 * a reward detail, and reports each step to the view as a numeric SplashEvent through the action
 * LiveData. start() is the entry point, and its branches depend on whether a user id is already
 * stored and on showSecondApp. Download progress arrives through the EventBus subscriber
 * onApkEvent, which updates the cached extend info of the second app and of the loaded threads.
 * The speed button raises the download limit for a 60-second countdown and then restores the lower
 * limit.
 */
package com.normevo.box.module.splash

import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.normevo.box.BuildConfigClone
import com.normevo.box.KeepTaskUnique
import com.normevo.box.data.adapter.getDownloadUrl
import com.normevo.box.data.bean.AndroidInfo
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.bean.task.Ruse
import com.normevo.box.data.event.SplashEvent
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.WithUserInfoViewModel
import com.normevo.box.utils.arrangeTypeContent
import com.normevo.box.utils.isSecondApp
import com.normevo.box.utils.LauncherIconSelector
import com.normevo.box.utils.mergeForumThreadList
import com.normevo.box.utils.toUpdateBean
import com.normevo.funbox.R
import com.normevo.sdk.data.AwStartInfo
import com.normevo.sdk.data.AwUserInfo
import com.normevo.sdk.extend.AwSDKExtend
import com.normevo.sdk.extend.RequestCallback
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.apk.DownloadConfig
import com.peldevia.utils.AppUtils
import com.peldevia.utils.ext.toast

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent

class SplashViewModel(
  val apkEngine: ApkEngine,
  val api: MainApi,
  application: Application,
) :
  WithUserInfoViewModel(application) {

  /**
   * Only loadThreadList fills this list, appending on each success without clearing, and
   * onApkEvent matches its entries by download URL.
   */
  val mThreadList = mutableListOf<ForumBoardThread>()

  val action by lazy {
    MutableLiveData<SplashEvent>()
  }

  val select = LauncherIconSelector(application)
  /**
   * Null when SECOND_APP_ENABLE is false, so every market?. chain below then does nothing.
   * Otherwise it is built once, on first access, with the apk info from apkEngine stored into the
   * AndroidInfo's extendInfo.
   */
  val market: MarketInfo? by lazy {
    if (!BuildConfigClone.SECOND_APP_ENABLE) {
      null
    } else {
      val data = apkEngine.obtainApkInfo(BuildConfigClone.SECOND_APP_URL,
        BuildConfigClone.SECOND_APP_PACKAGE_NAME)
      MarketInfo(
        AndroidInfo(
          BuildConfigClone.SECOND_APP_PACKAGE_NAME,
          0L,
          BuildConfigClone.SECOND_APP_URL,
        ).apply {
          extendInfo?.set(data)
        },
        null,
        0L,
        emptyList(),
        null,
        true,
        BuildConfigClone.SECOND_APP_MEMO,
        null,
        null,
        null,
        BuildConfigClone.SECOND_APP_NAME,
        null,
        null,
      )
    }
  }

  val showSecondApp by lazy {
    MutableLiveData<Boolean>(isSecondApp(mContext))
  }

  override fun isNeedEventBus(): Boolean {
    return true
  }

  var mRuse: Ruse? = null

  val lUser = MutableLiveData<AwUserInfo>()

  /**
   * If the second app is installed and the launcher shows the second icon, the icon is switched
   * back. If it is not installed and showSecondApp is true, the download starts unless the state
   * is already downloaded.
   */
  init {
    market?.let { info ->
      launch {
        val pkg = info.android?.extendInfo?.get()?.id?.packageName
        val isInstall = AppUtils.isInstall(getApplication(), pkg)
        if (isInstall) {
          if (select.currentSecond()) {
            select.changeIcon(false)
          }
        } else {
          if (showSecondApp.value == true) {
            val state = info.android?.extendInfo?.get()?.apkState
            if (state != ApkExtendInfo.ApkState.downloaded) {
              downloadSecondApk()
            }
          }
        }
      }
    }
  }

  fun downloadSecondApk() {
    // Returns without downloading when there is no market or URL. The 131072 limit is the same
    // value restored when the speed-up countdown ends.
    apkEngine.download(market?.android?.url?.getDownloadUrl() ?: return,
      DownloadConfig(true, 3, 131072L))
  }

  val onClickListener = View.OnClickListener {
    when (it?.id) {
      R.id.withdraw -> {
        onClickWithdraw(it)
      }
      R.id.speed -> {
        onClickSpeedBtn(it)
      }
      R.id.enterHome -> {
        onClickEnter(it)
      }
      R.id.gotoMission -> {
        onClickGotoMission(it)
      }
    }
  }

  /**
   * With a stored user id and showSecondApp true, cached user data is shown and loading starts
   * before the SDK answers. Otherwise loading waits for onSuccess. isOpenAppCenter keeps the local
   * flag so onSuccess can compare it with the server configuration.
   */
  fun start() {
    val login = UserManager.hasUserId(getApplication())
    var isOpenAppCenter = true
    if (showSecondApp.value == true && login) {
      isOpenAppCenter = UserManager.isOpenApk(mContext)
      lUser.value = UserManager.getUserInfo(getApplication())
      loadThreadList()
      loadLuckyData()
      sendEvent(2)
    }

    AwSDKExtend.init(mContext, object : RequestCallback<AwStartInfo> {
      override fun onSuccess(data: AwStartInfo) {
        if (showSecondApp.value == true) {
          if (!login) {
            lUser.value = data.user
            loadThreadList()
            loadLuckyData()
            sendEvent(2)
          } else {
            // 应用中心开关与本地记录不一致
            if (data.configuration?.get("isOpenAppCenter") != isOpenAppCenter) {
              sendEvent(8)
            }
          }
        } else {
          sendEvent(1)
        }
        // Runs after every success branch, so the update record is cached whether or not the
        // second app is shown.
        cacheUpdateBean(data)
      }

      override fun onFail(throwable: Throwable) {
        // A missing id counts as 0, so only a stored user with a positive id gets event 1, and
        // everyone else gets 19.
        if ((UserManager.getUserInfo(mContext).id ?: 0L) > 0) {
          sendEvent(1)
        } else {
          sendEvent(19)
        }
      }

    }, true)
  }

  fun loadThreadList() {
    execute {
      api.getForumThreadList(
        MainApi.ForumThreadListParams(page = 1)
      )
    }.onSuccess {
      it?.let { list ->
        val engine = KoinJavaComponent.inject(ApkEngine::class.java).value
        arrangeTypeContent(list)
        mergeForumThreadList(engine, list)
        mThreadList.addAll(list)
        sendEvent(5)
      }
    }
  }

  // 进入首页 点击回调
  fun onClickEnter(v: View?) {
    // Like the other click handlers, this sends its event only when a user id is stored. Otherwise
    // the click does nothing.
    if (UserManager.hasUserId(getApplication())) {
      sendEvent(3)
    }
  }

  // 做任务 点击回调
  fun onClickGotoMission(v: View?) {
    if (UserManager.hasUserId(getApplication())) {
      sendEvent(4)
    }
  }

  // 立即提现 点击回调
  fun onClickWithdraw(v: View?) {
    if (UserManager.hasUserId(getApplication())) {
      sendEvent(7)
    }
  }

  fun loadLuckyData() {
    execute {
      api.getRuse(MainApi.GetRuseDetailParams("newUserLuckyWheel"))
    }.onSuccess {
      // A null result leaves the previous mRuse and sends no event.
      if (null != it) {
        mRuse = it
        sendEvent(6)
      }
    }
  }

  fun cacheUpdateBean(info: AwStartInfo) {
    info.update?.let {
      KeepTaskUnique.getInstance().setUpdateBean(it.toUpdateBean())
    }
  }

  fun sendEvent(actionCode: Int) {
    action.value = SplashEvent(actionCode)
  }

  @Subscribe
  fun onApkEvent(apkExtendInfo: ApkExtendInfo) {
    if (BuildConfigClone.SECOND_APP_ENABLE) {
      // Matches by download URL. With no market the left side is null, which equals only a null
      // url.
      if (market?.android?.url?.getDownloadUrl().equals(apkExtendInfo.id.url)
      ) {
        market?.android?.extendInfo?.set(apkExtendInfo)
        when (apkExtendInfo.apkState) {
          ApkExtendInfo.ApkState.installed -> {
            //打开应用
            sendEvent(3)
          }
          else -> {}
        }
      }

      // Runs for every event, whether or not it matched the second app.
      mThreadList.forEach {
        if (it.app?.android?.url?.getDownloadUrl().equals(apkExtendInfo.id.url)
        ) {
          it.app?.android?.extendInfo?.set(apkExtendInfo)
        }
      }
    }
  }

  val lIsSpeed = MutableLiveData(false)

  val lSpeedRestSeconds = MutableLiveData(60)

  fun onClickSpeedBtn(v: View?) {
    // A downloaded apk is installed on tap, with a null packageSize passed as 0. Without android
    // info, a toast is shown instead.
    when (market?.android?.extendInfo?.get()?.apkState) {
      ApkExtendInfo.ApkState.downloaded -> {
        market?.android?.run {
          apkEngine.installApk(getApplication(), url!!.getDownloadUrl(), packageSize ?: 0)
        } ?: toast(mContext, "\u5b89\u88c5\u4fe1\u606f\u6709\u8bef\uff0c\u8bf7\u5173\u95edAPP\u91cd\u8bd5")
      }
      else -> {
        // An error state retries the download. Otherwise event 9 is sent only when no speed-up is
        // running, so taps during a countdown do nothing.
        if (market?.android?.extendInfo?.get()?.downloadingState == ApkExtendInfo.DownloadingState.error) {
          //失败重试
          downloadSecondApk()
        } else if (lIsSpeed.value == false) {
          sendEvent(9)
        }
      }
    }
  }

  fun speed() {
    // Without a URL nothing changes. The new limit is 1024 × 1024 × 10 = 10485760.
    val downloadUrl = market?.android?.url?.getDownloadUrl() ?: return
    lIsSpeed.value = true
    startCountDownTime()
    // 提速到 10MB/s
    apkEngine.updateSpeedLimit(downloadUrl, 1024 * 1024 * 10L)
  }

  fun startCountDownTime() {
    // Each call waits one second, decrements the counter, and schedules itself again until it
    // reaches zero. Starting from 60, that takes 60 ticks, after which the counter resets to 60,
    // lIsSpeed clears and the 131072 limit returns.
    launch {
      delay(1000)
      lSpeedRestSeconds.value = lSpeedRestSeconds.value?.minus(1)
      if (lSpeedRestSeconds.value == 0) {
        lSpeedRestSeconds.value = 60
        lIsSpeed.value = false
        // 恢复 128KB/s 限速
        apkEngine.updateSpeedLimit(market?.android?.url?.getDownloadUrl()
          ?: return@launch, 131072L)
      } else {
        startCountDownTime()
      }
    }
  }

  companion object
}
