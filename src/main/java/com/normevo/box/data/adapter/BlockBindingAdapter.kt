/*
 * Data-binding adapters that render content blocks: they configure RecyclerViews and pager banners
 * for game, search, tag, menu and big-banner lists, host third-party feed and banner ads, and
 * color tag chips and banner footers. Each list adapter wraps the caller's click listener so that
 * a tapped item view carries both its block and its item as view tags. Setup work is cached with a
 * view tag (R.id.tag) that holds the last bound content, so a rebind with the same content only
 * submits fresh data. Ad containers use the block's hash code as their tag instead, and the banner
 * footer stores its pending Glide request in R.id.tag so a later bind can cancel it.
 */
package com.normevo.box.data.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevo.box.data.bean.BannerInfo
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.block.AdBlock
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.block.BigBannerBlockContent
import com.normevo.box.data.bean.block.BlockContent
import com.normevo.box.data.bean.block.BlockListContent
import com.normevo.box.data.bean.block.GameInfoListBlockContent
import com.normevo.box.data.bean.block.TagListBlockContent
import com.normevo.box.module.post.standard.GridSpacingItemDecoration
import com.normevo.box.utils.getSimpleDiffCallback
import com.normevo.box.utils.IndexDividerItemDecoration
import com.normevo.funbox.R
import com.normevo.sdk.tools.ResourceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.ifmvo.togetherad.core.helper.AdHelperBanner
import com.ifmvo.togetherad.core.helper.AdHelperNative
import com.ifmvo.togetherad.core.listener.BannerListener
import com.ifmvo.togetherad.core.listener.NativeListener
import com.qmuiteam.qmui.util.QMUIColorHelper
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.peldevia.base.arch.list.BaseDecoration
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.adapter.OnItemClickListener
import com.to.aboomy.pager2banner.Banner
import com.to.aboomy.pager2banner.IndicatorView
import com.to.aboomy.pager2banner.ScaleInTransformer
import timber.log.Timber

/**
 * Builds the sub-item listener used by every adapter below; the parent listener recovers which
 * block and which item was tapped by reading the tags set here.
 */
fun <T> genSubItemClickListener(
    parentClickListener: View.OnClickListener,
    baseBlock: BaseBlock<BlockContent>
) = object : OnItemClickListener<T> {
    override fun onItemClick(view: View, any: T, position: Int) {
        // Both tags must be set before forwarding, because the parent listener's onClick runs
        // synchronously and reads them from the same view.
        view.setTag(R.id.item_data_tag, baseBlock)
        view.setTag(R.id.item_data_sub_tag, any)
        parentClickListener.onClick(view)
    }
}

// 处理Block 中的列表数据 包括
// 两列的搜索榜单
// 横向或纵向的游戏列表
// 大图横幅
// 分类菜单列表
// Tag列表

