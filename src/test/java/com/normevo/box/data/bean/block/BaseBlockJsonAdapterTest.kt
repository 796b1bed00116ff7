/*
 * Feeds a home-page JSON array through the Moshi instance from RetrofitMoshiProvider and checks
 * that each block's type string picks its block class and the shape of its content. Parsed blocks
 * are then sent down three more paths: the request cache, a toJson then fromJson round trip, and
 * an Android Parcel. Each test parses its input afresh. Only the cache test needs Koin, which it
 * starts with netModule and stops in a finally block so the global context does not outlive it.
 */
package com.normevo.box.data.bean.block

import android.app.Application
import android.os.Parcel

import com.normevo.box.data.bean.BannerInfo
import com.normevo.box.data.bean.block.menu.AnyMenu
import com.normevo.box.data.bean.block.menu.BaseMenu
import com.normevo.box.data.bean.block.menu.LinkMenu
import com.normevo.box.data.bean.block.menu.TagMenu
import com.normevo.box.data.net.RetrofitMoshiProvider
import com.normevo.box.di.netModule
import com.peldevia.base.arch.cache.RequestCacheManager
import com.squareup.moshi.Types

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseBlockJsonAdapterTest {

    /**
     * There are seven blocks, one for each type the adapter must tell apart: a game line, a single
     * banner, a banner carousel, a feed ad, an icon menu list, a tag grid, and a type with no
     * class of its own whose content is an array of mixed values. Content is an object for some
     * types and an array for others, so the adapter has to choose the content shape from the type
     * field.
     */
    private val homePage = """
        [
          {"id": 1, "type": "app:list:line", "title": "热门", "content": {"tag": "hot", "app": [
            {"id": 11, "title": "Game A", "icon": "a.png", "android": {"packageName": "com.a", "packageSize": 100, "url": "a.apk"}}]}},
          {"id": 2, "type": "app:banner", "title": "大图", "content": {"app": {"id": 12, "title": "Game B"},
            "banner": {"type": "image", "id": 5, "uri": "b.png", "w": 100, "h": 50}}},
          {"id": 3, "type": "app:list:banner", "title": "轮播", "content": [{"app": {"id": 13, "title": "Game C"},
            "banner": {"type": "video", "id": 6, "uri": "c.mp4", "image": {"id": 7, "uri": "c.png"}}}]},
          {"id": 4, "type": "ad:feed", "title": null, "content": {"type": "mine"}},
          {"id": 5, "type": "category:list:icon", "title": "分类", "content": [
            {"type": "tag", "icon": "t.png", "tag": {"id": 8, "title": "RPG"}},
            {"type": "link", "icon": "l.png", "title": "活动", "uri": "https://example.org/event"},
            {"type": "gift", "icon": "g.png"}]},
          {"id": 6, "type": "tag:list:grid", "title": "标签", "content": {"tag": ["休闲", "射击"]}},
          {"id": 7, "type": "app:list:newkind", "title": "新区块", "content": [1, {"x": 2}]}
        ]
    """.trimIndent()

    @Test
    fun homePageBlocksBecomeTheirBeans() {
        // Moshi picks the adapter by this full parameterised type, a List of BaseBlock of
        // BlockContent, so the same type is passed wherever blocks are read or written.
        val type = Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(BaseBlock::class.java, BlockContent::class.java)
        )
        val blocks = RetrofitMoshiProvider().create().adapter<List<BaseBlock<*>>>(type).fromJson(homePage)!!

        // The app:list:line block exposes its games both as marketList and as app, and the
        // content's tag field is read as moreTag.
        val gameList = blocks[0] as GameListBlock
        assertEquals("Game A", gameList.content.marketList!![0].title)
        assertEquals("a.apk", gameList.content.app[0].android!!.url)
        assertEquals("hot", gameList.content.moreTag)

        val bigBanner = blocks[1] as BigBannerBlock
        assertEquals("Game B", bigBanner.content.app.title)
        assertEquals("b.png", bigBanner.content.banner.imageInfo!!.uri)

        val bannerList = blocks[2] as BannerListBlock
        assertEquals("c.png", bannerList.content[0].banner.videoInfo!!.image!!.uri)
        // A banner list's marketList collects the app of each entry, so the first entry's app id
        // 13 comes back as a Long.
        assertEquals(13L, bannerList.content.marketList[0].id)

        assertEquals("mine", (blocks[3] as AdBlock).content.type)

        val menus: List<BaseMenu> = (blocks[4] as MenuListBlock).content
        // Each menu entry is chosen by its own type field. "tag" gives a TagMenu whose showTitle
        // is the nested tag's title, "link" gives a LinkMenu, and "gift" has no class here, so it
        // falls back to AnyMenu.
        assertEquals("RPG", (menus[0] as TagMenu).showTitle)
        assertEquals("https://example.org/event", (menus[1] as LinkMenu).uri)
        assertTrue(menus[2] is AnyMenu)

        assertEquals(listOf("休闲", "射击"), (blocks[5] as TagListBlock).content.tag)

        // An unknown block type does not fail the list. It becomes an AnyBlock with its title
        // kept, and the size check shows that no block was dropped.
        val unknown = blocks[6] as AnyBlock
        assertEquals("新区块", unknown.title)
        assertEquals(7, blocks.size)
    }

    /**
     * This is the same type the first test builds, kept as a field for the tests that cache,
     * reserialise or parcel blocks.
     */
    private val blockList = Types.newParameterizedType(
        List::class.java,
        Types.newParameterizedType(BaseBlock::class.java, BlockContent::class.java)
    )

    @Test
    fun menuBlockSavedToTheRequestCacheComesBackWithItsMenus() {
        // The request cache needs Koin running with netModule. Stopping it in finally lets later
        // tests start their own context even if an assertion fails.
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(netModule) }
        try {
            val blocks = RetrofitMoshiProvider().create().adapter<List<BaseBlock<*>>>(blockList).fromJson(homePage)!!
            // Only the menu block is saved, under the key "home", with the same type that is later
            // used to read it back.
            RequestCacheManager.INSTANCE.save("home", blocks.filterIsInstance<MenuListBlock>(), blockList)
            val cached = RequestCacheManager.INSTANCE.get<List<BaseBlock<*>>>("home", blockList)!!
            val menus: List<BaseMenu> = (cached.single() as MenuListBlock).content
            assertEquals("RPG", (menus[0] as TagMenu).showTitle)
            assertEquals("https://example.org/event", (menus[1] as LinkMenu).uri)
            // Reading back through the cache keeps each menu's subtype, including the fallback
            // AnyMenu with its type string "gift".
            assertEquals("gift", (menus[2] as AnyMenu).type)
        } finally {
            stopKoin()
        }
    }

    @Test
    fun bannerOfAnUnknownTypeLeavesTheNextBannersReadable() {
        // The first banner's type is "gif", which no banner class handles. The second is an
        // ordinary image, so the test shows the unknown one neither stops nor shifts the reading
        // of the next.
        val page = """
            [{"id": 3, "type": "app:list:banner", "title": "轮播", "content": [
              {"app": {"id": 13, "title": "Game C"}, "banner": {"type": "gif", "id": 6, "uri": "c.gif"}},
              {"app": {"id": 14, "title": "Game D"}, "banner": {"type": "image", "id": 7, "uri": "d.png", "w": 100, "h": 50}}]}]
        """.trimIndent()
        val adapter = RetrofitMoshiProvider().create().adapter<List<BaseBlock<*>>>(blockList)
        // The page is parsed, written back to JSON and parsed again, so the unknown banner must
        // also survive being written out.
        val blocks = adapter.fromJson(adapter.toJson(adapter.fromJson(page)))!!
        val banners = (blocks.single() as BannerListBlock).content
        // The unknown banner keeps its place with TYPE_UNKNOWN instead of being dropped, which
        // keeps index 1 on the image banner and its app id 14.
        assertEquals(BannerInfo.TYPE_UNKNOWN, banners[0].banner.type)
        assertEquals("d.png", banners[1].banner.imageInfo!!.uri)
        assertEquals(14L, banners.marketList[1].id)
    }

    @Test
    fun bannerListPassedThroughAParcelKeepsItsBanners() {
        val blocks = RetrofitMoshiProvider().create().adapter<List<BaseBlock<*>>>(blockList).fromJson(homePage)!!
        val parcel = Parcel.obtain()
        // After writing, the data position must be reset to 0, or readParcelable would start
        // reading past the written bytes.
        parcel.writeParcelable(blocks[2] as BannerListBlock, 0)
        parcel.setDataPosition(0)
        val back = parcel.readParcelable<BannerListBlock>(BannerListBlock::class.java.classLoader)!!
        // The parcel is recycled once the block has been read, and the assertions use only the
        // copy read back.
        parcel.recycle()
        assertEquals(13L, back.content.marketList.single().id)
        assertEquals("c.png", back.content[0].banner.videoInfo!!.image!!.uri)
    }
}
