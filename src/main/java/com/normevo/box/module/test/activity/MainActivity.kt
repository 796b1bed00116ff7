/*
 * Activity that works as a manual test bench for app features. It wires itself and its view model
 * into the data-binding layout and copies the view model's message into tvTest. It registers a
 * logging lifecycle observer and, after a delay, fires a synthetic tap at btTest. onClickView
 * routes each button id to a view-model request, a fake error response, a screen launch, a media
 * picker, an APK download or an icon switch. Picker results return through onActivityResult, which
 * passes the chosen file to the view model's chunked upload.
 */
package com.normevo.box.module.test.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.normevo.box.GlobalErrorHandle
import com.normevo.box.data.bean.forum.ForumBoard
import com.normevo.box.databinding.ActivityMainBinding
import com.normevo.box.databinding.ToastTaskBinding
import com.normevo.box.module.account.login.LoginActivity
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.home.profile.task.center.TaskCenterFragment
import com.normevo.box.module.post.standard.PostStandardActivity
import com.normevo.box.module.select.forumboard.ForumSelectedActivity
import com.normevo.box.module.select.tag.TagSelectFragment
import com.normevo.box.module.test.list.TestListFragment
import com.normevo.box.module.test.pagestate.PageStateActivity
import com.normevo.box.module.test.webview.WebViewActivity
import com.normevo.box.utils.Glide4EngineForMatisse
import com.normevo.box.utils.LauncherIconSelector
import com.normevo.funbox.R
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ReturnMode
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.squareup.moshi.Moshi
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.BaseVMActivity
import com.peldevia.base.util.IntentStarter
import com.peldevia.net.CommonResponse
import com.peldevia.net.NetConfig.ERROR_CODE
import com.peldevia.utils.AppUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.SelectionCreator

import java.io.File