@BindingAdapter(value = ["bindBlockList", "bindSubClickListener"], requireAll = true)
fun RecyclerView.bindBlockList(
    baseBlock: BaseBlock<BlockContent>, onItemClickListener: View.OnClickListener
) {
    // Layout managers, decorations and adapters are rebuilt only when this view was last bound to
    // different content; a rebind with the same content skips setup and only resubmits the list.
    val needSetupListener = getTag(R.id.tag) == null || getTag(R.id.tag) != baseBlock.content
    if (needSetupListener) {
        // Each setup function adds at most one decoration, so removing the first one clears the
        // previous block's spacing before a new one is added.
        cleanItemDecoration()
    }
    when (baseBlock.content) {
        is GameInfoListBlockContent -> {
            // The block's type string, not its content class, chooses the layout: the search type
            // gets a two-column grid, vertical and rank types get a vertical list, and any other
            // type gets a horizontal list.
            if (baseBlock.type == "app:list:search") {
                if (needSetupListener) {
                    setupSearchBlock(onItemClickListener, baseBlock)
                }
            } else
                if (baseBlock.type == "app:list:vertical" || baseBlock.type == "app:list:rank") {
                    if (needSetupListener) {
                        setupGameListBlock(true, onItemClickListener, baseBlock)
                    }
                } else {
                    if (needSetupListener) {
                        setupGameListBlock(false, onItemClickListener, baseBlock)
                    }
                }
            (adapter as? CommonAdapter<Any>)?.submitList(baseBlock.content.marketList as List<Any>?)
        }
        is BigBannerBlockContent -> {
            if (needSetupListener) {
                setupBigBannerBlock(onItemClickListener, baseBlock)
            }
            // The big banner content is a single object, so it is wrapped in a one-element list to
            // be submitted to the adapter.
            val bannerList = if (baseBlock.content is BigBannerBlockContent) {
                mutableListOf(baseBlock.content as BigBannerBlockContent)
            } else {
                null
            }
            (adapter as? CommonAdapter<Any>)?.submitList(bannerList as List<Any>?)
        }
        is TagListBlockContent -> {
            if (needSetupListener) {
                setUpTagListBlock(onItemClickListener, baseBlock)
            }
            val tagList = (baseBlock.content as TagListBlockContent).tag
            (adapter as? CommonAdapter<Any>)?.submitList(tagList)
        }
        is BlockListContent<*> -> {
            // Only the icon-category type is handled for list content; that block hides its title
            // and shows a five-column menu.
            if (baseBlock.type == "category:list:icon") {
                baseBlock.showTitle.set(false)
                val menuList = baseBlock.content as BlockListContent<MenuItem>
                if (needSetupListener) {
                    setMenuBlock(onItemClickListener, baseBlock)
                }
                (adapter as? CommonAdapter<Any>)?.submitList(menuList as List<Any>)
            }
        }
    }

    // The content is recorded only after setup, so the next bind with the same content skips
    // setup.
    if (needSetupListener) {
        this.setTag(R.id.tag, baseBlock.content)
    }
}

/**
 * Sets up the pager banner once per distinct content, then submits the content itself as the page
 * list on every bind.
 */
@BindingAdapter(value = ["bindBlockBanner", "bindSubClickListener"], requireAll = true)
fun Banner.bindBlockBanner(
    baseBlock: BaseBlock<BlockContent>, clickListener: View.OnClickListener
) {
    // Adapter, autoplay, indicator, margins, transformer and height are applied only when the
    // content differs from the one recorded in R.id.tag.
    if (this.getTag(R.id.tag) != baseBlock.content) {
        this.adapter = object :
            CommonAdapter<BigBannerBlockContent>(getSimpleDiffCallback(), 19, 12, subItemClickListener = genSubItemClickListener(
                clickListener, baseBlock
            )) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_block_subitem_image_banner
            }
        }
        this.setAutoPlay(true)
        val indicator = IndicatorView(this.context)
            .setIndicatorStyle(3)
            .setIndicatorColor(-1)
            .setIndicatorSelectorColor(this.context.resources.getColor(R.color.colorPrimary))
        this.setIndicator(indicator)
        this.setTag(R.id.tag, baseBlock.content)
        this.setPageMargin(
            QMUIDisplayHelper.dp2px(this.context, 12),
            (QMUIDisplayHelper.dp2px(this.context, 10))
        )
        this.setPageTransformer(ScaleInTransformer())
        // The height is the screen width minus 22dp on each side, divided by 3.1; for example, a
        // 1080px-wide screen at density 3 gives (1080 − 132) / 3.1 ≈ 305.8, so the height becomes
        // 305px.
        val realSize =
            (this.context.resources.displayMetrics.widthPixels -
                    2 * QMUIDisplayHelper.dp2px(this.context, 22)) / 3.1f
        this.layoutParams.height = realSize.toInt()
    }
    ((this.adapter) as CommonAdapter<BigBannerBlockContent>).submitList(
        baseBlock.content as BlockListContent<BigBannerBlockContent>
    )
}

/**
 * Fills the ad slot inside the given layout and keeps the spinner hidden until a request starts.
 */
