/*
 * Builds paged loaders for the xiangqi record screens and picks the name logged for each screen.
 * Each SimplePager is given viewModelScope and a loadData block that calls a suspend Retrofit
 * method with the page key, using 1 when the key is null. A response counts as a page only when
 * HTTP succeeds and the body's err is 0; otherwise the block throws with the HTTP code and
 * message. The puzzle pager is made once and shared, while getRecordPager builds a new pager on
 * every call.
 */
package com.youdao.square.xiangqi.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.adapter.paging.SimplePager
import com.youdao.square.base.model.CommonResponseModel
import com.youdao.square.xiangqi.constant.XiangQiHttpConsts
import com.youdao.square.xiangqi.model.XiangQiListModel
import com.youdao.square.xiangqi.model.XiangQiPuzzleRecordItemModel
import com.youdao.square.xiangqi.model.XiangQiRecordItemModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 中象战绩页（战绩记录、棋谱收藏、谜题作答记录）
 */
class XiangQiRecordViewModel : ViewModel() {

    fun getLogPageName(isOther: Boolean): String = if (isOther) "中象Ta的战绩" else "中象我的战绩"

    /**
     * Both flags are checked before isCollect alone. Example: isCollect=false with isOther=true
     * falls through to the one-argument overload and gives "中象Ta的战绩".
     */
    fun getLogPageName(isOther: Boolean, isCollect: Boolean): String = when {
        isCollect && isOther -> "中象Ta的棋谱收藏"
        isCollect -> "中象我的棋谱收藏"
        else -> getLogPageName(isOther)
    }

    /** The user's battle records or collection. */
    fun getRecordPager(isCollect: Boolean, userId: String): SimplePager<XiangQiRecordItemModel> =
        SimplePager(
            scope = viewModelScope,
            pageSize = XiangQiHttpConsts.XIANGQI_RECORD_PAGE_SIZE,
            loadData = {
                val response = apiService.recordList(
                    url = if (isCollect) XiangQiHttpConsts.XIANGQI_FAVORITE_DATA else XiangQiHttpConsts.XIANGQI_RECORD_DATA,
                    page = it ?: 1,
                    userId = userId
                )
                if (response.isSuccessful && response.body()?.err == 0) {
                    // A successful response whose body, data or records is null gives an empty
                    // page, not an error.
                    response.body()?.data?.records ?: emptyList()
                } else throw Exception("code: ${response.code()}, msg: ${response.message()}")
            }
        )

    /** The user's puzzle answers. */
    val puzzleRecordPager: SimplePager<XiangQiPuzzleRecordItemModel> by lazy {
        // Lazy, so every read of the property returns this one pager and shares its loaded state.
        SimplePager(
            scope = viewModelScope,
            pageSize = XiangQiHttpConsts.XIANGQI_RECORD_PAGE_SIZE,
            loadData = {
                val response = apiService.puzzleRecordList(page = it ?: 1)
                if (response.isSuccessful && response.body()?.err == 0) {
                    response.body()?.data?.records ?: emptyList()
                } else throw Exception("code: ${response.code()}, msg: ${response.message()}")
            }
        )
    }

    /**
     * Resolved from RetrofitManager on the first request.
     */
    private val apiService: RecordService by lazy { RetrofitManager.getInstance().getService(RecordService::class.java) }

    /** The record lists of the xiangqi server, paged by "current" and "size". */
    internal interface RecordService {
        @GET
        suspend fun recordList(
            @Url url: String,
            @HeaderMap header: Map<String, String> = YDAccountInfoManager.getInstance().cookieHeader,
            @Query("size") size: Int = XiangQiHttpConsts.XIANGQI_RECORD_PAGE_SIZE,
            @Query("current") page: Int,
            @Query("userId") userId: String
        ): Response<CommonResponseModel<XiangQiListModel<XiangQiRecordItemModel>>>

        @GET
        suspend fun puzzleRecordList(
            @Url url: String = XiangQiHttpConsts.XIANGQI_PUZZLE_RECORD_DATA,
            @HeaderMap header: Map<String, String> = YDAccountInfoManager.getInstance().cookieHeader,
            @Query("size") size: Int = XiangQiHttpConsts.XIANGQI_RECORD_PAGE_SIZE,
            @Query("current") page: Int
        ): Response<CommonResponseModel<XiangQiListModel<XiangQiPuzzleRecordItemModel>>>
    }
}
