/*
 * Title and content pair that crosses an Android Parcel as two strings and can be shown as one
 * styled text with a bold title.
 */
package com.youdao.square.business.model

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

data class PrizeDesc(
    val title: String,
    val content: String
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    val spanDesc: SpannableStringBuilder
        get() {

        // Built fresh on each read; title "Rule:" with content "win" gives "Rule:win" with
        // characters 0 to 5 in bold.
        val spanDesc = SpannableStringBuilder("$title${content}")
        spanDesc.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spanDesc
    }

    companion object CREATOR : Parcelable.Creator<PrizeDesc> {
        override fun createFromParcel(parcel: Parcel): PrizeDesc {
            // Reads title then content, the order writeToParcel wrote them; a null string makes !!
            // throw.
            return PrizeDesc(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PrizeDesc?> {
            return arrayOfNulls(size)
        }

    }

}
