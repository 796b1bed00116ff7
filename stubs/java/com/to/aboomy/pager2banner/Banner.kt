// Stand-in for pager2banner's Banner (com.to.aboomy:pager2banner, not served): a ViewPager2 over the given
// adapter that can advance by itself, shows its neighbour pages at the sides and carries an IndicatorView.
package com.to.aboomy.pager2banner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val viewPager2 = ViewPager2(context)
    private var indicator: IndicatorView? = null
    private var marginTransformer: ViewPager2.PageTransformer? = null
    private var pageTransformer: ViewPager2.PageTransformer? = null
    private var autoPlay = false

    private val redrawIndicator = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = indicator?.invalidate() ?: Unit
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
    }

    private val advance = object : Runnable {
        override fun run() {
            val count = viewPager2.adapter?.itemCount ?: 0
            if (count > 1) {
                val next = (viewPager2.currentItem + 1) % count
                // From the last page this jumps back to the first without animation. By default,
                // pager2banner loops endlessly, so auto play there keeps sliding the same way.
                viewPager2.setCurrentItem(next, next != 0)
            }
            postDelayed(this, AUTO_PLAY_INTERVAL)
        }
    }

    init {
        addView(viewPager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = indicator?.invalidate() ?: Unit
        })
    }

    var adapter: RecyclerView.Adapter<*>?
        get() = viewPager2.adapter
        set(value) {
            viewPager2.adapter?.unregisterAdapterDataObserver(redrawIndicator)
            value?.registerAdapterDataObserver(redrawIndicator)
            viewPager2.adapter = value
        }

    /** Turns to the next page every AUTO_PLAY_INTERVAL ms while attached, back to the first after the last. */
    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
        removeCallbacks(advance)
        if (autoPlay && isAttachedToWindow) postDelayed(advance, AUTO_PLAY_INTERVAL)
    }

    fun setIndicator(indicator: IndicatorView) {
        this.indicator?.let { removeView(it) }
        indicator.viewPager2 = viewPager2
        addView(indicator, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        this.indicator = indicator
    }

    /** tlWidth: how much of the neighbour pages shows at each side; itemMargin: the gap between pages. */
    fun setPageMargin(tlWidth: Int, itemMargin: Int) {
        marginTransformer = MarginPageTransformer(itemMargin)
        (viewPager2.getChildAt(0) as RecyclerView).apply {
            setPadding(tlWidth + itemMargin, 0, tlWidth + itemMargin, 0)
            clipToPadding = false
        }
        viewPager2.offscreenPageLimit = 1
        applyTransformers()
    }

    fun setPageTransformer(transformer: ViewPager2.PageTransformer) {
        pageTransformer = transformer
        applyTransformers()
    }

    private fun applyTransformers() = viewPager2.setPageTransformer(CompositePageTransformer().apply {
        marginTransformer?.let { addTransformer(it) }
        pageTransformer?.let { addTransformer(it) }
    })

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoPlay) postDelayed(advance, AUTO_PLAY_INTERVAL)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(advance)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val AUTO_PLAY_INTERVAL = 2500L
    }
}
