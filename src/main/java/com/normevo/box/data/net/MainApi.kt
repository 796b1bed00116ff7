/*
 * Declares the backend HTTP endpoints as a Retrofit interface, where each suspend method stands
 * for one request that a Retrofit-built implementation runs from a coroutine. Relative paths
 * resolve against the base URL of that Retrofit instance, and most calls are POSTs whose body is
 * one of the nested parameter data classes, turned into the request body by the configured
 * converter. Values marked @Path fill the matching {placeholder} in the path. The declared return
 * type is what the response is decoded into. The interface holds no state, so calls can be made in
 * any order.
 */
package com.normevo.box.data.net

import com.normevo.box.data.bean.CategoryInfo
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.MyGame
import com.normevo.box.data.bean.Start
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.content.BaseContent
import com.normevo.box.data.bean.content.CommentInfo
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.bean.forum.Forum
import com.normevo.box.data.bean.forum.ForumBoard
import com.normevo.box.data.bean.forum.ForumBoardTag
import com.normevo.box.data.bean.forum.ForumThreadLike
import com.normevo.box.data.bean.post.RealContent
import com.normevo.box.data.bean.profile.PhoneNumberChecked
import com.normevo.box.data.bean.search.SearchResult
import com.normevo.box.data.bean.task.Backpack
import com.normevo.box.data.bean.task.Ruse
import com.normevo.box.data.bean.task.RuseRewardResult
import com.normevo.box.module.test.list.bean.MockPageApi
import com.normevo.sdk.data.AwUserInfo
import com.peldevia.net.convert.WithoutStepParse
import com.peldevia.net.task.Task

import java.util.Date

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every endpoint is a POST except the two GETs near the end, which use absolute URLs.
 */
interface MainApi {

    /**
     * The nullable page defaults to null and is used as the body of marketMine.
     */
    data class Page(val page: Int? = null)

    //关注论坛版面信息
    data class FollowForumBoardParams(
        val follow: Int
    )

    /**
     * followForumBoard(5, FollowForumBoardParams(1)) posts to forum/board/5/follow, with follow
     * carried in the body.
     */
    @POST("forum/board/{id}/follow")
    suspend fun followForumBoard(
        @Path("id") id: Int,
        @Body followForumBoardParams: FollowForumBoardParams
    ): Any?

    //个人是否关注
    data class FollowUserParams(
        val follow: Int
    )

    /**
     * The single nullable type field is the only content of this parameter class.
     */
    data class GetAdListParams(val type: String?)

    //Thread功能
    //获取thread详情
    @POST("thread/{id}")
    suspend fun getForumThread(@Path("id") id: Int): ForumBoardThread

    //获取评论根据threadId
    data class ForumThreadCommentListParams(
        var userId: Long? = null,
        var threadId: Int? = null,
        var page: Int,
        var action: String? = null
    )

    /**
     * The body sets page, plus whichever of userId, threadId and action the caller fills in, since
     * those three default to null.
     */
    @POST("thread/comment")
    suspend fun getForumThreadCommentList(
        @Body forumThreadCommentListParams: ForumThreadCommentListParams
    ): List<CommentInfo>

    //添加评论
    data class AddForumThreadCommentParams(
        var threadId: Int, var content: List<BaseContent<*>>?
    )

    /**
     * The response is decoded as a single CommentInfo. The content list is nullable and uses
     * star-projected BaseContent, so one comment can mix content types.
     */
    @POST("thread/comment/add")
    suspend fun addForumThreadComment(
        @Body addForumThreadCommentParams: AddForumThreadCommentParams
    ): CommentInfo

    //获取论坛帖子
    data class ForumThreadListParams(
        var userId: Long? = null,//用户Id
        var forumId: Int? = null,//论坛Id
        var forumTagId: Int? = null,//论坛大类
        var forumBoardId: Int? = null,//论坛版块
        var forumBoardTagId: Int? = null,//版块小类
        var tagTitle: String? = "all",//排序标签
        var followed: String? = null,
        var page: Int
    )

    /**
     * Callers must supply page. tagTitle defaults to "all" unless overridden, and every filter id
     * defaults to null.
     */
    @POST("thread")
    suspend fun getForumThreadList(@Body forumThreadListParams: ForumThreadListParams): List<ForumBoardThread>

    //获取用户信息
    @POST("user/{id}")
    suspend fun getPersonInfo(@Path("id") id: Long): AwUserInfo

    //论坛中的点赞功能


