/*
 * Hosts tabs that each show a fragment, all placed in one container view. A tab change hides the
 * previous tab's fragment and shows the new one in the same transaction, creating it on the first
 * visit, so a fragment keeps its views once created. setup must run before tabs are added: it
 * stores the fragment manager and container id, builds the tab strip and frames when they are
 * missing, and routes the platform's tab-change callback to this class. mTabs and mLastTab are the
 * shared state. onAttachedToWindow binds fragments the manager restored, matching them by tag, and
 * onTabChanged switches fragments only while attached, then tells the listener given to
 * setOnTabChangedListener.
 */
package com.normevo.box.widget.tab

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TabWidget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * A FragmentTabHost that keeps its tab fragments: switching tabs hides and shows them instead of
 * detaching, so their views and state stay. removeAllTab drops tabs and fragments, reloadAllTab
 * recreates the fragments behind the same tabs.
 */
class StableFragmentTabHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabHost(context, attrs), TabHost.OnTabChangeListener {

    /**
     * One entry per added tab; fragment stays null until the tab is first shown or a fragment with
     * the same tag is found in the manager.
     */
    private class TabInfo(val tag: String, val clss: Class<*>, val args: Bundle?) {
        var fragment: Fragment? = null
    }

    /**
     * Kept in the order tabs were added; doTabChanged finds a tab by a linear search on its tag.
     */
    private val mTabs = ArrayList<TabInfo>()
    private var mFragmentManager: FragmentManager? = null
    private var mContainerId = 0
    private var mOnTabChangeListener: OnTabChangeListener? = null
    /**
     * Tab whose fragment is shown now; setting it to null makes the next doTabChanged switch even
     * to the same tag, which removeAllTab and reloadAllTab rely on.
     */
    private var mLastTab: TabInfo? = null
    /**
     * Fragment switches from onTabChanged run only while this is true; onAttachedToWindow catches
     * up on the current tab.
     */
    private var mAttached = false

    fun setup(context: Context, manager: FragmentManager, containerId: Int) {
        mFragmentManager = manager
        mContainerId = containerId
        // Must come before super.setup(), which looks up the tabs and tabcontent views by id.
        ensureHierarchy(context)
        super.setup()
        // Calls the super setter because the override below only stores the caller's listener.
        super.setOnTabChangedListener(this)
    }

    /**
     * Builds the tab strip and the content frames when the layout does not provide them.
     */
    private fun ensureHierarchy(context: Context) {
        // A layout that already has a tab strip is taken to have its frames as well.
        if (findViewById<View>(android.R.id.tabs) != null) return
        val ll = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        addView(ll, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        ll.addView(TabWidget(context).apply {
            id = android.R.id.tabs
            orientation = TabWidget.HORIZONTAL
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f))
        // TabHost needs a tabcontent frame, but pages live in the container, so this frame gets
        // zero size.
        ll.addView(FrameLayout(context).apply { id = android.R.id.tabcontent }, LinearLayout.LayoutParams(0, 0, 0f))
        // The container takes the remaining height by weight 1 and is created only when no view
        // with that id exists under this host.
        if (findViewById<View>(mContainerId) == null) {
            ll.addView(FrameLayout(context).apply { id = mContainerId },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    fun addTab(tabSpec: TabSpec, clss: Class<*>, args: Bundle?) {
        // TabHost needs content for each spec; an empty view fills that role while the real page
        // is the fragment.
        tabSpec.setContent { View(context).apply { minimumWidth = 0; minimumHeight = 0 } }
        mTabs.add(TabInfo(tabSpec.tag, clss, args))
        // The TabInfo is added first, so a tab change raised while adding the spec can already
        // find it in mTabs.
        addTab(tabSpec)
    }

    /**
     * Removes every tab and its fragment, so the tabs can be built again.
     */
    fun removeAllTab() {
        val manager = mFragmentManager
        if (manager != null) {
            val ft = manager.beginTransaction()
            // Removes the bound fragment or, if none is bound yet, the fragment the manager holds
            // under the tab's tag.
            mTabs.forEach { info -> (info.fragment ?: manager.findFragmentByTag(info.tag))?.let { ft.remove(it) } }
            // Committed at once, so the fragments are gone before the tabs are cleared and can be
            // added again under the same tags.
            ft.commitNowAllowingStateLoss()
        }
        mTabs.clear()
        mLastTab = null
        clearAllTabs()
    }

    /**
     * Recreates the fragment of every tab; the current one is added again at once.
     */
    fun reloadAllTab() {
        // Without setup there are no fragments to recreate.
        val manager = mFragmentManager ?: return
        val ft = manager.beginTransaction()
        mTabs.forEach { info ->
            info.fragment?.let { ft.remove(it) }
            info.fragment = null
        }
        // Clearing mLastTab makes doTabChanged treat the current tag as new and create its
        // fragment in the same transaction as the removals.
        mLastTab = null
        // doTabChanged hands back ft even when it changes nothing, so the removals are committed
        // in every case.
        doTabChanged(currentTabTag, ft)?.commitAllowingStateLoss()
    }

    /**
     * Stored only; onTabChanged calls it after the fragments have been switched.
     */
    override fun setOnTabChangedListener(l: OnTabChangeListener?) {
        mOnTabChangeListener = l
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mAttached = true
        val manager = mFragmentManager ?: return
        // Fragments the manager restored are taken over; all but the current tab's are hidden.
        val ft = manager.beginTransaction()
        mTabs.forEach { info ->
            if (info.fragment == null) info.fragment = manager.findFragmentByTag(info.tag)
            if (info.tag != currentTabTag) info.fragment?.let { ft.hide(it) }
        }
        (doTabChanged(currentTabTag, ft) ?: ft).commitAllowingStateLoss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mAttached = false
    }

    override fun onTabChanged(tabId: String?) {
        // Before attachment no transaction runs; onAttachedToWindow later shows whichever tab is
        // current.
        if (mAttached) {
            doTabChanged(tabId, null)?.commitAllowingStateLoss()
        }
        mOnTabChangeListener?.onTabChanged(tabId)
    }

    /**
     * Adds the switch to the given transaction, or to a new one, and returns it for the caller to
     * commit. It returns the given transaction unchanged, possibly null, when setup has not run,
     * the tag matches no tab, or that tab is already shown. Example: with tabs A and B and A
     * shown, switching to B hides A's fragment, then adds B's under tag "B" on the first visit or
     * shows it on later ones.
     */
    private fun doTabChanged(tag: String?, transaction: FragmentTransaction?): FragmentTransaction? {
        val manager = mFragmentManager ?: return transaction
        val newTab = mTabs.firstOrNull { it.tag == tag } ?: return transaction
        if (mLastTab == newTab) return transaction
        val ft = transaction ?: manager.beginTransaction()
        mLastTab?.fragment?.let { ft.hide(it) }
        val fragment = newTab.fragment
        if (fragment == null) {
            // Created through the manager's FragmentFactory from the class name and tagged with
            // the tab's tag, so removeAllTab and onAttachedToWindow can find it by tag.
            newTab.fragment = manager.fragmentFactory.instantiate(context.classLoader, newTab.clss.name).apply {
                arguments = newTab.args
            }.also { ft.add(mContainerId, it, newTab.tag) }
        } else {
            newTab.fragment = fragment
            ft.show(fragment)
        }
        mLastTab = newTab
        return ft
    }
}
