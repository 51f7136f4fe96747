/*
 * Builds the paged data sources for the record screens and the log page names they report. Each
 * pager is tied to viewModelScope. Every load asks the API for one page, using page 1 when the key
 * is null. An HTTP failure or a nonzero err is turned into an exception.
 */
package com.youdao.square.chess.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.youdao.square.base.adapter.paging.SimplePager
import com.youdao.square.chess.constant.ChessHttpConsts
import com.youdao.square.chess.model.ChessPuzzleRecordItemModel
import com.youdao.square.chess.model.ChessRecordItemModel
import com.youdao.square.chess.repository.Repository

/**
 * 国象战绩页（战绩记录、棋谱收藏、谜题记录），由页面与其各 tab 的 fragment 共用
 */
class ChessRecordViewModel : ViewModel() {

    /** Whether an AI review was opened from a list, so the page refreshes the review counts. */
    val mIsClickReviewBtn = MutableLiveData(false)

    fun getLogPageName(isOther: Boolean): String = if (isOther) "国象Ta的战绩" else "国象我的战绩"

    /**
     * The combined case isCollect && isOther is checked first. For isOther=true and
     * isCollect=false, the else branch returns the other user's record page name.
     */
    fun getLogPageName(isOther: Boolean, isCollect: Boolean): String = when {
        isCollect && isOther -> "国象Ta的棋谱收藏"
        isCollect -> "国象我的棋谱收藏"
        else -> getLogPageName(isOther)
    }

    /** Battle records or the collection; another user's are asked for by their id. */
    fun getRecordPager(isOther: Boolean, isCollect: Boolean, userId: String): SimplePager<ChessRecordItemModel> =
        SimplePager(
            scope = viewModelScope,
            pageSize = ChessHttpConsts.CHESS_RECORD_PAGE_SIZE,
            loadData = {
                val response = Repository.apiService.chessRecord(
                    url = if (isCollect) ChessHttpConsts.CHESS_FAVORITE_LIST else ChessHttpConsts.CHESS_RECORD_LIST,
                    page = it ?: 1,
                    userId = if (isOther) userId else null
                )
                if (response.isSuccessful && response.body()?.err == 0) {
                    // A 200 response with err 1 throws "code: 200, msg: ...", because the message
                    // reports the HTTP code rather than err. A missing data or list gives an empty
                    // page.
                    response.body()?.data?.list ?: emptyList()
                } else throw Exception("code: ${response.code()}, msg: ${response.message()}")
            }
        )

    /** The user's puzzle records. */
    val puzzleRecordPager: SimplePager<ChessPuzzleRecordItemModel> by lazy {
        // Built once on first access and then reused, whereas getRecordPager makes a new pager on
        // every call.
        SimplePager(
            scope = viewModelScope,
            pageSize = ChessHttpConsts.CHESS_RECORD_PAGE_SIZE,
            loadData = {
                val response = Repository.apiService.chessPuzzleRecord(page = it ?: 1)
                if (response.isSuccessful && response.body()?.err == 0) {
                    response.body()?.data?.list ?: emptyList()
                } else throw Exception("code: ${response.code()}, msg: ${response.message()}")
            }
        )
    }
}
