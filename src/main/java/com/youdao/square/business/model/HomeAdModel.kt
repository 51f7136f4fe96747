/*
 * Holds the fields of one ad item and lets it pass through an Android Parcel. writeToParcel writes
 * all eleven fields in declaration order, and CREATOR.createFromParcel reads them back in exactly
 * that order, so the two must be changed together. Nullable Int and Boolean fields are sent as a
 * presence flag followed by the value.
 */
package com.youdao.square.business.model

import android.os.Parcel
import android.os.Parcelable

data class HomeAdModel(
    val id: String?,
    val name: String?,
    val typeName: String,
    val imgUrl: String?,
    val redirectUrl: String?,
    val pageType: Int?,
    val appId: String?,
    val backupUrl: String?,
    val login: Boolean,
    val reachAdTypeDailyLimit: Boolean?,
    val todayViewsCount: String?,
) : Parcelable {

    companion object {
        const val NOT_JUMP = -1
        const val APP_PAGE = 0
        const val H5_PAGE = 1
        const val MINIAPP_PAGE = 2

        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeAdModel> {
            override fun createFromParcel(parcel: Parcel): HomeAdModel {
                // Each read takes the next value from the parcel, so the argument order must match
                // the writes. typeName uses !!, so it throws if a null string was written.
                return HomeAdModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt()!=0,
                    if (parcel.readInt()==0) null else parcel.readInt() != 0,
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<HomeAdModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(typeName)
        out.writeString(imgUrl)
        out.writeString(redirectUrl)
        // A lone 0 marks null. Otherwise a 1 is followed by the value, so pageType 2 is written as
        // 1, 2.
        if (pageType == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(pageType)
        }
        out.writeString(appId)
        out.writeString(backupUrl)
        // The Boolean is written as 1 or 0, and createFromParcel reads any nonzero value as true.
        out.writeInt(if (login) 1 else 0)
        if (reachAdTypeDailyLimit == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(if (reachAdTypeDailyLimit) 1 else 0)
        }
        out.writeString(todayViewsCount)
    }

}
