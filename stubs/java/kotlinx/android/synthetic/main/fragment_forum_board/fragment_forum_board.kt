// Stand-in for the kotlin-android-extensions synthetic view accessors of layout fragment_forum_board
// (kotlinx.android.synthetic, a compiler plugin that current Kotlin no longer runs): the views that
// the importing fragment uses, looked up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_forum_board

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.normevo.funbox.R
import com.qmuiteam.qmui.widget.QMUIViewPager

val Fragment.toolbar: Toolbar get() = requireView().findViewById<Toolbar>(R.id.toolbar)
val Fragment.appBarLayout: AppBarLayout get() = requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
val Fragment.tabLayout: TabLayout get() = requireView().findViewById<TabLayout>(R.id.tabLayout)
val Fragment.viewPager: QMUIViewPager get() = requireView().findViewById<QMUIViewPager>(R.id.viewPager)
