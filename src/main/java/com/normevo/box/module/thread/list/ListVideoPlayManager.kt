/*
 * Plays the videos of a list through one lazily built ExoPlayer that is moved between PlayerView
 * containers, so that at most one video plays at a time. Three entry methods each register a
 * lifecycle observer and the volume callback, then choose the video to play: a static list with
 * its own play and fullscreen buttons, a RecyclerView whose scrolling (or a custom scroll view or
 * AppBarLayout offset) picks the video, or a RecyclerView whose rows hold inner lists. Every path
 * ends in setCurVideo, which saves the outgoing position, switches the target view, prepares an
 * HLS or progressive source and starts playback unless the page is paused. Positions are kept per
 * video id in a companion map shared by all instances, saved whenever playback stops and reapplied
 * when it starts. A main-thread handler refreshes the current video's remaining seconds once a
 * second until releasePlayer runs.
 */
package com.normevo.box.module.thread.list

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevo.box.data.adapter.getRealVideoUrl
import com.normevo.box.data.bean.VideoInfo
import com.normevo.box.module.thread.videoplayer.VideoPlayerFragment
import com.normevo.box.utils.SizeRepository
import com.normevo.box.utils.spGetBoolean
import com.normevo.box.utils.spPut
import com.normevo.funbox.R
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Android中一般列表中的视频播放器的视频播放需求，可能会有如下几种情况
 * 1、播放列表来自模块化数据，不能确定播放列表的父容器，只能确定PlayerView的显示容器（常见）；
 * 2、播放列表来自RecyclerView，但RecyclerView对于VideoPlayManager来说是不可见的；
 * 3、播放列表来自RecyclerView，并且RecyclerView对于VideoPlayManager来说是可见的；（也有一样的任务，只有一个主播放列表，但每个视频item中还有视频列表，要求在当前item中播放指定的视
 * 频，然后item滚到顶部时，就要停止播放视频，切到item中的下一个item播放）
 *
 * 此类针对上述几种播放任务对外提供不同的接口，根据实际情况来调用，但要注意视频播放的唯一性（任一时刻只能播放一个视频）
 */
