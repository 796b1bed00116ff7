/*
 * Plays one video full screen with ExoPlayer, using the URL, title, start position, play state and
 * orientation that start packs into the launch data and VideoPlayerViewModel reads back. In
 * onFragmentCreated the fragment binds the view model, attaches a lazily built player to the
 * videoPlayer view and prepares an HLS or progressive source. onPause saves the position and play
 * state into the view model, also into ListVideoPlayManager.mVideoSeekMap when mId is non-null,
 * and then pauses. onResume reapplies the immersive flags and orientation, seeks to the saved
 * position and restores the play state, and onDestroy stops and releases the player.
 */
package com.normevo.box.module.thread.videoplayer

import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.normevo.box.databinding.FragmentVideoPlayerBinding
import com.normevo.box.module.thread.list.ListVideoPlayManager
import com.normevo.funbox.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.peldevia.base.arch.BaseVMFragment
import com.peldevia.base.util.IntentStarter

import kotlinx.android.synthetic.main.fragment_video_player.*

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class VideoPlayerFragment : BaseVMFragment<FragmentVideoPlayerBinding, VideoPlayerViewModel>() {
    companion object {
        /**
         * extra is spread into withData after the fixed player_* values, and only extra can supply
         * the player_extra_id that the view model reads.
         */
        fun start(context: Context, url: String, extra: Array<out Any?>, isPlay: Boolean = true, progress: Long = 0, isVertical: Boolean = true, title: String = "") {
            IntentStarter.create(context).apply {
                withData("player_url", url)
                withData("player_title", title)
                withData("player_isplay", isPlay)
                withData("player_progress", progress)
                withData("player_orientation", isVertical)
                withData(*extra)
            }.startFragment(VideoPlayerFragment::class.java)
        }
    }

    /**
     * The arguments Bundle is passed to Koin as the view model's Bundle parameter, and NONE skips
     * locking on this lazy.
     */
    private val mViewModelLazy: VideoPlayerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(VideoPlayerViewModel::class) {
            parametersOf(arguments)
        }
    }

    override val mViewModel: VideoPlayerViewModel
        get() = mViewModelLazy

    /**
     * This is built by whichever of initVideoPlayer, onPause, onResume or onDestroy touches it
     * first, and context!! throws if that happens while the fragment is detached.
     */
    private val mVideoPlayer: SimpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(context!!).apply {
            setBandwidthMeter(DefaultBandwidthMeter.Builder(context!!).build())
            setLoadControl(DefaultLoadControl())
            setTrackSelector(DefaultTrackSelector(context!!, AdaptiveTrackSelection.Factory()))
        }.build().apply {
            setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
        }
    }

    /**
     * One factory serves both the HLS and the progressive source, and its user agent is built with
     * "game" as the application name.
     */
    private val mDataSourceFactory: DefaultDataSourceFactory by lazy {
        DefaultDataSourceFactory(context!!, Util.getUserAgent(context!!, "game"),
            DefaultBandwidthMeter.Builder(context!!).build())
    }

    override fun getStatName(): String = "VideoPlayerFragment"

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // Setting lifecycleOwner lets LiveData used in the layout's bindings refresh the views.
        mViewBinding.run {
            viewModel = mViewModel
            lifecycleOwner = this@VideoPlayerFragment
        }
        initVideoPlayer()
    }

    override fun isSupportToolbar(): Boolean = false

    private fun initSystemUI() {
        // Fullscreen plus IMMERSIVE_STICKY hides the status and navigation bars, and after a swipe
        // reveals them they hide again on their own.
        if (activity != null && activity!!.window != null) {
            activity!!.window!!.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
            activity!!.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            // A false mIsVertical locks the screen to landscape, otherwise it is portrait.
            activity!!.requestedOrientation = if (mViewModel.mIsVertical) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    override fun onPause() {
        super.onPause()
        mViewModel.mId?.run {
            // The position is stored under the video id in a map held outside this fragment.
            ListVideoPlayManager.mVideoSeekMap[this] = mVideoPlayer.currentPosition
        }
        // State is saved before playWhenReady is forced to false, so mIsPlay records whether
        // playback was on and not the pause applied below.
        mViewModel.mProgress = mVideoPlayer.currentPosition
        mViewModel.mIsPlay = mVideoPlayer.playWhenReady
        mVideoPlayer.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        initSystemUI()
        // On the first show this uses player_progress and player_isplay from the arguments, and
        // after a pause it uses the values onPause saved.
        mVideoPlayer.seekTo(mViewModel.mProgress)
        mVideoPlayer.playWhenReady = mViewModel.mIsPlay
    }

    private fun initVideoPlayer() {
        videoPlayer.findViewById<ImageView>(R.id.playerBack).setOnClickListener {
            onToolbarBackPress()
        }
        videoPlayer.findViewById<TextView>(R.id.playerTitle).apply {
            text = mViewModel.mTitle
        }
        videoPlayer.player = mVideoPlayer
        // HLS playlists need their own media source, everything else is played progressively
        mVideoPlayer.prepare(if (mViewModel.mUrl?.contains(".m3u8") != true) {
            // contains matches anywhere in the URL, so a path such as video/index.m3u8?t=1 takes
            // the HLS branch, and the match is case-sensitive.
            ProgressiveMediaSource.Factory(mDataSourceFactory).createMediaSource(Uri.parse(mViewModel.mUrl))
        } else {
            HlsMediaSource.Factory(mDataSourceFactory).createMediaSource(Uri.parse(mViewModel.mUrl))
        })
    }

    override fun onDestroy() {
        // This runs before super.onDestroy, and once released the player cannot be prepared again.
        mVideoPlayer.stop()
        mVideoPlayer.release()
        super.onDestroy()
    }

}
