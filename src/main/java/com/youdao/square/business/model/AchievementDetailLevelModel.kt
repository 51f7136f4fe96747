/*
 * Holds one achievement level's display data, parcelable so it can be passed between Android
 * components. The share text is built by locating each shared highlight in the share description,
 * padding it with a space on each side, then locating the padded forms again and giving them
 * enlarged, bold, red spans.
 */
package com.youdao.square.business.model

import android.graphics.Color
import android.graphics.Typeface
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import kotlinx.parcelize.Parcelize

@Parcelize
data class AchievementDetailLevelModel(
    val level: Int,
    var worn: Boolean,
    val title: String,
    val image: String,
    val description: String,
    var sharedDescription: String,
    val condition: String,
    val achieveTime: Long?,
    val sharedHighlights: List<String>?
) : Parcelable {

    /**
     * A null highlight list behaves as empty, so the share text is then returned unstyled.
     */
    private val highlightList: List<String>
        get() = sharedHighlights ?: arrayListOf()

    // Pads each highlight with spaces inside the description, then styles the padded highlights.
    val spannableShareDesc: SpannableStringBuilder
        get() {
            val indexList = arrayListOf<Int>()
            // Local copy, so the padding never changes the stored description.
            var sharedDescription = this.sharedDescription
            val highlightList = this.highlightList.toMutableList()

            // Each search starts one past the previous match, so repeated or overlapping
            // highlights map to successive occurrences in list order.
            highlightList.forEachIndexed { index, highlight ->
                indexList.add(sharedDescription.indexOf(highlight, if (index == 0) 0 else indexList[index - 1] + 1))
            }
            // Each earlier replacement added two spaces, so the nth match shifts by 2*n; e.g. "win
            // 5 games" with ["5"] becomes "win  5  games".
            highlightList.forEachIndexed { index, highlight ->
                sharedDescription = sharedDescription.replaceRange(indexList[index] + 2 * index, indexList[index] + highlight.length + 2 * index, " $highlight ")
            }

            indexList.clear()
            // Pads only the local copy; sharedHighlights keeps its original strings.
            highlightList.forEachIndexed { index: Int, item: String? ->
                (highlightList as MutableList<String>)[index] = " $item "
            }
            // In the example, " 5 " is found at 4.
            highlightList.forEachIndexed { index, highlight ->
                indexList.add(sharedDescription.indexOf(highlight, if (index == 0) 0 else indexList[index - 1] + 1))
            }

            val spannable = SpannableStringBuilder(sharedDescription)

            highlightList.forEachIndexed { index, highlight ->
                setShareSpan(spannable, indexList[index], highlight)
            }
            return spannable
        }


    /**
     * Styles targetStr's span from start; in the example, characters 4 to 7.
     */
    private fun setShareSpan(spannable: SpannableStringBuilder, start: Int, targetStr: String) {
        val end = start + targetStr.length
        spannable.setSpan(RelativeSizeSpan(1.8f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF2800")),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
