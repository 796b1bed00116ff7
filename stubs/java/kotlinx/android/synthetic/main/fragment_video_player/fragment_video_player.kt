// Stand-in for the kotlin-android-extensions synthetic view accessors of layout fragment_video_player
// (kotlinx.android.synthetic, a compiler plugin that current Kotlin no longer runs): the views that
// the importing fragment uses, looked up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_video_player

import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.normevo.funbox.R

val Fragment.videoPlayer: SimpleExoPlayerView get() = requireView().findViewById<SimpleExoPlayerView>(R.id.videoPlayer)
