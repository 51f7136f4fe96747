/*
 * Models one friend row for a paging list and as a Parcelable payload. The differ matches rows by
 * userId and detects changes in status or relation. The getters turn status, chessType and
 * memberType into labels, colors, drawables and button state. compareTo orders friends by status,
 * then by friendship time, then by userId.
 */
package com.youdao.square.business.model.friend

import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.youdao.commoninfo.Env
import com.youdao.square.base.adapter.paging.DifferData
import com.youdao.square.business.R
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
data class FriendItemModel (
    val userId: String,//用户id
    val userNickname:String,// 用户昵称
    val userAvatar: String,// 用户头像
    val avatarFrame: String?,//用户头像挂件
    val chessLevel:String, //用户水平（显示这个等级）
    var relationStatus: Int,// 关注关系  0：无关系 1：对方是我粉丝 2：我是对方粉丝 3：互相关注
    var checked: Boolean?,// 是否选中
    val member: Boolean,//是否为会员
    val memberType: String?,//会员类型
    val achievementMedal: String?,//已获得奖牌标签
    //在线状态 ONLINE(在线) IN_GAME(对弈中）OFFLINE(离线)
    val status: String?,
    // 成为好友的时间，可为空
    val beFriendsTime: Long?,
    val extInfo: StatusExtInfo?,
) : DifferData,Parcelable , Comparable<FriendItemModel>{

    companion object {
        const val NO_RELATIONSHIP = 0
        const val HE_IS_MY_FANS = 1
        const val ME_IS_HIS_FANS = 2
        const val EACH_FANS = 3

        const val ONLINE = "ONLINE"
        const val IN_GAME = "IN_GAME"
        const val OFFLINE = "OFFLINE"

        const val INVITATION = "INVITATION"
        const val OB = "OB"
    }

    /**
     * Identity is userId alone; an argument of another type gives null, which never equals userId,
     * so the result is false.
     */
    override fun areItemsTheSame(data: DifferData): Boolean {
        return (data as? FriendItemModel)?.userId == userId
    }

    /**
     * Only userId, status and relationStatus are compared, so a change in nickname, avatar or
     * checked alone counts as the same content.
     */
    override fun areContentsTheSame(data: DifferData):Boolean {
        return (data as? FriendItemModel)?.let {
            it.userId == userId && it.status == status && it.relationStatus == relationStatus
        } ?: false
    }

    // 被邀人按钮不能点击
    val isBtnDisable: Boolean get() = status == null || status == OFFLINE || extInfo?.chessType?.lowercase(Locale.ROOT) == "gomoku"

    val isGaming: Boolean get() = status != null && status == IN_GAME

    val isOnline: Boolean get() = status != null && status == ONLINE

    val vipResId: Int
        get() {
        // Only an exact "SVIP" picks the svip drawable; null or any other type gets the vip
        // drawable.
        return if (memberType == "SVIP") {
            R.drawable.ic_home_user_svip
        } else {
            R.drawable.ic_home_user_vip
        }
    }

    val statusTextColor: Int
        get() {
        // Colors are resolved through Env.context() on every read; null or an unknown status gets
        // the offline color.
        return when (status) {
            ONLINE -> {
                ContextCompat.getColor(Env.context(), R.color.friend_status_free)
            }
            IN_GAME -> {
                ContextCompat.getColor(Env.context(), R.color.friend_status_gaming)
            }
            else -> {
                ContextCompat.getColor(Env.context(), R.color.friend_status_offline)
            }
        }
    }

    val statusStr: String
        get() {
        return when (status) {
            ONLINE -> {
                "空闲"
            }
            IN_GAME -> {
                 // Lowercasing with Locale.ROOT lets "WQ" match "wq"; a null or unrecognised
                 // chessType falls to the last label.
                 when (extInfo?.chessType?.lowercase(Locale.ROOT)) {
                    "gomoku" -> "五子棋对局中"
                    "wq" -> "围棋对战中"
                     "chess" -> "国象对战中"
                    else -> "中象对战中"
                }

            }
            else -> {
                "离线"
            }
        }
    }

    fun getAction() : String{
        // Null and OFFLINE both yield OB.
        return  if (status == ONLINE) INVITATION else OB
    }

    override fun compareTo(other: FriendItemModel): Int {
        // 不同的状态按照在线 游戏中 离线开始排序
        if (status != other.status) {
            // Differing statuses sort ONLINE, then IN_GAME, then other statuses including null,
            // then OFFLINE; e.g. IN_GAME vs OFFLINE returns -1 from the third branch.
            return when {
                status == ONLINE -> {
                    -1
                }
                status != IN_GAME -> {
                    if (other.status != OFFLINE) 1 else -1
                }
                other.status != ONLINE -> {
                    -1
                }
                else -> {
                    1
                }
            }
        }
        // 相同的在线状态按照成为好友的时间排序，为空则放在最后
        val beTargetTime = other.beFriendsTime
        if (beFriendsTime != beTargetTime) {
            // Later times sort first: this 200 vs other 100 gives 100.compareTo(200) = -1; a null
            // own time counts as 0 and a null other time returns -1, so nulls go last.
            return if (beTargetTime == null) {
                -1
            } else {
                beTargetTime.compareTo(beFriendsTime ?: 0)
            }
        }
        // 时间相同的相同在线状态按照用户id排序
        return userId.compareTo(other.userId)
    }

}
