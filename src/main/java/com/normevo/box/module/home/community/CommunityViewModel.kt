/*
 * Loads the forum list with a cache-first start. The first load with no data reads only the cache,
 * sets mRefresh to true when it finishes, and then calls onRefresh 500 ms later. Later loads at
 * page index 0 fetch from the network and save the result under the same key.
 */
package com.normevo.box.module.home.community

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.normevo.box.data.bean.forum.Forum
import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.cache.RequestCacheStrategy
import com.peldevia.base.arch.cache.TypeHelper
import com.peldevia.base.arch.list.BaseListViewModel
import com.peldevia.base.coroutine.Coroutine

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommunityViewModel(
    private val mainApi: MainApi,
    application: Application
) : BaseListViewModel<Forum>(application) {

    /**
     * Guards the cache-only path so it runs once per instance, and the delayed onRefresh then
     * takes the network branch instead.
     */
    private var mLoadCache = false

    private val lData = MutableLiveData<Any>()

    override suspend fun loadList(): List<Forum> {
        return mainApi.getForumList()
    }

    override fun loadData(loadType: LoadType): Coroutine<List<Forum>> {
        val task = super.loadData(loadType)
        if (dataList.size == 0 && !mLoadCache) {
            mLoadCache = true
            task.onCache(
                RequestCacheStrategy.RequestCacheOnly,
                object : TypeHelper<List<Forum>>() {}.type,
                cacheKey
            )
            task.onStart {

            }
            task.onFinally {
                mRefresh.value = true

                //没有数据时，缓存加载后，延迟刷新
                launch(coroutineContext) {
                    delay(500)
                    onRefresh()
                }
            }
        } else if (pageIndex == 0) {
            task.onCache(
                RequestCacheStrategy.RequestNetAndSaveCache,
                object : TypeHelper<List<Forum>>() {}.type,
                cacheKey
            )
        }
        return task
    }

    /**
     * Gives a key such as "CommunityViewModel", shared by both strategies so a saved network
     * result feeds the next cache-only read.
     */
    override val cacheKey: String = javaClass.simpleName

}
