/*
 * Binding adapters and helpers that turn network beans into view state: they resolve relative
 * URLs, format counts, times and tags, size image and video views from their reported dimensions,
 * and fill rows, grids and lists. The four URL caches and the shared date formatter are
 * module-wide state that every adapter here reads through the getReal*Url helpers and
 * getLimitDateFormat. Most RecyclerView adapters build their layout manager, decoration and
 * CommonAdapter only on the first bind, detected by a null layoutManager, and later binds only
 * submit a new list. The reward, sign-in and view-group adapters instead rebuild their children or
 * adapters on every bind. The task and download adapters map status values onto button text,
 * colours and backgrounds through fixed if/when chains.
 */
package com.normevo.box.data.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevo.box.data.bean.CategoryInfo
import com.normevo.box.data.bean.ImageInfo
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.MarketTag
import com.normevo.box.data.bean.VideoInfo
import com.normevo.box.data.bean.content.BaseContent
import com.normevo.box.data.bean.content.CommentInfo
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.bean.content.ImageContent
import com.normevo.box.data.bean.content.MarketContent
import com.normevo.box.data.bean.content.TextContent
import com.normevo.box.data.bean.content.VideoContent
import com.normevo.box.data.bean.forum.ForumBoard
import com.normevo.box.data.bean.forum.ForumTag
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.bean.search.HotSearchEvent
import com.normevo.box.databinding.LayoutContentImageBinding
import com.normevo.box.databinding.LayoutContentMarketBinding
import com.normevo.box.databinding.LayoutContentTextBinding
import com.normevo.box.databinding.LayoutContentVideoBinding
import com.normevo.box.module.home.community.board.ForumBoardFragment
import com.normevo.box.module.home.homepage.HomePageViewModel
import com.normevo.box.module.person.PersonFragment
import com.normevo.box.module.thread.list.ListVideoPlayManager
import com.normevo.box.utils.BlurTransformation
import com.normevo.box.utils.IndexDividerItemDecoration
import com.normevo.box.utils.SizeRepository
import com.normevo.box.utils.getSimpleDiffCallback
import com.normevo.box.utils.loadImage
import com.normevo.box.widget.FixedOneSizeImageView
import com.normevo.box.widget.SignProgressFrameLayout
import com.normevo.funbox.R
import com.normevo.kwhttp.data.task.ListTaskReward
import com.normevo.kwhttp.data.task.MissionTask
import com.normevo.kwhttp.data.task.NextTaskReward
import com.normevo.kwhttp.data.task.Wallet
import com.normevo.kwhttp.data.task.WalletUser
import com.normevo.sdk.data.AwUserInfo
import com.normevo.sdk.view.task.utils.TaskUtils
import com.bumptech.glide.Glide
import com.esafirm.imagepicker.view.GridSpacingItemDecoration
import com.google.android.exoplayer2.ui.PlayerView
import com.hr.ninegridimagelayout.GlideNineImageAdapter
import com.hr.ninegridimagelayout.NineGridImageInfo
import com.hr.ninegridimagelayout.NineGridImageLayout
import com.hr.videoproxy.util.MD5Utils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.apk.getProgress
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.adapter.OnItemClickListener
import com.peldevia.net.NetConfig
import com.peldevia.utils.FileUtils
import com.peldevia.utils.RelativeTimeUtils
import com.tubb.smrv.SwipeHorizontalMenuLayout
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.min
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Resolved-URL cache for NetConfig.domain, keyed by the raw input string and filled by getFullUrl;
 * nothing in this file removes entries, so it grows with each distinct URL.
 */
val BASE_REAL_URL_CACHE = LinkedHashMap<String, String>()
/**
 * Cache for getRealImageUrl, shared by the nine-grid, video cover and avatar adapters below.
 */
val IMAGE_REAL_URL_CACHE = LinkedHashMap<String, String>()
/**
 * Cache for getRealVideoUrl against NetConfig.videoDomain.
 */
val VIDEO_REAL_URL_CACHE = LinkedHashMap<String, String>()
/**
 * Cache for getDownloadUrl, resolved against NetConfig.unionDomain rather than the main domain.
 */
val DOWNLOAD_REAL_URL_CACHE = LinkedHashMap<String, String>()
/**
 * Shared year.month.day formatter with a fixed Chinese locale; getLimitDateFormat is its only user
 * here.
 */
@SuppressLint("ConstantLocale")
val mSimpleDateFormat: SimpleDateFormat =
    SimpleDateFormat("yyyy.MM.dd", Locale.CHINESE)

/**
 * Background palette for genTagView; the colour is picked from the tag title's hash, so the same
 * title gets the same colour on every bind.
 */
val BG_COLOR_ARR = arrayOf(
    "#a5d6a7",
    "#81d4fa",
    "#ffe082",
    "#f48fb1",
    "#90caf9",
    "#9fa8da",
    "#ffab91",
)

/**
 * Values below 1000, negatives included, print as is; larger ones print in thousands with one
 * decimal, e.g. 1234 gives "1.2K" and 1250 gives "1.3K". The decimal separator follows the default
 * locale.
 */
fun Int.formatCount(): String {
    return if (this < 1000) {
        this.toString()
    } else {
        "%.1fK".format(this / 1000f)
    }
}

/**
 * Same resolution as the other helpers, but with its own cache and the union domain.
 */
fun String.getDownloadUrl(): String {
    return getFullUrl(this, DOWNLOAD_REAL_URL_CACHE, NetConfig.unionDomain)
}

fun getRealUrl(url: String): String {
    return getFullUrl(url, BASE_REAL_URL_CACHE, NetConfig.domain)
}

fun getRealImageUrl(url: String): String {
    return getFullUrl(url, IMAGE_REAL_URL_CACHE, NetConfig.imageDomain)
}

fun getRealVideoUrl(url: String): String {
    return getFullUrl(url, VIDEO_REAL_URL_CACHE, NetConfig.videoDomain)
}

/**
 * Checks the cache first, so the domain is read only on a miss and a cached entry keeps the domain
 * in effect when it was first resolved. Input starting with "http" (so https too) is kept as is;
 * anything else is joined to the domain with no separator, so "/a.png" becomes domain + "/a.png"
 * and the domain must already end where the path begins.
 */
fun getFullUrl(url: String, cache: MutableMap<String, String>, domain: String): String {
    cache[url]?.let {
        return it
    }

    val realUrl = if (url.startsWith("http")) {
        url
    } else {
        "$domain$url"
    }

    // The cache key is the raw input, not the resolved value, so an absolute URL is cached as
    // itself.
    cache[url] = realUrl
    return realUrl
}

/**
 * Null or empty shows the default drawable; any other value goes to loadImage as given, without
 * passing through getRealImageUrl.
 */
@BindingAdapter("bindSrcToImage")
fun ImageView.bindSrcToImage(url: String?) {
    if (url.isNullOrEmpty()) {
        loadImage(R.drawable.aw_iconmorentu)
    } else {
        loadImage(url)
    }
}

/**
 * Loads a drawable resource through Glide as an animated GIF.
 */
@BindingAdapter("bindGifToSrc")
fun ImageView.bindGifToSrc(resourceId: Int) {
    Glide.with(context).asGif().load(resourceId)
        .into(this)
}

/**
 * A false value does nothing; it never clears focus that an earlier true value requested.
 */
@BindingAdapter("bindRequestFocus")
fun EditText.bindRequestFocus(focus: Boolean) {
    Timber.d("bindRequestFocus() called with: ev = [$this], focus = [$focus]")
    if (focus) {
        requestFocus()
    }
}

/**
 * Passing null removes any earlier listener.
 */
@BindingAdapter("bindFocusChange")
fun EditText.bindFocusChange(focusListener: View.OnFocusChangeListener?) {
    onFocusChangeListener = focusListener
}

