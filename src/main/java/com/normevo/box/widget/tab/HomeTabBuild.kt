/*
 * Supplies the home screen's tabs from companion lists declared with five label/icon rows and five
 * fragment classes, paired by index and shared by all instances. The constructor snapshots the
 * label list into tabConfig. getTabView inflates each tab with its label and icon. After buildTab,
 * setOnTabClickListener can attach a click callback to every tab view.
 */
package com.normevo.box.widget.tab

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.module.home.application.ApplicationFragment
import com.normevo.box.module.home.game.RankFragment
import com.normevo.box.module.home.homepage.HomePageFragment
import com.normevo.box.module.home.playing.v2.PlayingFragmentV2
import com.normevo.box.module.home.profile.ProfileFragment
import com.normevo.funbox.R
import com.normevo.sdk.tools.ResourceUtils

public class HomeTabBuild(tabHost: StableFragmentTabHost?, fragmentManager: FragmentManager?, context: Context
) : AbstractTabBuild(tabHost!!, fragmentManager!!, context) {
    companion object {
        /**
         * JvmField exposes these lists as static fields. Because they are mutable and shared, any
         * removal made by one instance persists for every later HomeTabBuild.
         */
        @JvmField
        val tabConfigs = mutableListOf(
            intArrayOf(R.string.tab_app, R.drawable.ic_tab_yingyong),
            intArrayOf(R.string.tab_thread, R.drawable.ic_tab_guangchang),
            intArrayOf(R.string.tab_make_money, R.drawable.ic_aw_tc_sguanbi),
            intArrayOf(R.string.tab_rank, R.drawable.ic_tab_ranking),
            intArrayOf(R.string.tab_profile, R.drawable.ic_tab_wode))

        @JvmField
        val fragments = mutableListOf<Class<*>>(
            ApplicationFragment::class.java,
            HomePageFragment::class.java,
            PlayingFragmentV2::class.java,
            RankFragment::class.java,
            ProfileFragment::class.java)

    }

    private val context: Context
    private val tabConfig: Array<IntArray>
    override fun getFragments(): Array<Class<*>> {
        // Index 1 is dropped only when the shared list holds exactly four classes and apps are not
        // open. The result is a fresh array copy of the list.
        if (fragments.size == 4) {
            if (!UserManager.isOpenApk(context)) {
                fragments.removeAt(1)
            }
        }
        return fragments.toTypedArray()
    }

    override fun getLayContentId(): Int {
        return R.id.lay_content
    }

    @SuppressLint("InflateParams")
    override fun getTabView(tabName: Int, tagRes: Int): View {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_tab_item, null)
        val tvTabText = view.findViewById<TextView>(R.id.tvTabText)
        // The cast throws if ivTabIcon is not a SimpleMenuItem.
        val itemTabIcon = view.findViewById<View>(R.id.ivTabIcon) as SimpleMenuItem
        // The make-money tab gets its own text colour state list; the other tabs keep the layout's
        // colour.
        if (tabName == R.string.tab_make_money) {
            tvTabText.setTextColor(ResourceUtils.getColorStateList(R.color.tab_text_color_red_envolope))
        }
        tvTabText.setText(tabName)
        itemTabIcon.setIcon(ContextCompat.getDrawable(context, tagRes))
        // Runs for every tab and replaces the host's change listener with an empty one each time,
        // so a change listener must be set after buildTab to take effect.
        mTabHost.setOnTabChangedListener { }
        return view
    }

    override fun getTabConfig(): Array<IntArray> {
        return tabConfig
    }

    /**
     * Needs the tab views that buildTab creates, and a null listener leaves the existing handlers
     * untouched. Each handler replaces the tab's default click behaviour, so it reports the click
     * first and then selects the tab itself.
     */
    fun setOnTabClickListener(onTabClickListener: OnTabClickListener?) {
        if (onTabClickListener != null) {
            val tabWidget = mTabHost.tabWidget
            for (i in 0 until tabWidget.childCount) {
                mTabHost.tabWidget.getChildTabViewAt(i)
                    .setOnClickListener { v ->
                        onTabClickListener.onTabClick(v, i)
                        mTabHost.currentTab = i
                    }
            }
        }
    }

    interface OnTabClickListener {
        fun onTabClick(view: View, index: Int)
    }

    init {
        this.context = context
        // 没有开启应用时、游戏管理页面index = 1 时需要移除
        if (!UserManager.isOpenApk(context) && tabConfigs.size == 4) {
            tabConfigs.removeAt(1)
        }
        tabConfig = tabConfigs.toTypedArray()
    }
}
