/*
 * Runs the app's ads and videos from a normal start against the test server. No ad ever loads in
 * this setup, so the ad tests check that each screen copes with failed ads. They also check that
 * after five counted videos the ads are turned off and reward videos succeed at once. The video
 * tests drive the shared list player and the full-screen player by moving Robolectric's main
 * looper on in small steps while the player loads on its own thread. The background helper replays
 * the Home-and-back lifecycle with the clock moved on, which decides whether a splash ad starts.
 */
package com.normevo.box.module.ad

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.exoplayer2.ui.PlayerView
import com.hr.videoproxy.downloader.MultipleMp4Downloader
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.event.VideoAdWillDisable
import com.normevo.box.module.ad.splash.SplashAdPlayerActivity
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.box.module.home.application.ApplicationFragment
import com.normevo.box.module.home.block.BlockListFragment
import com.normevo.box.module.home.game.detail.AppDetailFragment
import com.normevo.box.module.splash.SpeedDialog
import com.normevo.box.module.splash.SplashFragment
import com.normevo.box.module.thread.detail.ForumThreadDetailFragment
import com.normevo.box.module.thread.list.ListVideoPlayManager
import com.normevo.box.start.StartProgram
import com.normevo.box.utils.countAdVideo
import com.normevo.box.utils.getAdVideoCount
import com.normevo.box.utils.negate
import com.normevo.box.utils.spGetBoolean
import com.normevo.funbox.R
import com.normevo.sdk.data.SDKData
import com.normevo.sdk.extend.AiWanAdProvider
import com.normevo.sdk.view.task.utils.TaskUtils
import com.peldevia.base.util.FragmentContainerActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Ads (a splash ad, reward videos, banner and feed ads: the stand-in never shows one) and videos (inline, full screen). */
@RunWith(RobolectricTestRunner::class)
class AdsAndVideoTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartProgram.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartProgram.stopServer()
    }

    /**
     * JUnit creates a new instance for each test, so this starts false each time. It is set only
     * by the test that stops the server, so tearDown can start the server again for the tests that
     * follow.
     */
    private var serverDown = false

    @Before fun freshProcess() = StartProgram.freshProcess()

    @After
    fun tearDown() {
        stopKoin()
        if (serverDown) StartProgram.startServer()
    }

    @Test
    fun theSplashAdFailsAndClosesOnAColdStartAndAfterMoreThanThirtySecondsAway() {
        val home = StartProgram.home() as FragmentActivity
        // By the time home is returned, the splash fragment is gone, because its ad failed.
        assertNull(home.supportFragmentManager.findFragmentByTag(SplashFragment::class.java.simpleName)) // closed once its ad failed

        background(home, 20)
        assertNull(shadowOf(home).nextStartedActivity) // back within 30 s: no ad

        // Thirty-one seconds is past the thirty-second threshold, so coming back starts the splash
        // ad screen.
        background(home, 31)
        val ad = StartProgram.follow(home)
        assertTrue(ad is SplashAdPlayerActivity)
        assertTrue(ad.isFinishing) // its ad failed, so it closed over home
    }

    @Test
    fun withAdsOnARewardVideoFailsAndTheGameIsNotRewarded() {
        val home = StartProgram.home()
        TaskUtils.startVideoAd(home) // a game's "watch a video" (SDK action 9)
        val video = StartProgram.follow(home)

        assertTrue(video is VideoAdActivity)
        assertTrue(video.isFinishing)
        assertEquals("广告播放失败，请稍后再试", ShadowToast.getTextOfLatestToast())
        // With no broadcast, the game was told of no reward, yet the failed attempt is still
        // counted as one video.
        assertTrue(sdkBroadcasts().isEmpty())
        assertEquals(1, home.getAdVideoCount())
    }

    @Test
    fun afterFiveVideosAdsAreOffAndVideosSucceedAtOnce() {
        val app = RuntimeEnvironment.getApplication()
        repeat(5) { app.countAdVideo() } // five videos before this start: res/raw/ad.json's ads stay off
        val disabled = mutableListOf<VideoAdWillDisable>()
        // This anonymous subscriber collects VideoAdWillDisable events. It is unregistered in
        // finally so it does not stay on the default bus for later tests.
        val subscriber = object {
            @Subscribe fun on(event: VideoAdWillDisable) { disabled.add(event) }
        }
        EventBus.getDefault().register(subscriber)
        try {
            val home = StartProgram.home()
            assertFalse(UserManager.mAdIsOpen)

            TaskUtils.startVideoAd(home)
            val video = StartProgram.follow(home)
            assertTrue(video is VideoAdActivity)
            // With ads off, the reward video is granted straight away with a toast instead of
            // playing.
            assertTrue(ShadowToast.showedToast("已经为您免看广告!"))
            assertTrue(video.isFinishing) // a second later, the game is told
            val told = sdkBroadcasts().single()
            // The answer carries action 9, the same action the game's request uses.
            assertEquals(9, told.getIntExtra("sdk_key_action", 0))
            assertEquals(1, disabled.size) // on the fifth

            // The app's own entry point reports success to its caller through RESULT_OK instead of
            // a broadcast.
            VideoAdActivity.start(home) // a box page's "watch a video"
            val next = StartProgram.follow(home)
            assertEquals(Activity.RESULT_OK, shadowOf(next).resultCode)
            assertEquals(1, disabled.size) // only on the fifth
            // Five videos from before the start, plus one for the game and one for the app's page,
            // give 7.
            assertEquals(7, home.getAdVideoCount())

            // With ads off, returning after more than thirty seconds starts nothing, so the splash
            // ad is also skipped.
            background(home, 31)
            assertNull(shadowOf(home).nextStartedActivity) // no splash ad either
        } finally {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    @Test
    fun bannerAndFeedAdsFailAndTheScreensShowWithoutThem() {
        val home = StartProgram.home()
        val blocks = blocks(home)
        val list = blocks.mRecyclerView
        // Scrolling to the last row and settling lays out the rows, so the ad rows can be found by
        // position below.
        list.scrollToPosition(blocks.mViewModel.dataList.size - 1)
        StartProgram.settle()
        val adRows = blocks.mViewModel.dataList.indices.filter { blocks.mViewModel.dataList[it].type!!.startsWith("ad:") }
        assertEquals(2, adRows.size) // ad:banner and ad:feed from the server's app:index blocks
        for (row in adRows) {
            // A failed ad leaves its real_container with no children and zero height, so the row
            // takes no space.
            val ad = list.layoutManager!!.findViewByPosition(row)!!.findViewById<ViewGroup>(R.id.real_container)
            assertEquals(0, ad.childCount)
            assertEquals(0, ad.height)
        }

        // The first game of block 2 is opened in the detail screen.
        AppDetailFragment.start(home, blocks.mViewModel.dataList[2].content.marketList!![0])
        val detail = StartProgram.follow(home)
        assertTrue(StartProgram.texts(detail.window.decorView).contains("御剑飞行的仙侠手游"))
        assertEquals(0, detail.findViewById<ViewGroup>(R.id.adContainer).childCount)
        val detailFragment = (detail as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AppDetailFragment>().single()
        detailFragment.showSpeedDialog() // its download speed-up offer, a dialog with a banner
        // The dialog is shown through a fragment transaction, so the main looper is idled before
        // the dialog is looked up by its tag.
        ShadowLooper.idleMainLooper()
        val speed = detailFragment.childFragmentManager.findFragmentByTag(SpeedDialog::class.java.simpleName) as SpeedDialog
        assertTrue(speed.dialog!!.isShowing)
        assertEquals(0, speed.mViewBinding.adContainer.childCount)

        var failed = 0 // the SDK's banner (its reward pages) through the box's ad provider
        val container = FrameLayout(home)
        SDKData.getAiWanAdProvider().providerBannerAd(home, container, 300, 150, object : AiWanAdProvider.AdStateListener {
            override fun onSuccess() {}
            override fun onFail() { failed++ }
        })
        // failed is already 1 right after the call, so the provider reports the failure
        // synchronously and adds nothing to the container.
        assertEquals(1, failed)
        assertEquals(0, container.childCount)
    }

    @Test
    fun aBannerVideoPlaysOnceMoreThanHalfShownWithTheSharedSoundSwitchAndRemembersWhereItWas() {
        val blocks = blocks(StartProgram.home())
        val list = blocks.mRecyclerView
        // The block list owns one player for all its video rows. The visible row's PlayerView is
        // expected to hold this same instance.
        val player = blocks.mListVideoPlayManager!!.mVideoPlayer
        val position = scrollToTop(blocks, "编辑推荐")
        play { player.isPlaying }

        val view = list.layoutManager!!.findViewByPosition(position)!!.findViewById<PlayerView>(R.id.exoPlayerView)
        assertSame(player, view.player)
        // The row plays the block's video from the server's video/app path.
        assertEquals(System.getProperty("funbox.server") + "video/app/2.mp4", player.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(1f, player.volume, 0f)
        ListVideoPlayManager.mVolumeSwitcher.negate() // the sound button of any video row
        assertEquals(0f, player.volume, 0f)
        // The switch is stored in shared preferences under volume_switcher, so it lasts beyond the
        // screen. It is flipped back so the later steps run at full volume.
        assertFalse(list.context.spGetBoolean("volume_switcher", true))
        ListVideoPlayManager.mVolumeSwitcher.negate()

        play { player.currentPosition > 0 }
        list.smoothScrollBy(0, list.height * 3) // the video leaves the screen: paused, its place kept
        play { !player.isPlaying }
        // The saved place is read from mVideoSeekMap under key 101 and must be past the start.
        val kept = ListVideoPlayManager.mVideoSeekMap[101]!!
        assertTrue(kept > 0)

        list.smoothScrollBy(0, -list.height * 3) // back: it goes on from there
        play { player.isPlaying }
        // The position must be at least the saved place, which shows playback resumed rather than
        // restarted from zero.
        assertTrue(player.currentPosition >= kept)
    }

    @Test
    fun aVideoThatFailsToLoadHidesItsPlayer() {
        val blocks = blocks(StartProgram.home())
        val player = blocks.mListVideoPlayManager!!.mVideoPlayer
        // The server is stopped before the block scrolls into view, so the player's load fails.
        // serverDown tells tearDown to restart the server.
        StartProgram.stopServer()
        serverDown = true
        val position = scrollToTop(blocks, "编辑推荐")
        play { player.playerError != null }

        assertNotNull(player.playerError)
        val view = blocks.mRecyclerView.layoutManager!!.findViewByPosition(position)!!.findViewById<PlayerView>(R.id.exoPlayerView)
        // After a load error the row hides its PlayerView instead of showing an empty player.
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun theFullScreenButtonOpensTheVideoWhereItStoppedInTheOrientationOfItsSize() {
        val home = StartProgram.home()
        ForumThreadDetailFragment.start(home, 4) // a thread whose video is 720 × 1280
        val detail = StartProgram.follow(home)
        StartProgram.settleUntil { detail.findViewById<View>(R.id.exoPlayerView) != null }
        val view = detail.findViewById<PlayerView>(R.id.exoPlayerView)
        // The loop waits until playback is past 300 ms, so that resuming from the stopped place
        // can be told apart from starting at zero.
        view.findViewById<View>(R.id.exo_play).performClick()
        val player = view.player!!
        play { player.currentPosition > 300 }

        view.findViewById<View>(R.id.exo_fullscreen).performClick()
        // Pressing full screen pauses this player. The full-screen activity is then built from the
        // intent that the detail screen started.
        val stopped = player.currentPosition
        assertFalse(player.playWhenReady)
        val full = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        // The video is taller than it is wide, 720 × 1280, so the full-screen activity asks for
        // portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, full.requestedOrientation)
        val fullPlayer = full.findViewById<PlayerView>(R.id.videoPlayer).player!!
        // Half a second of slack allows for playback that ran between the pause and this check.
        assertTrue(fullPlayer.currentPosition - stopped in 0..500) // from there on, not from the start
        assertTrue(fullPlayer.playWhenReady)
        assertEquals(System.getProperty("funbox.server") + "video/thread/4.mp4", fullPlayer.currentMediaItem!!.playbackProperties!!.uri.toString())
        // This only checks that Koin can supply a MultipleMp4Downloader.
        assertNotNull(KoinJavaComponent.get(MultipleMp4Downloader::class.java)) // the video pre-cache, as Koin registers it
    }

    /** The home's block list (the games tab). */
    private fun blocks(home: Activity): BlockListFragment =
        (home as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ApplicationFragment>().single().mCurrentFragment as BlockListFragment

    /** Scrolls the block of this title to the top of the list, as a finger does (the list then settles); its position. */
    private fun scrollToTop(blocks: BlockListFragment, title: String): Int {
        // scrollToPosition only brings the row into view. After idling it has a layout, and
        // smoothScrollBy its top offset moves it to the top as a drag would.
        val list = blocks.mRecyclerView
        val position = blocks.mViewModel.dataList.indexOfFirst { it.title == title }
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        list.smoothScrollBy(0, list.layoutManager!!.findViewByPosition(position)!!.top)
        return position
    }

    /** Runs the clock in small steps (the player's own thread loads meanwhile) until done holds. */
    private fun play(done: () -> Boolean) {
        // The loop runs at most 300 rounds of 50 ms looper time and 10 ms real sleep, which is
        // about 15 s of clock and 3 s of wall time. It returns quietly even if done never holds,
        // so callers assert afterwards.
        for (i in 0 until 300) {
            if (done()) return
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            // The real sleep gives the player's own thread time to make progress between looper
            // steps.
            Thread.sleep(10)
        }
    }

    /** Leaves the app (Home) and comes back after this many seconds. */
    private fun background(activity: Activity, seconds: Long) {
        // The activity is paused and stopped, the clock moves by the given seconds, and then it is
        // restarted, started and resumed, in the order Android uses for going Home and back. The
        // final idle runs whatever the resume posted, such as starting the splash ad.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(activity)
        instrumentation.callActivityOnStop(activity)
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)
        instrumentation.callActivityOnRestart(activity)
        instrumentation.callActivityOnStart(activity)
        instrumentation.callActivityOnResume(activity)
        ShadowLooper.idleMainLooper()
    }

    /** The box's answers to the game (SDK) so far. */
    private fun sdkBroadcasts(): List<Intent> = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
        .filter { it.action == "com.awsdk.broadcast.box.callback1" }
}