@BindingAdapter("bindKeyListener")
fun EditText.bindKeyListener(keyListener: View.OnKeyListener?) {
    setOnKeyListener(keyListener)
}


/**
 * The border is the primary colour when state is true and the standard QMUI border colour
 * otherwise; the fill is untouched.
 */
@BindingAdapter("bindColorToButtonBorder")
fun QMUIRoundButton.bindColorToButtonBorder(state: Boolean) {
    setStrokeColors(
        ColorStateList.valueOf(
            context.resources.getColor(
                if (state) R.color.colorPrimary else R.color.qmui_btn_border_color
            )
        )
    )
}

/**
 * A null date leaves the previous text in place, so a recycled view can keep an older value.
 */
@BindingAdapter("bindRelativeTime")
fun TextView.bindRelativeTime(time: Date?) {
    time?.let {
        text = RelativeTimeUtils.format(it)
    }
}

/**
 * A thread with no app shows its creation time; a thread with an app shows up to two of the app's
 * category or tag titles joined by " | ".
 */
@BindingAdapter("bindRelativeTimeOrAppTag")
fun TextView.bindRelativeTimeOrAppTag(thread: ForumBoardThread?) {
    thread?.let {
        if (it.app == null) {
            this.bindRelativeTime(it.createAt)
        } else {
            // nullShowFlag is left null here, so an app with no categories or tags hides this
            // TextView (GONE).
            setAppTagsTxt(thread.app, this, " | ")
        }
    }
}

/**
 * Rebuilds every chip on each bind: removes all children, then adds one genTagView per tag; a null
 * or empty list leaves the layout empty.
 */
@BindingAdapter("bindAppTagsOnly")
fun LinearLayout.bindAppTagsOnly(tags: List<MarketTag>?) {
    removeAllViews()
    if (!tags.isNullOrEmpty()) {
        tags.forEach {
            addView(genTagView(context, it))
        }
    }
}

/**
 * Builds one rounded tag chip. The size unit is SizeRepository.getDP8 divided by 8 in integer
 * maths, and the margin, padding and corner radius are multiples of that unit.
 */
fun genTagView(context: Context, marketTag: MarketTag): View {
    return TextView(context).apply {
        // Integer division, so any remainder of getDP8 over 8 is dropped before the unit is
        // scaled.
        val dp = SizeRepository.getDP8(context) / 8
        text = marketTag.title
        setTextColor(Color.WHITE)
        val qMUIRoundButtonDrawable = QMUIRoundButtonDrawable().apply {
            setStrokeData(0, null)
            setBgData(
                ColorStateList.valueOf(
                    Color.parseColor(
                        BG_COLOR_ARR[abs(marketTag.title.hashCode()) % BG_COLOR_ARR.size])
                )
            )
            val radius = dp * 2f
            setIsRadiusAdjustBounds(false)
            // An Android corner radii array holds eight floats, an x and y radius for each of the
            // four corners, so every corner gets the same two-unit radius.
            setCornerRadii(FloatArray(8) { radius })
        }
        textSize = 10f
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Only the end margin is set, so chips placed in a row are spaced by four units after
            // each chip.
            marginEnd = dp * 4
        }
        setPadding(dp * 4, dp, dp * 4, dp)
        // Sets the drawable while keeping the padding applied just above, which a plain background
        // change could otherwise replace.
        QMUIViewHelper.setBackgroundKeepingPadding(this, qMUIRoundButtonDrawable)
    }
}

/**
 * With requireAll false, an unset boolean attribute arrives as false.
 */
@BindingAdapter(
    value = ["bindAppTags", "bindAppTagsNullShowFlag", "bindAppTagsOnlyCategory"],
    requireAll = false
)
fun TextView.bindAppTags(
    marketInfo: MarketInfo?,
    nullShowFlag: Boolean,
    onlyCategory: Boolean
) {
    setAppTagsTxt(marketInfo, this, " · ", nullShowFlag, onlyCategory)
}

/**
 * Builds at most two labels: categories first, up to two, then tags to fill the remaining slots
 * unless onlyCategory is true. Each label is followed by the divider and the trailing one is cut
 * off. For example, one category "A" and tags "x","y" with " · " give "A · x". A null marketInfo
 * changes nothing.
 */
fun setAppTagsTxt(
    marketInfo: MarketInfo?,
    tv: TextView,
    divide: String,
    nullShowFlag: Boolean? = null,
    onlyCategory: Boolean? = null
) {
    marketInfo?.let {
        val sb = StringBuilder()
        // Number of category slots used, 0 to 2; a null category list counts as 0.
        val categoryCount = min(2, it.category?.size ?: 0)
        it.category?.take(categoryCount)?.forEach { category ->
            sb.append(category.title).append(divide)
        }
        // A null onlyCategory counts as false; tags are only consulted when fewer than two
        // categories were used.
        if (onlyCategory != true && categoryCount < 2) {
            it.tag?.take(min(2 - categoryCount, it.tag?.size ?: 0))?.forEach { tag ->
                sb.append(tag.title).append(divide)
            }
        }
        // With nothing to show, nullShowFlag true shows "-" and anything else (false or null)
        // hides the view with GONE.
        if (sb.isNotEmpty()) {
            tv.visibility = View.VISIBLE
            // A non-empty builder always ends with one divider, because each label is appended
            // together with it, so removing divide.length characters from the end cuts exactly
            // that divider.
            tv.text = sb.delete(sb.length - divide.length, sb.length)
        } else {
            if (nullShowFlag == true) {
                tv.visibility = View.VISIBLE
                tv.text = "-"
            } else {
                tv.visibility = View.GONE
            }
        }
    }
}

/**
 * Shows the formatted package size, or "-" when the info, its android part or the size is missing
 * or the size is 0.
 */
@BindingAdapter("bindAppSize")
fun TextView.bindAppSize(marketInfo: MarketInfo?) {
    if (marketInfo != null) {
        val size = marketInfo.android?.packageSize ?: 0L
        if (size == 0L) {
            text = "-"
        } else {
            text = FileUtils.formatDiskSize(size)
        }
    } else {
        text = "-"
    }
}

/**
 * Prefixes the relative time with a fixed label; a null date leaves the old text.
 */
@BindingAdapter("bindLastOpenTime")
fun TextView.bindLastOpenTime(time: Date?) {
    time?.let {
        text = "上次打开：${RelativeTimeUtils.format(it)}"
    }
}

/**
 * False uses GONE, so the view takes no space, unlike INVISIBLE.
 */
@BindingAdapter("isShow")
fun View.isShow(isShow: Boolean) {
    visibility = if (isShow) View.VISIBLE else View.GONE
}

/**
 * Both attributes are required. Each bind reads the observables' current values once: the icon and
 * text colour follow isSupport, and the count goes through formatCount. If either is null, the
 * view keeps its previous state.
 */
@BindingAdapter(value = ["bindSupportCount", "bindIsSupport"], requireAll = true)
fun TextView.bindSupportCountText(count: ObservableInt?, isSupport: ObservableBoolean?) {
    if (count != null && isSupport != null) {
        setCompoundDrawablesWithIntrinsicBounds(
            context.resources.getDrawable(
                if (isSupport.get()) R.drawable.ic_dianzan_seleced else R.drawable.ic_dianzan
            ), null, null, null
        )
        setTextColor(
            if (isSupport.get()) context.resources.getColor(R.color.colorPrimary) else Color.parseColor(
                "#828282"
            )
        )
        text = count.get().formatCount()
    }
}


/**
 * Each image becomes a grid entry with its resolved URL, missing width or height as 0, and type
 * "gif" for a case-insensitive .gif suffix, "jpg" otherwise. A null or empty list leaves the
 * previous adapter in place.
 */
