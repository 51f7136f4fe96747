/*
 * Declares the suspend Retrofit endpoints for ranking lists, friends, messages, image upload and
 * course comments. Every method takes a header map that defaults to the account cookie header,
 * read again on each call, so requests carry whatever login state is current. Most methods default
 * the URL to a constant, and the caller can pass another. Each method returns the raw Response, so
 * callers must check the HTTP status and the body themselves. Retrofit leaves out any query
 * parameter whose value is null.
 */
package com.youdao.square.business.net

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.square.base.model.CommonListModel
import com.youdao.square.base.model.CommonResponseModel
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.model.ClassBattleRankModel
import com.youdao.square.business.model.KeCommonResponseModel
import com.youdao.square.business.model.course.CommentTagsResult
import com.youdao.square.business.model.course.CourseCommentModel
import com.youdao.square.business.model.friend.FriendListModel
import com.youdao.square.business.model.friend.FriendMsgItemModel
import com.youdao.square.business.model.friend.FriendsInfo
import com.youdao.square.business.model.rank.GoTotalRankListModel
import com.youdao.square.business.model.rank.PuzzleWeekRankListModel
import com.youdao.square.business.model.rank.TotalRankListModel
import com.youdao.square.business.model.rank.WeekRankListModel
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface BusinessApiService {
    /**
     * This is the only ranking call with no default URL, so the caller must pass the endpoint. A
     * null pageIndex or location drops the matching parameter from the request.
     */
    @GET
    suspend fun totalRankList(@Url url: String, @HeaderMap header : MutableMap<String, String> = YDAccountInfoManager.getInstance().getCookieHeader(), @Query("size") size: Int = 10,@Query("current") pageIndex: Int?, @Query("area") location: String? =null): Response<CommonResponseModel<TotalRankListModel>>

    /**
     * The start argument is sent as the "page" parameter. totalRankList and puzzleWeekRankList
     * send theirs as "current".
     */
    @GET
    suspend fun weekRankList(@Url url: String, @HeaderMap header : MutableMap<String, String> = YDAccountInfoManager.getInstance().getCookieHeader(), @Query("size") size: Int = 10,@Query("page") start: Int?): Response<CommonResponseModel<WeekRankListModel>>;

    @GET
    suspend fun goTotalRankList(@Url url : String = BusinessHttpConsts.GO_TOTAL_RANK_LIST_DATA,@HeaderMap header: MutableMap<String, String> = YDAccountInfoManager.getInstance().getCookieHeader(),@Query("size") size: Int = 10,@Query("page") pageIndex: Int?,@Query("areaInfo") location: String? =null): Response<CommonResponseModel<GoTotalRankListModel>>

    /**
     * competitionId is not nullable, so every request carries an "id" parameter.
     */
    @GET
    suspend fun classBattleRankList(@Url url : String = BusinessHttpConsts.CLASS_BATTLE_RANK_LIST,@HeaderMap header: MutableMap<String, String> = YDAccountInfoManager.getInstance().getCookieHeader(),@Query("id") competitionId : String,@Query("size") size: Int = 10,@Query("page") page: Int?): Response<CommonResponseModel<ClassBattleRankModel>>

    /**
     * pageType defaults to "follow", and status is sent only when it is not null.
     */
    @GET
    suspend fun friendsList(@Url url : String = BusinessHttpConsts.FRIENDS_LIST,@HeaderMap header: MutableMap<String, String> = YDAccountInfoManager.getInstance().getCookieHeader(),@Query("size") size: Int = 10,@Query("pageType") type: String = "follow", @Query("current") page: Int?, @Query("status") status : String? = null): Response<CommonResponseModel<FriendListModel>>

    /**
     * pageType defaults to "friends" here, while friendsList defaults to "follow". Callers that
     * want matching counts must pass the type explicitly.
     */
    @GET
    suspend fun friendsSize(@Url url : String = BusinessHttpConsts.FRIENDS_SIZE,@HeaderMap header: MutableMap<String, String> = YDAccountInfoManager.getInstance().getCookieHeader(), @Query("pageType") pageType: String = "friends"): Response<CommonResponseModel<FriendsInfo>>

    /**
     * Paging uses "current", with a default page size of 10. A null page leaves the parameter out.
     */
    @GET
    suspend fun friendMsgList(@Url url : String = BusinessHttpConsts.FRIEND_MSG_LIST,@HeaderMap header: MutableMap<String, String> = YDAccountInfoManager.getInstance().getCookieHeader(),@Query("size") size: Int = 10, @Query("current") page: Int?): Response<CommonResponseModel<CommonListModel<FriendMsgItemModel>>>

    /**
     * The image goes as a form-encoded base64 string, next to fixed product and method fields. The
     * body comes back as a plain String, so the caller has to parse it.
     */
    @FormUrlEncoded
    @POST
    suspend fun uploadImg(@Url url : String = BusinessHttpConsts.UPLOAD_IMG_URL,@Field("base64") base64 : String, @Field("product") product: String = "xue", @Field("method") method: String = "uploadBase64", @HeaderMap header: MutableMap<String, String> = YDAccountInfoManager.getInstance().getCookieHeader()): Response<String>

    /**
     * lastWeek defaults to false, so the current week is asked for unless the caller says
     * otherwise.
     */
    @GET
    suspend fun puzzleWeekRankList(@Url url : String = BusinessHttpConsts.PUZZLE_WEEK_RANK_LIST_DATA,@HeaderMap header: MutableMap<String, String> = YDAccountInfoManager.getInstance().getCookieHeader(),@Query("lastWeek") lastWeek : Boolean = false, @Query("size") size: Int = 10,@Query("current") start: Int?): Response<CommonResponseModel<PuzzleWeekRankListModel>>

    /**
     * The body is read as a flat string map rather than a typed model.
     */
    @GET
    suspend fun hasCourseComment(@Url url : String = BusinessHttpConsts.HAS_COURSE_COMMENT,@HeaderMap header: MutableMap<String, String> = YDAccountInfoManager.getInstance().getCookieHeader(),@Query("topicId") courseId : String): Response<MutableMap<String, String>>

    /**
     * page is a non-null Int, so it is always sent. commentType defaults to 1.
     */
    @GET
    suspend fun courseCommentList(@Url url : String = BusinessHttpConsts.COURSE_COMMENT_LIST_DATA,@HeaderMap header: MutableMap<String, String> = YDAccountInfoManager.getInstance().getCookieHeader(),@Query("topicId") courseId : String,@Query("page") page: Int,@Query("commentType") type: Int = 1): Response<KeCommonResponseModel<CourseCommentModel>>

    /**
     * The course is sent as "courseId" here, while the two comment calls above send "topicId".
     */
    @GET
    suspend fun commentTags(@Url url : String = BusinessHttpConsts.COMMENT_STAR_TAGS,@HeaderMap header: MutableMap<String, String> = YDAccountInfoManager.getInstance().getCookieHeader(),@Query("courseId") courseId : String): Response<KeCommonResponseModel<CommentTagsResult>>

}
