// Stand-in for the kotlin-android-extensions synthetic view accessors of layout fragment_base_list_with_header2
// (kotlinx.android.synthetic, a compiler plugin that current Kotlin no longer runs): the views that
// the importing fragment uses, looked up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_base_list_with_header2

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.normevo.funbox.R

val Fragment.toolbarLayout: CollapsingToolbarLayout get() = requireView().findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout)
val Fragment.appBarLayout: AppBarLayout get() = requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
val Fragment.refreshLayoutView: SwipeRefreshLayout get() = requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayoutView)
