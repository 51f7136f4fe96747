/*
 * String keys for user data. UserInfo.update reads each key except USER_INFO from its JSON.
 * USER_INFO names the preference entry that holds the whole serialized UserInfo.
 */
package com.youdao.square.userinfo

/**
 * desc   : 用户信息中的键常量
 */
object UserConsts {

    const val USER_ID = "userId"
    const val USER_NICK_NAME = "userNickname"
    const val USER_AVATAR = "userAvatar"

    const val APP_LOGIN_SOURCE = "appLoginSource"
    const val CHESS_SOURCE = "chessSource"

    const val IS_APP_FIRST_LOGIN = "isAppFirstLogin"
    const val IS_NEW = "isNew"

    const val VISITOR_LEFT_DAYS = "visitorLeftDays"

    /**
     * Upper case, unlike the other keys; update looks up exactly this spelling for the phone
     * field.
     */
    const val PHONE = "PHONE"

    /**
     * 登录天数
     */
    const val LOGIN_DAYS = "loginDays"

    /**
     * 用户的地理位置( 省份/城市 )
     */
    const val LOCATION = "location"

    /**
     * 用户的成就(获得勋章信息)
     */
    const val ACHIEVEMENT_MEDAL = "achievementMedal"
    const val ACHIEVEMENT_ID = "achievementId"

    /**
     * 用户的签名
     */
    const val BIO = "bio"

    /**
     * 用户的年龄
     */
    const val AGE = "age"

    const val QYID = "qyId"

    /**
     * 是否是会员
     */
    const val MEMBER = "member"

    const val MEMBER_VENDOR = "memberVendor"

    const val MEMBER_TYPE = "memberType"

    const val MEMBER_INFO = "memberInfo"
    /**
     * This is not a JSON field. getInstance reads the saved UserInfo from this preference key,
     * saveToSp writes it there, and clear removes it.
     */
    const val USER_INFO = "course_user_info"

    const val COURSE_LABEL = "courseLabel"

    const val AVATAR_FRAME = "avatarFrame"
    const val LEVEL = "level"
    const val ELO = "elo"
    const val LABEL = "label"

    /**
     * 象棋的水平
     */
    const val XIANGQI_LEVEL = "xiangqiLevel"

    /**
     * 象棋的Elo
     */
    const val XIANGQI_ELO = "xiangqiElo"

    /**
     * 五子棋的水平
     */
    const val GOMOKU_LEVEL = "gomokuLevel"
}