@BindingAdapter("bindNineGridImage")
fun NineGridImageLayout.bindNineGridImage(imageInfoList: List<ImageInfo>?) {
    if (!imageInfoList.isNullOrEmpty()) {
        val datas = imageInfoList.map {
            NineGridImageInfo(
                getRealImageUrl(it.uri),
                it.w ?: 0,
                it.h ?: 0,
                if (it.uri.endsWith(".gif", true)) "gif" else "jpg"
            )
        }
        setAdapter(GlideNineImageAdapter(context, datas))
    }
}

/**
 * Sizes the cover to the screen width minus getDP20 and shows the image blurred. A landscape video
 * keeps its aspect ratio, e.g. 1920x1080 at width 1040 gives height 1080*1040/1920 = 585. A
 * portrait or square video gets its height raised to 600 if below 600, kept if 600 to 800, and set
 * to 800 if above.
 */
@BindingAdapter("bindVideoCover")
fun ImageView.bindVideoCover(videoInfo: VideoInfo?) {
    if (videoInfo != null) {
        val request = Glide.with(context).load(getRealImageUrl(videoInfo.image?.uri ?: ""))
        val targetW = QMUIDisplayHelper.getScreenWidth(context) - SizeRepository.getDP20(context)
        var targetH = 800
        val openH = videoInfo.h
        val openW = videoInfo.w
        // The layout params change only when both dimensions are present; otherwise the view keeps
        // its size from the layout.
        openW?.let {
            openH?.let {
                if (openW > openH) {
                    targetH = openH * targetW / openW
                } else {
                    // Heights above 800 skip this branch and keep the starting value of 800.
                    if (openH <= 800) {
                        targetH = if (openH < 600) 600 else openH
                    }
                }
                layoutParams.width = targetW
                layoutParams.height = targetH
            }
        }
        // The blur transformation is applied to the Glide request before it loads into this view.
        request.transform(BlurTransformation(10, 5))
            .into(this)
    }
}

@BindingAdapter(
    value = [
        "bindVideoSize",
        "bindVideoSizeWidth",
        "bindVideoSizeMaxHeight",
        "bindHorizontalPaddingDp"
    ],
    requireAll = false
)
/**
 * Unset attributes arrive as 0: a zero maxH caps the height at 800, and a zero width lets the
 * video's own size decide. Landscape videos fill the screen width minus the padding, converted
 * from dp to px, and keep their ratio.
 */
fun FrameLayout.bindVideoSize(
    videoInfo: VideoInfo?,
    width: Int,
    maxH: Int,
    horizontalPaddingDp: Int
) {
    Timber.d("bindVideoSize, frameLayoutMeasureHeight: $measuredHeight")
    var targetW = width
    // Cap used by the portrait branches below; with a width given, the portrait height is computed
    // from that width and can exceed this cap.
    var targetH = if (maxH == 0) 800 else maxH
    videoInfo?.let {
        val hOffset = QMUIDisplayHelper.dp2px(context, horizontalPaddingDp)
        val maxW = QMUIDisplayHelper.getScreenWidth(context) - hOffset
        val openW = it.w
        val openH = it.h
        openW?.let {
            openH?.let {
                if (openW > openH) {
                    // 横
                    targetW = maxW
                    targetH = openH * targetW / openW
                } else {
                    // With an explicit width, the width is kept and the height scales to match,
                    // e.g. 720x1280 at width 360 gives 640.
                    if (width > 0) {
                        // 竖
                        targetH = openH * width / openW
                    } else if (openH > targetH) {
                        // Too tall: the height is clamped to the cap and the width scales down,
                        // e.g. 720x1280 with cap 800 gives width 720*800/1280 = 450.
                        targetW = openW * targetH / openH
                    } else if (openH < 600) {
                        // Shorter than 600: the height is raised to 600 and the width scales up by
                        // the same ratio.
                        targetH = 600
                        targetW = openW * targetH / openH
                    } else {
                        targetW = openW
                        targetH = openH
                    }
                }

                layoutParams.width = targetW
                layoutParams.height = targetH
            }
        }
    }
}

/**
 * Reuses existing children: the first min(old, new) TextViews get new titles, and surplus children
 * are removed or missing ones appended. For example, 3 children and 5 tags update 3 and add 2.
 * Every child must be a TextView or the cast fails. A null list leaves the children as they are.
 */
@BindingAdapter("bindTags")
fun QMUIFloatLayout.bindTags(tags: List<ForumTag>?) {
    // New tag views are plain TextViews with no styling beyond their text.
    val createTagView = { ctx: Context, title: String? ->
        TextView(ctx).apply { text = title }
    }
    tags?.let {
        val oldCount = childCount
        val minCount = min(oldCount, tags.size)
        for (i in 0 until minCount) {
            val tv = getChildAt(i) as TextView
            tv.text = tags[i].title
        }
        if (oldCount > tags.size) {
            removeViews(tags.size, oldCount - tags.size)
        } else {
            for (i in 0 until tags.size - oldCount) {
                addView(createTagView(context, tags[oldCount + i].title))
            }
        }
    }
}

@BindingAdapter(
    value = [
        "bindContent",
        "bindContentClickListener",
        "bindLifecycleOwner"],
    requireAll = true
)
/**
 * Rebuilds the post body on every bind: all children are removed, then one view is inflated per
 * text, image, video or market item in list order. A fresh ListVideoPlayManager is made per call
 * and given all video players at the end.
 */
fun LinearLayout.bindContent(
    content: List<BaseContent<*>>?,
    onClickListener: View.OnClickListener?,
    lifecycleOwner: LifecycleOwner?,
) {
    // Players are collected during the loop so they can be handed to the manager together once
    // every view exists.
    val listVideoList = mutableListOf<Pair<VideoInfo, PlayerView>>()
    val listVideoPlayManager = ListVideoPlayManager(context)
    // Content width is the screen width minus twice getDP20.
    val maxWidth = QMUIDisplayHelper.getScreenWidth(context) - SizeRepository.getDP20(context) * 2
    removeAllViews()
    content?.forEach {
        if (it is TextContent) {
            val textBinding =
                LayoutContentTextBinding.inflate(LayoutInflater.from(context), this, false)
            textBinding.setVariable(19, it.data)
            // Runs the binding at once, so the inflated view already shows its data when it is
            // added.
            textBinding.executePendingBindings()
            addView(textBinding.root)
        } else if (it is ImageContent) {
            // An image item can carry several images, and each one gets its own inflated view.
            it.data.forEach { img ->
                val imgBinding =
                    LayoutContentImageBinding.inflate(LayoutInflater.from(context), this, false)
                // The view is resized only when both width and height are present and positive;
                // height = h * maxWidth / w, e.g. 1000x500 at maxWidth 1040 gives 520. Otherwise
                // the layout's own size stays.
                img.w?.let { imgW ->
                    img.h?.let {
                        it.takeIf { h -> imgW > 0 && h > 0 }?.let { imgH ->
                            imgBinding.image.layoutParams.width = maxWidth
                            imgBinding.image.layoutParams.height = imgH * maxWidth / imgW
                        }
                    }
                }
                imgBinding.setVariable(19, img)
                imgBinding.executePendingBindings()
                addView(imgBinding.root)
            }
        } else if (it is VideoContent) {
            val videoBinding =
                LayoutContentVideoBinding.inflate(LayoutInflater.from(context), this, false)
            videoBinding.setVariable(19, it.data)
            videoBinding.executePendingBindings()
            addView(videoBinding.root)
            // The lambda captures this item's VideoInfo and player, so each play button makes its
            // own video the current one in the manager.
            videoBinding.play.setOnClickListener { _ ->
                listVideoPlayManager.setCurVideo(it.data, videoBinding.exoPlayerView, true)
            }
            listVideoList.add(it.data to videoBinding.exoPlayerView)
        } else if (it is MarketContent) {
            // Market items are skipped entirely unless UserManager.isOpenApk returns true for this
            // context.
            if (UserManager.isOpenApk(context)) {
                val marketBinding =
                    LayoutContentMarketBinding.inflate(LayoutInflater.from(context), this, false)
                marketBinding.setVariable(19, it.data)
                // The click listener is only handed to market cards; text, image and video views
                // do not get it.
                marketBinding.setVariable(12, onClickListener)
                marketBinding.executePendingBindings()
                addView(marketBinding.root)
            }
        }
    }
    // Without a lifecycle owner the collected players are never registered with the manager.
    lifecycleOwner?.let { listVideoPlayManager.manageVideoPlayList(it, listVideoList, true) }
}

