/*
 * Describes one reward slot of a time-limited task and passes it between components as a
 * Parcelable. Instances come from the primary constructor, from the two companion factories, or
 * from the Parcel constructor. The two companion factories build rewards that are already
 * FINISHED. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them. The two log properties turn the numeric type and status into text labels.
 */
package com.youdao.square.business.model.task

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.youdao.yjson.YJson

data class TimeLimitedRewardItemModel(
    val id: String,
    val type: Int,
    val rewardName: String,
    val rewardIcon: Int,
    var status: Int,
    val activeRequired: Int,
    val rewardCount: Int,
    val goods: Goods?,
    var needAutoClose: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeLimitedRewardItemModel> = object : Parcelable.Creator<TimeLimitedRewardItemModel> {
            override fun createFromParcel(parcel: Parcel): TimeLimitedRewardItemModel {
                return TimeLimitedRewardItemModel(parcel)
            }

            override fun newArray(size: Int): Array<TimeLimitedRewardItemModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds a reward with id "none", status FINISHED and no goods, whose rewardCount copies
         * the given task's activeReward.
         */
        fun activeReward(taskData: TimeLimitedTaskItemModel): TimeLimitedRewardItemModel {
            return TimeLimitedRewardItemModel(
                id = "none",
                type = REWARD_ACTIVE,
                rewardName = "活跃度",
                rewardIcon = 0,
                status = FINISHED,
                activeRequired = 0,
                rewardCount = taskData.activeReward,
                goods = null
            )
        }

        /**
         * Parses the JSON string into Goods and wraps it as a FINISHED goods reward named after
         * those goods, with zero count and zero required activity.
         */
        fun goodsReward(goodsStr: String): TimeLimitedRewardItemModel {
            val goods = YJson.getObj(goodsStr, Goods::class.java)
            return TimeLimitedRewardItemModel(
                id = "none",
                type = REWARD_GOODS,
                rewardName = goods.name,
                rewardIcon = REWARD_GOODS,
                status = FINISHED,
                activeRequired = 0,
                rewardCount = 0,
                goods = goods
            )
        }
    }

    /**
     * Reads fields in the order writeToParcel writes them; goods is read only when the preceding
     * int flag is nonzero, and the last int becomes needAutoClose.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcelableCreator<Goods>().createFromParcel(parcel),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(type)
        parcel.writeString(rewardName)
        parcel.writeInt(rewardIcon)
        parcel.writeInt(status)
        parcel.writeInt(activeRequired)
        parcel.writeInt(rewardCount)
        // A 0/1 presence flag goes before goods so the reading constructor knows whether a Goods
        // record follows.
        if (goods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goods.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (needAutoClose) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any type other than coin or VIP, REWARD_ACTIVE included, gets the shop-goods label.
     */
    val logGiftType: String
        get() = when (type) {
            REWARD_COIN -> "金币"
            REWARD_VIP -> "会员"
            REWARD_GOODS -> "小店商品"
            else -> "小店商品"
        }

    val logBoxStatus: String
        get() = when (status) {
            REWARD_ACTIVE -> "不可领取"
            REWARD_COIN -> "可领取未领取"
            REWARD_GOODS -> "已领取"
            else -> "已领取"
        }
}