    data class ForumThreadLikeParams(
        var forumBoardThreadId: Int,
        var like: Int? = null, // 点赞状态
    )

    /**
     * like is optional, so a request may carry only forumBoardThreadId.
     */
    @POST("forum/thread/like/submit")
    suspend fun likeForumThread(
        @Body forumThreadLikeParams: ForumThreadLikeParams
    ): Any?

    data class GetUserListParams(
        val action: String?,
        val page: Int
    )

    @POST("user")
    suspend fun getUserList(@Body getUserListParams: GetUserListParams): List<AwUserInfo>

    /**
     * This has the same shape as GetUserListParams, but it is a separate type for the like-list
     * endpoint.
     */
    data class GetForumThreadLikeListParams(
        val action: String?,
        val page: Int
    )

    @POST("forum/thread/like/list")
    suspend fun getForumThreadLikeList(@Body getForumThreadLikeListParams: GetForumThreadLikeListParams): List<ForumThreadLike>

    //论坛和版面信息
    @POST("forum")
    suspend fun getForumList(): List<Forum>

    /**
     * Both fields are required, unlike ForumBoardListParams, where every field is nullable.
     */
    data class TagParams(val forumId: Int, val page: Int)

    @POST("forum/board/tag")
    suspend fun getBorardTags(@Body params: TagParams): List<ForumBoardTag>


    /**
     * Each field defaults to null, so ForumBoardListParams() is a body with no filter and no page.
     */
    data class ForumBoardListParams(
        var forumId: Int? = null,
        var isPublishable: Boolean? = null, //optional 是否可发帖子
        var isFollowed: Boolean? = null,//optional	是否是已关注
        var page: Int? = null // 页数
    )


    @POST("forum/board")
    suspend fun getForumBoardList(@Body forumBoardListParams: ForumBoardListParams): List<ForumBoard>

    @POST("forum/board/{id}")
    suspend fun getForumBoard(@Path("id") id: Int): ForumBoard

    /**
     * This takes no arguments and decodes the reply into Start.
     */
    @POST("start")
    suspend fun start(): Start

    /**
     * post and postEdit share the RealContent body type and differ only in path.
     */
    @POST("forum/thread/add")
    suspend fun post(@Body content: RealContent): Any?

    @POST("forum/thread/edit")
    suspend fun postEdit(@Body content: RealContent): Any?

    data class VerifyRealNameParams(
        val identityName: String?, val identityNo: String?
    )

    /**
     * Both identity fields are nullable strings.
     */
    @POST("user/me/identity/submit")
    suspend fun verifyRealName(@Body params: VerifyRealNameParams): Any?

    data class ModifyPrifileParams(
        val nickname: String? = null,
        val avatar: String? = null,
        val sex: Int = 0,
        val birthday: Date? = null
    )

    /**
     * sex defaults to 0 rather than null. A body built with only a nickname still has sex = 0.
     */
    @POST("user/me/edit")
    suspend fun editProfile(@Body params: ModifyPrifileParams): Any?

    data class CheckPhoneNumberParams(val mobile: String?)

    @POST("user/mobile/bind/code")
    suspend fun checkPhoneNumber(@Body params: CheckPhoneNumberParams): PhoneNumberChecked

    data class BindPhoneNumberParams(val id: Int, val mobile: String?, val code: String?)

    /**
     * The id, mobile and code fields come from BindPhoneNumberParams. The decoded reply is an
     * AwUserInfo.
     */
    @POST("user/mobile/bind")
    suspend fun bindPhoneNumber(@Body params: BindPhoneNumberParams): AwUserInfo

    data class LoginByNameParams(val username: String?, val password: String?)

    @POST("user/login/username")
    suspend fun loginByName(@Body loginByNameParams: LoginByNameParams): AwUserInfo

    /**
     * The login flow reuses CheckPhoneNumberParams and, below, BindPhoneNumberParams, so both
     * share fields with the binding flow.
     */
    @POST("user/login/mobile/code")
    suspend fun checkPhoneNumberWhenLogin(@Body params: CheckPhoneNumberParams): PhoneNumberChecked

    @POST("user/login/mobile")
    suspend fun loginByPhoneNumber(@Body params: BindPhoneNumberParams): AwUserInfo

    @POST("user/me")
    suspend fun getUserInfo(): AwUserInfo


    /**
     * name defaults to "default", so SubmitTaskParams("share", 1) sends name = "default".
     */
    data class SubmitTaskParams(val taskEvent: String?, val count: Int, val name: String? = "default")