@BindingAdapter("bindBlockThirdAd")
fun bindBlockAd(view: LinearLayout, baseBlock: BaseBlock<BlockContent>) {
    val container = view.findViewById<FrameLayout>(R.id.real_container)
    val progressBar = view.findViewById<ProgressBar>(R.id.ad_progress)
    progressBar.visibility = View.GONE
    // Blocks whose content type is "mine" get a grey placeholder text instead of an ad, and the
    // container tag is cleared so a later third-party bind always reloads.
    if ((baseBlock as AdBlock).content.type == "mine") {
        val textView = TextView(container.context)
        textView.text = "暂不支持自营广告"
        textView.setTextColor(
            container.context.resources.getColor(com.normevo.sdk.R.color.aw_color_cccccc)
        )
        container.removeAllViews()
        container.addView(textView)
        container.tag = null
    } else {
        val activity = container.context as Activity
        // The ad width is 92% of the screen width, converted to dp, because the ad helpers take dp
        // sizes in their options map.
        val widthDp = ResourceUtils.px2dip(container.context, ResourceUtils.getWidth(container.context) * 0.92f)
        val hashCode = baseBlock.hashCode()
        val containerTag = container.tag
        Timber.d("bindBlockAd: ${container.getChildAt(0)}")
        // The container is reloaded when it has no block hash tag, holds a different block, or has
        // no child; banner blocks reload on every bind.
        if (containerTag == null || containerTag !is Int || hashCode != containerTag || container.childCount == 0 ||
            baseBlock.type == "ad:banner"
        ) {
            container.tag = hashCode
            progressBar.visibility = View.VISIBLE
            container.removeAllViews()
            when (baseBlock.type) {
                "ad:feed" -> {
                    // Feed ads use a 6:5 width-to-height box; for example, a width of 330dp gives
                    // a height of 275dp.
                    val heightDp = (widthDp / 6 * 5)
                    AdHelperNative.showTemplate(
                        activity,
                        "feed",
                        null,
                        mapOf("width" to widthDp, "height" to heightDp, "tag" to hashCode),
                        1,
                        container,
                        null,
                        object : NativeListener {
                            override fun onAdStartRequest(providerType: String?) {
                                super.onAdStartRequest(providerType)
                                progressBar.visibility = View.VISIBLE
                            }
                        }
                    )
                }
                "ad:banner" -> {
                    // Banner ads use a 2:1 box, so a width of 330dp gives a height of 165dp.
                    val heightDp = widthDp / 2
                    AdHelperBanner().show(
                        activity,
                        "banner2_1",
                        mapOf("width" to widthDp, "height" to heightDp, "tag" to hashCode),
                        container,
                        object : BannerListener {
                            override fun onAdStartRequest(providerType: String?) {
                                super.onAdStartRequest(providerType)
                                progressBar.visibility = View.VISIBLE
                            }

                            override fun onAdLoaded(providerType: String?) {
                                super.onAdLoaded(providerType)
                                // For banners, the spinner is hidden once the ad has loaded; the
                                // feed listener only shows it when a request starts.
                                progressBar.visibility = View.GONE
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Sets up a five-column grid with 12dp spacing for icon menus.
 */
fun RecyclerView.setMenuBlock(
    onClickListener: View.OnClickListener,
    baseBlock: BaseBlock<BlockContent>
) {
    this.layoutManager = GridLayoutManager(this.context, 5)
    this.addItemDecoration(
        GridSpacingItemDecoration(
            5, QMUIDisplayHelper.dpToPx(12), true
        )
    )
    this.adapter =
        object : CommonAdapter<MenuItem>(getSimpleDiffCallback(), 19, 12, subItemClickListener = genSubItemClickListener(
            onClickListener, baseBlock
        )) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_block_subitem_menu
            }
        }
}

/**
 * Sets up a four-column grid with 12dp spacing for tag lists.
 */
fun RecyclerView.setUpTagListBlock(
    onClickListener: View.OnClickListener,
    baseBlock: BaseBlock<BlockContent>
) {
    this.layoutManager = GridLayoutManager(this.context, 4)
    this.addItemDecoration(
        GridSpacingItemDecoration(
            4, QMUIDisplayHelper.dpToPx(12), true
        )
    )
    this.adapter =
        object : CommonAdapter<String>(getSimpleDiffCallback(), 19, 12, subItemClickListener = genSubItemClickListener(
            onClickListener, baseBlock
        )) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_block_subitem_tag
            }
        }
}

/**
 * Sets up a one-column grid for the big banner and adds no decoration, so the next
 * cleanItemDecoration call finds none to remove.
 */
fun RecyclerView.setupBigBannerBlock(
    onClickListener: View.OnClickListener,
    baseBlock: BaseBlock<BlockContent>
) {
    this.layoutManager = GridLayoutManager(this.context, 1)
    this.adapter =
        object : CommonAdapter<BigBannerBlockContent>(getSimpleDiffCallback(), 19, 12, subItemClickListener = genSubItemClickListener(
            onClickListener, baseBlock
        )) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_block_subitem_horizontal_banner
            }
        }
}

/**
 * Sets up a linear game list with a divider when vertical, or with edge-aware horizontal gaps when
 * horizontal; the same flag picks the item layout.
 */
fun RecyclerView.setupGameListBlock(
    vertical: Boolean,
    onClickListener: View.OnClickListener,
    baseBlock: BaseBlock<BlockContent>
) {
    this.layoutManager = LinearLayoutManager(
        this.context,
        if (vertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL, false
    )
    if (vertical) {
        this.addItemDecoration(
            IndexDividerItemDecoration(
                this.context, DividerItemDecoration.VERTICAL
            )
        )
    } else {
        // With 5dp at density 3, the unit is 15px, so the outer edges get 15px while each inner
        // gap is 7 + 7 = 14px, because of integer halving.
        val unit = QMUIDisplayHelper.dpToPx(5)
        this.addItemDecoration(object : BaseDecoration() {
            override fun needOffset(): Boolean {
                return true
            }

            override fun getOffset(
                outRect: Rect,
                itemType: ITEM_TYPE,
                position: Int
            ) {
                super.getOffset(outRect, itemType, position)
                Timber.d("getOffset() called with: outRect = [$outRect], itemType = [$itemType], position = [$position]")
                // The first item gets the full unit on its left edge and the last item gets it on
                // its right edge; middle items get half a unit on each side, and other item types
                // keep the offsets set by the base class.
                when (itemType) {
                    ITEM_TYPE.first -> {
                        outRect.left = unit
                        outRect.right = unit / 2
                    }
                    ITEM_TYPE.last -> {
                        outRect.left = unit / 2
                        outRect.right = unit
                    }
                    ITEM_TYPE.middle -> {
                        outRect.right = unit / 2
                        outRect.left = unit / 2
                    }
                    else -> {
                    }
                }
            }
        })
    }

    this.adapter =
        object : CommonAdapter<MarketInfo>(getSimpleDiffCallback(), 19, 12, subItemClickListener = genSubItemClickListener(
            onClickListener, baseBlock
        )) {

            override fun getLayoutId(viewType: Int): Int {
                return if (vertical) R.layout.item_block_subitem_vertical_normal
                else R.layout.item_block_subitem_horizontal_normal
            }
        }
}

/**
 * Sets up a two-column grid for the search ranking block.
 */
fun RecyclerView.setupSearchBlock(
    onClickListener: View.OnClickListener,
    baseBlock: BaseBlock<BlockContent>
) {
    this.layoutManager = GridLayoutManager(this.context, 2)
    this.adapter =
        object : CommonAdapter<MarketInfo>(getSimpleDiffCallback(), 19, 12, subItemClickListener = genSubItemClickListener(
            onClickListener, baseBlock
        )) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_block_subitem_search_grid
            }
        }
}

/**
 * Removes only the decoration at index 0, which matches the single decoration that each setup
 * function adds.
 */
fun RecyclerView.cleanItemDecoration() {
    if (itemDecorationCount > 0) {
        removeItemDecoration(getItemDecorationAt(0))
    }
}

/**
 * Tag chip colors as ARGB values; they are converted to Int when used.
 */
val TAG_COLORS = arrayOf(
    0xFF0099FF,
    0xFFFB646D,
    0xFF768DF7,
    0xFFFFC033
)

@BindingAdapter("bindBlockTagBg")
fun TextView.bindBlockTagBg(tagStr: String) {
    // floorMod keeps the index non-negative for negative hash codes
    val index = Math.floorMod(tagStr.hashCode(), TAG_COLORS.size).coerceAtMost(TAG_COLORS.size - 1)
    // For example, a hash code of −5 gives floorMod(−5, 4) = 3, which picks the fourth color.
    val tagColor = TAG_COLORS[index].toInt()
    // The second gradient color is the same color at 0.9 alpha; with BOTTOM_TOP the first color
    // starts at the bottom, so the chip fades slightly toward its top.
    val startColor = QMUIColorHelper.setColorAlpha(tagColor, 0.9f)
    val gradientDrawable = GradientDrawable().apply {
        this.colors = intArrayOf(tagColor, startColor)
        this.gradientType = GradientDrawable.LINEAR_GRADIENT
        this.orientation = GradientDrawable.Orientation.BOTTOM_TOP
        this.cornerRadius = QMUIDisplayHelper.dpToPx(3).toFloat()
    }
    this.background = gradientDrawable
}

/**
 * Colors a banner's footer with the muted swatch of its image or video cover, loading the bitmap
 * off-view so the view's own content is not replaced.
 */
@BindingAdapter("bindBannerBottomBg")
fun View.bindBannerBottomBg(banner: BannerInfo) {
    (getTag(R.id.tag) as? FutureTarget<*>)?.let { Glide.with(this).clear(it) }
    // Any request left from an earlier bind of this recycled view is cleared first, so its result
    // cannot paint a footer for a different banner.
    setTag(R.id.tag, null)
    // Image banners use their image URI, and other types use the video's cover image; a missing or
    // blank URL leaves the background unchanged.
    val bgUrl = if (banner.type == "image") {
        banner.imageInfo?.uri
    } else {
        banner.videoInfo?.image?.uri
    } ?: return
    if (bgUrl.isBlank()) return
    // submit() returns a FutureTarget that is not attached to any view; it is stored in R.id.tag
    // so that later binds and the palette callback can check it.
    val futureTarget = Glide.with(this)
        .setDefaultRequestOptions(diskCacheStrategy)
        .asBitmap()
        .load(getRealImageUrl(bgUrl))
        .listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: com.bumptech.glide.request.target.Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: com.bumptech.glide.request.target.Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                resource?.let {
                    Palette.Builder(it).generate(object : Palette.PaletteAsyncListener {
                        override fun onGenerated(palette: Palette?) {
                            // The palette is generated asynchronously, so a result whose target is
                            // no longer the view's current request is dropped.
                            if (this@bindBannerBottomBg.getTag(R.id.tag) !== target) return
                            // The target is cleared once its colors are taken, which releases the
                            // bitmap; the tag is then reset so a later bind has nothing to cancel.
                            Glide.with(this@bindBannerBottomBg.context.applicationContext).clear(target)
                            this@bindBannerBottomBg.setTag(R.id.tag, null)
                            palette?.let {
                                // The fallback color is used when the palette finds no muted
                                // swatch.
                                val backgroundColor = it.getMutedColor(0xFF5D88B2.toInt())
                                GradientDrawable().apply {
                                    // The radii are given as x,y pairs for top-left, top-right,
                                    // bottom-right and bottom-left, so only the two bottom corners
                                    // are rounded, by 9px.
                                    this.cornerRadii = floatArrayOf(
                                        0f, 0f, 0f, 0f, 9f, 9f, 9f, 9f
                                    )
                                    this.setColor(backgroundColor)
                                }.let { bg ->
                                    this@bindBannerBottomBg.background = bg
                                }
                            }
                        }
                    })
                }
                // Returning false lets Glide finish delivering the resource to the target
                // normally.
                return false
            }
        })
        .submit()
    setTag(R.id.tag, futureTarget)
}

/**
 * A shared option that caches both the source data and the decoded images on disk for footer
 * loads.
 */
val diskCacheStrategy: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
