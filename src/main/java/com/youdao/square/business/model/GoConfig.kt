/*
 * Keeps a go game setup as five ints and converts between them and the option labels shown to the
 * user. The option setters parse a picked label back into the ints and store nothing, while the
 * getters rebuild labels from the ints. Parceling keeps the five constructor properties in a fixed
 * order.
 */
package com.youdao.square.business.model

import android.os.Parcel
import android.os.Parcelable

data class GoConfig(var type: Int = 0,
                    var size: Int = 9,
                    var duration: Int = 1,
                    var rule: Int = 3,
                    var sType: Int = 0) : Parcelable {

    var firstOption: String? = null
        set(value) {
            if (value == null) return
            // Parses what remains after dropping the last three characters, so 19路吃子 sets size 19.
            // Any remaining text that is not a number throws NumberFormatException.
            size = value.dropLast(3).toInt()
            // Reading any option property therefore always returns null.
            field = null
        }

    var secondOption: String? = null
        set(value) {
            if (value == null) return
            // 10分钟 loses two characters and sets duration 10.
            duration = value.dropLast(2).toInt()
            field = null
        }

    var thirdOption: String? = null
        set(value) {
            if (value == null) return
            if (value.contains("获胜")) {
                // 吃5子获胜 loses its last three characters and its first one, leaving 5 for rule.
                rule = value.dropLast(3).drop(1).toInt()
            } else {
                // Every label except the exact 30-second text sets sType 1.
                sType = if (value == "30秒/3次") 0 else 1
            }
            field = null
        }

    val typeLogStr get() = if (type == 0) "吃子" else "围空"

    val durationLogStr get() = "${duration}分钟"

    val gameRulsLogStr get() = if (type == 0) "吃${rule}子获胜" else if (sType == 0) "30秒/3次" else "60秒/3次"


    val gameTypeStr get() = "${size}路${typeLogStr}"

    val goBattleRulesDesc get() = if (type == 0) "对战规则：" else "读秒次数："
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoConfig> {
            override fun createFromParcel(parcel: Parcel): GoConfig {
                return GoConfig(parcel)
            }

            override fun newArray(size: Int): Array<GoConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The reads must follow the order of writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(size)
        parcel.writeInt(duration)
        parcel.writeInt(rule)
        parcel.writeInt(sType)
    }
}
