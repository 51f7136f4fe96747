/*
 * Holds the signed-in user's profile as one process-wide instance, filled from JSON and kept as
 * JSON in preferences. getInstance builds the instance on first use and, if a stored string
 * exists, replays it through update. update merges server JSON into the fields, passes name, id
 * and avatar to the account managers, writes the result back with saveToSp and refreshes the
 * common log parameters. The computed properties turn raw codes for level, label, source, location
 * and membership into display text. clear starts a fresh instance and deletes the stored copy.
 */
package com.youdao.square.userinfo

import android.content.Context
import android.text.TextUtils
import com.youdao.commoninfo.Env
import com.youdao.square.base.utils.LogUtils
import com.youdao.tools.Logcat
import com.youdao.tools.PreferenceUtil
import com.youdao.ydaccount.login.YDUserManager
import com.youdao.ydaccount.share.YDShareLoginManager
import com.youdao.yjson.YJson
import org.json.JSONObject

class UserInfo private constructor() {

    companion object {
        const val VIP = "VIP"
        const val SVIP = "SVIP"
        const val XIANGQI = "XIANGQI"
        const val CHESS = "CHESS"
        const val GO = "WQ"
        /**
         * The shared instance. saveToSp serializes this object rather than the receiver, and clear
         * replaces it.
         */
        private var mUserInfo: UserInfo? = null
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context? = Env.context()): UserInfo {
            // Synchronized so only one instance is built. The instance is assigned before update
            // runs, so the saveToSp calls inside update already see it and write the restored data
            // straight back.
            if (mUserInfo == null) {
                mUserInfo = UserInfo()
                val userInfo = PreferenceUtil.getString(UserConsts.USER_INFO, null)
                if (!userInfo.isNullOrEmpty()) {
                    // A null context argument falls back to the app context from Env.
                    mUserInfo?.update(context ?: Env.context(), userInfo)
                }
            }
            return mUserInfo!!
        }
    }

    var userId: String? = null
    var userNickname: String? = null
    var userAvatar: String? = null
    var avatarFrame: String = ""
    var memberInfo: MemberInfo? = null


    /**
     * Raw source code. chessSourceZh maps known codes to display text and passes unknown ones
     * through unchanged.
     */
    var chessSource = "棋院app"

    /**
     * Code of the first game played. update resets it to "WQ" when the key is absent.
     */
    var appLoginSource = "WQ"

    var memberVendor = ""

    var isAppFirstLogin = false

    // 新老用户表识，新用户返回true, 老用户返回false
    var isNew = false

    var visitorLeftDays = 0

    var phone = ""

    var loginDays = 0

    var location = "暂未填写地区"

    var achievementMedal = ""

    var achievementId = ""

    var bio = ""

    var age = -1

    var qyId: String? = ""

    /**
     * The invitation code this user bound in the invitation-code dialog (kept for this run only).
     */
    var inviteCode = ""

    var member: Boolean = false

    var memberType: String? = null

    var courseLabel = 0

    var elo = 400

    /**
     * Go rank stored as a signed number, with positive for kyu and negative for dan, as rendered
     * by levelString.
     */
    var level = 25
    var label = "UNPAID"

    /**
     * 用户象棋水平 大于等于5为棋士等级，1~4为大师称号
     */
    var xiangqiLevel = 18
    var xiangqiElo = 0.0
    /**
     * Every assignment, including the one inside update, persists the whole shared instance.
     */
    var gomokuLevel = "1D"
        set(value) {
            field = value
            saveToSp()
        }

    /**
     * A location without a slash, for example "浙江", is treated as unset and shows the placeholder.
     */
    val locationStr: String
        get() = if (location.contains("/")) location else "暂未填写地区"

    val noLocation: Boolean
        get() = locationStr == "暂未填写地区"

    /**
     * For "浙江/杭州" this gives "浙江". For the placeholder it returns the whole placeholder string.
     */
    val province: String
        get() = locationStr.split("/")[0]

    /**
     * The text after the slash in the location; a value with one slash and nothing after it, or
     * the unset placeholder, gives an empty city.
     */
    val city: String
        get() = locationStr.split("/").getOrElse(1) { "" }


    /**
     * Serializes the shared instance with YJson into preferences. Failures are caught and printed,
     * which leaves the previously stored copy in place.
     */
    fun saveToSp() {
        try {
            mUserInfo?.let {
                val userInfoStr: String = YJson.getString(it, UserInfo::class.java)
                PreferenceUtil.putString(UserConsts.USER_INFO, userInfoStr)
                Logcat.d("UserInfo saveToSp", userInfoStr)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Merges a JSON object into the fields, but not every field keeps its value when its key is
     * missing. isNew, isAppFirstLogin, age, avatarFrame, the achievement fields, label,
     * appLoginSource and memberType fall back to defaults, while the others keep their old value.
     * Any exception is caught and printed. Fields assigned before the failure stay changed, and a
     * null or malformed string changes nothing.
     */
    fun update(context: Context?, json: String?) {
        try {
            val jsonObject = JSONObject(json ?: "")
            // optString with a null fallback returns null for an absent key, so the old value is
            // kept instead of being overwritten.
            userId = jsonObject.optString(UserConsts.USER_ID, null).takeIf { it != null } ?: userId
            userNickname = jsonObject.optString(UserConsts.USER_NICK_NAME, null).takeIf { it != null } ?: userNickname
            userAvatar = jsonObject.optString(UserConsts.USER_AVATAR, null).takeIf { it != null } ?: userAvatar
            chessSource = jsonObject.optString(UserConsts.CHESS_SOURCE, null).takeIf { it != null } ?: chessSource
            appLoginSource = jsonObject.optString(UserConsts.APP_LOGIN_SOURCE, null).takeIf { it != null } ?: "WQ"
            memberVendor = jsonObject.optString(UserConsts.MEMBER_VENDOR, null).takeIf { it != null } ?: memberVendor
            isNew = jsonObject.optBoolean(UserConsts.IS_NEW, false)
            courseLabel = jsonObject.optInt(UserConsts.COURSE_LABEL, courseLabel)
            elo = jsonObject.optInt(UserConsts.ELO, elo)
            avatarFrame = jsonObject.optString(UserConsts.AVATAR_FRAME, "").takeIf { it != null } ?: ""
            label = jsonObject.optString(UserConsts.LABEL, "UNPAID").takeIf { it != null } ?: label
            level = jsonObject.optInt(UserConsts.LEVEL, level)
            xiangqiLevel = jsonObject.optInt(UserConsts.XIANGQI_LEVEL, xiangqiLevel)
            xiangqiElo = jsonObject.optDouble(UserConsts.XIANGQI_ELO, xiangqiElo)
            // gomokuLevel的setter会同时调用saveToSp
            gomokuLevel = jsonObject.optString(UserConsts.GOMOKU_LEVEL, gomokuLevel)
            isAppFirstLogin = jsonObject.optBoolean(UserConsts.IS_APP_FIRST_LOGIN, false)
            visitorLeftDays = jsonObject.optInt(UserConsts.VISITOR_LEFT_DAYS, visitorLeftDays)
            phone = jsonObject.optString(UserConsts.PHONE, phone).takeIf { it != null } ?: phone

            loginDays = jsonObject.optInt(UserConsts.LOGIN_DAYS, loginDays)

            location = jsonObject.optString(UserConsts.LOCATION, location).takeIf { it != null } ?: location

            achievementMedal = jsonObject.optString(UserConsts.ACHIEVEMENT_MEDAL, "")
            achievementId = jsonObject.optString(UserConsts.ACHIEVEMENT_ID, "")

            bio = jsonObject.optString(UserConsts.BIO, bio)
            age = jsonObject.optInt(UserConsts.AGE, -1)
            qyId = jsonObject.optString(UserConsts.QYID, qyId ?: "")
            member = jsonObject.optBoolean(UserConsts.MEMBER, member)
            // Without a fallback, optString gives an empty string for an absent key.
            memberType = jsonObject.optString(UserConsts.MEMBER_TYPE)

            // When YJson yields null, a non-member VIP record is used so that isVip reads false.
            memberInfo = YJson.getObj(jsonObject.optJSONObject(UserConsts.MEMBER_INFO), MemberInfo::class.java)
                    ?: MemberInfo(isMember = false, validDate = 0, wasMember = false, wasVipMember = false,
                            memberType = VIP)

            // Name and avatar reach the share-login manager even when empty. The user manager
            // below only receives non-empty values, and only when a context is present.
            YDShareLoginManager.getInstance(context).markLogin(userNickname, userAvatar)
            context?.let {
                if (!TextUtils.isEmpty(userNickname)) {
                    YDUserManager.getInstance(context).updateUserNameAndYDId(userNickname, userId)
                }
                if (!TextUtils.isEmpty(userId)) {
                    YDUserManager.getInstance(context).updateUserId(userId)
                }
                if (!TextUtils.isEmpty(userAvatar)) {
                    YDUserManager.getInstance(context).updateImageUrl(userAvatar)
                }
            }
            // The common log parameters are built after saving, from the merged values and their
            // Chinese display text.
            saveToSp()
            LogUtils.addCommonParams(
                    "userid" to (userId?:""),
                    "username" to (userNickname?:""),
                    "first_source" to chessSourceZh,
                    "new_or_old" to isNewZh(),
                    "vip" to if (isVip()) "是" else "否",
                    "first_chess" to squareFirstChess,
                    "vip_outvendor" to memberVendor
            )
            Logcat.d("UserInfo update json", json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Swaps in a blank instance and deletes the stored JSON. References to the old instance
     * obtained earlier keep their data, so callers need getInstance again to see the cleared
     * state.
     */
    fun clear() {
        mUserInfo = UserInfo()
        PreferenceUtil.remove(UserConsts.USER_INFO)
    }


    override fun toString(): String {
        return "UserInfo(userId=$userId, userNickname=$userNickname, userAvatar=$userAvatar, chessSource='$chessSource', isNew=$isNew, courseLabel=$courseLabel, elo=$elo, level=$level, avatarFrame='$avatarFrame', isAppFirstLogin=$isAppFirstLogin, chessSourceZh='$chessSourceZh', isNewZh='${isNewZh()}', memberInfo='$memberInfo')"
    }

    fun isVip(): Boolean {
        // A missing member record and a null isMember both count as not VIP.
        return memberInfo?.isMember ?: return false
    }

    fun isSvip(): Boolean {
        // && binds tighter than ||. A user is SVIP either through memberInfo while VIP, or through
        // the top-level member flag together with memberType.
        return isVip() && memberInfo?.memberType == SVIP ||
                (member && memberType == SVIP)
    }

    val wasVip: Boolean
        get() = memberInfo?.wasVipMember ?: false

    /**
     * Reads wasMember, while wasVip reads wasVipMember.
     */
    val wasSvip: Boolean
        get() = memberInfo?.wasMember ?: false

    val validDate: Int
        get() = memberInfo?.validDate ?: 0

    val levelString: String
        get() = if (this.level < 0) "${-this.level}D" else "${this.level}K"

    val xiangqiLevelName: String
        get() = when {
            // Levels 5 and up become ranks counted from 1, so 18 gives "14级棋士". Level 4, and
            // anything below 1, falls to the else branch.
            this.xiangqiLevel >= 5 -> "${xiangqiLevel - 4}级棋士"
            this.xiangqiLevel == 1 -> "特级大师"
            this.xiangqiLevel == 2 -> "国家大师"
            this.xiangqiLevel == 3 -> "棋协大师"
            else -> "地方大师"
        }

    val labelZh: String
        get() = when (this.label) {
            "EXPERIENCE_CLASS" -> "体验课用户"
            "REGULAR_PRICE" -> "正价课用户"
            else -> "非付费用户"
        }

    /**
     * Codes not listed are returned as they are.
     */
    val chessSourceZh: String
        get() = when (this.chessSource) {
            "SQUARE" -> "棋院app"
            "H5MEMBER" -> "h5领会员"
            "WQ" -> "围棋对弈平台"
            "CHESS" -> "国象对弈平台"
            else -> this.chessSource
        }

    fun isNewZh(): String {
        return if (isNew) "新用户" else "老用户"
    }

    val squareFirstChess: String
        get() = when (this.appLoginSource) {
            "WQ" -> "围棋"
            "CHESS" -> "国象"
            else -> "中象"
        }

    val showExpireNotice: Boolean
        get() = isVip() && validDate <= 7

    /**
     * Membership record read by YJson. isMember and validDate may be null, and callers read them
     * through null-safe defaults.
     */
    class MemberInfo(var isMember: Boolean?, var validDate: Int?, var wasMember: Boolean, val wasVipMember: Boolean, var memberType: String?){
        override fun toString(): String {
            return "MemberInfo(isMember=$isMember, validDate=$validDate, wasMember=$wasMember, wasVipMember = $wasVipMember, memberType=$memberType)"
        }
    }
}
