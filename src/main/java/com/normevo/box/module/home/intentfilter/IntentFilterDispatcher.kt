package com.normevo.box.module.home.intentfilter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Wraps an activity so that incoming intent data is handed to one fragment, tagged
 * "IntentFilterFragment", which is replaced on every dispatch.
 */
class IntentFilterDispatcher(private val mActivity: AppCompatActivity) {

    /**
     * 处理传入的intent数据
     */
    fun dispatcher(bundle: Bundle?) {
        val fragmentManager = mActivity.supportFragmentManager
        val beginTransaction = fragmentManager.beginTransaction()
        val mFragment = fragmentManager.findFragmentByTag("IntentFilterFragment")
        if (mFragment != null) {
            // 看是否有同类型的Fragment，有先移除，保证唯一性
            beginTransaction.remove(mFragment)
        }
        // 创建一个新的Fragment,然后将它添加进来
        beginTransaction.add(IntentFilterFragment.newInstance(bundle), "IntentFilterFragment")
        // commitAllowingStateLoss lets the swap go ahead even after the activity has saved its
        // state, but the change can then be lost if that state is restored.
        beginTransaction.commitAllowingStateLoss()
    }

    companion object {
        /**
         * Keyed by action code and shared by every instance through the companion object; a second
         * putEvent for the same action overwrites the first.
         */
        private val eventMap = HashMap<Int, Map<String?, String?>>()
        fun putEvent(action: Int, params: Map<String?, String?>) {
            eventMap[action] = params
        }

        fun sendBroadCastToSdk(context: Context, action: Int, event: String, eventCount: Int = 1) {
            val params = eventMap[action]
            if (params != null) {
                // The send is skipped only when the event holds both "app:start:" and "app:open:";
                // an event holding just one of them is still broadcast.
                if (!(event.contains("app:start:") && event.contains("app:open:"))) {
                    // If params lacks "sdk_key_game_id", Kotlin string concatenation appends the
                    // text "null" to the action.
                    val intent = Intent("com.awsdk.broadcast.box.callback" + params["sdk_key_game_id"])
                    intent.putExtra("broadcast_task_event", event)
                    intent.putExtra("broadcast_task_event_count", eventCount)
                    intent.putExtra("sdk_key_task_name", params["sdk_key_task_name"])
                    intent.putExtra("sdk_key_action", action)
                    context.sendBroadcast(intent)
                }
            }
            // The entry is removed whether or not a broadcast went out, so each putEvent serves a
            // single send.
            eventMap.remove(action)
        }
    }
}
