// Stand-in for the kotlin-android-extensions synthetic view accessors of layout fragment_splash
// (kotlinx.android.synthetic, a compiler plugin that current Kotlin no longer runs): the views that
// the importing fragment uses, looked up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_splash

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.normevo.box.module.thread.list.ListenRecyclerViewScrollVideoScrollView
import com.normevo.box.widget.LuckyPanelView
import com.normevo.funbox.R

val Fragment.scrollView: ListenRecyclerViewScrollVideoScrollView get() = requireView().findViewById<ListenRecyclerViewScrollVideoScrollView>(R.id.scrollView)
val Fragment.lucky: LuckyPanelView get() = requireView().findViewById<LuckyPanelView>(R.id.lucky)
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)
val Fragment.adContainer: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.adContainer)
