package com.normevo.box.module.home.profile

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TabWidget
import android.widget.TextView
import com.normevo.box.module.home.profile.task.backpack.BackpackFragment
import com.normevo.box.module.home.profile.task.center.TaskCenterFragment
import com.normevo.box.module.setting.SettingFragment
import com.normevo.box.start.StartProgram
import com.normevo.funbox.R
import com.normevo.sdk.view.LoginDialogActivity
import com.normevo.sdk.view.ProfileActivity
import com.peldevia.base.util.FragmentContainerActivity
import com.peldevia.net.NetConfig
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** The profile and social jobs (41-44), from the program's start with the server stand-in up. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {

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

    /** The home, logged in from the program's start, showing tab 4. */
    private fun profileAs(username: String): Activity {
        val home = StartProgram.home()
        StartProgram.login(home, username, "abc123")
        return home
    }

    /** Clicks a view of the screen and answers the class of the screen or fragment that it starts. */
    private fun opened(home: Activity, id: Int): String? {
        home.findViewById<View>(id).performClick()
        val next = shadowOf(home).nextStartedActivity ?: return null
        return next.getStringExtra(FragmentContainerActivity.FRAGMENT_CLASS) ?: next.component?.className
    }

    private fun texts(dialog: Dialog) = StartProgram.texts(dialog.window!!.decorView)

    /** What the server now answers to user/me for the box's session. */
    private fun serverMe(): String {
        val connection = URL(System.getProperty("funbox.server") + "user/me").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty("session", NetConfig.HEADERS["session"].toString())
        return connection.inputStream.use { String(it.readBytes()) }
    }

    /** Job 41: each entry of a logged-in user's tab leads where its code sends it. */
    @Test
    fun loggedInProfileLeadsToBackpackTasksSettingsAndUserCentre() {
        val home = profileAs("player01")

        assertEquals(BackpackFragment::class.java.name, opened(home, R.id.tv_my_coin_task))
        assertEquals(TaskCenterFragment::class.java.name, opened(home, R.id.tv_more))
        assertEquals(SettingFragment::class.java.name, opened(home, R.id.tv_setting))
        assertEquals(ProfileActivity::class.java.name, opened(home, R.id.iv_avater))
        home.findViewById<View>(R.id.tv_exchange_center).performClick()
        assertEquals("功能暂未开放，敬请期待", ShadowToast.getTextOfLatestToast())
    }

    /** Job 41: a visitor's tab shows the visitor and its login tip asks for a login. */
    @Test
    fun visitorsLoginTipOpensTheLogin() {
        val home = StartProgram.home()
        home.findViewById<TabWidget>(android.R.id.tabs).getChildTabViewAt(4).performClick()
        StartProgram.settleUntil { shadowOf(home).peekNextStartedActivity() != null }
        shadowOf(home).nextStartedActivity // the login that the server's 403 asked for, closed

        assertEquals(LoginDialogActivity::class.java.name, opened(home, R.id.tv_click_tip))
    }

    /** The nickname dialog's nickname, then its save button; answers the toast. */
    private fun saveNickname(names: Dialog, nickname: String): String? {
        ShadowToast.reset()
        names.findViewById<TextView>(R.id.etNickname).text = nickname
        names.findViewById<View>(R.id.btnSubmit).performClick()
        StartProgram.settleUntil { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Job 42: with a bound phone, the nickname dialog saves the new name; the server keeps it and the tab shows it.
     * An unchanged or too short name is refused, an empty one is left out (the name stays).
     */
    @Test
    fun nicknameDialogSavesTheNewName() {
        val home = profileAs("player01")
        home.findViewById<View>(R.id.tv_nickname).performClick()
        val names = StartProgram.dialog()!!

        assertEquals("请修改昵称", saveNickname(names, "阿星"))
        assertEquals("请输入3~8位字符的昵称", saveNickname(names, "星"))
        assertEquals("修改成功", saveNickname(names, ""))
        assertTrue(serverMe().contains("\"nickname\":\"阿星\""))

        home.findViewById<View>(R.id.tv_nickname).performClick()
        assertEquals("修改成功", saveNickname(StartProgram.dialog()!!, "星河旅人"))
        assertTrue(serverMe().contains("\"nickname\":\"星河旅人\""))
        assertTrue(StartProgram.texts(home.window.decorView).contains("[星河旅人]"))
    }

    /** Job 42: without a bound phone the reminder and the binding come first; then the nickname dialog. */
    @Test
    fun nicknameWithoutPhoneBindsOneFirst() {
        val home = profileAs("player02")
        home.findViewById<View>(R.id.tv_nickname).performClick()
        StartProgram.dialog()!!.findViewById<View>(R.id.btnSubmit).performClick() // the reminder's "bind"
        val bind = StartProgram.dialog()!!
        bind.findViewById<TextView>(R.id.edPhone).text = "13900002222"
        bind.findViewById<View>(R.id.tvGetCode).performClick()
        StartProgram.settleUntil { StartProgram.smsCode("13900002222") != null }
        bind.findViewById<TextView>(R.id.edCode).text = StartProgram.smsCode("13900002222")
        bind.findViewById<View>(R.id.btnSubmit).performClick()
        StartProgram.settleUntil { StartProgram.dialog() == null }

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        assertTrue(serverMe().contains("\"mobile\":\"13900002222\""))
        home.findViewById<View>(R.id.tv_nickname).performClick()
        assertTrue(texts(StartProgram.dialog()!!).contains("[保存]"))
    }
}
