/*
 * Keeps app-wide user and search state in one singleton. User info, session and logout go through
 * the SDK extension and NetConfig, while search history and the recommend-app flag live in shared
 * preferences. The search hint is an observable field that nextSearchHint rotates through keywords
 * read lazily from the SDK start configuration and cached in SEARCH_LIST. The ad flag is combined
 * with the video-ad setting on every read. Lookups that find no start configuration fall back to
 * empty lists or false.
 */
package com.normevo.box.data.bean.profile

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.databinding.ObservableField
import com.normevo.box.utils.adVideoEnable
import com.normevo.box.utils.spGetStringSet
import com.normevo.box.utils.spPut
import com.normevo.sdk.AiWanMessageListener
import com.normevo.sdk.AiWanSDK
import com.normevo.sdk.data.AwUserInfo
import com.normevo.sdk.data.AwUserSession
import com.normevo.sdk.extend.AwSDKExtend
import com.normevo.sdk.tools.AppContext
import com.peldevia.net.NetConfig

object UserManager {
    const val SP_SEARCH_HISTORY = "sp_search_history"
    const val SF_HAS_OPEN_RECOMMEND_APP = "sf_has_open_recommend_app"

    // Ads count as open only while video ads are enabled as well
    var mAdIsOpen = false
        get() = field && adVideoEnable(AppContext.INSTANCE)
    val mSearchHint = ObservableField("搜索")

    /**
     * Private SYS preference file that holds the recommend-app flag.
     */
    fun getSp(context: Context): SharedPreferences =
        context.getSharedPreferences("SYS", Context.MODE_PRIVATE)

    fun saveUserInfo(
        context: Context,
        userInfo: AwUserInfo
    ) {
        // Storage is left to the SDK extension; the context is not used.
        AwSDKExtend.saveUserInfo(userInfo)
    }

    fun getUserInfo(context: Context): AwUserInfo {
        return AwSDKExtend.getUserInfo()
    }

    fun getUserSession(): AwUserSession? {
        return AwSDKExtend.getUserSession()
    }

    /**
     * Only an Activity starts the SDK logout without a dialog; any other context does nothing. The
     * network login is cleared only after the SDK reports success.
     */
    fun logout(context: Context) {
        if (context is Activity) {
            AiWanSDK.loginOutNoDialog(context, object : AiWanMessageListener {
                override fun onFail(msg: String?) {

                }

                override fun onSuccess() {
                    NetConfig.loginOut()
                }
            })
        }
    }

    //清除本地数据
    fun clearAllLocalUserData() {
        // Clears the network login first, then the SDK's stored user data, without going through
        // the SDK logout.
        NetConfig.loginOut()
        AwSDKExtend.clearAllLocalUserData()
    }

    fun hasUserId(context: Context): Boolean {
        // A null id counts as 0, so only a positive id returns true.
        return getUserInfo(context).id ?: 0L > 0L
    }

    fun isOpenApk(context: Context): Boolean {
        // Returns false when the start info, its configuration or the key is missing, or when the
        // value is not a Boolean.
        return AwSDKExtend.getStartInfo()?.configuration?.get("isOpenAppCenter") as? Boolean
            ?: false
    }

    fun nextSearchHint() {
        // Returning early on an empty list avoids a modulo by zero below.
        if (getSearchHint().isEmpty()) {
            return
        }
        // If the current text is not a keyword, indexOf gives -1 and the rotation restarts at
        // index 0. With three keywords and the current one at index 2, (2 + 1) % 3 = 0 wraps back
        // to the first.
        val indexOf = getSearchHint().indexOf(mSearchHint.get())
        mSearchHint.set(getSearchHint()[(indexOf + 1) % getSearchHint().size])
    }

    /**
     * Cache of the rotation keywords, exposed as a static field to Java callers; null or empty
     * makes the next lookup reload from the start configuration.
     */
    @JvmField
    var SEARCH_LIST: List<String>? = null

    private fun getSearchHint(): List<String> {
        // Loaded once from the start configuration; read again while it gives none (the start
        // answer may come after the first rotation, as on a first run behind the agreement).
        if (SEARCH_LIST.isNullOrEmpty()) {
            SEARCH_LIST = AwSDKExtend.getStartInfo()
                ?.configuration?.get("searchKeywords") as? List<String> ?: emptyList()
        }
        return SEARCH_LIST ?: emptyList()
    }

    fun getSearchHistory(context: Context): List<String> {
        val set = spGetStringSet(context, SP_SEARCH_HISTORY)
        // A null set becomes an empty list.
        return set?.toList() ?: emptyList()
    }

    fun setSearchHistory(context: Context, oSearchHistory: List<String>) {
        // Converting to a set drops repeated entries before they are stored.
        val spStringSet = oSearchHistory.toSet()
        spPut(context, SP_SEARCH_HISTORY, spStringSet)
    }

    fun setOpenRecommendAppState(context: Context, enable: Boolean) {
        getSp(context).edit().putBoolean(SF_HAS_OPEN_RECOMMEND_APP, enable).apply()
    }

    /**
     * False until a value has been stored.
     */
    fun getOpenRecommendAppState(context: Context) =
        getSp(context).getBoolean(SF_HAS_OPEN_RECOMMEND_APP, false)

}