/**
 * Each part appears only when its value is non-null. If only followCount is given, the text starts
 * with two spaces. For example, 1500 and 20 give "1.5K帖子  20关注". Both null give empty text.
 */
@BindingAdapter(value = ["bindThreadCount", "bindFollowCount"], requireAll = false)
fun TextView.bindThreadCount(threadCount: Int?, followCount: Int?) {
    var txt = ""
    threadCount?.let {
        txt = threadCount.formatCount() + "帖子"
    }
    followCount?.let {
        txt += "  " + followCount.formatCount() + "关注"
    }
    text = txt
}

/**
 * Sets things up only on the first bind (null layoutManager): a 2-column grid, spacing of getDP20,
 * and an adapter whose item click opens the board. Later binds only submit the list, so the
 * decoration is never added twice. A null list is ignored.
 */
@BindingAdapter("bindForumBoardList")
fun RecyclerView.bindForumBoardList(forumBoardList: List<ForumBoard>?) {
    if (forumBoardList != null) {
        if (layoutManager == null) {
            layoutManager = GridLayoutManager(
                context,
                2
            )
            addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    SizeRepository.getDP20(context), false
                )
            )
            val boardAdapter = object :
                CommonAdapter<ForumBoard>(
                    getSimpleDiffCallback(),
                    19,
                    subItemClickListener = object: OnItemClickListener<ForumBoard> {
                        override fun onItemClick(view: View, t: ForumBoard, position: Int)  {
                            // Opens the board screen with the clicked board's id.
                            ForumBoardFragment.start(view.context, t.id)
                        }
                    }
                ) {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_forum_board
                }
            }
            adapter = boardAdapter
        }
        (adapter as? CommonAdapter<ForumBoard>)?.submitList(forumBoardList)
    }
}

/**
 * Hidden when the list is null or empty. The first non-empty bind sets up a horizontal list with
 * dividers before the first item, between items and after the last one, plus a click adapter.
 * Later binds only submit the list.
 */
@BindingAdapter(value = ["bindCategoryList", "bindCategoryClickListener"], requireAll = true)
fun RecyclerView.bindCategoryList(
    categoryList: List<CategoryInfo>?,
    categoryClickListener: HomePageViewModel.OnCategoryClickListener?
) {
    if (categoryList.isNullOrEmpty()) {
        isVisible = false
    } else {
        isVisible = true
        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            val indexItemDecoration =
                IndexDividerItemDecoration(context, RecyclerView.HORIZONTAL)
            indexItemDecoration.setNeedFirstLine(true)
            indexItemDecoration.setNeedLastLine(true)
            // If the drawable cannot be loaded, the decoration keeps whatever default it has.
            context.getDrawable(R.drawable.item_category_divide)
                ?.let { indexItemDecoration.setDrawable(it) }
            addItemDecoration(indexItemDecoration)
            val categoryAdapter = object : CommonAdapter<CategoryInfo>(
                getSimpleDiffCallback(),
                19,
                subItemClickListener = object  : OnItemClickListener<CategoryInfo> {
                    override fun onItemClick(view: View, t: CategoryInfo, position: Int) {
                        // Tapping the category that is already selected does nothing; only an
                        // unselected one reaches the listener.
                        if (!t.isSelected.get()) {
                            categoryClickListener?.onCategoryClick(t)
                        }
                    }
                }
            ) {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_category
                }
            }
            adapter = categoryAdapter
        }
        (adapter as? CommonAdapter<CategoryInfo>)?.submitList(categoryList)
    }
}

/**
 * Joins the data of every item whose name is "text", with no separator between items, and ignores
 * all other kinds. A null or empty list gives "".
 */
fun getCommentTextContent(content: List<BaseContent<*>>?): String {
    val txtContent =
        StringBuilder()
    content?.forEach { item ->
        if (item.name == "text") {
            txtContent.append(item.data.toString())
        }
    }
    return txtContent.toString()
}

@BindingAdapter("bindCommentContent")
fun TextView.bindCommentContent(content: List<BaseContent<*>>?) {
    text = getCommentTextContent(content)
}

/**
 * All three values are required. When hasLogined is true the button reads next step and needs only
 * a number; otherwise it reads login and needs both a number and a code. The fill colour then
 * follows the enabled state. The background must be a QMUIRoundButtonDrawable or the cast throws.
 */
@BindingAdapter(value = ["bindHasLogined", "bindNumber", "bindCode"], requireAll = true)
fun QMUIRoundButton.bindLoginBtnBg(
    bindHasLogined: Boolean,
    bindNumber: String,
    bindCode: String
) {
    val colorPrimary =
        ContextCompat.getColor(
            context,
            R.color.colorPrimary
        )
    val btnBorderColor =
        ContextCompat.getColor(
            context,
            R.color.qmui_btn_border_color
        )
    if (bindHasLogined) {
        setText("下一步")
        isEnabled = bindNumber.isNotEmpty()
    } else {
        setText("登录")
        isEnabled =
            bindNumber.isNotEmpty() && bindCode.isNotEmpty()
    }
    (background as QMUIRoundButtonDrawable).setBgData(
        ColorStateList.valueOf(
            if (isEnabled) colorPrimary else btnBorderColor
        )
    )
}

/**
 * Null or empty URL shows a default avatar, with fromMakeMoney choosing which one; any other URL
 * is resolved through the image cache and loaded with Glide. An unset fromMakeMoney arrives as
 * false.
 */
@BindingAdapter(value = ["bindAvatar", "fromMakeMoney"], requireAll = false)
fun ImageView.bindAvatar(url: String?, fromMakeMoney: Boolean = false) {
    if (url.isNullOrEmpty()) {
        val defaultIcon =
            if (fromMakeMoney) R.drawable.aw_zaiwan_morentouxiang else R.mipmap.img_touxiang
        setImageResource(defaultIcon)
    } else {
        Glide.with(context).load(getRealImageUrl(url)).into(this)
    }
}

/**
 * A thread with no app shows the user's avatar in a circle; an app thread shows the raw app icon
 * with corners rounded by half of getDP20. Both shape calls only apply when this view is a
 * QMUIRadiusImageView.
 */
@BindingAdapter("bindAvatarOrIcon")
fun ImageView.bindAvatarOrIcon(thread: ForumBoardThread?) {
    thread?.let {
        if (thread.app == null) {
            (this as? QMUIRadiusImageView)?.setCircle(true)
            bindAvatar(thread.user?.avatar)
        } else {
            (this as? QMUIRadiusImageView)?.setCornerRadius(SizeRepository.getDP20(context) / 2)
            (this as? QMUIRadiusImageView)?.setCircle(false)
            bindSrcToImage(thread.app.icon)
        }
    }
}

/**
 * A non-empty nickname is returned as is. Otherwise the fallback label is used: when isVisitor is
 * exactly false, the first 8 hex characters of the MD5 of a fixed prefix plus the id are appended.
 * For a null user or an isVisitor of true or null, the label stands alone.
 */
