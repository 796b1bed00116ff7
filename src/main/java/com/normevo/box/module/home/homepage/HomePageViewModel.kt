/*
 * Holds the state behind the home tabs. It loads the thread category list once at construction and
 * flags completion through lCategoryListLoaded. It also turns double-tap events from the event bus
 * into lTabDoubleClick emissions. lSelectTabCategoryList is written by the fragment, not here.
 */
package com.normevo.box.module.home.homepage

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.normevo.box.data.bean.CategoryInfo
import com.normevo.box.data.event.TabDoubleClickEvent
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.WithUserInfoViewModel
import com.normevo.box.utils.addDefaultCategory
import com.peldevia.base.arch.cache.RequestCacheStrategy
import com.peldevia.base.arch.cache.TypeHelper
import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent

class HomePageViewModel(app: Application) : WithUserInfoViewModel(app) {
    val lTabDoubleClick = MutableLiveData<Boolean>()
    val lSelectTabCategoryList = MutableLiveData<MutableList<CategoryInfo>?>()
    /**
     * Starts false, so observers do nothing until a successful non-null response arrives.
     */
    val lCategoryListLoaded = MutableLiveData<Boolean>(false)
    override fun isNeedEventBus(): Boolean = true

    init {
        requestCategoryList()
    }


    val mCategoryList: MutableList<CategoryInfo> = mutableListOf()
    fun requestCategoryList() {
        executeWithPageState {
            // The API is looked up through Koin at request time and asked for categories of type
            // "thread".
            KoinJavaComponent.inject(MainApi::class.java).value.getCategoryList(MainApi.GetCategoryListParams("thread"))
        }
            .onSuccess {
                // A null result leaves the list empty and the flag false, so the tabs are never
                // built.
                it?.let {
                    mCategoryList.addAll(it)
                    // addDefaultCategory runs after the server categories are appended, before
                    // observers learn the list is ready.
                    mCategoryList.addDefaultCategory()
                    lCategoryListLoaded.value = true
                }
            }
            .onCache(
                RequestCacheStrategy.RequestCacheAndSaveCache,
                object : TypeHelper<List<CategoryInfo>>() {}.type,
                HomePageViewModel::class.java.simpleName
            )
    }


    @Subscribe
    fun tabDoubleClickEvent(tabDoubleClickEvent: TabDoubleClickEvent) {
        // Only double-taps on tab position 1 count. Each one flips the stored value, so each one
        // sets a new value on the LiveData.
        if (tabDoubleClickEvent.tabPosition == 1) {
            lTabDoubleClick.value = !(lTabDoubleClick.value ?: false)
        }
    }

    interface OnCategoryClickListener {
        fun onCategoryClick(categoryInfo: CategoryInfo)
    }
}