    @POST("mission/submit")
    suspend fun submitTask(@Body params: SubmitTaskParams): Any?

    data class PickUpRewardParams(val missionUserLoopTaskRewardId: Int, val multiple: Int)


    /**
     * The reply decodes into Task from the external task package, not the local task beans.
     */
    @POST("mission/group")
    suspend fun getTaskCenter(): List<Task>

    data class GetRuseDetailParams(val ruseName: String?)

    /**
     * getRuse and submitRuse each take a ruse name in a separate class of identical shape.
     */
    @POST("ruse/detail")
    suspend fun getRuse(
        @Body getRuseDetailParams: GetRuseDetailParams
    ): Ruse

    data class SubmitRuseParams(val ruseName: String?)

    @POST("ruse/submit")
    suspend fun submitRuse(
        @Body submitRuseParams: SubmitRuseParams
    ): RuseRewardResult


    /**
     * The reward id is a Long, while PickUpRewardParams uses an Int id. Both carry a multiple.
     */
    data class ReceiveRuseRewardParams(
        val ruseRewardId: Long, val multiple: Int
    )

    @POST("ruse/reward")
    suspend fun receiveRuseReward(@Body receiveRuseRewardParams: ReceiveRuseRewardParams): Any?

    data class GetAppParams(val tagTitle: String?, val page: Int)

    @POST("app")
    suspend fun getAppList(
        @Body getAppParams: GetAppParams
    ): List<MarketInfo>

    //获取应用详情
    @POST("app/{id}")
    suspend fun getApp(@Path("id") id: Int): MarketInfo

    /**
     * The Page wrapper is sent as the body, so page 2 goes as Page(2).
     */
    @POST("app/mine")
    suspend fun marketMine(@Body page: Page): List<MyGame>

    /**
     * The id is a Long here, while getApp takes an Int id.
     */
    @POST("app/mine/remove/{id}")
    suspend fun marketRemove(@Path("id") id: Long): Any?

    @POST("app/mine/open/{id}")
    suspend fun marketOpen(@Path("id") id: Long): Any?


    data class GetWalletBillParams(val walletId: Int)

    /**
     * RechargeWalletParams and RefundWalletParams share the same walletId and amount fields.
     */
    data class RechargeWalletParams(val walletId: Int, val amount: Long)

    data class RefundWalletParams(val walletId: Int, val amount: Long)


    data class GetCategoryListParams(val type: String?)

    @POST("tag/category")
    suspend fun getCategoryList(
        @Body getCategoryListParams: GetCategoryListParams
    ): List<CategoryInfo>

    /**
     * Posts to wallet with no body and decodes the reply as a list of Backpack.
     */
    @POST("wallet")
    suspend fun getBackpackList(): List<Backpack>



    @GET("https://api.github.com/")
    @WithoutStepParse
    suspend fun execAndReturnEmptyObject(): String

    /**
     * The absolute URL bypasses the base URL. With defaults, getDoubanGroupList(2) requests
     * .../pagemock/2/10?delay=1000.
     */
    @GET("https://mock.example:53000/api/pagemock/{page}/{count}")
    suspend fun getDoubanGroupList(
        @Path("page") page: Int,
        @Path("count") count: Int = 10,
        @Query("delay") delay: Int = 1000,
    ): List<MockPageApi>

    /**
     * The lowercase class name is used as the body type of appBlock below.
     */
    data class appBlockParams(
        val name: String?, val page: Int
    )

    /**
     * The reply is a list of star-projected BaseBlock, so one response can hold blocks of
     * different types.
     */
    @POST("app/block")
    suspend fun appBlock(
        @Body appBlockParams: appBlockParams
    ):List<BaseBlock<*>>

    data class SearchAutoCompleteParams(val keyword: String?)

    /**
     * The keyword is nullable. The reply decodes as plain strings.
     */
    @POST("search/autocomplete")
    suspend fun searchAutoComplete(@Body searchAutoComplete: SearchAutoCompleteParams): List<String>

    /**
     * openCorrect defaults to true, so SearchParams("a", null, 1) sends openCorrect = true.
     */
    data class SearchParams(
        val keyword: String?, val facet: String?, val page: Int, val openCorrect: Boolean = true
    )

    /**
     * Keyword, facet, page and openCorrect go in one body, and the reply decodes into a single
     * SearchResult.
     */
    @POST("search/submit")
    suspend fun search(
        @Body searchParams: SearchParams
    ): SearchResult
}