fun getNickname(awUserInfo: AwUserInfo?): String {
    var nickname = awUserInfo?.nickname ?: ""
    // A missing user or id counts as 0, so the hash suffix is then taken over the prefix plus "0".
    val id = awUserInfo?.id ?: 0
    if (nickname.isEmpty()) {
        nickname = if (awUserInfo?.isVisitor == false) {
            "游客" + MD5Utils.strToMd5By32("aiwan$id").substring(0, 8)
        } else {
            "游客"
        }
    }
    return nickname
}

@BindingAdapter(value = ["bindNickname"], requireAll = true)
fun TextView.bindNickname(userInfo: AwUserInfo?) {
    // Text is set only for an id above 0; a null user or a non-positive id leaves the previous
    // text.
    if ((userInfo?.id ?: 0) > 0) {
        val nickname = getNickname(userInfo)
        text = nickname
    }
}

@BindingAdapter("bindNicknameOrApp")
fun TextView.bindNicknameOrApp(thread: ForumBoardThread?) {
    thread?.let {
        if (thread.app == null) {
            this.bindNickname(thread.user)
        } else {
            // App threads show the app's title instead of a user nickname.
            text = thread.app.title
        }
    }
}

/**
 * Names shorter than 32 characters, empty included, are replaced by the first 8 hex characters of
 * the MD5 of a fixed prefix plus the id. Names of 32 or more characters are cut to their first 8.
 */
@BindingAdapter(value = ["bindUserName", "bindUserNameId"], requireAll = true)
fun TextView.bindUserName(username: String, id: Long) {
    var targetNick: String
    targetNick = if (username.isEmpty() || username.length < 32) {
        MD5Utils.strToMd5By32("aiwan$id").substring(0, 8)
    } else {
        username.substring(0, 8)
    }
    text = targetNick
}

/**
 * Splits seconds into zero-padded minutes and seconds, e.g. 125 gives "02:05". Minutes are not
 * capped, so 6000 gives "100:00". A null value leaves the text.
 */
@BindingAdapter("bindVideoRestSeconds")
fun TextView.bindVideoRestSeconds(restSeconds: Int?) {
    restSeconds?.let {
        val minutes = String.format("%02d", it / 60)
        val seconds = String.format("%02d", it % 60)
        text = "$minutes:$seconds"
    }
}

/**
 * Stores the value under the item_data_tag key so click handlers can read it back from the view;
 * null leaves any earlier tag.
 */
@BindingAdapter("bindTagData")
fun View.bindTagData(tagData: Any?) {
    tagData?.let {
        setTag(R.id.item_data_tag, it)
    }
}

@BindingAdapter("bindFormatCount")
fun TextView.bindFormatCount(count: Int) {
    text = count.formatCount()
}

/**
 * Not followed: primary-coloured text, transparent fill, a width-1 primary stroke and the follow
 * icon at the start. Followed: muted text and fill, no stroke and no icon. Every property is set
 * in both cases so a recycled button does not keep the other state.
 */
@BindingAdapter("bindFollowPeopleButton")
fun QMUIRoundButton.bindFollowPeopleButton(isFollowed: Boolean?) {
    isFollowed?.let {
        var targetTextColor = R.color.colorPrimary
        var targetBorderColor = R.color.qmui_config_color_transparent
        var targetTxt = "关注"
        var strokeWidth = 1
        var strokeColor: ColorStateList? = ColorStateList.valueOf(resources.getColor(R.color.colorPrimary))
        if (isFollowed) {
            targetTextColor = R.color.text_followed
            targetBorderColor = R.color.btn_followed
            targetTxt = "已关注"
            strokeWidth = 0
            strokeColor = null
            // Zero resource ids remove any compound drawables left from the not-followed state.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_guanzhu_seleced, 0, 0, 0)
        }
        setStrokeData(strokeWidth, strokeColor)
        setBackgroundColor(ContextCompat.getColor(context, targetBorderColor))
        text = targetTxt
        setTextColor(ContextCompat.getColor(context, targetTextColor))
    }
}

/**
 * Same switch as the person button, but with a white fill when not followed and no stroke changes.
 */
@BindingAdapter("bindFollowForumBoardButton")
fun QMUIRoundButton.bindFollowForumBoardButton(isFollowed: Boolean?) {
    isFollowed?.let {
        var targetTextColor = R.color.colorPrimary
        var targetBgColor = R.color.white
        var targetTxt = "关注"
        if (isFollowed) {
            targetTextColor = R.color.text_followed
            targetBgColor = R.color.btn_followed
            targetTxt = "已关注"
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_guanzhu_seleced, 0, 0, 0)
        }
        setBackgroundColor(ContextCompat.getColor(context, targetBgColor))
        text = targetTxt
        setTextColor(ContextCompat.getColor(context, targetTextColor))
    }
}

@BindingAdapter("bindForumBoardDataText")
fun TextView.bindForumBoardDataText(forumBoard: ForumBoard?) {
    forumBoard?.let {
        // Each count goes through formatCount, e.g. 1200, 35 and 8 give "1.2K关注 · 35帖子 · 8评论".
        text = "${forumBoard.followByCount.formatCount()}关注 · ${forumBoard.forumBoardThreadCount.formatCount()}帖子 · ${forumBoard.forumBoardCommentCount.formatCount()}评论"
    }
}

/**
 * A null list is ignored. Otherwise the beans are changed in place so only index 0 has isFirstItem
 * true, and a new adapter replaces the old one on every bind before the list is submitted.
 */
@BindingAdapter("bindRewardList")
fun RecyclerView.bindRewardList(rewardList: List<NextTaskReward>?) {
    if (rewardList == null) {
        return
    }
    rewardList.onEachIndexed { index, reward -> reward.isFirstItem = index == 0 }
    adapter = object :CommonAdapter<NextTaskReward>(getSimpleDiffCallback(), 19) {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_reward
        }
    }
    (adapter as CommonAdapter<NextTaskReward>).submitList(rewardList)
}

/**
 * Status 0 shows the view only when lastLoopLastTaskEventCount is non-zero; statuses 1 to 3 hide
 * it; any other status leaves visibility unchanged.
 */
@BindingAdapter("bindVisibleProgress")
fun View.bindVisibleProgress(viewModel: MissionTask) {
    when(viewModel.status) {
        0 -> {
            isVisible = viewModel.missionUser.lastLoopLastTaskEventCount != 0
        }
        1, 2, 3 -> {
            isVisible = false
        }
    }
}

/**
 * Status 0 makes an active red-outlined button. Status 1 or 2 gives a disabled grey button with a
 * fixed label. Status 3 disables the button and counts down nextLoopWait seconds, then makes it
 * active. Other statuses only turn on alpha-on-press. A null task is ignored, and the background
 * must be a QMUIRoundButtonDrawable.
 */
