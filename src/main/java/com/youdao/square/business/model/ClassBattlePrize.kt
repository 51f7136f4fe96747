/*
 * Describes a class battle prize and makes it Parcelable; writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, with the two booleans stored as ints.
 */
package com.youdao.square.business.model

import android.os.Parcel
import android.os.Parcelable

data class ClassBattlePrize(
    val prizeType: String, // 商品类型
    val prizeUrl: String, // 商品图
    val prizeTitle: String, // 商品名称
    val excellenceAward: Boolean, // 是否包含优秀学员奖励
    val extra: Boolean, // 是否包含额外奖励
    val trialNum: Int // 有效期（天）
): Parcelable {
    val timeLeft: String
        get() {
        // For example, trialNum 7 with prizeType "SQUARE_GOODS" gives "7天使用权", and any other type
        // gives "7天有效期".
        return if (prizeType == "SQUARE_GOODS")
            "${trialNum}天使用权"
        else "${trialNum}天有效期"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(prizeType)
        out.writeString(prizeUrl)
        out.writeString(prizeTitle)
        // Writes 1 or 0, and reading back treats any nonzero int as true.
        out.writeInt(if (excellenceAward) 1 else 0)
        out.writeInt(if (extra) 1 else 0)
        out.writeInt(trialNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassBattlePrize> {
        override fun createFromParcel(parcel: Parcel): ClassBattlePrize {
            return ClassBattlePrize(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ClassBattlePrize?> {
            return arrayOfNulls(size)
        }
    }
}
