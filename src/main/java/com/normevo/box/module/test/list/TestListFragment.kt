/*
 * Shows a paged list of MockPageApi items on top of BaseListFragment, with the adapter built by
 * createPageAdapter and the view model injected by Koin. Loading starts as soon as the fragment's
 * view is created. A toolbar button increments a shared volume counter that the adapter receives
 * as an extra value. Item clicks show a toast describing the tapped view, item and position.
 */
package com.normevo.box.module.test.list

import android.os.Bundle
import android.view.View

import androidx.databinding.ObservableField

import com.normevo.box.databinding.FragmentListBinding
import com.normevo.box.module.test.list.bean.MockPageApi
import com.normevo.funbox.R
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.createPageAdapter
import com.peldevia.base.util.IntentStarter
import com.peldevia.utils.ext.toast

import org.koin.androidx.viewmodel.ext.android.viewModel

class TestListFragment : BaseListFragment<FragmentListBinding, TestListViewModel, MockPageApi>() {
    /**
     * Starts at 1; this same ObservableField instance is given to the adapter through
     * extraValueMap under key 20, so each set() from the toolbar button reaches the adapter.
     */
    val volume = ObservableField(1)

    override val mAdapter: CommonAdapter<MockPageApi> = createPageAdapter<MockPageApi>(
        holderId = 19,
        layoutRes = R.layout.item_test,
        clickListenerId = 17,
        extraValueMap = mapOf(20 to volume)
    )

    override val mViewModel: TestListViewModel by viewModel()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // Lets the binding observe lifecycle-aware data such as LiveData with this fragment as
        // owner.
        mViewBinding.lifecycleOwner = this
        mViewModel.onFetchData()
        mToolBar?.addRightTextButton("+ volume", R.id.bt_right1)?.setOnClickListener {
            // The field starts at 1 and is set here only with a non-null sum, so the !! holds
            // within this file; each tap adds 1, giving 2, then 3.
            volume.set(volume.get()!!.plus(1))
        }
    }

    override fun onItemClick(view: View, t: MockPageApi, position: Int) {
        requireContext().toast("onItemClick() called with: view = [${view.javaClass.simpleName}], t = [${t}], position = [$position]")
    }

    companion object {
        fun start(any: Any?) {
            // The argument is passed unchanged to IntentStarter.create, which opens this fragment.
            IntentStarter.create(any).startFragment(TestListFragment::class.java)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
