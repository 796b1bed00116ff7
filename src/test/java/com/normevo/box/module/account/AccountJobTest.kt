package com.normevo.box.module.account

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TabWidget
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.module.account.editprofile.EditProfileActivity
import com.normevo.box.module.account.login.LoginActivity
import com.normevo.box.module.account.register.RegisterActivity
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.box.module.home.IntentFilterActivity
import com.normevo.box.module.home.profile.task.center.TaskCenterFragment
import com.normevo.box.start.StartProgram
import com.normevo.funbox.R
import com.normevo.sdk.AiWanSDK
import com.normevo.sdk.data.AwUserManager
import com.normevo.sdk.view.LoginDialogActivity
import com.peldevia.base.util.FragmentContainerActivity
import com.peldevia.net.NetConfig
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The account jobs (9, 34-40), from the program's start with the server stand-in up. */
@RunWith(RobolectricTestRunner::class)
class AccountJobTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = StartProgram.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = StartProgram.stopServer()
    }

    @Before
    fun freshProcess() = StartProgram.freshProcess()

    @After
    fun stopKoinAfter() = stopKoin()

    private fun click(root: Activity, id: Int) = root.findViewById<View>(id).performClick()

    private fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id).setText(text)

    /** Waits until a toast with that text showed. */
    private fun toasted(text: String): Boolean {
        StartProgram.settleUntil { ShadowToast.showedToast(text) }
        return ShadowToast.showedToast(text)
    }

    /** Starts a screen by the Intent of its class, as the code's own starters do, and follows it. */
    private fun open(home: Activity, screen: Class<out Activity>): Activity {
        home.startActivity(Intent(home, screen))
        return StartProgram.follow(home)
    }

    /** The profile editor (started by its Intent) of a user logged in from the program's start. */
    private fun editProfileAs(username: String): Activity {
        val home = StartProgram.home()
        StartProgram.login(home, username, "abc123")
        return open(home, EditProfileActivity::class.java)
    }

    /** The nickname row's dialog: the new name, then confirm. */
    private fun changeNickname(edit: Activity, nickname: String) {
        click(edit, R.id.rl_nickname)
        type(StartProgram.dialog()!!.window!!.decorView, R.id.et_nickname, nickname)
        StartProgram.dialog()!!.findViewById<View>(R.id.qrb_confirm).performClick()
    }

    /** What the server now answers to user/me for a session, by default the box's. */
    private fun serverMe(session: String = NetConfig.HEADERS["session"].toString()): String {
        val connection = URL(System.getProperty("funbox.server") + "user/me").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty("session", session)
        return connection.inputStream.use { String(it.readBytes()) }
    }

    /** Tab 4 → the SDK's login dialog → name login → the tabs reload logged in, showing the user. */
    @Test
    fun nameLoginThroughTheSdkDialogReloadsTheTabsLoggedIn() {
        val home = StartProgram.home()
        StartProgram.login(home, "player01", "abc123")

        assertTrue(AiWanSDK.isLogin())
        assertEquals(1001L, NetConfig.HEADERS["user"])
        val texts = StartProgram.texts(home.window.decorView)
        assertTrue(texts.toString(), texts.contains("[阿星]"))
    }

    @Test
    fun wrongPasswordIsRefusedWithTheServersMessage() {
        val home = StartProgram.home()
        StartProgram.login(home, "player01", "wrong123")

        assertFalse(AiWanSDK.isLogin())
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast())
    }

    /** The number is checked, then the SMS code the server made for it; a wrong code is refused. */
    @Test
    fun phoneLoginChecksTheNumberThenTheSmsCode() {
        val home = StartProgram.home()
        LoginActivity.start(home)
        val login = StartProgram.follow(home)
        val root = login.window.decorView

        click(login, R.id.qrb_login)
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast())
        type(root, R.id.et_phone_number, "13800001001")
        click(login, R.id.qrb_login)
        StartProgram.settleUntil { login.findViewById<View>(R.id.et_code).isShown }
        val code = StartProgram.smsCode("13800001001")

        type(root, R.id.et_code, if (code == "1234") "4321" else "1234")
        click(login, R.id.qrb_login)
        assertTrue(toasted("登录失败"))
        assertTrue(ShadowToast.showedToast("验证码错误")) // the server's own words
        type(root, R.id.et_code, code)
        click(login, R.id.qrb_login)
        assertTrue(toasted("登录成功"))
        assertTrue(login.isFinishing)
        assertEquals(1001L, NetConfig.HEADERS["user"])
        val me = serverMe()
        assertTrue(me, me.contains("\"id\":1001"))
    }

    /** The register screen checks phone, code and passwords, and succeeds without a server. */
    @Test
    fun registerChecksItsFieldsThenSucceeds() {
        val register = open(StartProgram.home(), RegisterActivity::class.java)
        val root = register.window.decorView

        click(register, R.id.qrb_register)
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast())
        type(root, R.id.et_phone_number, "12345678901")
        click(register, R.id.qrb_register)
        assertEquals("请输入正确格式手机号", ShadowToast.getTextOfLatestToast())
        type(root, R.id.et_phone_number, "13912345678")
        type(root, R.id.et_code, "5678")
        type(root, R.id.et_password, "abc123")
        type(root, R.id.et_password_comfirm, "abc124")
        click(register, R.id.qrb_register)
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast())
        type(root, R.id.et_password_comfirm, "abc123")
        click(register, R.id.qrb_register)
        assertTrue(toasted("注册成功"))
        assertTrue(register.isFinishing)
    }

    /** Nickname, avatar (picked, uploaded, served back) and real name change on the server and the editor. */
    @Test
    fun editProfileChangesNicknameAvatarAndRealName() {
        val edit = editProfileAs("player01")

        changeNickname(edit, "星河旅人")
        assertTrue(toasted("修改成功"))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        click(edit, R.id.iv_avater)
        val pick = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picked = File(edit.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        StartProgram.settleUntil { UserManager.getUserInfo(edit).avatar.startsWith("upload/") }
        val avatar = UserManager.getUserInfo(edit).avatar
        assertEquals(listOf<Byte>(1, 2, 3, 4), URL(System.getProperty("funbox.server") + avatar).readBytes().toList())

        click(edit, R.id.rl_real_name)
        val realName = StartProgram.dialog()!!.window!!.decorView
        type(realName, R.id.et_real_name, "张三")
        type(realName, R.id.et_card_id, "110101199001011234")
        realName.findViewById<View>(R.id.qrb_ok).performClick()
        assertTrue(toasted("认证成功"))
        val me = serverMe()
        assertTrue(me, me.contains("\"nickname\":\"星河旅人\"") && me.contains(avatar) && me.contains("\"identityName\":\"张三\""))

        assertTrue(StartProgram.texts(edit.window.decorView).contains("星河旅人"))
        // a later nickname change keeps the verification
        ShadowToast.reset()
        changeNickname(edit, "星河归人")
        assertTrue(toasted("修改成功"))
        assertTrue(StartProgram.texts(edit.window.decorView).containsAll(listOf("星河归人", "张三")))
        assertEquals(4, UserManager.getUserInfo(edit).identityVerified)

        click(edit, R.id.rl_phone_number) // bound already: the phone row logs in by phone
        assertEquals(LoginActivity::class.java.name, shadowOf(edit).nextStartedActivity.component?.className)
    }

    /** A user without a phone binds one from the profile editor with the SMS code. */
    @Test
    fun bindPhoneFromTheProfileEditor() {
        val edit = editProfileAs("player02")
        click(edit, R.id.rl_phone_number)
        val bind = StartProgram.follow(edit)
        val root = bind.window.decorView

        type(root, R.id.et_phone_number, "13900002002")
        click(bind, R.id.qrb_ok)
        StartProgram.settleUntil { bind.findViewById<View>(R.id.et_certification_code).isShown }
        val code = StartProgram.smsCode("13900002002")
        type(root, R.id.et_certification_code, if (code == "1234") "4321" else "1234")
        click(bind, R.id.qrb_ok)
        assertTrue(toasted("修改失败"))
        assertFalse(bind.isFinishing)
        type(root, R.id.et_certification_code, code)
        click(bind, R.id.qrb_ok)

        assertTrue(toasted("修改成功"))
        assertTrue(bind.isFinishing)
        assertTrue(serverMe().contains("\"mobile\":\"13900002002\""))
    }

    /** 403: a visitor's profile tab is refused for want of a login, and the login dialog comes by itself. */
    @Test
    fun visitorsProfileOpensTheLoginDialogByItself() {
        val home = StartProgram.home()
        home.findViewById<TabWidget>(android.R.id.tabs).getChildTabViewAt(4).performClick()
        StartProgram.settleUntil { shadowOf(home).peekNextStartedActivity() != null }

        assertEquals(LoginDialogActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    /** 400: a session that the server no longer knows clears the user and restarts the home. */
    @Test
    fun endedSessionRestartsTheHome() {
        val edit = editProfileAs("player01")
        StartProgram.endSession(NetConfig.HEADERS["session"].toString())
        changeNickname(edit, "旅人甲乙")
        StartProgram.settleUntil { edit.isFinishing }

        assertTrue(edit.isFinishing)
        assertFalse(AwUserManager.isLogin())
        assertEquals(1, shadowOf(edit).nextStartedActivity.getIntExtra("key_action", 0))
    }

    /** 401: a forbidden user's requests are refused: the toast, and home. */
    @Test
    fun forbiddenUserIsToldAndSentHome() {
        val home = StartProgram.home()
        StartProgram.login(home, "player03", "abc123")

        assertTrue(toasted("用户出现问题，请联系管理员"))
    }

    /** Settings' log out says so, goes back, and logs the SDK, the box and the server's session out. */
    @Test
    fun logoutFromSettings() {
        val home = StartProgram.home()
        StartProgram.login(home, "player01", "abc123")
        val session = NetConfig.HEADERS["session"].toString()
        click(home, R.id.tv_setting)
        val settings = StartProgram.follow(home)
        click(settings, R.id.logout)
        StartProgram.settleUntil { !AiWanSDK.isLogin() }

        assertTrue(toasted("退出成功"))
        assertTrue(settings.isFinishing)
        assertFalse(AiWanSDK.isLogin())
        assertFalse(NetConfig.HEADERS.containsKey("session"))
        assertTrue(serverMe(session).contains("\"status\":400"))
    }

    private fun wake(action: Int, params: HashMap<String, String>): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW).setComponent(ComponentName(app, IntentFilterActivity::class.java))
            .putExtra("sdk_key_action", action).putExtra("sdk_key_params", params)
        return Robolectric.buildActivity(IntentFilterActivity::class.java, intent).setup().get()
    }

    /** A game's task-center call logs the box in as the game's account and opens the task center. */
    @Test
    fun sdkGameLogsTheBoxInAndOpensTheTaskCenter() {
        val woken = wake(10, hashMapOf("sdk_key_uid" to "1001", "sdk_key_uname" to "player01",
            "key_usecret_code" to "abc123", "sdk_key_game_id" to "7"))
        StartProgram.settleUntil { woken.isFinishing }

        assertTrue(AwUserManager.isLogin())
        assertEquals(1001L, NetConfig.HEADERS["user"])
        assertEquals(TaskCenterFragment::class.java.name,
            shadowOf(woken).nextStartedActivity.getStringExtra(FragmentContainerActivity.FRAGMENT_CLASS))
    }

    /** Action 13 only wakes the box; the video ad call opens the box's ad screen, whose ad fails (no ad SDK). */
    @Test
    fun sdkAwakeOnlyFinishesAndVideoAdCallOpensTheAdScreen() {
        assertTrue(wake(13, hashMapOf()).isFinishing)

        val woken = wake(9, hashMapOf("sdk_key_game_id" to "7", "sdk_key_task_event" to "video:watch"))
        StartProgram.settleUntil { woken.isFinishing }
        val ad = StartProgram.follow(woken)

        assertEquals(VideoAdActivity::class.java, ad.javaClass)
        assertTrue(ad.intent.getBooleanExtra("from_sdk", false))
        assertTrue(toasted("广告播放失败，请稍后再试"))
    }
}
