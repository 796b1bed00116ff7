/*
 * Shows up to nine recommended apps passed in the arguments under "recommend_app", places them
 * with RecommendLayoutManager and lets the user toggle each one. Positions 2, 4 and 7 start
 * checked when the list has items there, and every toggle calls updateText, which writes the
 * checked count into tvAppCount. When handleClickEvent gets the install button, the checked apps
 * are counted into a stat event and passed one by one to ApkClickHandler with the view model's api
 * and apkEngine, and then the activity is finished. The state shared by these steps is marketInfos
 * and each item's checked flag.
 */
package com.normevo.box.module.home.installapp

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.databinding.FragmentRecommendInstallBinding
import com.normevo.box.utils.ApkClickHandler
import com.normevo.box.utils.StatHelper
import com.normevo.box.utils.getSimpleDiffCallback
import com.normevo.box.utils.negate
import com.normevo.funbox.BR
import com.normevo.funbox.R
import com.normevo.sdk.extend.AwSDKExtend
import com.normevo.sdk.view.task.utils.HtmlUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.peldevia.base.arch.BaseVMFragment
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.adapter.OnItemClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RecommendInstallFragment : BaseVMFragment<FragmentRecommendInstallBinding,RecommendInstallViewModel>() {

    companion object

    /**
     * Set once in onFragmentCreated; it stays null when the arguments carry no list, and then
     * updateText and the install click have no items to work on.
     */
    private var marketInfos: List<MarketInfo>? = null

    /**
     * These are the positions to pre-check. An index is skipped when the list has no item there,
     * so a list of five items checks only positions 2 and 4.
     */
    val checkedIndexDefault = arrayOf(2,4,7)

    override val mViewModel: RecommendInstallViewModel by viewModel { parametersOf(arguments) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // Binds the view model and this fragment as component into the layout, with the fragment
        // as lifecycle owner so bound observables update.
        with(mViewBinding) {
            viewModel = mViewModel
            lifecycleOwner = this@RecommendInstallFragment
            component = this@RecommendInstallFragment
        }
        mViewBinding.qrbInstall.setChangeAlphaWhenPress(true)


        QMUIStatusBarHelper.setStatusBarLightMode(activity)

        activity!!.window.statusBarColor = Color.WHITE

        // Capped at nine entries.
        marketInfos = arguments
          ?.getParcelableArrayList<MarketInfo>("recommend_app")
          ?.take(9)

        checkedIndexDefault.forEach {
            if ((marketInfos?.size ?: 0) > it) {
                (marketInfos as MutableList<MarketInfo>)[it].checked.set(true)
            }
        }



        mViewBinding.recyclerView.layoutManager=RecommendLayoutManager(context!!)


        // Every row uses item_splash_app. A click flips the item's checked flag and refreshes the
        // count text, and the list is not submitted again.
        mViewBinding.recyclerView.adapter = object : CommonAdapter<MarketInfo>(getSimpleDiffCallback(),
            BR.viewModel,
            BR.component,
            null, object : OnItemClickListener<MarketInfo> {
                override fun onItemClick(view: View, item: MarketInfo, position: Int) {


                    item.checked.negate()
                    updateText()

                }

            }) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_splash_app
            }
        }

        (mViewBinding.recyclerView.adapter as CommonAdapter<MarketInfo>).submitList(marketInfos)



        // Sets the count text before any click, so it shows the pre-checked defaults.
        updateText()

    }

    fun updateText() {
        marketInfos?.let {
            val list = it.filter { it.checked.get() }
            val count = list.size
            // The count fills the install_app_for_user format string, which is parsed as HTML
            // before it is shown.
            val sp = HtmlUtils.fromHtml(
                requireContext(),
                resources.getString(R.string.install_app_for_user, count)
            )
            mViewBinding.tvAppCount.text = sp
        }
    }

    fun handleClickEvent(view: View) {
        when (view.id) {
            R.id.qrb_install -> {
                run {
                    val list = marketInfos?.filter { it.checked.get() }
                    // The event value is the checked count as a string, or "0" when marketInfos is
                    // null.
                    StatHelper.sendEvent(
                        context!!,
                        "recommend_app_install",
                        (list?.size ?: 0).toString()
                    )

                    list}?.forEach{
                        ApkClickHandler.handleMarkClick(this,it,mViewModel.api, mViewModel.apkEngine    )
                    }

                    // Finishes the host activity even when no app was checked.
                    activity?.finish()

            }
            else -> {

            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Turns mission task alerts back on when this fragment is destroyed.
        AwSDKExtend.enableMissionTaskAlert()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun isSupportToolbar(): Boolean {
        return false
    }

    /**
     * Returns true for every back event, whether or not it came from the bar.
     */
    override fun onKeyBack(fromBar: Boolean): Boolean {
        return true
    }
}
