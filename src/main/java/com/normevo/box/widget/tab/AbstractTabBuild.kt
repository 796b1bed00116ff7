/*
 * Builds the tabs of a StableFragmentTabHost from tables supplied by a subclass. Each row of
 * getTabConfig holds a label string resource and an icon resource. The entry at the same index in
 * getFragments is that tab's fragment class. Call buildTab once before reading tabCount or calling
 * getTabFragment.
 */
package com.normevo.box.widget.tab

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.TabHost
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

public abstract class AbstractTabBuild(val mTabHost: StableFragmentTabHost, private val mFragmentManager: FragmentManager, val mContext: Context) {
    /**
     * Config rows and fragment classes are paired by index, so getFragments must return at least
     * as many classes as there are config rows.
     */
    fun buildTab() {
        val context = mTabHost.context
        // Setup has to run before any addTab. The label string becomes the tab spec tag, which
        // getTabFragment reuses later.
        mTabHost.setup(context, mFragmentManager, getLayContentId())
        for (i in getTabConfig().indices){
            val tabItemView = getTabView(getTabConfig()[i][0], getTabConfig()[i][1])
            val tabSpec = mTabHost.newTabSpec(mContext.getString(getTabConfig()[i][0]))
                .setIndicator(tabItemView)
            mTabHost.addTab(tabSpec, getFragments()[i], null)
        }
        if (Build.VERSION.SDK_INT >= 11) {
            // 0 turns the tab widget's dividers off (LinearLayout.SHOW_DIVIDER_NONE).
            mTabHost.tabWidget.showDividers = 0
        }
    }

    abstract fun getLayContentId(): Int

    val tabCount: Int
        get() = mTabHost.tabWidget.tabCount

    /**
     * Looks the fragment up by the same label string used as the tab tag in buildTab. An index
     * past the last config row throws.
     */
    fun getTabFragment(tabIndex: Int): Fragment? {
        return mFragmentManager.findFragmentByTag(mContext.getString(getTabConfig()[tabIndex][0]))
    }

    @SuppressLint("InflateParams")
    abstract fun getTabView(tabName: Int, tagRes: Int): View
    abstract fun getTabConfig(): Array<IntArray>

    fun setOnTabChangeListener(onTabChangeListener: TabHost.OnTabChangeListener?) {
        mTabHost.setOnTabChangedListener(onTabChangeListener)
    }

    abstract fun getFragments(): Array<Class<*>>
}
