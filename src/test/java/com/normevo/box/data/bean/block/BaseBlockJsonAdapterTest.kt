package com.normevo.box.data.bean.block

import android.app.Application

import com.normevo.box.data.bean.block.menu.AnyMenu
import com.normevo.box.data.bean.block.menu.BaseMenu
import com.normevo.box.data.bean.block.menu.LinkMenu
import com.normevo.box.data.bean.block.menu.TagMenu
import com.normevo.box.data.net.RetrofitMoshiProvider
import com.squareup.moshi.Types

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseBlockJsonAdapterTest {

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
        val type = Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(BaseBlock::class.java, BlockContent::class.java)
        )
        val blocks = RetrofitMoshiProvider().create().adapter<List<BaseBlock<*>>>(type).fromJson(homePage)!!

        val gameList = blocks[0] as GameListBlock
        assertEquals("Game A", gameList.content.marketList!![0].title)
        assertEquals("a.apk", gameList.content.app[0].android!!.url)
        assertEquals("hot", gameList.content.moreTag)

        val bigBanner = blocks[1] as BigBannerBlock
        assertEquals("Game B", bigBanner.content.app.title)
        assertEquals("b.png", bigBanner.content.banner.imageInfo!!.uri)

        val bannerList = blocks[2] as BannerListBlock
        assertEquals("c.png", bannerList.content[0].banner.videoInfo!!.image!!.uri)
        assertEquals(13L, bannerList.content.marketList[0].id)

        assertEquals("mine", (blocks[3] as AdBlock).content.type)

        val menus: List<BaseMenu> = (blocks[4] as MenuListBlock).content
        assertEquals("RPG", (menus[0] as TagMenu).showTitle)
        assertEquals("https://example.org/event", (menus[1] as LinkMenu).uri)
        assertTrue(menus[2] is AnyMenu)

        assertEquals(listOf("休闲", "射击"), (blocks[5] as TagListBlock).content.tag)

        val unknown = blocks[6] as AnyBlock
        assertEquals("新区块", unknown.title)
        assertEquals(7, blocks.size)
    }
}
