/*
 * Declares the Go module's HTTP GET calls as Retrofit suspend functions. Each returns the raw
 * Response around a CommonResponseModel, so callers can check the HTTP status before reading the
 * body. Every call takes its full address through @Url, and all but knowledgeDetail default it to
 * a GoHttpConsts constant. The default header reads the account cookie header from
 * YDAccountInfoManager each time a call is made, since Kotlin evaluates default arguments per
 * call.
 */
package com.youdao.square.go.net

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.square.base.model.CommonListModel
import com.youdao.square.base.model.CommonResponseModel
import com.youdao.square.go.constant.GoHttpConsts
import com.youdao.square.go.model.Go1v1TeachingItemModel
import com.youdao.square.go.model.GoRecordItemModel
import com.youdao.square.go.model.KnowledgeDetailModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * GoRepository gets the single implementation from RetrofitManager, and callers reach it through
 * GoRepository.apiService.
 */
interface GoApiService {

    /**
     * Pages hold 20 items by default. Page and type must be given, and Retrofit leaves out the
     * userId query when it is null.
     */
    @GET
    suspend fun goRecord(
        @Url url: String = GoHttpConsts.GO_RECORD_LIST,
        @HeaderMap header: Map<String, String> = YDAccountInfoManager.getInstance().cookieHeader,
        @Query("size") size: Int = 20,
        @Query("page")
        page: Int,
        @Query("type")
        type: String,
        @Query("userId")
        userId: String? = null
    ): Response<CommonResponseModel<CommonListModel<GoRecordItemModel>>>

    /**
     * The page number is sent as the current query rather than page.
     */
    @GET
    suspend fun gomokuRecord(
        @Url url: String = GoHttpConsts.GOMOKU_RECORD_LIST_DATA,
        @HeaderMap header: Map<String, String> = YDAccountInfoManager.getInstance().cookieHeader,
        @Query("size") size: Int = 20,
        @Query("current") page: Int
    ): Response<CommonResponseModel<CommonListModel<GoRecordItemModel>>>


    /**
     * Has no default url, so callers must pass the address. Pages hold 8 items by default.
     */
    @GET
    suspend fun knowledgeDetail(
        @Url url: String,
        @HeaderMap header: Map<String, String> = YDAccountInfoManager.getInstance().cookieHeader,
        @Query("size") size: Int = 8,
        @Query("page") page: Int,
        @Query("knowledgeCategoryId") knowledgeCategoryId: String,
        @Query("knowledgeId") knowledgeId: String
    ): Response<CommonResponseModel<KnowledgeDetailModel>>

    /**
     * The payload comes back as an unparsed String.
     */
    @GET
    suspend fun get1v1TeachingData(
        @Url url: String = GoHttpConsts.GO_1V1_TEACHING_DATA,
        @HeaderMap header: Map<String, String> = YDAccountInfoManager.getInstance().cookieHeader,
        @Query("id") id: String
    ): Response<CommonResponseModel<String>>

    /**
     * Returns its payload as a plain String, and id must always be given.
     */
    @GET
    suspend fun get1v1TeachingBell(
        @Url url: String = GoHttpConsts.GO_1V1_TEACHING_DATA,
        @HeaderMap header: Map<String, String> = YDAccountInfoManager.getInstance().cookieHeader,
        @Query("id") id: String
    ): Response<CommonResponseModel<String>>

    /**
     * Lists wq teaching items, ten per page, unless the caller overrides these defaults.
     */
    @GET
    suspend fun go1v1TeachingList(
        @Url url: String = GoHttpConsts.GO_1V1_TEACHING_LIST,
        @HeaderMap header: Map<String, String> = YDAccountInfoManager.getInstance().cookieHeader,
        @Query("chessType") chessType: String = "wq",
        @Query("size") size: Int = 10,
        @Query("page") page: Int,
    ): Response<CommonResponseModel<CommonListModel<Go1v1TeachingItemModel>>>

}