import timber.log.Timber

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseVMActivity<ActivityMainBinding, MainViewModel>() {

    /**
     * Koin's viewModel delegate scopes the instance to this activity, so it survives configuration
     * changes and is created on first access.
     */
    override val mViewModel: MainViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Without a lifecycle owner, layout expressions bound to LiveData would not refresh when
        // the values change.
        mViewBinding.lifecycleOwner = this
        mViewBinding.component = this
        mViewBinding.viewModel = mViewModel
        // Tied to this activity's lifecycle, so the text only updates while the activity is at
        // least started, and the observer is dropped on destroy.
        mViewModel.message.observe(this, Observer {
            mViewBinding.tvTest.text = it
        })


        // Lifecycle brings a newly added observer up to the current state, so the logs also show
        // the events that happened before this line.
        this.lifecycle.addObserver(TestLifecycleEventObserver())

        // simulate a tap on btTest after two seconds
        Handler().postDelayed(Runnable {
            // The global visible rect gives the button's on-screen bounds. Stepping 5 px in from
            // its top-left corner keeps the point inside the button, e.g. left 40, top 300 gives
            // (45, 305).
            val rect = Rect()
            mViewBinding.btTest.getGlobalVisibleRect(rect)
            val x = rect.left + 5f
            val y = rect.top.toFloat() + 5f
            var uptimeMillis = SystemClock.uptimeMillis()
            // Meta state 0 means no modifier keys. Down and event time match because this is the
            // start of the gesture.
            var event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_DOWN, x, y, 0)

            this.dispatchTouchEvent(event)


            // The release comes 500 ms after the press at the same point, so the view sees a full
            // press-and-release at one spot.
            uptimeMillis += 500
            event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_UP, x, y, 0)

            this.dispatchTouchEvent(event)
        }, 2000)
    }

    /**
     * The starter is built on every click, even for branches that never use it. Ids that match no
     * branch are ignored.
     */
    fun onClickView(view: View) {
        val starter = IntentStarter.create(this)
        when (view.id) {
            R.id.bt_400 -> {
                // This and the next two branches build a response that carries only an error code.
                // Each passes it to GlobalErrorHandle with Moshi from Koin, so that code's
                // handling can be triggered by hand.
                val commonResponse = CommonResponse(null, ERROR_CODE.NOT_START.code, null)
                // inject returns a lazy value; reading .value resolves it at once.
                val handler = GlobalErrorHandle(this, commonResponse, inject<Moshi>().value)
                handler.handle()
            }
            R.id.bt_401 -> {
                val commonResponse = CommonResponse(null, ERROR_CODE.NOT_PERMISSION.code, null)
                val handler = GlobalErrorHandle(this, commonResponse, inject<Moshi>().value)
                handler.handle()
            }
            R.id.bt_403 -> {
                val commonResponse = CommonResponse(null, ERROR_CODE.NEED_LOGIN.code, null)
                val handler = GlobalErrorHandle(this, commonResponse, inject<Moshi>().value)
                handler.handle()
            }
            R.id.bt_post -> PostStandardActivity.start(this)
            R.id.bt_test -> mViewModel.requestUserName()
            R.id.bt_h5 -> starter.startActivity(WebViewActivity::class.java)
            R.id.bt_page_state -> starter.startActivity(PageStateActivity::class.java)
            R.id.bt_network_start -> mViewModel.requestStart(
                AppUtils.getDeviceModel(),
                AppUtils.getDeviceBrand(),
                AppUtils.getSystemVersion()
            )
            R.id.bt_network_result_null -> mViewModel.requestResultIsNull()
            R.id.bt_list -> TestListFragment.start(this)
            R.id.btn_toast -> {
                val toast = Toast(this)
                // The toast shows the inflated custom layout instead of the default text view.
                toast.view = ToastTaskBinding.inflate(layoutInflater).root
                // The y offset is measured up from the bottom edge because of Gravity.BOTTOM; 31
                // dp is turned into pixels for the current screen density.
                toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, 0,
                    QMUIDisplayHelper.dp2px(this, 31)
                )
                toast.duration = Toast.LENGTH_SHORT
                toast.show()
            }
            R.id.bt_upload -> {
                // The result comes back through onActivityResult, where ImagePicker.shouldHandle
                // recognizes it by request code.
                val imagePicker = ImagePicker.create(this)
                imagePicker.single()
                imagePicker.onlyVideo(true)
                imagePicker.showCamera(true)
                imagePicker.returnMode(ReturnMode.ALL)
                imagePicker.start()
            }
            R.id.bt_upload_uri -> {
                // Request code 102 is matched in onActivityResult. Because only one item can be
                // selected, only the first path is used there.
                val creator: SelectionCreator =
                    Matisse.from(this).choose(MimeType.ofVideo())
                creator.maxSelectable(1)
                    .showSingleMediaType(true)
                    .imageEngine(Glide4EngineForMatisse())
                    .forResult(102)
            }
            R.id.bt_download_with_package_name ->{
                val apkEngine    = inject<ApkEngine>().value
                val apkDownLoadUrl =
                    "https://b6.market.xiaomi.com/download/AppStore/069ac5954265525db40ac1ff9371df0caca42b3a6/com.renren.mobile.android.apk"
                // Here the engine is given the package name before the download starts. The next
                // branch downloads without it.
                apkEngine.obtainApkInfo(apkDownLoadUrl, "com.renren.mobile.android")
                Timber.d("onClickView() called with: view = [$apkEngine]")
                apkEngine.download(apkDownLoadUrl)
            }
            R.id.bt_download_without_package_name ->{
                val apkEngine    = inject<ApkEngine>().value
                Timber.d("onClickView() called with: view = [$apkEngine]")
                apkEngine.download("https://b6.market.xiaomi.com/download/AppStore/0d47050cb2e5419d60b7ae432654c483cfa43bc0e/com.tencent.mobileqq.apk")
            }
            R.id.select_icon -> {
                val iconSelector = LauncherIconSelector(applicationContext)
                // Passing the opposite of the current state means each tap switches between the
                // two launcher icons.
                iconSelector.changeIcon(!iconSelector.currentSecond())
            }
            R.id.enterHome -> starter.startActivity(HomeActivity::class.java)
            R.id.enterLogin -> starter.startActivity(LoginActivity::class.java)
            R.id.select_forum_borad -> ForumSelectedActivity.start(this)
            R.id.select_tag -> TagSelectFragment.start(this, 5)
            R.id.task_center -> TaskCenterFragment.start(this)
            R.id.remind_to_do_task -> {
                mViewModel.submitTask()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This check stands apart from the request-code chain below, so both are evaluated for
        // every result.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            val image = ImagePicker.getFirstImageOrNull(data)
            println("image call back ${image.path}")
            val file = File(image.path)
            mViewModel.uploadChunkFile(file)
        }
        // Request code 100 carries one board under "board". Code 101 carries a list under
        // "tag_list". Code 102 carries the video picked for upload. Anything not RESULT_OK is ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            Log.e("wcc", data?.getParcelableExtra<ForumBoard>("board").toString())
        } else if(requestCode == 101 && resultCode == Activity.RESULT_OK){
            Log.e("wcc", data?.getParcelableArrayListExtra<Parcelable>("tag_list").toString())
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            // A null intent or an empty path list leads to no upload. When there are several
            // paths, only the first is uploaded.
            data?.let { Matisse.obtainPathResult(it) }?.firstOrNull()?.let {
                mViewModel.uploadChunkFile(File(it))
            }
        }
    }

    /**
     * A nested class rather than an inner one, so it holds no reference to the activity and only
     * logs each event.
     */
    class TestLifecycleEventObserver : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

            Timber.d("onStateChanged() called with: source = [$source], event = [$event]")

        }

    }

    companion object

}
