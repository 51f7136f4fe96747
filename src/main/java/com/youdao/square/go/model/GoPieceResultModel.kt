/*
 * Holds a Gson-deserialized board analysis result and builds display text from its score strings.
 * info turns finalChineseScore into a lead message with a red margin, while white and black show
 * the Chinese-territory strings to one decimal place. Values stay strings until these getters
 * parse them.
 */
package com.youdao.square.go.model

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.google.gson.annotations.SerializedName

data class GoPieceResultModel(
    val board: String,
    @SerializedName("white_winrate")
    val whiteWinRate: String,
    @SerializedName("final_state")
    val finalState: String?,
    @SerializedName("white_territory")
    val whiteTerritory: String,
    @SerializedName("black_territory")
    val blackTerritory: String,
    @SerializedName("white_chinese_territory")
    val whiteChineseTerritory: String,
    @SerializedName("black_chinese_territory")
    val blackChineseTerritory: String,
    @SerializedName("final_chinese_score")
    val finalChineseScore: String,
    @SerializedName("territory_mat2")
    val territoryMat2: String,
    @SerializedName("white_ownership")
    val whiteOwnership: String,
    @SerializedName("is_end_confidence")
    val isEndConfidence: String,

    ) {
    val info: SpannedString
        get() {
            // A "w" in the score means white is ahead; the margin follows the "+"
            val blackWin = finalChineseScore.contains("w", ignoreCase = true);
            // For a score like "W+3.5", split gives ["W", "3.5"], so point is "3.5"; with no "+"
            // it is null and an empty margin is shown.
            val point = finalChineseScore.split("+").getOrNull(1);
            return if (blackWin) {
                SpannableStringBuilder().apply {
                    append("白棋领先 ")
                    // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, so the red span covers only the
                    // margin and does not grow over the " 子" appended after it.
                    append(
                        point
                            ?: "", ForegroundColorSpan(Color.parseColor("#EB2F4E")), 17
                    )
                    append(" 子")
                }.let { SpannedString(it) }
            } else {
                SpannableStringBuilder().apply {
                    append("黑棋领先 ")
                    append(
                        point
                            ?: "", ForegroundColorSpan(Color.parseColor("#EB2F4E")), 17
                    )
                    append(" 子")
                }.let { SpannedString(it) }
            }
        }

    val white: String
        get() = String.format("白子%.1f", whiteChineseTerritory.toDouble())

    val black: String
        get() = String.format("黑子%.1f", blackChineseTerritory.toDouble())
}
