/*
 * Carries prize descriptions and prize entries through an Android Parcel. Each list goes out as
 * its size and then its elements, and the creator reads the counts and elements back in that same
 * order.
 */
package com.youdao.square.business.model

import android.os.Parcel
import android.os.Parcelable

data class PrizeConfigInfo(
    val desc: List<PrizeDesc>,
    val prizeList: List<ClassBattlePrize>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader how many PrizeDesc records follow; a list of two items
        // writes 2, then two records.
        parcel.writeInt(desc.size)
        desc.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(prizeList.size)
        prizeList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrizeConfigInfo> {
        override fun createFromParcel(parcel: Parcel): PrizeConfigInfo {
            val desc = mutableListOf<PrizeDesc>()
            repeat(parcel.readInt()) {
                desc.add(PrizeDesc.createFromParcel(parcel))
            }

            // Must be read after all desc records, matching the order writeToParcel uses.
            val prizeList = mutableListOf<ClassBattlePrize>()
            repeat(parcel.readInt()) {
                prizeList.add(ClassBattlePrize.createFromParcel(parcel))
            }
            return PrizeConfigInfo(desc,prizeList)
        }

        override fun newArray(size: Int): Array<PrizeConfigInfo?> {
            return arrayOfNulls(size)
        }
    }

}
