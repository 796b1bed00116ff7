package com.peldevia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.peldevia.base.R
import com.peldevia.base.arch.list.loadmore.LoadMoreState
import com.peldevia.base.arch.list.loadmore.OnRetryClickListener

/**
 * Binds each row's layout (getLayoutId) through data binding: the item goes to variable holderBrId,
 * a click listener that reports the clicked view to subItemClickListener goes to clickListenerBrId
 * (0 = none), and every extraValueMap entry goes to its variable; a tap on the row itself reaches
 * subItemClickListener too. While the load-more state is not
 * STATE_NORMAL, one footer row of view type 999 follows the items.
 */
abstract class CommonAdapter<T>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val holderBrId: Int,
    private val clickListenerBrId: Int = 0,
    private val extraValueMap: Map<Int, Any>? = null,
    private val subItemClickListener: OnItemClickListener<T>? = null,
    private val onRetryClickListener: OnRetryClickListener? = null
) : ListAdapter<T, BaseViewHolder<ViewDataBinding>>(diffCallback) {

    var loadMoreState: LoadMoreState = LoadMoreState.STATE_NORMAL
        private set

    private val hasFooter get() = loadMoreState != LoadMoreState.STATE_NORMAL

    abstract fun getLayoutId(viewType: Int): Int

    override fun getItemCount(): Int = super.getItemCount() + if (hasFooter) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (position >= currentList.size) LOAD_MORE_VIEW_TYPE else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == LOAD_MORE_VIEW_TYPE) {
            return BaseViewHolder(LoadMoreFooterBinding(inflater.inflate(R.layout.base_load_more_footer, parent, false)))
        }
        return BaseViewHolder(DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(viewType), parent, false)).apply {
            // A tap on the row itself reaches subItemClickListener too, unless the layout binds the row's click.
            subItemClickListener?.let { listener ->
                binding.root.setOnClickListener {
                    val position = bindingAdapterPosition
                    if (position in 0 until currentList.size) listener.onItemClick(it, getItem(position), position)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val binding = holder.binding
        if (binding is LoadMoreFooterBinding) {
            binding.bind(loadMoreState, onRetryClickListener)
            return
        }
        setBr(binding, position, getItem(position))
        binding.executePendingBindings()
    }

    open fun setBr(viewDataBinding: ViewDataBinding, position: Int, itemData: T) {
        viewDataBinding.setVariable(holderBrId, itemData)
        if (clickListenerBrId != 0) {
            viewDataBinding.setVariable(clickListenerBrId, View.OnClickListener {
                val root = viewDataBinding.root
                val current = (root.parent as? RecyclerView)?.getChildViewHolder(root)?.bindingAdapterPosition ?: position
                if (current in 0 until currentList.size) subItemClickListener?.onItemClick(it, getItem(current), current)
            })
        }
        extraValueMap?.forEach { (id, value) -> viewDataBinding.setVariable(id, value) }
    }

    /**
     * Shows, updates or (with STATE_NORMAL) removes the footer row.
     */
    fun changeLoadMoreState(state: LoadMoreState) {
        val had = hasFooter
        loadMoreState = state
        val footer = currentList.size
        when {
            had && hasFooter -> notifyItemChanged(footer)
            had -> notifyItemRemoved(footer)
            hasFooter -> notifyItemInserted(footer)
        }
    }

    /**
     * The footer row: a spinner while loading, a text at the end and after an error; the error text
     * retries when clicked.
     */
    private class LoadMoreFooterBinding(root: View) : ViewDataBinding(null as Any?, root, 0) {
        private val progress: ProgressBar = root.findViewById(R.id.base_load_more_progress)
        private val text: TextView = root.findViewById(R.id.base_load_more_text)

        fun bind(state: LoadMoreState, retry: OnRetryClickListener?) {
            progress.visibility = if (state == LoadMoreState.STATE_LOADING) View.VISIBLE else View.GONE
            text.setText(when (state) {
                LoadMoreState.STATE_END -> R.string.base_load_more_end
                LoadMoreState.STATE_ERROR -> R.string.base_load_more_error
                else -> R.string.base_load_more_loading
            })
            root.setOnClickListener(if (state == LoadMoreState.STATE_ERROR && retry != null) View.OnClickListener {
                retry.onRetryClick()
            } else null)
        }

        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

        override fun setVariable(variableId: Int, value: Any?) = false

        override fun executeBindings() {}

        override fun invalidateAll() {}

        override fun hasPendingBindings() = false
    }
}

/** The footer row's view type. */
private const val LOAD_MORE_VIEW_TYPE = 999
