// Stand-in for the kotlin-android-extensions synthetic view accessors of layout fragment_search
// (kotlinx.android.synthetic, a compiler plugin that current Kotlin no longer runs): the views that
// the importing fragment uses, looked up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_search

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.normevo.funbox.R
import com.qmuiteam.qmui.widget.QMUIFloatLayout

val Fragment.edit: EditText get() = requireView().findViewById<EditText>(R.id.edit)
val Fragment.historyLayout: QMUIFloatLayout get() = requireView().findViewById<QMUIFloatLayout>(R.id.historyLayout)
val Fragment.hotRecycleView: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.hotRecycleView)
val Fragment.tabLayout: TabLayout get() = requireView().findViewById<TabLayout>(R.id.tabLayout)
val Fragment.viewPager: ViewPager get() = requireView().findViewById<ViewPager>(R.id.viewPager)
