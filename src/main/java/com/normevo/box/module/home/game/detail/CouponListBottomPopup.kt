/*
 * Shows a list of Wallet entries in a bottom popup using the item_coupon layout; tapping an entry
 * hands it to the optional callback and then closes the popup.
 */
package com.normevo.box.module.home.game.detail

import android.app.Activity
import android.view.View

import com.normevo.box.module.base.BaseBottomListPopup
import com.normevo.funbox.R
import com.normevo.kwhttp.data.task.Wallet

/**
 * 优惠券列表底部弹窗，点击条目时回调 callback 并关闭
 */
class CouponListBottomPopup(val activity: Activity,
                            dataList: List<Wallet>,
                            val callback: ((Wallet) -> Unit)? = null) : BaseBottomListPopup<Wallet>(activity, dataList) {

    override fun onBottomItemClick(view: View, t: Wallet, position: Int) {
        // With no callback supplied, a tap only closes the popup.
        callback?.invoke(t)
        dismiss()
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_coupon
    }

}
