/*
 * Declares Retrofit GET calls as suspend functions that each return one page of records inside the
 * shared response and list wrappers. The endpoint comes in through @Url, the account cookie header
 * is sent by default, and paging uses the "size" and "current" query parameters. Callers get the
 * raw Response, so they check the HTTP status before reading the body.
 */
package com.youdao.square.chess.net

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.square.chess.constant.ChessHttpConsts
import com.youdao.square.chess.model.ChessPuzzleRecordItemModel
import com.youdao.square.chess.model.ChessRecordItemModel
import com.youdao.square.chess.model.CommonListModel
import com.youdao.square.chess.model.CommonResponseModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 常规的接口
 */
interface ApiService {

    /**
     * The url defaults to the puzzle-list constant, so callers normally pass only page; the
     * default header is read again on each call.
     */
    @GET
    suspend fun chessPuzzleRecord(
        @Url url: String = ChessHttpConsts.CHESS_PUZZLE_RECORD_LIST,
        @HeaderMap header: Map<String, String> = YDAccountInfoManager.getInstance().cookieHeader,
        @Query("size") size: Int = 10,
        @Query("current") page: Int
    ): Response<CommonResponseModel<CommonListModel<ChessPuzzleRecordItemModel>>>


    /**
     * The url has no default, so the caller picks the endpoint; a null userId is left out of the
     * query.
     */
    @GET
    suspend fun chessRecord(
        @Url url: String,
        @HeaderMap header: Map<String, String> = YDAccountInfoManager.getInstance().cookieHeader,
        @Query("size") size: Int = 10,
        @Query("current") page: Int,
        @Query("userId") userId: String? = null
    ): Response<CommonResponseModel<CommonListModel<ChessRecordItemModel>>>
}
