package com.normevo.box.module.post

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.normevo.box.module.home.community.board.ForumBoardFragment
import com.normevo.box.module.post.standard.PostStandardActivity
import com.normevo.box.module.select.forumboard.ForumSelectedActivity
import com.normevo.box.module.select.forumboard.ForumSelectedInnerFragment
import com.normevo.box.module.select.tag.TagSelectFragment
import com.normevo.box.module.thread.detail.ForumThreadDetailFragment
import com.normevo.box.module.thread.feed
import com.normevo.box.module.thread.fragments
import com.normevo.box.module.thread.server
import com.normevo.box.module.thread.views
import com.normevo.box.start.StartProgram
import com.normevo.funbox.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** The posting jobs (29-33): the editor, its pickers and uploads, editing, and the rich-post draft. */
@RunWith(RobolectricTestRunner::class)
class PostTest {
    /**
     * Starts the server before the first test and stops it after the last, so all tests in the
     * class talk to the same server process.
     */
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartProgram.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartProgram.stopServer()
    }

    /**
     * Registers PickedFiles under the authority picked for every test; every URI that picked()
     * builds uses that authority.
     */
    @Before fun freshProcess() {
        StartProgram.freshProcess()
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked")
    }

    /**
     * Stopping Koin after each test leaves no dependency container behind for the next test's
     * fresh process.
     */
    @After fun tearDown() = stopKoin()

    @Test
    fun newThreadWithImagesGifAndVideoIsUploadedPostedAndListedInTheFeed() {
        val home = StartProgram.home()
        StartProgram.login(home, "player01", "abc123")
        val post = editorFromBoard(home, 12)
        // The editor opened from board 12 shows that board's name.
        assertTrue(texts(post).contains("糖果连连消"))

        click(post, "发布")
        assertTrue(toasted("请输入内容")) // nothing written yet

        // Storage is granted first so each media button opens the picker at once; without the
        // grant the button asks for the permission, as the rich-draft test shows.
        allowStorage()
        post.findViewById<View>(R.id.bt_img).performClick()
        // Both images arrive in one pick, as one ClipData with two items.
        pick(post, "image/*", picked("a.png", 1, 2, 3), picked("b.png", 4, 5))
        post.findViewById<View>(R.id.bt_gif).performClick()
        pick(post, "image/gif", picked("c.gif", 6))
        post.findViewById<View>(R.id.bt_video).performClick()
        val frame = served("image/frame.png").toByteArray() // a video whose first frame the thumbnail takes
        // The spread operator passes the served frame bytes as the vararg content of d.mp4.
        pick(post, "video/*", picked("d.mp4", *frame))
        post.findViewById<View>(R.id.tv_title_show).performClick()
        post.findViewById<EditText>(R.id.editTitle).setText("我的通关截图")
        post.findViewById<EditText>(R.id.editMemo).setText("第九十关终于过了")
        val items = (post as PostStandardActivity).mViewModel.dataList
        // Waits for all four media, a.png, b.png, c.gif and d.mp4, to have an upload result and
        // for the add tile to be last again, which makes five items.
        StartProgram.settleUntil { items.count { it.uploadResult.get() != null } == 4 && items.last().type == "add" }
        // The GIF is listed with type image, not with a type of its own.
        assertEquals(listOf("image", "image", "image", "video", "add"), items.map { it.type })

        click(post, "发布")
        assertTrue(toasted("发布成功"))
        // A successful publish finishes the editor.
        assertTrue(post.isFinishing)
        val thread = serverThreads().first()
        assertEquals("我的通关截图", thread["title"].asString)
        val content = thread["content"].asJsonArray.map { it.asJsonObject }
        // The memo becomes a leading text block, followed by one block per medium in the order the
        // media were picked.
        assertEquals(listOf("text", "image", "image", "image", "video"), content.map { it["name"].asString })
        assertEquals("第九十关终于过了", content[0]["data"].asString)
        // content[2] is the second image block, b.png, so the server must serve back exactly the
        // bytes it was picked with, 4 and 5.
        assertEquals(listOf<Byte>(4, 5), served(content[2]["data"].asJsonArray[0].asJsonObject["uri"].asString))
        val video = content[4]["data"].asJsonObject
        assertEquals(frame.toList(), served(video["uri"].asString))
        // The thumbnail is uploaded under the video's file name with .jpg appended.
        assertTrue(video["image"].asJsonObject["uri"].asString.endsWith("d.mp4.jpg"))

        val feed = feed(home)
        assertEquals("我的通关截图", feed.mViewModel.dataList[0].title) // newest first
        // The title must also show in the feed's views, not only in its data.
        assertTrue(texts(feed.requireView()).contains("我的通关截图"))
    }

    @Test
    fun atMostNineMediaAreTakenAndAFailedUploadIsRetriedByATap() {
        val home = StartProgram.home()
        StartProgram.login(home, "player01", "abc123")
        val post = editorFromBoard(home, 11) as PostStandardActivity
        allowStorage()
        post.findViewById<View>(R.id.bt_img).performClick()
        val names = (1..10).map { "m$it.png" }
        // m1.png is given as a bare URI, with no file and no stream behind it, so reading it
        // fails; the nine others get one byte each.
        pick(post, "image/*", *names.map { if (it == "m1.png") Uri.parse("content://picked/m1.png") else picked(it, 1) }.toTypedArray())
        val items = post.mViewModel.dataList
        // Nine files are taken. m1.png fails with progress -1 and the eight others upload; m10.png
        // is never added, so eight results is the full count.
        StartProgram.settleUntil { items.count { it.uploadResult.get() != null } == 8 && items[0].uploadProgress.get() == -1 }
        assertEquals(10, items.size) // nine pictures and the add tile: the tenth was not taken
        assertEquals(-1, items[0].uploadProgress.get()) // m1.png could not be read

        post.findViewById<EditText>(R.id.editMemo).setText("九张图")
        click(post, "发布")
        // Publishing is refused while any item still lacks an upload result.
        assertTrue(toasted("请等待上传完成"))
        post.findViewById<View>(R.id.bt_img).performClick()
        // At the limit, the image button shows a toast instead of opening a picker.
        assertTrue(toasted("最多选择10个媒体文件"))
        // Drains every intent that was started for a result until the shadow returns null, and
        // checks that none of them is a content picker.
        assertTrue(generateSequence { shadowOf(post).nextStartedActivityForResult }.none { it.intent.action == Intent.ACTION_GET_CONTENT })

        // Writing m1.png now and registering its stream lets the retry read it; the URI is the
        // same one already in the list.
        picked("m1.png", 1)
        // Tapping the failed tile restarts its upload.
        list(post).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(toasted("已重新开始上传"))
        StartProgram.settleUntil { items[0].uploadResult.get() != null }
        click(post, "发布")
        assertTrue(toasted("发布成功"))
        // Subtracting the text block leaves the nine pictures.
        assertEquals(9, serverThreads().first()["content"].asJsonArray.size() - 1)
    }

    @Test
    fun editingAThreadKeepsItsBoardAndImageAndChangesItsText() {
        val home = StartProgram.home()
        StartProgram.login(home, "player01", "abc123")
        // Uses a thread that is already on the server, found by its title.
        val thread = feed(home).mViewModel.dataList.first { it.title == "新手前十级速通路线" }
        // Opening the editor with the forum_thread and board extras puts it in edit mode for that
        // thread.
        home.startActivity(Intent(home, PostStandardActivity::class.java).putExtra("forum_thread", thread).putExtra("board", thread.forumBoard))
        val post = StartProgram.follow(home) as PostStandardActivity
        val memo = post.findViewById<EditText>(R.id.editMemo)
        assertEquals("主线跟着任务走，十级前不要洗练装备。", memo.text.toString())
        // The thread's one image is loaded into the editor, ahead of the add tile.
        assertEquals(listOf("image", "add"), post.mViewModel.dataList.map { it.type })

        post.findViewById<View>(R.id.bt_board_select).performClick()
        // In edit mode the board button refuses to change the board.
        assertTrue(toasted("编辑模式不能更换板块"))
        memo.setText("主线跟着任务走，二十级前都不要洗练装备。")
        click(post, "发布")
        assertTrue(toasted("发布成功"))

        ForumThreadDetailFragment.start(home, thread.id)
        val detail = fragment<ForumThreadDetailFragment>(StartProgram.follow(home))
        // The detail screen is checked for the edited text once it has loaded.
        StartProgram.settleUntil { texts(detail.requireView()).contains("主线跟着任务走，二十级前都不要洗练装备。") }
        assertTrue(texts(detail.requireView()).contains("主线跟着任务走，二十级前都不要洗练装备。"))
        val kept = server("thread/${thread.id}").asJsonObject
        // content[1] is the first block after the text; its image path is unchanged.
        assertEquals("image/thread/1-1.png", kept["content"].asJsonArray[1].asJsonObject["data"].asJsonArray[0].asJsonObject["uri"].asString)
        // The board stays 11, the one the thread already had.
        assertEquals(11, kept["forumBoard"].asJsonObject["id"].asInt)
    }

    @Test
    fun boardPickerOffersThePublishableBoardsAndReturnsTheBoardWithItsTag() {
        val home = StartProgram.home()
        val post = editorFromBoard(home, 12)
        post.findViewById<View>(R.id.bt_board_select).performClick()
        // The board button starts the board picker, which is followed to.
        val picker = StartProgram.follow(post) as ForumSelectedActivity
        val tabs = picker.findViewById<TabLayout>(R.id.tabLayout)
        // Waits for the picker's two forum tabs.
        StartProgram.settleUntil { tabs.tabCount == 2 }
        assertEquals(listOf("游戏论坛", "官方论坛"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val inner = fragment<ForumSelectedInnerFragment>(picker)
        StartProgram.settleUntil { texts(inner.requireView()).contains("仙途问道") }
        assertEquals(listOf("仙途问道", "糖果连连消"), inner.mViewModel.dataList.map { it.title })
        // The last inner fragment is taken as the second tab's list.
        val official = fragments(picker.supportFragmentManager).filterIsInstance<ForumSelectedInnerFragment>().last()
        assertEquals(0, official.mViewModel.dataList.size) // its only board is for administrators

        // Choosing the first board opens the tag picker on top of the board picker.
        list(inner.requireView()).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val tagPicker = StartProgram.follow(picker)
        val tags = fragment<TagSelectFragment>(tagPicker)
        StartProgram.settleUntil { tags.mViewModel.dataList.isNotEmpty() }
        list(tags.requireView()).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        click(tagPicker, "选好了")
        // Results are passed by hand: the tag picker's result goes to the board picker, which then
        // finishes, and the board picker's result goes to the editor.
        returnResult(tagPicker, picker)
        assertTrue(picker.isFinishing)
        returnResult(picker, post)
        // The editor shows the chosen board and the tag, with a # in front of the tag.
        assertTrue(texts(post).containsAll(listOf("仙途问道", "#攻略")))
    }

    @Test
    fun tagPickerTakesAtMostThreeOfTheBoardsOpenTagsAlsoAfterARefresh() {
        val home = StartProgram.home()
        val post = editorFromBoard(home, 12)
        post.findViewById<View>(R.id.bt_tag_select).performClick()
        val tagPicker = StartProgram.follow(post)
        val tags = fragment<TagSelectFragment>(tagPicker)
        StartProgram.settleUntil { tags.mViewModel.dataList.isNotEmpty() }
        assertEquals(listOf("攻略", "晒图", "求助", "活动"), tags.mViewModel.dataList.map { it.tag.title }) // 公告 is for administrators
        // Selects the three tags at positions 1, 2 and 3.
        for (position in 1 until 4) list(tags.requireView()).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        tags.mViewModel.onRefresh() // as the pull to refresh calls it: the tags come anew, none selected
        StartProgram.settleUntil { tags.mViewModel.dataList.none { it.selected.get() } }
        // Settles once more so the refreshed list has view holders to click.
        StartProgram.settle()
        // Taps all four tags after the refresh. Only the fourth tap is refused, so the selections
        // made before the refresh no longer count toward the limit.
        for (position in 0 until 4) list(tags.requireView()).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertTrue(toasted("最多选择三个标签"))
        click(tagPicker, "选好了")
        returnResult(tagPicker, post)
        // The three tags that were taken are shown in list order, each with #, separated by
        // spaces.
        assertTrue(texts(post).contains("#攻略 #晒图 #求助"))
    }

    @Test
    fun richDraftTakesSixImagesOrOneVideoAndASDeniedPermissionIsTold() {
        StartProgram.home()
        val app = RuntimeEnvironment.getApplication()
        // Builds the rich-draft screen directly, not by following from the home screen.
        val draft = Robolectric.buildActivity(PostActivity::class.java, Intent(app, PostActivity::class.java)).setup().get()
        StartProgram.settle()
        draft.findViewById<View>(R.id.bt_img).performClick()
        // Without storage granted, the image button asks for the read permission.
        val asked = shadowOf(draft).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        // Feeds the denial back through the screen's own permission callback.
        draft.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(toasted("请允许存储权限"))

        allowStorage()
        draft.findViewById<View>(R.id.bt_img).performClick()
        // Seven images, p1.png to p7.png, are offered in one pick.
        pick(draft, "image/*", *(1..7).map { picked("p$it.png", it.toByte()) }.toTypedArray())
        draft.findViewById<View>(R.id.bt_video).performClick()
        // Then one video is picked.
        pick(draft, "video/*", picked("v.mp4", 9))
        StartProgram.settle()
        val items = (draft as PostActivity).mViewModel.dataList
        // The draft starts with a text item and keeps six images and the video; there is no add
        // tile.
        assertEquals(listOf("text") + List(6) { "image" } + "video", items.map { it.type })
        // The video keeps the picker's URI as its local URI.
        assertEquals(Uri.parse("content://picked/v.mp4"), items.last().localUri)
    }

    @Test
    fun aPictureAddedAfterADeletionGetsItsOwnId() {
        val home = StartProgram.home()
        StartProgram.login(home, "player01", "abc123")
        val post = editorFromBoard(home, 12) as PostStandardActivity
        allowStorage()
        post.findViewById<View>(R.id.bt_img).performClick()
        pick(post, "image/*", picked("a.png", 1), picked("b.png", 2))
        // Deletes the first tile, a.png, with its delete button.
        list(post).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete).performClick()
        StartProgram.settle()
        post.findViewById<View>(R.id.bt_img).performClick()
        pick(post, "image/*", picked("c.png", 3))
        val items = post.mViewModel.dataList
        // What remains is b.png, c.png and the add tile, which has no local URI.
        assertEquals(listOf("b.png", "c.png", null), items.map { it.localUri?.lastPathSegment })
        // All three items have different temp ids, so c.png's id matches neither b.png's nor the
        // add tile's.
        assertEquals(3, items.map { it.tempId }.toSet().size)
    }

    /** The board screen of boardId (as the community opens it) and its publish button's editor. */
    private fun editorFromBoard(home: Activity, boardId: Int): Activity {
        // Starts the board screen and follows to it from home.
        ForumBoardFragment.start(home, boardId)
        val board = fragment<ForumBoardFragment>(StartProgram.follow(home))
        // Waits for the board's data before tapping the publish button.
        StartProgram.settleUntil { board.mViewModel.lForumBoard.value != null }
        // The publish button is the first FloatingActionButton in the board's view tree.
        views(board.requireView()).first { it is FloatingActionButton }.performClick()
        // The editor is started by the board's activity, so it is followed from there.
        val post = StartProgram.follow(board.requireActivity())
        StartProgram.settle()
        return post
    }

    /** The person allows reading the storage when the system asks. */
    private fun allowStorage() =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * A file in the media store that the picker hands over, with its bytes. Its content is read as a stream that the
     * resolver hands out (a provider's file descriptor can't be closed under Robolectric on this JDK).
     */
    private fun picked(name: String, vararg bytes: Byte): Uri {
        // Creates or overwrites the file in the cache folder, where PickedFiles looks up its name
        // and size.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(bytes) }
        val uri = Uri.parse("content://picked/$name")
        // Each time the URI is opened, the supplier hands out a new stream of the file.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        return uri
    }

    /** The system picker that the screen opened, for the asked type, answers with these files. */
    private fun pick(screen: Activity, type: String, vararg uris: Uri) {
        // Takes the next intent started for a result off the shadow; it must be the content
        // picker.
        val asked = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.action)
        // The picker must ask for exactly one MIME type, the given one; a missing extra throws.
        assertEquals(type, asked.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.single())
        // The first URI seeds the ClipData and each further one is added as an item; an empty uris
        // throws on uris[0].
        val clip = ClipData.newRawUri("picked", uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        // Delivers RESULT_OK with only clipData set and no data URI.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        StartProgram.settle()
    }

    /** Hands the result that the finished screen set to the screen that asked for it. */
    private fun returnResult(from: Activity, to: Activity) {
        // Uses the finished screen's own intent as the request, along with the result code and
        // intent it set.
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        StartProgram.settle()
    }

    /**
     * Takes the first shown TextView with exactly this text and skips hidden copies; if none
     * matches, first throws.
     */
    private fun click(screen: Activity, text: String) =
        views(screen.window.decorView).first { it is TextView && it.text.toString() == text && it.isShown }.performClick()

    /**
     * Settles until the toast is seen, then returns the check itself, so a toast that never came
     * fails the caller's assertTrue.
     */
    private fun toasted(text: String): Boolean {
        StartProgram.settleUntil { ShadowToast.showedToast(text) }
        return ShadowToast.showedToast(text)
    }

    private fun list(screen: Activity) = screen.findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Takes the first shown RecyclerView under root.
     */
    private fun list(root: View) = views(root).first { it is RecyclerView && it.isShown } as RecyclerView

    /**
     * Takes the first fragment of type F among those the fragments helper lists for the activity.
     */
    private inline fun <reified F : Fragment> fragment(activity: Activity): F =
        fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<F>().first()

    private fun texts(screen: Activity) = texts(screen.window.decorView)

    /**
     * Strips surrounding brackets and spaces from each text, so a text shown as [x] compares as x.
     */
    private fun texts(root: View) = StartProgram.texts(root).map { it.removeSurrounding("[", "]").trim() }

    /** The threads the server lists, newest first. */
    private fun serverThreads() = server("thread").asJsonArray.map { it.asJsonObject }

    /**
     * Reads the path from the server whose base is set in the funbox.server property and returns
     * its bytes as a list.
     */
    private fun served(path: String) = URL(System.getProperty("funbox.server") + path).readBytes().toList()
}

/** The media store as the system picker hands its files over: content://picked/<name>, kept in the cache folder. */
class PickedFiles : ContentProvider() {
    /**
     * Returning true marks the provider as loaded.
     */
    override fun onCreate() = true

    /**
     * Maps a URI to the cache file named by its last path segment; a URI without segments throws.
     */
    private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)

    /**
     * Picks the type by extension: c.gif gives image/gif, d.mp4 gives video/mp4, and any other
     * name gives image/png.
     */
    override fun getType(uri: Uri) = when (uri.lastPathSegment!!.substringAfterLast('.')) {
        "gif" -> "image/gif"
        "mp4" -> "video/mp4"
        else -> "image/png"
    }

    /**
     * A missing file gives null rather than an empty cursor, as with m1.png before it is written.
     * Otherwise it returns one row with the file's name and byte length and ignores the
     * projection.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        if (!file(uri).exists()) null
        else MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file(uri).name, file(uri).length())) }

    /**
     * The provider only reads: insert returns no URI, and update and delete change no rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
}