@BindingAdapter("bindTaskState")
fun QMUIRoundButton.bindTaskState(viewModel: MissionTask?) {
    if (viewModel == null) {return}
    val taskRedColor = ContextCompat.getColor(context, R.color.task_red_color)
    val dividerColor = ContextCompat.getColor(context, R.color.divider_color)
    val textColorThird = ContextCompat.getColor(context, R.color.text_color_third)
    val bgWhite = ColorStateList.valueOf(Color.WHITE)
    val st = viewModel.status
    val nextLoopWait = viewModel.nextLoopWait
    setChangeAlphaWhenPress(true)
    val doTaskBtnDrawable = background as QMUIRoundButtonDrawable
    when (st) {
        0 -> {
            refreshDoTaskBtnState(viewModel, this, textColorThird, doTaskBtnDrawable, dividerColor, taskRedColor, bgWhite)
        }
        1, 2 -> {
            isEnabled = false
            // Status 1 and 2 share the grey style and differ only in their label.
            text = if (st == 1) "过期" else "完成"
            setTextColor(textColorThird)
            doTaskBtnDrawable.setStrokeData(0, null)
            doTaskBtnDrawable.setBgData(ColorStateList.valueOf(dividerColor))
        }
        3 -> {
            isEnabled = false
            setTextColor(textColorThird)
            doTaskBtnDrawable.setBgData(ColorStateList.valueOf(dividerColor))
            doTaskBtnDrawable.setStrokeData(0, null)
            // nextLoopWait is taken as seconds and converted to milliseconds, with a one-second
            // tick.
            TaskUtils.startCountDown(nextLoopWait * 1000L, 1000L, object:TaskUtils.Callback {
                override fun onTick(text: String) {
                    // Each tick writes the text that TaskUtils supplies straight onto the button.
                    this@bindTaskState.text = text
                }

                override fun onFinish() {
                    // When the countdown ends, the button gets the same active state as status 0,
                    // whatever the task's status field still holds.
                    refreshDoTaskBtnState(viewModel, this@bindTaskState, textColorThird, doTaskBtnDrawable, dividerColor, taskRedColor, bgWhite)
                }
            })
        }
    }
}

/**
 * Enables the button and labels it with the default text when btn is empty, or with btn behind a
 * fixed prefix otherwise. It uses red text, a width-2 red stroke and the given white fill.
 */
fun refreshDoTaskBtnState(viewModel: MissionTask, btnTask: QMUIRoundButton, textColorThird: Int, doTaskBtnDrawable: QMUIRoundButtonDrawable, dividerColor: Int, taskRedColor: Int, bgWhite: ColorStateList) {
    btnTask.isEnabled = true
    val btnStr = viewModel.btn
    btnTask.text = if (btnStr.isEmpty()) "去完成" else "立即$btnStr"
    btnTask.setTextColor(taskRedColor)
    doTaskBtnDrawable.setStrokeData(2, ColorStateList.valueOf(taskRedColor))
    doTaskBtnDrawable.setBgData(bgWhite)
}

/**
 * A null task is ignored. Every bind installs a new 7-column grid and adapter, numbers the rewards
 * 1, 2, 3... in place through their index field, and submits the list.
 */
@BindingAdapter("bindHeaderMissionTask")
fun RecyclerView.bindHeaderMissionTask(viewModel: MissionTask?) {
    if (viewModel == null) {return}
    layoutManager = GridLayoutManager(context, 7)
    adapter = object : CommonAdapter<ListTaskReward>(getSimpleDiffCallback(), 19) {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_sign
        }
    }
    viewModel.listTaskReward?.forEachIndexed { tempIndex, reward -> reward.index = tempIndex+1 }
    (adapter as CommonAdapter<ListTaskReward>).submitList(viewModel.listTaskReward)
}


/**
 * Copies the computed progress onto the bar; a null info leaves the bar unchanged.
 */
@BindingAdapter("bindDownloadProgress")
fun ProgressBar.bindDownloadProgress(apkExtendInfo: ApkExtendInfo?) {
    apkExtendInfo?.let {
        progress = it.getProgress()
    }
}

/**
 * Remaining time is built from the ETA in seconds. The first field is whole hours capped at 99,
 * the second is minutes within the hour, and the third is seconds within the minute. For example,
 * 3,725,000 ms gives 3725 s and "01:02:05". Simple mode shows only that; full mode puts the speed
 * before it. Without downloadProgress the text is left unchanged.
 */
