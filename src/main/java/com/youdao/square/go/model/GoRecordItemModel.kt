/*
 * Describes one recorded game for a paged list, turning the numeric winner into a result label and
 * matching list entries only by id.
 */
package com.youdao.square.go.model

import com.youdao.square.base.adapter.paging.DifferData

data class GoRecordItemModel(
    val id: Long,
    val whiteUserId: String?,
    val whiteAvatar: String?,
    val whiteApplicationUrl: String?,
    val blackUserId: String?,
    val blackAvatar: String?,
    val blackApplicationUrl: String?,
    val title: String?,
    val allRound: Int?,
    val winner: Int?,
    val startTime: Long?,
    val userWin: Boolean?,
    val aiReviewEnable: Boolean?,
) : DifferData {

    fun gameResult(isOneselfRecord: Boolean): String {
        return if (isOneselfRecord) {
            when {
                // A true userWin takes precedence over winner; otherwise winner 0 gives a draw,
                // and anything else, including null, gives a loss.
                userWin == true -> "胜"
                winner == DRAW -> "平"
                else -> "负"
            }
        } else {
            // Any winner other than 1 or -1, including null, yields the draw label.
            when (winner) {
                BLACK_WIN -> "黑胜"
                WHITE_WIN -> "白胜"
                else -> "和棋"
            }
        }
    }

    /**
     * Both checks compare only id, so an edited copy of the same game counts as unchanged content.
     */
    override fun areItemsTheSame(data: DifferData): Boolean = areContentsTheSame(data)

    override fun areContentsTheSame(data: DifferData): Boolean =
        data is GoRecordItemModel && id == data.id

    companion object {
        private const val DRAW = 0
        private const val BLACK_WIN = 1
        private const val WHITE_WIN = -1
    }
}