class ListVideoPlayManager(
    val context: Context,
    listVideoPlayManagerType: ListVideoPlayManagerType = ListVideoPlayManagerType.None
) {

    enum class ListVideoPlayManagerType {
        None, RecyclerView, Other
    }

    /**
     * Runs on the context's main looper. Message 0 is a self-rescheduling one-second tick. It is
     * started in init and stopped only by removeCallbacksAndMessages in releasePlayer.
     */
    val mHandler = object:Handler(context.mainLooper) {
        override fun handleMessage(msg: Message) {
            //定时循环刷新倒计时UI
            if(msg?.what == 0){
                if(mVideoPlayer.playWhenReady){
                    // Remaining seconds are duration minus whole elapsed seconds. For example,
                    // duration 30.0 and position 12500 ms give 30.0 - 12 = 18.0, stored as 18. A
                    // null duration yields 0.
                    mCurVideoInfo?.restSeconds?.set((mCurVideoInfo?.duration?.minus((mVideoPlayer.currentPosition / 1000)) ?: 0.0f).toInt())
                }
                // The tick reposts itself whether or not a video is playing, so the countdown
                // resumes without a restart.
                this.sendEmptyMessageDelayed(0,1000)
            }
            super.handleMessage(msg)
        }
    }

    init {
        // The first tick reads mVideoPlayer, which builds the player if nothing has accessed it
        // before.
        mHandler.sendEmptyMessageDelayed(0,1000)
    }

    /**
     * Built on first access with a bandwidth meter, default load control and an adaptive track
     * selector. The one listener registered here drives container visibility, position memory and
     * auto-advance for every video this manager plays.
     */
    val mVideoPlayer: SimpleExoPlayer by lazy {
        val videoPlayerBuilder = SimpleExoPlayer.Builder(context)
        videoPlayerBuilder.setBandwidthMeter(DefaultBandwidthMeter.Builder(context).build())
        videoPlayerBuilder.setLoadControl(DefaultLoadControl())
        videoPlayerBuilder.setTrackSelector(DefaultTrackSelector(context, AdaptiveTrackSelection.Factory()) )
        val videoPlayer = videoPlayerBuilder.build()
        videoPlayer.setSeekParameters(SeekParameters.CLOSEST_SYNC) //seek定位到最近的关键帧，定位快，精准度不高
        // 监听ExoPlayer回调
        videoPlayer.addListener(object : Player.EventListener {

            // Only hides the container and drops the screen-on flag. mCurVideoInfo and
            // mCurPlayerView are kept, so selecting the same pair again takes setCurVideo's
            // early-return path, which only sets playWhenReady.
            override fun onPlayerError(error: ExoPlaybackException) {
                Timber.d("onPlayerError, error: $error")
                super.onPlayerError(error)
                //播放出错时，将VideoView的显示容器隐掉
                mCurPlayerView?.visibility = View.GONE
                mCurPlayerView?.keepScreenOn = false
            }

            // mIsSeeking gates this branch. On the first start after setCurVideo or resumeCurVideo
            // it is false, so the view is shown and seekToVideoSeek restores the saved position
            // and sets the flag. Later play/stop toggles, including those caused by that seek,
            // then leave visibility alone and do not seek again.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                Timber.d("onIsPlayingChanged, isPlaying: $isPlaying-${mCurPlayerView?.visibility}")
                super.onIsPlayingChanged(isPlaying)
                if(isPlaying){
                    //开始播放时，将VideoView的显示容器显示出来
                    if(!mIsSeeking) {
                        mCurPlayerView?.visibility = View.VISIBLE
                        seekToVideoSeek()
                    }
                    mCurPlayerView?.keepScreenOn = true
                }
                else {
                    if(!mIsSeeking) {
                        //停止播放时，将VideoView的显示容器隐掉
                        mCurPlayerView?.visibility = View.GONE
                    }
                    // Runs on every stop (pause, end, switch), keyed by the id of whatever video
                    // is current at that moment.
                    saveSeekToVideoSeek()
                    mCurPlayerView?.keepScreenOn = false
                }
            }

            // On STATE_ENDED the position is rewound to 0, the view is hidden and playback is
            // stopped. Auto-advance runs only when manageVideoPlayList enabled it, which is also
            // the only place mPlayList is set.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                //当发现STATE_ENDED状态时，触发列表的下一个视频的播放
                if(playbackState == Player.STATE_ENDED){
                    //播放完毕，重置播放进度
                    mVideoPlayer.seekTo(0)
                    mCurPlayerView?.visibility = View.GONE
                    mVideoPlayer.playWhenReady = false
                    if(mAutoPlayNext){
                        // Linear search for the entry whose VideoInfo equals the current one. With
                        // entries [A, B, C] and B current, C starts. With C current, the loop
                        // breaks and nothing starts.
                        val iterator = mPlayList!!.iterator()
                        while(iterator.hasNext()){
                            if(iterator.next().first == mCurVideoInfo){
                                if(iterator.hasNext()){
                                    //列表中下一个视频实体视图作为参数，触发下一个视频播放
                                    val next = iterator.next()
                                    // Passing false means a different pair always takes
                                    // setCurVideo's full switch path.
                                    this@ListVideoPlayManager.setCurVideo(next.first,next.second,false)
                                }
                                break
                            }
                        }
                    }
                }
            }
        })
        // Captures the player's initial volume as the unmuted level that the volume switch
        // restores.
        mVolume = videoPlayer.volume
        videoPlayer
    }

    /**
     * Together with mCurPlayerView, this identifies the current pair. setCurVideo compares both to
     * decide between resuming and switching.
     */
    private var mCurVideoInfo:VideoInfo? = null

    private var mCurPlayerView: PlayerView? = null

    /**
     * Last AppBarLayout vertical offset acted on. New offsets must differ from it by more than 10
     * px to trigger a recompute.
     */
    private var mPreAppBarLayoutOffset = 0

    private var mPlayList: List<Pair<VideoInfo, PlayerView>>? = null

    /**
     * True after seekToVideoSeek ran for the current video. It is cleared by setCurVideo,
     * resumeCurVideo, and the play button on the current video.
     */
    private var mIsSeeking = false

    /**
     * 当前视频播放完毕后是否自动播放列表中的下一个
     */
    private var mAutoPlayNext = false

    /**
     * 视频是否循环播放
     */
    private var mIsLoop = false

    /**
     * Set only when ON_PAUSE stopped a playing video. While it is set, setCurVideo prepares
     * without starting, and onResume uses it to restart playback.
     */
    private var mIsPause = false

    /**
     * 视频的默认播放音量大小，播放器初始化后获取一次，切换视频时取两者中的较大值
     */
    private var mVolume = 0f

    /**
     * 精简的静态配置的视频列表的播放场景
     * @param lifecycleOwner 页面容器，用于监听页面生命周期，同步视频播放的生命周期
     * @param playList 播放列表，与列表位置无关，静态配置的视频列表，列表中包含VideoInfo实体，和VideoView容器；
     * @param autoPlay 是否加载列表后立即自动播放第一个
     * @param autoPlayNext 当前视频播放完毕后是否自动播放下一个
     */
    fun manageVideoPlayList(
        lifecycleOwner: LifecycleOwner,
        playList: List<Pair<VideoInfo, PlayerView>>,
        autoPlay: Boolean = false,
        autoPlayNext: Boolean = false
    ){
        // Only this entry method sets the play list and auto-advance flag. The scroll-driven
        // methods leave both untouched.
        mPlayList = playList
        mAutoPlayNext = autoPlayNext

        mVolumeSwitcher.addOnPropertyChangedCallback(mVolumeChangedCallback)

        //处理Activity/Fragment的生命周期观察回调
        lifecycleOwner.lifecycle.addObserver(VideoListLifecycleObserver())

        // Wires each entry's own controls, found by the exo_play and exo_fullscreen ids inside its
        // PlayerView.
        playList.forEach { info->
            //处理每个VideoPlayView开始播放按钮
            info.second.findViewById<ImageButton>(R.id.exo_play).apply {
                this.setOnClickListener {
                    // True here means that tapping play on the current video clears mIsSeeking.
                    // The next start therefore shows the view and restores the saved position
                    // again.
                    setCurVideo(info.first,info.second,true)
                }
            }

            //处理每个VideoPlayView全屏按钮
            info.second.findViewById<ImageView>(R.id.exo_fullscreen).apply {
                this.setOnClickListener {
                    pauseCurVideo()
                    // Pausing first lets the listener save the current position. The position
                    // handed to the fullscreen screen is the live one for the current video,
                    // otherwise the saved map entry, otherwise 0.
                    val videoUrl = getRealVideoUrl(info.first.uri!!)
                    // Compares h with w, using 1 and 0 for missing values. For example, h 1920 and
                    // w 1080 give true, and both missing also give true. The result is passed as
                    // isVertical.
                    val isHorizontal = (info.first?.h ?: 1) > (info.first?.w ?: 0)
                    val currentPosition = if (info.first == mCurVideoInfo) mVideoPlayer.currentPosition else (mVideoSeekMap[info.first.id] ?: 0L)
                    VideoPlayerFragment.start(context,videoUrl,arrayOf("player_extra_id" to info.first.id),progress = currentPosition,isVertical = isHorizontal,title = info.first.memo ?: "")
                }
            }
        }

        // Starts the first entry immediately. An empty list leaves the player idle.
        if(autoPlay && playList.isNotEmpty()){
            setCurVideo(playList[0].first,playList[0].second)
        }
    }

    /**
     * 处理来自RecyclerView的视频播放，监听RecyclerView的滚动，当视频封面的可见高度大于一半时，就播放此视频，如果没有一个视频符合上述条件，就暂停
     * 最终达到列表上下滚动时，视频自动播放或者暂停的效果
     *
     * @param lifecycleOwner 页面容器，用于监听页面生命周期，同步视频播放的生命周期
     * @param isLoop 是否循环播放
     * @param getVideoInfo item在列表中的位置，-》对应的VideoInfo
     */
    fun listenRecyclerViewScrollVideoPlay(
        lifecycleOwner: LifecycleOwner,
        recyclerView: RecyclerView,
        scrollView: ListenRecyclerViewScrollVideoScrollView? = null,
        isLoop: Boolean = false,
        getVideoInfo: (position:Int) -> VideoInfo?
    ){
        // Takes effect on the next setCurVideo, which applies it as REPEAT_MODE_ALL or
        // REPEAT_MODE_OFF.
        mIsLoop = isLoop

        mVolumeSwitcher.addOnPropertyChangedCallback(mVolumeChangedCallback)

        //处理Activity/Fragment的生命周期观察回调
        lifecycleOwner.lifecycle.addObserver(VideoListLifecycleObserver())

        // When a custom scroll view is given, its callback is the only trigger, and no
        // RecyclerView or AppBarLayout listener is added.
        if(scrollView != null){
            scrollView.listenScrollBigChanged {
                computeWhichVideoNeedPlayed(recyclerView, getVideoInfo)
            }
        }
        else {
            // Collapsing an AppBarLayout moves items without changing the RecyclerView's scroll
            // state, so its offset is watched too. With a previous offset of 0, -8 is ignored,
            // while -15 is recorded and triggers a recompute.
            if (recyclerView.parent is CoordinatorLayout) {
                val coordinatorLayout = recyclerView.parent as CoordinatorLayout
                coordinatorLayout.findViewById<AppBarLayout>(R.id.appBarLayout)?.apply {
                    this.addOnOffsetChangedListener(object :AppBarLayout.OnOffsetChangedListener{
                        override fun onOffsetChanged(
                            appBarLayout: AppBarLayout?,
                            verticalOffset: Int
                        ) {
                            //偏移变化超过阈值时，记录偏移并重新计算需要播放的视频
                            if (abs(mPreAppBarLayoutOffset - verticalOffset) > 10) {
                                mPreAppBarLayoutOffset = verticalOffset
                                computeWhichVideoNeedPlayed(recyclerView, getVideoInfo)
                            }
                        }
                    })
                }
            }

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Recomputing only on idle means no video is switched during a drag or fling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        computeWhichVideoNeedPlayed(recyclerView, getVideoInfo)
                    }
                }
            })
        }
    }

    /**
     * 处理视频在列表中的自动播放
     * 在视频列表中，播放指定视频
     * @param lifecycleOwner 页面容器，用于监听页面生命周期，同步视频播放的生命周期
     * @param getVideoInfo 外层item在列表中的位置和内层item的位置，-》对应的VideoInfo
     */
    fun listenInnerRecyclerViewVideoPlay(
        lifecycleOwner: LifecycleOwner,
        recyclerView: RecyclerView,
        getVideoInfo: (position:Int,innerPosition:Int) -> VideoInfo?
    ){
        // mIsLoop is not set here, so repeat mode follows whatever value an earlier call left.
        mVolumeSwitcher.addOnPropertyChangedCallback(mVolumeChangedCallback)

        //处理Activity/Fragment的生命周期观察回调
        lifecycleOwner.lifecycle.addObserver(VideoListLifecycleObserver())

        // Same 10 px AppBarLayout offset threshold as the single-list case, but it recomputes over
        // the inner lists.
        if(recyclerView?.parent is CoordinatorLayout) {
            (recyclerView.parent as CoordinatorLayout).apply {
                this.findViewById<AppBarLayout>(R.id.appBarLayout)?.apply {
                    this.addOnOffsetChangedListener(object :AppBarLayout.OnOffsetChangedListener{
                        override fun onOffsetChanged(
                            appBarLayout: AppBarLayout?,
                            verticalOffset: Int
                        ) {
                            //偏移变化超过阈值时，记录偏移并重新计算需要播放的视频
                            if (abs(mPreAppBarLayoutOffset - verticalOffset) > 10) {
                                mPreAppBarLayoutOffset = verticalOffset
                                computeWhichInnerVideoNeedPlayed(recyclerView, getVideoInfo)
                            }
                        }
                    })
                }
            }
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    computeWhichInnerVideoNeedPlayed(recyclerView, getVideoInfo)
                }
            }
        })
    }

    /**
     * 列表滚动停止后，在内部视频列表中寻找封面可见高度不小于一半的视频并播放，没有则暂停
     */
    fun computeWhichInnerVideoNeedPlayed(
        recyclerView: RecyclerView,
        getVideoInfo: (position:Int,innerPosition:Int) -> VideoInfo?
    ){
        // Scans visible outer rows top to bottom. The first inner video whose cover is at least
        // half visible is played, and the method returns. If none qualifies, execution falls
        // through to the pause at the end.
        if(recyclerView.layoutManager is LinearLayoutManager) {
            (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
                val firstVisibleItemPosition = this.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = this.findLastVisibleItemPosition()
                //必须大于等于0且小于等于lastPosition
                if(firstVisibleItemPosition > -1 && firstVisibleItemPosition <= lastVisibleItemPosition) {
                    for(position in firstVisibleItemPosition..lastVisibleItemPosition) {
                        val view = this.findViewByPosition(position)!!
                        val rect = Rect()
                        val localVisibleRect = view.getLocalVisibleRect(rect)
                        Timber.d("rect:$rect,height:${view.height}")
                        // A row is searched when getLocalVisibleRect reports false, or when its
                        // visible height is at least five times SizeRepository.getDP20(context).
                        if(!localVisibleRect || rect.height() >= SizeRepository.getDP20(context)*5){
                            // 如果不可见，或者可见高度不小于设定的阈值，就开始计算是否有内部视频列表需要播放
                            val innerRecyclerView = if(view is RecyclerView) view else view.findViewById<RecyclerView>(R.id.recyclerView)
                            if(innerRecyclerView != null && innerRecyclerView.layoutManager is LinearLayoutManager){
                                (innerRecyclerView.layoutManager as? LinearLayoutManager)?.apply inner@{
                                    val innerFirstVisibleItemPosition = this@inner.findFirstVisibleItemPosition()
                                    val innerlastVisibleItemPosition = this@inner.findLastVisibleItemPosition()
                                    //必须大于等于0且小于等于lastPosition
                                    if(innerFirstVisibleItemPosition >= 0 && innerFirstVisibleItemPosition <= innerlastVisibleItemPosition) {
                                        for(innerPosition in innerFirstVisibleItemPosition..innerlastVisibleItemPosition) {
                                            val innerItem = this@inner.findViewByPosition(innerPosition)!!
                                            val coverImage = innerItem.findViewById<ImageView>(R.id.cover)
                                            val playerView = innerItem.findViewById<PlayerView>(R.id.exoPlayerView)
                                            if(coverImage != null && playerView != null) {
                                                val displayPlayCover = Rect()
                                                val innerLocalVisibleRect = coverImage.getLocalVisibleRect(displayPlayCover)
                                                Timber.d("innerLocalVisibleRect:$innerLocalVisibleRect,innerRect:$displayPlayCover,height:${coverImage.height}")
                                                // Inner covers qualify at visible height >= height/2
                                                // (integer division), while the outer method needs
                                                // strictly more than half. For a 301 px cover, 150
                                                // visible px qualifies here but not there.
                                                if(innerLocalVisibleRect && displayPlayCover.height() >= coverImage.height/2){
                                                    val info = getVideoInfo(position, innerPosition)
                                                    if (info != null) {
                                                        val innerPlayerView =innerItem.findViewById<PlayerView>(R.id.exoPlayerView)
                                                        if(innerPlayerView != null) {
                                                            setCurVideo(info, innerPlayerView, false)
                                                            // Returning skips the final pause, so the first
                                                            // match in scan order wins.
                                                            return
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when no candidate qualified. The current pair is paused but kept, so it can
        // resume later through setCurVideo's early-return path.
        pauseCurVideo()
    }

    /**
     * 列表滚动停止后，寻找封面可见高度大于一半的视频并播放，没有则暂停
     */
    fun computeWhichVideoNeedPlayed(
        recyclerView: RecyclerView,
        getVideoInfo: (position:Int) -> VideoInfo?
    ){
        if(recyclerView.layoutManager is LinearLayoutManager) {
            (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
                val firstVisibleItemPosition = this.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = this.findLastVisibleItemPosition()
                //必须大于等于0且小于等于lastPosition
                if(firstVisibleItemPosition > -1 && firstVisibleItemPosition <= lastVisibleItemPosition) {
                    for(position in firstVisibleItemPosition..lastVisibleItemPosition) {
                        // Rows for which getVideoInfo returns null are treated as non-video rows
                        // and skipped before any view lookup.
                        val info = getVideoInfo(position)
                        if (info != null) {
                            val item = this.findViewByPosition(position)!!
                            val coverImage = item.findViewById<ImageView>(R.id.cover)
                            val playerView = item.findViewById<PlayerView>(R.id.exoPlayerView)
                            if(coverImage != null && playerView != null) {
                                val displayPlayCover = Rect()
                                val localVisibleRect = coverImage.getLocalVisibleRect(displayPlayCover)
                                Timber.d("rect:$displayPlayCover,height:${coverImage.height}")
                                // Needs strictly more than half visible. For a 400 px cover, 201
                                // visible px plays it and 200 does not.
                                if(localVisibleRect && displayPlayCover.height() > coverImage.height / 2){
                                    setCurVideo(info,playerView,false)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // No visible row met the threshold, so the current video is paused but remains selected.
        pauseCurVideo()
    }

    fun setCurVideo(videoInfo: VideoInfo,playerView: PlayerView, isNeedSeekSameCurPlayVideo: Boolean = false){
        // Same video in the same view: playback resumes from where the player is, without
        // re-preparing.
        if(mCurVideoInfo != null && mCurVideoInfo == videoInfo && mCurPlayerView == playerView) {
            if(isNeedSeekSameCurPlayVideo){
                mIsSeeking = false
            }
            if(!mVideoPlayer.playWhenReady){
                mVideoPlayer.playWhenReady = true
            }
            return
        }

        mIsSeeking = false

        // The new video starts muted when the global switch is off, otherwise at the remembered
        // level.
        mVideoPlayer.volume = if(mVolumeSwitcher.get()) mVolume else 0f
        // Stopping while mCurVideoInfo still names the outgoing video lets the listener's save, if
        // it runs now, file the position under that video's id.
        mVideoPlayer.playWhenReady = false
        mVideoPlayer.repeatMode = if(mIsLoop) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
        // stop(true) resets the player and drops the previous media, so the prepare below starts
        // from a clean state.
        mVideoPlayer.stop(true)
        // Moves the video surface from the old container to the new one. The old container may be
        // null after construction or reset.
        PlayerView.switchTargetView(mVideoPlayer, mCurPlayerView, playerView)
        mCurVideoInfo = videoInfo
        mCurPlayerView = playerView

        //切换视频
        mVideoPlayer.prepare(getVideoSource(videoInfo))
        // The source was prepared just above. When the page is paused, playback is left for
        // onResume to start.
        if(!mIsPause) {
            mVideoPlayer.playWhenReady = true
        }

        // mVolume only grows. When muted the player volume is 0, so this does not change mVolume.
        if(mVolume < mVideoPlayer.volume){
            mVolume = mVideoPlayer.volume
        }
    }

    /**
     * One data source factory is shared by every source. Its user agent is built from the context
     * and "game".
     */
    private val mDataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, "game"), DefaultBandwidthMeter.Builder(context).build())

    fun getVideoSource(video: VideoInfo): MediaSource {
        // Any resolved URL containing ".m3u8" is played as HLS, and every other URL as a
        // progressive stream. uri must be non-null.
        return  if (  getRealVideoUrl(video.uri!!).contains(".m3u8") )
            HlsMediaSource.Factory(mDataSourceFactory).createMediaSource(Uri.parse(getRealVideoUrl(video.uri!!)))
        else
            ProgressiveMediaSource.Factory(mDataSourceFactory).createMediaSource(Uri.parse(getRealVideoUrl(video.uri!!)))
    }

    fun seekToVideoSeek(){
        // Sets mIsSeeking even when no position was saved, so this video's later toggles do not
        // re-show the view or seek again.
        mCurVideoInfo?.apply {
            mIsSeeking = true
            val seekPosition = mVideoSeekMap[this.id]
            if (seekPosition != null) {
                // With CLOSEST_SYNC seek parameters, the restored position lands on the nearest
                // keyframe rather than the exact saved millisecond.
                mVideoPlayer.seekTo(seekPosition)
            }
        }
    }

    fun saveSeekToVideoSeek(){
        mCurVideoInfo?.apply {
            // The companion map is shared across instances, so a position saved here is also used
            // by any other manager playing the same id.
            mVideoSeekMap[this.id] = mVideoPlayer.currentPosition
        }
    }

    fun resumeCurVideo(){
        // Clearing the flag makes the next start show the view and restore the saved position.
        mIsSeeking = false
        mVideoPlayer.playWhenReady = true
    }

    fun pauseCurVideo(){
        // Leaves the current pair selected, so a later setCurVideo with the same pair only
        // resumes.
        mVideoPlayer.playWhenReady = false
    }

    /**
     * Clears the current pair so the next setCurVideo takes the full switch path with a null old
     * view. The player itself is neither released nor rebuilt, and the tick keeps running.
     */
    fun reset(){
        mVideoPlayer.stop()
        mCurPlayerView?.apply {
            // Detaching the player from the old view keeps it from holding the player's surface
            // after the pair is cleared.
            this.player = null
        }
        mCurPlayerView = null
        mCurVideoInfo = null

        mIsPause = false
    }

    fun releasePlayer(){
        // Removing every message ends the one-second tick. Without this it would keep reposting
        // after release.
        mHandler.removeCallbacksAndMessages(null)
        mVideoPlayer.stop()
        // Because mVideoPlayer is lazy, any later access returns this same released instance
        // rather than a new player.
        mVideoPlayer.release()
        // Unregisters this instance's callback from the shared switch, so volume changes no longer
        // touch the released player.
        mVolumeSwitcher.removeOnPropertyChangedCallback(mVolumeChangedCallback)
    }

    /**
     * A new observer is added by each entry-method call. All observers act on the same player and
     * flags.
     */
    inner class VideoListLifecycleObserver: LifecycleObserver{
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            // Resumes only when this manager's own ON_PAUSE stopped playback.
            if(mIsPause){
                mIsPause = false
                resumeCurVideo()
            }
        }

        /**
         * Activity处于生命周期Pause状态时，当用户离开Activity后，暂停视频播放，否则会后台自动播放声音
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            // Only a video that was set to play is marked. A video already paused by scrolling
            // stays paused when the page returns.
            if(mVideoPlayer.playWhenReady){
                mIsPause = true
                pauseCurVideo()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // Any exception thrown while releasing is caught and printed, so destroy continues.
            try {
                releasePlayer()
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * State shared by every instance: saved positions keyed by video id (in ms), and the app-wide
     * volume switch.
     */
    companion object {
        /**
         * 视频的当前播放进度
         */
        val mVideoSeekMap: MutableMap<Long, Long> = LinkedHashMap()

        /**
         * App全局的音量开关状态
         */
        val mVolumeSwitcher by lazy { ObservableBoolean( KoinJavaComponent.inject(Application::class.java).value.spGetBoolean("volume_switcher", true) ) }
    }

    /**
     * Compares the sender with the shared switch, then applies the remembered volume or 0 to this
     * instance's player.
     */
    private val mVolumeChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if(sender != null && sender == mVolumeSwitcher) {
                if (mVolumeSwitcher.get()) {
                    mVideoPlayer.volume = mVolume
                } else {
                    mVideoPlayer.volume = 0f
                }
                // Persists the switch under "volume_switcher", the key the companion reads as its
                // initial value (default true).
                spPut(context, "volume_switcher", mVolumeSwitcher.get())

            }
        }
    }
}