@BindingAdapter(value = ["bindExpectedRestTime", "bindSpeedLimit", "bindExpectedRestTimeSimple"], requireAll = false)
@SuppressLint("SetTextI18n")
fun TextView.bindExpectedRestTime(apkExtendInfo: ApkExtendInfo?, isSpeedLimit: Boolean?, simple: Boolean) {
    // Speed-limited downloads use white text, all others grey, for both spans.
    val color = if (isSpeedLimit == true) "#ffffff" else "#666666"
    val progressTextColor = Color.parseColor(color)
    apkExtendInfo?.let {
        it.downloadProgress?.let {downloadProgress ->
            val etaInMilliSeconds = downloadProgress.etaInMilliSeconds / 1000
            val restDays = min(etaInMilliSeconds / 60 / 60 , 99L)
            val restHours = etaInMilliSeconds % (60 * 60) / 60
            val restMinutes = etaInMilliSeconds % 60
            if (simple) {
                text = "剩余 ${"%02d".format(restDays)}:${"%02d".format(restHours)}:${"%02d".format(restMinutes)}"
            } else {

                val finalText = SpannableStringBuilder()
                val downloadSpeed = downloadProgress.downloadedBytesPerSecond / 1024f
                // Speed is bytes per second / 1024 in KB/s; 1024 KB/s and above is shown in MB/s
                // with two decimals.
                val speedText = if (downloadSpeed < 1024) {
                    SpannableString("%.2f KB/S".format(downloadSpeed + Random.nextInt(20)))
                } else {
                    SpannableString("%.2f MB/S".format(downloadSpeed / 1024))
                }.apply {
                    setSpan(ForegroundColorSpan(progressTextColor), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                finalText.append(speedText)
                val restTimeText = SpannableString(" - 剩余 ${"%02d".format(restDays)}:${"%02d".format(restHours)}:${"%02d".format(restMinutes)}").apply {
                    setSpan(ForegroundColorSpan(progressTextColor), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                finalText.append(restTimeText)
                text = finalText
            }
        }
    }
}

@BindingAdapter(
    value = ["bindSpeedBtnState", "bindSpeedLimit", "bindIsH5"],
    requireAll = false
)
/**
 * Branch order decides the label: H5 first, then a null info, then the apk states none, downloaded
 * and installed, and only then a download error. The last branch is an ongoing download, which
 * shows the live speed when not speed-limited or the speed-up label when limited.
 */
fun QMUIRoundButton.bindSpeedBtnState(extendInfo: ApkExtendInfo?, isSpeedLimit: Boolean, isH5: Boolean) {
    val titleColor: Int
    val bgColor: Int
    val speedBtnText: String
    titleColor = Color.parseColor("#D06E17")
    bgColor = Color.parseColor("#FDD31D")
    speedBtnText = "立即加速"
    val finalTitle: String
    val finalTitleColor: Int
    val finalBgColor: Int
    if (isH5) {
        finalTitle = "立即试玩"
        finalTitleColor = titleColor
        finalBgColor = bgColor
    } else {
        if (extendInfo == null) {
            finalTitleColor = titleColor
            finalTitle = speedBtnText
            finalBgColor = bgColor
        } else {
            if (extendInfo.apkState == ApkExtendInfo.ApkState.none) {// 未下载
                finalTitle = "立即下载"
                finalTitleColor = titleColor
                finalBgColor = bgColor
            } else if(extendInfo.apkState == ApkExtendInfo.ApkState.downloaded) {// 已下载，等待安装
                finalTitle = "安装"
                finalTitleColor = Color.parseColor("#ffffff")
                finalBgColor = Color.parseColor("#14B9C8")
            } else if (extendInfo.apkState == ApkExtendInfo.ApkState.installed) {
                finalTitle = "启动"
                finalTitleColor = Color.parseColor("#ffffff")
                finalBgColor = Color.parseColor("#58B7C6")
            } else if(extendInfo.downloadingState == ApkExtendInfo.DownloadingState.error) {// 失败重试
                finalTitle = "重试"
                finalTitleColor = Color.parseColor("#ffffff")
                finalBgColor = Color.parseColor("#14B9C8")
            } else {// 下载中
                if (!isSpeedLimit) {
                    // Bytes per second over 1048576 (1024*1024) in MB/s with one decimal, e.g.
                    // 3,145,728 B/s gives "+3.0MB/S"; missing progress counts as 0.
                    finalTitle = String.format("+%.1fMB/S", (extendInfo.downloadProgress?.downloadedBytesPerSecond?.toFloat()?:0F)/ 1048576)
                    finalTitleColor = Color.parseColor("#666666")
                    finalBgColor = Color.parseColor("#eeeeee")
                } else {
                    finalTitle = speedBtnText
                    finalTitleColor = titleColor
                    finalBgColor = bgColor
                }
            }
        }
    }
    text = finalTitle
    setTextColor(finalTitleColor)
    setBgData(ColorStateList.valueOf(finalBgColor))
}

@BindingAdapter(
        value = ["bindSpeedBtnState", "bindSpeedLimit", "bindIsH5"],
        requireAll = false
)
/**
 * Text-only variant with the same attribute names and branch order. It sets no background, and a
 * null info shows the trial label instead of the speed-up label.
 */
fun TextView.bindSpeedBtnState(extendInfo: ApkExtendInfo?, isSpeedLimit: Boolean, isH5: Boolean) {
    val titleColor: Int
    titleColor = Color.parseColor("#ffffff")
    val finalTitleColor: Int
    val finalTitle: String
    if (isH5) {
        finalTitle = "立即试玩"
        finalTitleColor = titleColor
    } else {
        if (extendInfo == null) {
            finalTitleColor = titleColor
            finalTitle = "立即试玩"
        } else {
            if (extendInfo.apkState == ApkExtendInfo.ApkState.none) {// 未下载
                finalTitle = "立即下载"
                finalTitleColor = titleColor
            } else if(extendInfo.apkState == ApkExtendInfo.ApkState.downloaded) {// 已下载，等待安装
                finalTitle = "安装"
                finalTitleColor = Color.parseColor("#ffffff")

            } else if (extendInfo.apkState == ApkExtendInfo.ApkState.installed) {
                finalTitle = "启动"
                finalTitleColor = Color.parseColor("#ffffff")

            } else if(extendInfo.downloadingState == ApkExtendInfo.DownloadingState.error) {// 失败重试
                finalTitle = "重试"
                finalTitleColor = Color.parseColor("#ffffff")

            } else {// 下载中
                if (!isSpeedLimit) {
                    // The percentage is inserted before formatting, so the literal percent sign is
                    // written "%%" for String.format; the plain string in the limited branch uses
                    // a single "%".
                    finalTitle = String.format("正在极速下载(${extendInfo.getProgress()}%%)：+%.1fMB/S", (extendInfo.downloadProgress?.downloadedBytesPerSecond?.toFloat()?:0F)/ 1048576)
                    finalTitleColor = Color.parseColor("#666666")

                } else {
                    finalTitle = "立即加速(${extendInfo.getProgress()}%)"
                    finalTitleColor = Color.parseColor("#ffffff")

                }
            }
        }
    }
    text = finalTitle
    setTextColor(finalTitleColor)
}

@BindingAdapter(
    value = ["bindApkBtnColor", "bindSpeedLimit", "bindIsH5"],
    requireAll = false
)
/**
 * Builds a new rounded background on every bind. H5 or a null info gets orange. State none gets
 * teal. Every other state gets light grey when not speed-limited, or teal while downloading and
 * orange otherwise when limited. Corners use half of getDP8.
 */
fun QMUIRoundFrameLayout.bindApkBtnColor(extendInfo: ApkExtendInfo?, isSpeedLimit: Boolean, isH5: Boolean) {
    val finalBgColor: Int
    val bgColor: Int = Color.parseColor("#FDAB33")
    finalBgColor = Color.parseColor("#14B9C8")
    val btnBgDrawable = QMUIRoundButtonDrawable().apply {
        if (isH5) {
            setBgData(ColorStateList.valueOf(bgColor))
        } else {

            if (extendInfo == null) {
                setBgData(ColorStateList.valueOf(bgColor))
            } else {
                if (extendInfo.apkState == ApkExtendInfo.ApkState.none) {
                    setBgData(ColorStateList.valueOf(finalBgColor))
                } else {
                    if (!isSpeedLimit) {
                        setBgData(ColorStateList.valueOf(Color.parseColor("#d6d6d6")))
                    } else {
                        if(extendInfo.apkState == ApkExtendInfo.ApkState.downloading) {
                            setBgData(ColorStateList.valueOf(finalBgColor))
                        } else {
                            setBgData(ColorStateList.valueOf(bgColor))
                        }
                    }
                }
            }
        }
        val radius = SizeRepository.getDP8(context) / 2f
        setStrokeData(0, null)
        setIsRadiusAdjustBounds(false)
        setCornerRadii(FloatArray(8) { radius })
    }

    setBackground(btnBgDrawable)
}

@BindingAdapter("bindSpeedTxtState")
fun TextView.bindSpeedTxtState(restSeconds: Int) {
    // Exactly 60 seconds shows a fixed message; any other value shows the remaining seconds. Span
    // offsets are UTF-16 character positions in these literals, so editing the text means moving
    // them too.
    val spanStr = if (restSeconds == 60) {
        SpannableStringBuilder("使用加速特权下载速度提升71倍，为您节省1小时11分").apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#F9592C")),
                2,
                6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(Color.parseColor("#F9592C")),
                12,
                15,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(Color.parseColor("#F9592C")),
                20,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    } else {
        SpannableStringBuilder("正在使用加速特权下载，剩余${restSeconds}秒").apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#F9592C")),
                4,
                8,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The prefix before the number is 13 characters long, so this span colours the seconds
            // value and the trailing unit up to the end.
            setSpan(
                ForegroundColorSpan(Color.parseColor("#F9592C")),
                13,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    text = spanStr
}

/**
 * A non-empty title wins. Otherwise the first TextContent's data is shown. If there is none, or
 * the thread is null, the text is left unchanged.
 */
@BindingAdapter("bindThreadSummary")
fun TextView.bindThreadSummary(forumBoardThread: ForumBoardThread?) {
    forumBoardThread?.let {
        if (TextUtils.isEmpty(it.title)) {
            val content = it.content.firstOrNull { item -> item is TextContent }
            content?.let { textContent ->
                text = (textContent as TextContent).data
            }
        } else {
            text = it.title
        }
    }
}

/**
 * Builds a fixed reply prefix, then the thread author's "@" nickname coloured and clickable, then
 * the plain comment text from getCommentTextContent. A null comment leaves the text unchanged.
 */
@BindingAdapter("bindPersonCommentContent")
fun TextView.bindPersonCommentContent(commentInfo: CommentInfo?) {
    commentInfo?.let {
        val ssb = SpannableStringBuilder().apply {
            append("回复")
        }
        val userNameStr = SpannableString("@${getNickname(commentInfo.threadUser)}").apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#4A9BF7")),
                0,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(object:ClickableSpan(){
                override fun onClick(widget: View) {
                    // An author without an id makes the tap do nothing.
                    val userId = commentInfo.threadUser?.id ?: return
                    PersonFragment.start(context, userId)
                }
            }, 0 ,length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // ClickableSpan only gets taps when the TextView has a LinkMovementMethod.
        movementMethod = LinkMovementMethod.getInstance()
        ssb.append(userNameStr)

        text = ssb.append(getCommentTextContent(commentInfo.content))
    }
}

@BindingAdapter(
    value = [
        "bindSignProgressListData",
        "bindSignProgressPosition"
    ],
    requireAll = true
)
/**
 * Both attributes are required; the list and this item's position go to the layout, which draws
 * its own sign-in progress.
 */
fun SignProgressFrameLayout.bindSignLayout(listData: List<ListTaskReward>?, position: Int) {
    setData(position, listData)
}

/**
 * Ranks 1 to 3 get their own colours, higher ranks grey; null or non-positive ranks hide the view.
 */
@BindingAdapter("bindRankTextColor")
fun TextView.bindRankTextColor(rank: Int?) {
    if (rank != null && rank > 0) {
        isVisible = true
        setTextColor(when(rank) {
            1 -> Color.parseColor("#FF5868")
            2 -> Color.parseColor("#FF8300")
            3 -> Color.parseColor("#269AFF")
            else -> Color.parseColor("#999999")
        })
    } else {
        isVisible = false
    }
}

/**
 * Null or empty hides the layout. Otherwise all children are rebuilt: one fixed-height image per
 * cover (215dp, width from the image), with a small margin on each side. Tapping one opens a
 * full-screen viewer over the whole list, starting at that cover's index.
 */
@BindingAdapter("bindAppCoverList")
fun LinearLayout.bindAppCoverList(coverList: List<String>?) {
    if (coverList.isNullOrEmpty()) {
        isVisible = false
    } else {
        removeAllViews()
        isVisible = true
        val fixedHeight = QMUIDisplayHelper.dp2px(context, 215)
        // Filled in cover order as each view is built, so a viewer position maps to the matching
        // source view by index.
        val imgList = mutableListOf<ImageView>()
        coverList.forEachIndexed { index, cover ->
            addView(FixedOneSizeImageView(context).apply {
                mFixedHeight = fixedHeight
                scaleType = ImageView.ScaleType.FIT_XY
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    marginStart = SizeRepository.getDP8(context) / 4
                    marginEnd = SizeRepository.getDP8(context) / 4
                }
                onClick { view ->
                    XPopup.Builder(context)
                        .asImageViewer(
                            view as ImageView,
                            index,
                            coverList,
                            object :
                                OnSrcViewUpdateListener {
                                override fun onSrcViewUpdate(
                                    viewer: ImageViewerPopupView,
                                    position: Int
                                ) {
                                    // 切换图片后同步对应的源视图
                                    viewer.updateSrcView(imgList[position])
                                }
                            }, object : XPopupImageLoader {
                                override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
                                    Glide.with(imageView).load(uri).into(imageView)
                                }

                                override fun getImageFile(context: Context, uri: Any): File? {
                                    return try {
                                        // submit().get() blocks the calling thread until Glide has
                                        // the file; any exception gives null instead of a file.
                                        Glide.with(context).downloadOnly().load(uri).submit().get()
                                    } catch (e: Exception) {
                                        null
                                    }
                                }
                            }
                        ).show()
                }
                // Covers are loaded with their raw strings, and the same strings go to the viewer
                // unchanged.
                bindSrcToImage(cover)
                imgList.add(this)
            })
        }
    }
}

/**
 * Uses the first wallet of type "coin" with its amount cut to Int. Below 10000 it shows the plain
 * number; above that it shows ten-thousands with one decimal, e.g. 123456 gives "12.3万". With no
 * user or no coin wallet it shows "0".
 */
@BindingAdapter("bindCoinCount")
fun TextView.bindCoinCount(userInfo: AwUserInfo?) {
    if (userInfo != null) {
        val coin = userInfo.wallet?.firstOrNull { item ->
            item.type == "coin"
        }
        coin?.let { item ->
            with(item.walletUser.amount.toInt()) {
                if (this < 10000) {
                    text = this.toString()
                } else {
                    text = "%.1f万".format(this / 10000f)
                }
            }
            // Returns from the whole function, so the "0" fallback below runs only when no coin
            // wallet was found.
            return
        }

    }
    text = "0"
}


/**
 * Same as bindCoinCount for the "money" wallet, but the amount is printed as is, without the Int
 * conversion.
 */
@BindingAdapter("bindCashCount")
fun TextView.bindCashCount(userInfo: AwUserInfo?) {
    if (userInfo != null) {
        val money = userInfo.wallet?.firstOrNull { item ->
            item.type == "money"
        }
        money?.let { item ->
            with(item.walletUser.amount) {
                if (this < 10000) {
                    text = this.toString()
                } else {
                    text = "%.1f万".format(this / 10000f)
                }
            }
            return
        }
    }
    text = "0"
}

@BindingAdapter("bindResetMenu")
fun SwipeHorizontalMenuLayout.bindResetMenu(any: Any?) {
    // The bound value is ignored; each time the adapter runs it closes the end menu at once,
    // without animation.
    closeEndMenuWithoutAnimation()
}

/**
 * Wraps the search text in the primary colour between a fixed opening and closing phrase; a null
 * value leaves the text unchanged.
 */
@BindingAdapter("bindSearchResultEmptyMsg")
fun TextView.bindSearchResultEmptyMsg(searchTxt: String?) {
    searchTxt?.let {
        val message = SpannableStringBuilder().apply {
            append("抱歉，没有找到与“")
        }
        val searchHighlight = SpannableString(searchTxt).apply {
            setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.colorPrimary)),
                0,
                searchTxt.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        message.append(searchHighlight)
        message.append("”相关的结果")
        text = message
    }
}

/**
 * The first bind (null layoutManager) sets up a 2-column grid with getDP8 spacing; tapping an
 * entry posts a HotSearchEvent with that string on the default EventBus. Later binds only submit
 * the list, and the unchecked cast throws if another adapter was set.
 */
@BindingAdapter("bindHotSearch")
fun RecyclerView.bindHotSearch(list: List<String>?) {
    list?.let {
        if (layoutManager == null) {
            layoutManager = GridLayoutManager(
                context,
                2
            )
            val contentAdapter = object :
                CommonAdapter<String>(getSimpleDiffCallback(), 19, subItemClickListener = object :
                        OnItemClickListener<String> {
                    override fun onItemClick(view: View, t: String, position: Int) {
                        EventBus.getDefault().post(
                            HotSearchEvent(t)
                        )
                    }
                }
                ) {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_search_hot_txt
                }
            }
            adapter = contentAdapter
            addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    SizeRepository.getDP8(context), false
                )
            )
        }
        (adapter as CommonAdapter<String>).submitList(list)
    }
}

/**
 * Only three type codes have labels; any other value, or null, leaves the text unchanged.
 */
@BindingAdapter("bindCouponType")
fun TextView.bindCouponType(type: String?) {
    type?.let {
        when (it) {
            "couponOrderReduce" -> {
                text = "充送券"
            }
            "couponOrderExpand" -> {
                text = "满减券"
            }
            "couponOrderDiscount" -> {
                text = "折扣券"
            }
        }
    }
}

/**
 * A missing expiry or start date shows a fixed see-activity label; otherwise it shows the
 * formatted range.
 */
@BindingAdapter("bindCouponExpireTime")
fun TextView.bindCouponExpireTime(wallet: Wallet?) {
    wallet?.let {
        it.walletUser.expireTime.let { et ->
            if (et == null || et.start == null) {
                text = "有效期见具体活动"
            } else {
                text = getLimitDateFormat(et)
            }
        }
    }
}

/**
 * Formats as "start - end" with the shared year.month.day formatter, and either missing end
 * becomes "-".
 */
fun getLimitDateFormat(expireTime: WalletUser.ExpireTime): String {
    return  "${expireTime.start?.let { mSimpleDateFormat.format(it) } ?: "-"} - ${expireTime.end?.let { mSimpleDateFormat.format(it) } ?: "-"}"
}


/**
 * On every bind this installs a greyscale filter (saturation 0) as the normal colour filter,
 * clears the selected-state filter, and then sets the selected flag from select.
 */
@BindingAdapter("bindSelectColorFilter")
fun QMUIRadiusImageView.bindSelectColorFilter(select: Boolean) {
    val matrix = ColorMatrix()
    matrix.setSaturation(0f) //设置饱和度
    colorFilter = ColorMatrixColorFilter(matrix)
    setSelectedColorFilter(null)
    isSelected = select
}
