/*
 * Search screen: the text box drives live suggestions and searches through SearchViewModel, and
 * the view model calls back through the Navigator methods here to update history chips, the
 * keyboard, the cursor and stats. Hot-search blocks and search results arrive as LiveData. Each
 * non-null result rebuilds a pager with one SearchResultListFragment per facet and one tab per
 * facet. The tabs and the pager stay in sync through the shared lSelectFacet value. History is
 * read from UserManager at start and written back through saveHistory.
 */
package com.normevo.box.module.search

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.databinding.FragmentSearchBinding
import com.normevo.box.databinding.LayoutSearchTabBinding
import com.normevo.box.module.home.block.BlockAdapter
import com.normevo.box.module.home.block.onBlockClickHandler
import com.normevo.box.module.search.result.SearchResultListFragment
import com.normevo.box.utils.IndexDividerItemDecoration
import com.normevo.box.utils.SizeRepository
import com.normevo.box.utils.StatHelper
import com.normevo.box.utils.getSimpleDiffCallback
import com.normevo.funbox.R
import com.ifmvo.togetherad.core.helper.AdHelperBanner
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.peldevia.base.arch.BaseVMFragment
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.adapter.OnItemClickListener
import com.peldevia.base.util.IntentStarter
import com.normevo.sdk.tools.DeviceUtils as DeviceUtil
import kotlinx.android.synthetic.main.fragment_search.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class SearchFragment : BaseVMFragment<FragmentSearchBinding, SearchViewModel>(),
    SearchViewModel.Navigator {

    companion object {
        /**
         * Puts the optional initial query under "search_text", so a null searchTxt opens the
         * screen with an empty box.
         */
        fun start(any: Any, searchTxt: String? = null) {
            IntentStarter.create(any).apply {
                withData("search_text", searchTxt)
            }.startFragment(SearchFragment::class.java)
        }
    }

    /**
     * The fragment's arguments, including "search_text" from start, are handed to the view model
     * as Koin parameters.
     */
    override val mViewModel: SearchViewModel by viewModel {
        parametersOf(arguments)
    }

    /**
     * Binding, lifecycle owner and navigator are set before the listeners and observers, so any
     * view-model callback fired during setup already reaches this fragment.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(this.activity)
        activity?.window?.statusBarColor = resources.getColor(R.color.white)
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        mViewModel.setNavigator(this)
        addEditListener()
        initSearchHistory()
        initAutoComplete()
        initAd()

        // Each non-null block list builds a fresh hot-search adapter from the current value.
        mViewModel.lBlockList.observe(this, Observer {
            if (it != null) {
                initHotSearchAppList()
            }
        })

        mViewModel.lSearchResult.observe(this, Observer {
            if (it != null) {
                showSearchResult()
            }
        })
    }

    /**
     * The banner is shown only when ads are enabled and the fragment still has an activity.
     */
    fun initAd() {
        if (UserManager.mAdIsOpen) {
            activity?.let {
                mAdHelperBanner.show(it, "banner2_1", adContainer = mViewBinding.adContainer)
            }
        }
    }

    fun initAutoComplete() {
        mViewBinding.autoComplete.apply {
            adapter = mAutoCompleteAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(IndexDividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
                // The left inset is twice the 20dp size, so if getDP20 returns 60 px the divider
                // starts at 120 px.
                setMarginLeft(SizeRepository.getDP20(context) * 2)
            })
        }
    }

    fun showSearchResult() {
        // A new adapter is set for every non-null result, and getCount is 0 while no result is
        // held.
        mViewBinding.viewPager.adapter =
            object : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    // Each page is a new SearchResultListFragment from the fragment factory,
                    // configured only through its argument bundle.
                    val fragment = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, SearchResultListFragment::class.java.name)
                    val bundle = Bundle()
                    // The full result goes to the "all" page, and to every page when there are
                    // exactly two facets. For facets [all, app], both pages get it; for [all, app,
                    // game], only page 0 does. If the facet at a position is null, the bundle
                    // stays empty.
                    mViewModel.lSearchResult.value?.facet?.get(position)?.let { facet ->
                        if (facet.name == "all"){
                            bundle.putParcelable("search_all_result", mViewModel.lSearchResult.value)
                        }else if(mViewModel.lSearchResult.value?.facet!!.size == 2){
                            bundle.putParcelable("search_all_result", mViewModel.lSearchResult.value)
                        }
                        bundle.putString("facet", facet.name)
                        bundle.putBoolean("open_correct", mViewModel.mOpenCorrect)
                        bundle.putString(
                            "search_text",
                            mViewModel.lSearchResult.value?.query?.keyword
                        )
                    }
                    fragment.arguments = bundle
                    return fragment
                }

                override fun getCount(): Int = mViewModel.lSearchResult.value?.facet?.size ?: 0
            }
        mViewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Swiping selects the matching tab and publishes the facet to lSelectFacet, which each
            // tab's binding watches as its selectTag.
            override fun onPageSelected(position: Int) {
                mViewBinding.tabLayout.selectTab(
                    tabLayout.getTabAt(position),
                    true
                )
                mViewModel.lSearchResult.value?.facet?.get(position)?.let {
                    mViewModel.lSelectFacet.value = it
                }
            }

        })

        // Old tabs are cleared first, then one custom tab per facet is added in facet order.
        mViewBinding.tabLayout.removeAllTabs()
        mViewModel.lSearchResult.value?.facet?.let { tabs ->
            tabs.forEach { facet ->
                mViewBinding.tabLayout.addTab(mViewBinding.tabLayout.newTab().also { tab ->
                    val tabLayout = mViewBinding.tabLayout.TabView(context!!)
                    val binding = LayoutSearchTabBinding.inflate(
                        LayoutInflater.from(tabLayout.context),
                        mViewBinding.tabLayout,
                        false
                    )
                    binding.lifecycleOwner = this
                    binding.viewModel = facet
                    binding.selectTag = mViewModel.lSelectFacet
                    tabLayout.addView(binding.root)
                    tabLayout.setOnClickListener {
                        // indexOf returns the first equal facet, so a tap on a duplicate facet
                        // moves to the earlier page.
                        viewPager.setCurrentItem(tabs.indexOf(facet))
                    }
                    tab.view = tabLayout
                })
            }
        }

        // The searching flag is cleared only after the pager and tabs are rebuilt.
        mViewModel.oIsSearching.set(false)
    }

    fun initHotSearchAppList() {
        // The adapter is recreated and filled from the block list's current value each time, not
        // diffed against an earlier list.
        hotRecycleView.apply {
            layoutManager = LinearLayoutManager(this@SearchFragment.context)
            adapter = BlockAdapter(getSimpleDiffCallback(), 19, 12, null,
                object :OnItemClickListener<BaseBlock<*>> {
                    override fun onItemClick(view: View, t: BaseBlock<*>, position: Int) {
                        Timber.d("onItemClick, view: $view, t: $t, position: $position")
                        this@SearchFragment.onBlockClickHandler(view, t, position)
                    }

                }, null).apply {
                submitList(mViewModel.lBlockList.value)
            }
        }
    }

    /**
     * Tapping a suggestion runs a search with the suggestion text. The list is filled through
     * refreshAutoCompleteList.
     */
    private val mAutoCompleteAdapter = object :
        CommonAdapter<String>(getSimpleDiffCallback(), 19,
            subItemClickListener = object :
                OnItemClickListener<String> {
                override fun onItemClick(view: View, t: String, position: Int) {
                    mViewModel.search(t)
                }

            }) {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_search_auto_complete
        }

    }

    fun addEditListener() {
        // Only the IME search action starts a search. Returning false leaves the event for the
        // default editor handling as well.
        edit.setOnEditorActionListener { textView, i, keyEvent ->

            if (i == EditorInfo.IME_ACTION_SEARCH) {
                mViewModel.search(mViewModel.oSearchTxt.get())
            }
            return@setOnEditorActionListener false
        }
        // After 300 ms the keyboard opens only when the box is still empty, for example when no
        // "search_text" was passed in.
        edit.postDelayed({
            if (TextUtils.isEmpty(mViewModel.oSearchTxt.get())) {
                DeviceUtil.showKeyBoard(edit)
            }
        }, 300)
        mViewModel.oSearchTxt.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Repeated notifications for the same text are ignored by comparing it with
                // mPreSearchTxt, so one edit triggers at most one suggestion query.
                if (mViewModel.oSearchTxt.get() == mViewModel.mPreSearchTxt) {
                    return
                }
                mViewModel.mPreSearchTxt = mViewModel.oSearchTxt.get()

                // Clearing the box hides suggestions and results and brings the keyboard back; any
                // non-empty text shows suggestions and queries for them.
                if (TextUtils.isEmpty(mViewModel.oSearchTxt.get())) {
                    DeviceUtil.showKeyBoard(edit)
                    mViewModel.oAutoCompleteIsShow.set(false)
                    mViewModel.oResultIsShow.set(false)
                } else {
                    mViewModel.oAutoCompleteIsShow.set(true)
                    mViewModel.autoCompleteQuery()
                }
            }
        })
    }

    fun initSearchHistory() {
        // Stored history is appended to oSearchHistory, and the chips are built in that order, so
        // chip positions match list indices for removeHistory.
        mViewModel.oSearchHistory.addAll(UserManager.getSearchHistory(context!!))
        historyLayout.removeAllViews()
        mViewModel.oSearchHistory.forEach { txt ->
            historyLayout.addView(getTextView(txt))
        }
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun launcherFinish() {
        onToolbarBackPress()
    }

    /**
     * A confirmation dialog is shown, and history is deleted only when the positive action is
     * chosen; the negative action just closes it.
     */
    override fun clearSearchHistory() {
        val builder = QMUIDialog.MessageDialogBuilder(activity)
        builder.setTitle("清除所有搜索历史")
        builder.setMessage("清除搜索历史后无法恢复，确认要删除吗？")
        builder.addAction(
            0,
            "取消",
            QMUIDialogAction.ACTION_PROP_NEGATIVE
        ) { dialog, index -> dialog.dismiss() }
        builder.addAction(0, "确认", QMUIDialogAction.ACTION_PROP_POSITIVE) { dialog, _ ->
            dialog.dismiss()
            mViewModel.deleteAll()
        }
        builder.show()
    }

    override fun hideKeyboard() {
        DeviceUtil.hideKeyBoard(
            edit.windowToken,
            context
        )
    }

    override fun moveCursorToEnd() {
        // The 300 ms delay lets the text be set before the cursor moves to its end. An empty box
        // is left alone.
        edit.postDelayed({
            val length = edit.text.length
            if (length > 0) {
                edit.setSelection(length)
            }
        }, 300)
    }

    /**
     * Builds one history chip. The padding is 3/2 of 8dp horizontally and 3/4 vertically, using
     * integer division, so 24 px gives 36 and 18. A tap searches the chip's text.
     */
    fun getTextView(text: String): TextView {
        val historyTextView = TextView(context)
        historyTextView.textSize = 13F
        historyTextView.setTextColor(resources.getColorStateList(R.color.text_color_primary))
        historyTextView.background = resources.getDrawable(R.drawable.search_history_text_bg)
        historyTextView.setPadding(
            SizeRepository.getDP8(context!!) * 3 / 2,
            SizeRepository.getDP8(context!!) * 3 / 4,
            SizeRepository.getDP8(context!!) * 3 / 2,
            SizeRepository.getDP8(context!!) * 3 / 4
        )
        historyTextView.text = text
        historyTextView.setOnClickListener {
            mViewModel.search(text)
        }
        return historyTextView

    }

    override fun addHistory(txt: String) {
        // New entries go in at index 0, so the newest history chip appears first.
        historyLayout.addView(getTextView(txt), 0)
    }

    override fun removeHistory(index: Int) {
        historyLayout.removeViewAt(index)
    }

    override fun removeAllHistory() {
        historyLayout.removeAllViews()
    }

    override fun saveHistory(searchHistory: MutableList<String>) {
        // Persists the view model's full history list through UserManager, which initSearchHistory
        // reads back on the next start.
        UserManager.setSearchHistory(context!!, searchHistory)
    }

    override fun getStatName(): String {
        return "SearchFragment"
    }

    override fun search(txt: String?) {
        // Here a search only records a stats event, and a null query is logged as an empty string.
        StatHelper.sendEvent(context!!, "search", txt ?: "")
    }

    override fun refreshAutoCompleteList(it: List<String>) {
        mAutoCompleteAdapter.submitList(it)
    }

    /**
     * The banner helper is created with the fragment and released in onDestroy before the
     * superclass teardown.
     */
    private val mAdHelperBanner = AdHelperBanner()

    override fun onDestroy() {
        mAdHelperBanner.destroy()
        super.onDestroy()
    }
}
